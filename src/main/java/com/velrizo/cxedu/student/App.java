/*
 * Keeps the signed-in user, the chosen student and the settings in static fields that are filled
 * lazily from CatchManager's cache on first read and written back by the refresh methods. onCreate
 * stores the instance and clears all three fields. Every getter therefore needs onCreate to have
 * run first; before that, the mInstance checks skip the cache read. getCurrentStudent can also
 * fall back to the user's first student without storing it.
 */
package com.velrizo.cxedu.student;

import android.app.Application;

import com.velrizo.cxedu.student.enity.Setting;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.User;
import com.velrizo.cxedu.student.manager.CatchManager;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.util.PreferencesHelper;

/**
 * 应用入口：保存当前用户、当前选择的学生和设置（内存 + CatchManager 缓存文件）
 */
public class App extends Application {

    /**
     * Context that every getter and refresh call passes to CatchManager, so none of them can reach
     * the cache before onCreate sets it.
     */
    private static App mInstance;
    private static User mUser;
    private static Student mCurrentStudent;
    private static Setting mSetting;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Clearing the fields makes the first getter calls reload from the cache instead of
        // keeping values from an earlier run.
        mUser = null;
        mCurrentStudent = null;
        mSetting = null;
        PreferencesHelper.init(this);
        IMManager.getInstance().init(this);
    }

    /**
     * 当前登录的用户（Application 继承的 ContextWrapper 已有 getUser()，静态方法不能同名）
     */
    public static User getCurrentUser() {
        if (mUser == null && mInstance != null) {
            mUser = CatchManager.getUserInfo(mInstance);
        }
        return mUser;
    }

    public static void refreshUser(User user) {
        mUser = user;
        if (user != null) {
            // A null user only clears the memory copy; the cached file stays, so the next
            // getCurrentUser reads it back again.
            CatchManager.saveUserInfo(mInstance, user);
        }
    }

    /**
     * 当前选择的学生；未选择时为用户绑定的第一个学生
     */
    public static Student getCurrentStudent() {
        if (mCurrentStudent == null && mInstance != null) {
            mCurrentStudent = CatchManager.getCurrentChooseStudent(mInstance);
        }
        // Fallback example: with no saved choice and students [A, B], A is returned, but
        // mCurrentStudent stays null, so the cache is read again on every later call.
        if (mCurrentStudent == null && getCurrentUser() != null
                && getCurrentUser().getStudents() != null && !getCurrentUser().getStudents().isEmpty()) {
            return getCurrentUser().getStudents().get(0);
        }
        return mCurrentStudent;
    }

    public static void refreshCurrentStudent(Student student) {
        mCurrentStudent = student;
        if (student != null) {
            CatchManager.saveCurrentChooseStudent(mInstance, student);
        } else {
            CatchManager.cleanFile(mInstance, CatchManager.CATCH_CURRENT_CHOOSE_STUDENT_FILE_NAME);
        }
    }

    public static Setting getSetting() {
        if (mSetting == null && mInstance != null) {
            mSetting = CatchManager.getSetting(mInstance);
        }
        // When neither memory nor cache holds settings, a default Setting is made and kept in
        // memory only, not saved.
        if (mSetting == null) {
            mSetting = new Setting();
        }
        return mSetting;
    }

    public static void refreshSetting(Setting setting) {
        mSetting = setting;
        // Unlike the user and student, the setting goes to the cache whether or not it is null.
        CatchManager.saveSetting(mInstance, setting);
    }
}
