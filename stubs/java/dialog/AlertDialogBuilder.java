/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The reward page's "give up the reward?" dialog: a message and two buttons. */
public class AlertDialogBuilder extends Dialog {
    public String message;
    public String negativeText;
    public View.OnClickListener negativeListener;
    public String positiveText;
    public View.OnClickListener positiveListener;

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(getContext());
        text.setText(message);
        root.addView(text);
        for (int i = 0; i < 2; i++) {
            Button button = new Button(getContext());
            button.setText(i == 0 ? negativeText : positiveText);
            View.OnClickListener listener = i == 0 ? negativeListener : positiveListener;
            button.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onClick(v);
            });
            root.addView(button);
        }
        setContentView(root);
    }
}
