/*
 * When the ad image loads, this callback builds an ImageView holding a rounded copy of the bitmap
 * and appends it to the store's content layout. A failed load changes nothing.
 */
package feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.ad.task.AccountStore;
import app.notify.AdImageLoader;

/** Puts the advertised app's icon, rounded, into the feed card's content layout. */
public final class IconLoadCallback implements AdImageLoader.Callback {
    public final AccountStore store;
    public final Context context;

    public IconLoadCallback(AccountStore store, Context context) {
        this.store = store;
        this.context = context;
    }

    @Override
    public void onLoaded(String url, Bitmap bitmap) {
        // If there is no content layout, the loaded icon is dropped rather than added.
        if (store.contentLayout == null) return;
        ImageView icon = new ImageView(context);
        icon.setImageBitmap(AccountStore.roundBitmap(bitmap, 80, 80, 40));
        // Each successful load appends another view, so a second load adds a second icon.
        store.contentLayout.addView(icon);
    }

    @Override
    public void onFailed(Exception e) {
    }
}
