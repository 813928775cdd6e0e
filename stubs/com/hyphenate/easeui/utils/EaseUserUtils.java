// Stand-in for EaseUI 3.x: looks users up through the app's profile provider.
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    /** Never null for a non-null name: without a provider answer the user has no nickname yet. */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider p = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = p == null ? null : p.getUser(username);
        return user != null || username == null ? user : new EaseUser(username);
    }
}
