/*
 * Stores the title mode when a button in the title mode radio group of the tip settings is
 * checked, then posts true on the "upConfig" LiveEventBus channel. The mode is the checked
 * button's index among the group's children, so the layout order of the buttons decides each
 * stored value.
 */
package app.readconfig.listeners;

import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.core.view.ViewGroupKt;

import com.seldara.yedw.databinding.DialogTipConfigBinding;
import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.book.read.config.TipConfigDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class TitleModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * View binding that holds rgTitleMode; the group is read from it on every change.
     */
    public final DialogTipConfigBinding binding;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        DialogTipConfigBinding tipConfigBinding = binding;
        KProperty<Object>[] delegatedProperties = TipConfigDialog.delegatedProperties;
        Intrinsics.checkNotNullParameter(tipConfigBinding, "$this_run");
        ReadBookConfig config = ReadBookConfig.INSTANCE;
        ViewGroup rgTitleMode = tipConfigBinding.rgTitleMode;
        Intrinsics.checkNotNullExpressionValue(rgTitleMode, "rgTitleMode");
        // Position of the checked button among the group's children; 0 when not found.
        int childCount = rgTitleMode.getChildCount();
        // Example: with three buttons and the second checked, the loop stops at i equal to 1 and
        // mode 1 is stored.
        int titleMode = 0;
        for (int i = 0; i < childCount; i++) {
            if (checkedId == ViewGroupKt.get(rgTitleMode, i).getId()) {
                titleMode = i;
                break;
            }
        }
        config.setTitleMode(titleMode);
        // Posted after the write, so the new mode is already set when the event goes out.
        LiveEventBus.get("upConfig").post(true);
    }

    public TitleModeCheckListener(DialogTipConfigBinding binding) {
        this.binding = binding;

    }
}
