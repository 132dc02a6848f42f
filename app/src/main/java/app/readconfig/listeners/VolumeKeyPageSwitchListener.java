package app.readconfig.listeners;

import android.widget.CompoundButton;

import prefs.SharedPrefs;

/** The settings sheet's volume-key switch (kind 0): writes pref "volumeKeyPage" and, when on, opens the page-key dialog. */
public final class VolumeKeyPageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Object o;
    public final int kind;

    public VolumeKeyPageSwitchListener(Object o, int kind) {
        this.o = o;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPrefs.putBoolean(buttonView.getContext(), "volumeKeyPage", isChecked);
        // Turning key paging on opens the page-key dialog, where other keys can be added.
        if (isChecked) new PageKeyDialog(buttonView.getContext()).show();
    }
}
