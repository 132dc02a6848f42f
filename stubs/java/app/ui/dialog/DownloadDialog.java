/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The SDK's "download this app?" dialog: the app's name and two buttons. */
public class DownloadDialog extends Dialog {
    public String appName;
    public String negativeText;
    public android.view.View.OnClickListener negativeListener;
    public String positiveText;
    public android.view.View.OnClickListener positiveListener;

    public DownloadDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(getContext());
        name.setText(appName);
        root.addView(name);
        root.addView(button(negativeText, negativeListener));
        root.addView(button(positiveText, positiveListener));
        setContentView(root);
    }

    private Button button(String text, android.view.View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick(v);
        });
        return button;
    }
}
