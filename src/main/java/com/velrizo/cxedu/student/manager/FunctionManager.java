package com.velrizo.cxedu.student.manager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 功能（menuKey）管理：当前版本支持的功能及其页面
 */
public class FunctionManager {

    /** 当前版本已有页面的功能 */
    private static final Set<String> MENU_KEYS = new HashSet<>(Arrays.asList());

    public static boolean currentVersionHasThisMenuKey(String menuKey) {
        return MENU_KEYS.contains(menuKey);
    }
}
