package ad.util;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/** The ad views' activity, held weakly: the last one an ad asked for is the current one. */
public final class ActivityRefs {
    private static WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityRefs() {
    }

    /** The activity of [ref], or null once it is gone. */
    public static Activity get(WeakReference<Activity> ref) {
        Activity activity = ref == null ? null : ref.get();
        if (activity != null) current = new WeakReference<>(activity);
        return activity;
    }

    public static Context getContext(WeakReference<Activity> ref) {
        return get(ref);
    }

    public static Activity getActivity() {
        return current.get();
    }

    /** A context fit for new views: the context itself when it is an activity, else the current activity or it. */
    public static Context contextOf(Context context) {
        if (context instanceof Activity) return context;
        Activity activity = getActivity();
        return activity != null ? activity : context;
    }
}
