// Stand-in for EaseUI 3.x: per-user, per-group "ring on new message" switch in preferences.
package com.hyphenate.easeui.utils;

import android.content.Context;

public class EaseSharedUtils {
    private static final String FILE = "ease_shared";

    public static boolean isEnableMsgRing(Context context, String userId, String groupId) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .getBoolean("ring_" + userId + "_" + groupId, true);
    }

    public static void setEnableMsgRing(Context context, String userId, String groupId, boolean enable) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
                .putBoolean("ring_" + userId + "_" + groupId, enable).apply();
    }
}
