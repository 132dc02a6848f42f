/*
 * Starts loading the ad's app icon for an AppInfoViewActivity into an ImageView. The icon URL
 * comes from the activity's ad material, and the load goes through the shared AdImageLoader with
 * an IconLoadCallback that holds the activity and the view.
 */
package app.adinfo.ui;

import android.widget.ImageView;

import com.alliance.ssp.ad.activity.AppInfoViewActivity;

import adview.ClickSix;
import app.notify.AdImageLoader;

public final class IconLoadTask implements Runnable {
    public final AppInfoViewActivity activity;
    public final ImageView imageView;

    public IconLoadTask(AppInfoViewActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        AppInfoViewActivity appInfoViewActivity = this.activity;
        ImageView image = this.imageView;
        ClickSix clickSix = AppInfoViewActivity.clickSix;
        appInfoViewActivity.getClass();
        // Any exception while reading the icon URL or starting the load, such as missing material,
        // is swallowed, so the runnable never throws.
        try {
            AdImageLoader loader = AdImageLoader.getInstance();
            java.lang.String iconUrl = appInfoViewActivity.adInfo.getMaterial().getIconurl();
            IconLoadCallback iconLoadCallback = new IconLoadCallback(appInfoViewActivity, image);
            loader.loadImage(iconUrl, iconLoadCallback);
        } catch (java.lang.Exception e) {
            // loading errors are ignored
        }
    }
}
