/*
 * Adds a loaded bitmap as a new ImageView to the slot view of the store chosen by slotIndex.
 */
package app.ad.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.notify.AdImageLoader;

public final class SlotImageLoadCallback implements AdImageLoader.Callback {
    public final AccountStore store;
    public final int slotIndex;
    public final Context context;

    public SlotImageLoadCallback(AccountStore store, int slotIndex, Context context) {
        this.store = store;
        this.slotIndex = slotIndex;
        this.context = context;
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        // A null slot view drops the image; each successful call appends another view, so repeated
        // loads for one slot stack up.
        if (this.store.slotViews.get(this.slotIndex) != null) {
            ImageView imageView = new ImageView(this.context);
            imageView.setImageBitmap(bitmap);
            ((ViewGroup) this.store.slotViews.get(this.slotIndex)).addView(imageView);
        }

    }

    @Override
    public final void onFailed(Exception e) {
    }
}
