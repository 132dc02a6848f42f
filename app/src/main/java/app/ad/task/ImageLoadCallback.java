/*
 * Shows a loaded image by setting it on the given ImageView and adding that view to the container,
 * rounding the bitmap first, or showing the launcher icon when loading fails.
 */
package app.ad.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yystv.www.R;
import app.notify.AdImageLoader;
import com.alliance.ssp.ad.manager.AdErrorInfo;

public final class ImageLoadCallback implements AdImageLoader.Callback {
    public final ImageView imageView;
    public final View container;
    public final Context context;

    public ImageLoadCallback(ImageView imageView, LinearLayout container, Context context) {
        this.imageView = imageView;
        this.container = container;
        this.context = context;
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        try {
            // The bitmap goes through AccountStore.roundBitmap with 80, 80 and 40 before display;
            // if that or addView throws, the error is reported with code 004 and the view stays
            // unadded.
            this.imageView.setImageBitmap(AccountStore.roundBitmap(bitmap, 80, 80, 40));
            ((ViewGroup) this.container).addView(this.imageView);
        } catch (Exception e) {
            AdErrorInfo errorInfo = new AdErrorInfo();
            AdErrorReports.reportWithMessage(e, new StringBuilder("NMExpressFeedAdImpl 017: "), errorInfo, "004", e);
        }
    }

    @Override
    public final void onFailed(Exception e) {
        // Falls back to the launcher icon when the image cannot be loaded.
        Bitmap fallback = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_launcher);
        // A null decode result leaves the container unchanged.
        if (fallback != null) {
            this.imageView.setImageBitmap(fallback);
            ((ViewGroup) this.container).addView(this.imageView);
        }
    }
}
