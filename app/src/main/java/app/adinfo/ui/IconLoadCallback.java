package app.adinfo.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.alliance.ssp.ad.R$drawable;
import com.alliance.ssp.ad.activity.AppInfoViewActivity;

import app.notify.AdImageLoader;


import app.ad.task.AccountStore;


/**
 * Both paths pass the same dp(56), dp(56), dp(16) to roundBitmap, so the fallback and the loaded
 * icon match; change them together.
 */
public final class IconLoadCallback implements AdImageLoader.Callback {
        public final AppInfoViewActivity activity;
        public final ImageView view;

        public IconLoadCallback(AppInfoViewActivity appInfoViewActivity, ImageView imageView) {
            this.activity = appInfoViewActivity;
            this.view = imageView;
        }

        @Override
        public final void onFailed(Exception exc) {
            // decodeResource returns null when the resource cannot be decoded, and the view is
            // then left as it was.
            Bitmap launcherBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R$drawable.ic_launcher);
            if (launcherBitmap != null) {
                AppInfoViewActivity appInfoViewActivity = this.activity;
                AccountStore accountStore = AppInfoViewActivity.accountStore;
                this.view.setImageBitmap(AppInfoViewActivity.roundBitmap(launcherBitmap, appInfoViewActivity.dp(56.0f), this.activity.dp(56.0f), this.activity.dp(16.0f)));
            }
        }

        @Override
        public final void onLoaded(String str, Bitmap bitmap) {
            AppInfoViewActivity appInfoViewActivity = this.activity;
            AccountStore accountStore = AppInfoViewActivity.accountStore;
            Bitmap bitmap2 = AppInfoViewActivity.roundBitmap(bitmap, appInfoViewActivity.dp(56.0f), this.activity.dp(56.0f), this.activity.dp(16.0f));
            this.view.setImageBitmap(bitmap2);
        }
}
