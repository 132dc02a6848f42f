/*
 * Builds the replace-rule more popup at a fixed 275 dp width and wires its close icon and two
 * import rows. The close icon uses DialogClickListener kind 0 to dismiss this popup. The rows go
 * to ActionClickListener and ClickDispatcher4, and the interface's default onDismiss and onAction
 * route those to onImportByLocal and onImportByNet.
 */
package app.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.seldara.yedw.ui.replace.ReplaceRuleActivity;
import com.yystv.www.R;

import app.adinfo.ui.ActionClickListener;
import app.adinfo.ui.ClickDispatcher4;
import main.MainUtils;

public final class ReplaceRulePopup extends PopupWindow {
    public static final int mode = 0;
    /**
     * Typed as ReplaceRuleMoreListener, so the ReplaceRuleActivity.PopupMoreCallback passed in
     * must implement it for this assignment to compile.
     */
    public ReplaceRuleMoreListener listener;
    public View contentView;

    public interface ReplaceRuleMoreListener {
        void onImportByLocal();
        void onImportByNet();

        /** The local-import row (ActionClickListener default). */
        default void onDismiss() { onImportByLocal(); }

        /** The net-import row (ClickDispatcher4 default). */
        default void onAction() { onImportByNet(); }
    }

    @SuppressLint("InflateParams")
    public ReplaceRulePopup(Context context, @NonNull ReplaceRuleActivity.PopupMoreCallback listener) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_replace, null);
        contentView.measure(0, 0);
        // Set in dp and converted to pixels, so the popup keeps the same physical width across
        // screen densities.
        setWidth(MainUtils.dpToPx(context, 275.0));
        setContentView(contentView);
        contentView.findViewById(com.yystv.www.R.id.iv_close).setOnClickListener(new DialogClickListener(this, 0));
        contentView
                .findViewById(R.id.ll_import_by_local)
                .setOnClickListener(new ActionClickListener(this, 25));
        contentView
                .findViewById(R.id.ll_import_by_net)
                .setOnClickListener(new ClickDispatcher4(this, 22));

        setFocusable(true);
        setTouchable(true);
    }
}
