// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), which is not served:
// it keeps the events in memory for the running program and sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MobclickAgent {
    /** Events recorded so far, as "id" or "id:label". */
    public static final List<String> events = new ArrayList<>();

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        events.add(eventId + ":" + label);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
