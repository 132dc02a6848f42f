/*
 * Shows a bottom-anchored dialog with four seek bars for line spacing, paragraph spacing, top and
 * bottom padding, and left and right padding. The constructor inflates the layout and binds the
 * bars, throwing if any bar is absent. onCreate runs when the dialog is first shown and loads each
 * bar from ReadBookConfig. It then attaches listeners that write changes back to the config and
 * call listener.onSettingChanged. So the listener field must be assigned before the user moves a
 * bar, as the read style dialog does before show.
 */
package app.ui.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.seldara.yedw.databinding.DialogBottomLineBinding;
import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar;
import com.yystv.www.R;

public final class ReadBottomLineDialog extends Dialog {

    public DialogBottomLineBinding binding;
    public BottomLineChangeListener listener;

    public ReadBottomLineDialog(@NonNull FragmentActivity context) {
        super(context, R.style.ActionSheetDialogStyle);
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_line, null, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.hpb_left_right;
        // The lookups are nested in layout order, and each success advances id to the next bar, so
        // on failure id names the first missing one. For example, if hpb_paragraph is absent, id
        // was last set to R.id.hpb_paragraph and the exception reports that name.
        IndicatorSeekBar leftRight = (IndicatorSeekBar) ViewBindings.findChildViewById(view, R.id.hpb_left_right);
        if (leftRight != null) {
            id = R.id.hpb_line;
            IndicatorSeekBar line = (IndicatorSeekBar) ViewBindings.findChildViewById(view, R.id.hpb_line);
            if (line != null) {
                id = R.id.hpb_paragraph;
                IndicatorSeekBar paragraph = (IndicatorSeekBar) ViewBindings.findChildViewById(view, R.id.hpb_paragraph);
                if (paragraph != null) {
                    id = R.id.hpb_top_bottom;
                    IndicatorSeekBar topBottom = (IndicatorSeekBar) ViewBindings.findChildViewById(view,
                            R.id.hpb_top_bottom);
                    if (topBottom != null) {
                        binding = new DialogBottomLineBinding((FrameLayout) view, leftRight, line, paragraph, topBottom);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public interface BottomLineChangeListener {
        void onSettingChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.root);
        // Progress is set before the listeners are attached, so these initial values are not
        // written back through them.
        binding.line.setProgress(ReadBookConfig.INSTANCE.getLineSpacingExtra());
        binding.paragraph.setProgress(ReadBookConfig.INSTANCE.getParagraphSpacing());
        // Each padding bar shows one side only; since its listener writes the same value to both
        // sides, bottom stands for top and left stands for right.
        binding.topBottom.setProgress(ReadBookConfig.INSTANCE.getPaddingBottom());
        binding.leftRight.setProgress(ReadBookConfig.INSTANCE.getPaddingLeft());
        binding.line.setOnSeekChangeListener(new LineSpacingSeekListener(this));
        binding.paragraph.setOnSeekChangeListener(new ParagraphSpacingSeekListener(this));
        binding.topBottom.setOnSeekChangeListener(new PaddingTopBottomSeekListener(this));
        binding.leftRight.setOnSeekChangeListener(new PaddingLeftRightSeekListener(this));
        getWindow().setGravity(Gravity.BOTTOM); //底部
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The default display's full width is used so the sheet spans the screen along the bottom
        // edge.
        lp.width = display.getWidth(); //设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置高度
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }
}
