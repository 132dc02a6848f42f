/* Stand-in for an obfuscated class of the Alliance SSP ad SDK (an ad view holding its click action k): the
   members the tree calls. */
package a1;

public class d {
    public interface Action {
        void a();
    }

    public Action k = () -> { };
}
