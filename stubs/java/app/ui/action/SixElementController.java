/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package app.ui.action;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.alliance.ssp.ad.bean.Material;

/** The advertised app's "six elements" strip (intro, privacy, permissions links); taps go to its listener. */
public class SixElementController {
    public Activity activity;
    public Material material;
    public ClickListener listener;
    public FrameLayout container;

    public interface ClickListener {
        void onAppIntroClick(View view);

        void onPrivacyClick(View view);

        void onPermissionClick(View view);
    }

    public static class SixElementBuilder {
        public final SixElementController controller = new SixElementController();

        public SixElementBuilder configure(FrameLayout container, int style, boolean landscape, int flags) {
            controller.container = container;
            return this;
        }

        public SixElementController build() {
            return controller;
        }
    }
}
