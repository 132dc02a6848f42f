package androidx.profileinstaller;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.constraintlayout.widget.ConstraintLayout;

import c3.AdProviderListener;

import com.seldara.yedw.App;
import com.seldara.yedw.databinding.FragmentJingxuanBinding;
import com.seldara.yedw.ui.main.jingxuan.JingXuanFragment;
import com.seldara.yedw.utils.ViewExtensionsKt;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import d1.AdLogger;

import d7.AdHelper;

import dd.KProperty;

import l9.AdConfig;

import org.chromium.base.task.AsyncTask;

import wc.Intrinsics;

import y7.AdSession;

/**
 * Runnable whose work is chosen by n, with o and p as the two captured values cast per case. The
 * constructor arguments must match the types the chosen case casts to, or run throws
 * ClassCastException.
 */
public final class e_2 implements Runnable {
    public final int n;
    public final Object o;
    public final Object p;

    public e_2(int i, Object target, Object argument) {
        this.n = i;
        this.o = target;
        this.p = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 through 4 have their own case; every other n falls to the default and calls
        // AsyncTask.b.
        switch (this.n) {
            case 0:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.o, (Context) this.p);
                return;
            case 1:
                String adProviderType = (String) this.o;
                AdProviderListener adProviderListener = (AdProviderListener) this.p;
                Intrinsics.f(adProviderType, "$adProviderType");
                Intrinsics.f(adProviderListener, "$listener");
                AdLogger.log(adProviderType + ": 点击了");
                adProviderListener.onAdClicked(adProviderType);
                return;
            case 2:
                JingXuanFragment this$0 = (JingXuanFragment) this.o;
                FragmentJingxuanBinding this_apply = (FragmentJingxuanBinding) this.p;
                KProperty<Object>[] properties = JingXuanFragment.$$delegatedProperties;
                Intrinsics.f(this$0, "this$0");
                Intrinsics.f(this_apply, "$this_apply");
                // Male selects gender 0 and page 0 with only llMale shown. Anything else selects
                // gender 1 and page 1 with only llFemale shown.
                if (AdHelper.isMale(App.instance)) {
                    this$0.switchGender(0);
                    ConstraintLayout llMale = this_apply.llMale;
                    Intrinsics.e(llMale, "llMale");
                    ViewExtensionsKt.visible(llMale);
                    ConstraintLayout llFemale = this_apply.llFemale;
                    Intrinsics.e(llFemale, "llFemale");
                    ViewExtensionsKt.gone(llFemale);
                    this$0.getBinding().viewPager.setCurrentItem(0);
                    return;
                }
                ConstraintLayout llMale2 = this_apply.llMale;
                Intrinsics.e(llMale2, "llMale");
                ViewExtensionsKt.gone(llMale2);
                ConstraintLayout llFemale2 = this_apply.llFemale;
                Intrinsics.e(llFemale2, "llFemale");
                ViewExtensionsKt.visible(llFemale2);
                this$0.switchGender(1);
                this$0.getBinding().viewPager.setCurrentItem(1);
                return;
            case 3:
                AdSession.AdSessionHolder adSessionHolder = (AdSession.AdSessionHolder) this.o;
                Exception adException = (Exception) this.p;
                int sdkInt = AdConfig.SDK_INT;
                adSessionHolder.session.onError(adException);
                return;
            case 4:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.o;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.p;
                SurfaceTexture oldSurfaceTexture = sphericalGLSurfaceView.t;
                Surface oldSurface = sphericalGLSurfaceView.u;
                // The new Surface is stored and handed to every callback before the old texture
                // and surface are released, so no callback is left holding only a released
                // surface.
                Surface newSurface = new Surface(surfaceTexture);
                sphericalGLSurfaceView.t = surfaceTexture;
                sphericalGLSurfaceView.u = newSurface;
                for (SphericalGLSurfaceView.b_2 surfaceCallback : sphericalGLSurfaceView.n) {
                    surfaceCallback.h(newSurface);
                }
                // Both old values are null on the first run, when no surface has been set yet.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            default:
                AsyncTask.b((AsyncTask) this.o, this.p);
                return;
        }
    }
}
