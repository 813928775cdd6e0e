package com.velrizo.cxedu.student.manager;

import android.app.Activity;

import com.velrizo.cxedu.student.ui.familycommittee.FamilyCommitteeActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 功能（menuKey）管理：当前版本支持的功能及其页面
 */
public class FunctionManager {

    /** 打开一个功能的页面 */
    private interface FunctionStarter {
        void start(Activity activity, String menuKey);
    }

    /** 当前版本已有页面的功能：menuKey -> 页面 */
    private static final Map<String, FunctionStarter> SCREENS = new LinkedHashMap<>();

    static {
        SCREENS.put("std_mk0402", (activity, menuKey) -> FamilyCommitteeActivity.startAction(activity));
    }

    public static boolean currentVersionHasThisMenuKey(String menuKey) {
        return SCREENS.containsKey(menuKey);
    }
}
