package androidx.profileinstaller;


import androidx.constraintlayout.widget.ConstraintLayout;

import c3.AdProviderListener;

import com.seldara.yedw.App;
import com.seldara.yedw.databinding.FragmentJingxuanBinding;
import com.seldara.yedw.ui.main.jingxuan.JingXuanFragment;
import com.seldara.yedw.utils.ViewExtensionsKt;

import d1.AdLogger;

import helper.AdHelper;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;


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
        // Cases 0, 3, 4 and the default (the profile installer's, a media session's, the spherical
        // video view's and the Cronet task's own lambdas, under shrunk names no served version has)
        // are left out; any other n does nothing.
        switch (this.n) {
            case 1:
                String adProviderType = (String) this.o;
                AdProviderListener adProviderListener = (AdProviderListener) this.p;
                Intrinsics.checkNotNullParameter(adProviderType, "$adProviderType");
                Intrinsics.checkNotNullParameter(adProviderListener, "$listener");
                AdLogger.log(adProviderType + ": 点击了");
                adProviderListener.onAdClicked(adProviderType);
                return;
            case 2:
                JingXuanFragment this$0 = (JingXuanFragment) this.o;
                FragmentJingxuanBinding this_apply = (FragmentJingxuanBinding) this.p;
                KProperty<Object>[] properties = JingXuanFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                // Male selects gender 0 and page 0 with only llMale shown. Anything else selects
                // gender 1 and page 1 with only llFemale shown.
                if (AdHelper.isMale(App.instance)) {
                    this$0.switchGender(0);
                    ConstraintLayout llMale = this_apply.llMale;
                    Intrinsics.checkNotNullExpressionValue(llMale, "llMale");
                    ViewExtensionsKt.visible(llMale);
                    ConstraintLayout llFemale = this_apply.llFemale;
                    Intrinsics.checkNotNullExpressionValue(llFemale, "llFemale");
                    ViewExtensionsKt.gone(llFemale);
                    this$0.getBinding().viewPager.setCurrentItem(0);
                    return;
                }
                ConstraintLayout llMale2 = this_apply.llMale;
                Intrinsics.checkNotNullExpressionValue(llMale2, "llMale");
                ViewExtensionsKt.gone(llMale2);
                ConstraintLayout llFemale2 = this_apply.llFemale;
                Intrinsics.checkNotNullExpressionValue(llFemale2, "llFemale");
                ViewExtensionsKt.visible(llFemale2);
                this$0.switchGender(1);
                this$0.getBinding().viewPager.setCurrentItem(1);
                return;
        }
    }
}
