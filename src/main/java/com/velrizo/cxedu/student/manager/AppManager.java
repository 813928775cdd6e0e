/*
 * Keeps a list of open activities in the order they were added, so the last entry is treated as
 * the top. Activities register and unregister through addActivity and removeActivity. The finish
 * methods close entries from that list.
 */
package com.velrizo.cxedu.student.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivityStack = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * 栈顶的 Activity，栈空时为 null
     */
    public Activity currentActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.get(mActivityStack.size() - 1);
    }

    /**
     * 关闭除 cls 以外的所有 Activity
     */
    public void finishOtherActivity(Class<?> cls) {
        // Iterates over a copy because the loop removes entries from mActivityStack. The
        // comparison is on the exact class, so an instance of a subclass of cls is finished too.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (activity.getClass() != cls) {
                mActivityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有 Activity，退出应用
     */
    public void finishApp() {
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            activity.finish();
        }
        // Cleared here so the list is empty at once, without waiting for any later removeActivity
        // calls.
        mActivityStack.clear();
    }
}
