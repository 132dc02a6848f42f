/*
 * Places the main ad image once loaded: in display mode 4 into the first slot view, otherwise into
 * the content layout. Success sets viewState to IMAGE and imageReady, and reports result 4 with
 * the ad view if renderPending is set. A missing target or a load failure reports result 3 with
 * code 200002, except for layout type 40, and records a failure with code "1".
 */
package app.ad.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;


import app.notify.AdImageLoader;

public final class MainImageLoadCallback implements AdImageLoader.Callback {
    public final AccountStore owner;
    public final Context context;

    public MainImageLoadCallback(AccountStore owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        String logText = "NMExpressFeedAdImpl: main image load success, imgUrl = " + url;
        ImageView imageView = new ImageView(this.context);
        imageView.setImageBitmap(bitmap);
        // onImageReady runs before the target check, so it is called even when the layout turns
        // out to be missing.
        this.owner.onImageReady();
        if (this.owner.displayMode == 4) {
            if (this.owner.slotViews.get(0) == null) {
                // Layout type 40 skips the result-3 callback but still records the failure.
                if (this.owner.adParams.layoutType != 40) {
                    this.owner.notifyResult(3, null, 200002, "模板信息流多图布局加载失败");
                }

                this.owner.reportFailure("1", "多图布局失败");
                return;
            }

            ((ViewGroup) this.owner.slotViews.get(0)).addView(imageView);
            this.owner.viewState = AccountStore.ViewState.IMAGE;
            this.owner.imageReady = true;
            if (this.owner.renderPending) {
                this.owner.notifyResult(4, this.owner.view, 0, null);
                return;
            }
        } else {
            if (this.owner.contentLayout == null) {
                if (this.owner.adParams.layoutType != 40) {
                    this.owner.notifyResult(3, null, 200002, "模板信息流布局加载失败");
                }

                this.owner.reportFailure("1", "布局失败");
                return;
            }

            this.owner.contentLayout.addView(imageView);
            this.owner.refreshLayout(this.owner.contentLayout);
            // The first entry of imageUrls must be a non-null String here; the overlay frame goes
            // on top only for a non-GIF image, and the GIF case gets its overlay in
            // Slot0LoadHandler.
            if (!((String) this.owner.imageUrls.get(0)).endsWith(".gif")) {
                if (this.owner.feedTemplate != null && this.owner.feedTemplate.overlayFrame != null) {
                    this.owner.contentLayout.addView(this.owner.feedTemplate.overlayFrame);
                }
            }

            this.owner.viewState = AccountStore.ViewState.IMAGE;
            this.owner.imageReady = true;
            if (this.owner.renderPending) {
                this.owner.notifyResult(4, this.owner.view, 0, null);
                return;
            }
        }

    }

    @Override
    public final void onFailed(Exception e) {
        if (this.owner.adParams.layoutType != 40) {
            this.owner.notifyResult(3, null, 200002, "模板信息流图片素材加载失败");
        }

        this.owner.reportFailure("1", "加载素材失败");
    }
}
