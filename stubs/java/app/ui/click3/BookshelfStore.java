/* Stand-in for the ad SDK's store-type ad object (named app.ui.click3.BookshelfStore in the tree): the members the
   tree's click dispatchers call. A click with source "user" is recorded; there is no ad logic. */
package app.ui.click3;

public class BookshelfStore {
    /** The last click source the ad was told of. */
    public String clickSource;

    /** Tells the ad that its click came from [source]; the stand-in only records it. */
    public void clearUser(String source) {
        clickSource = source;
    }
}
