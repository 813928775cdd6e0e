/*
 * Wraps one SharedPreferences file named config behind static put and get methods keyed by the
 * SP_* constants. There are also overloads that open any named file from a Context on each call.
 * init must run before any method without a Context argument, since they all read the static field
 * it sets. release clears that field, and a later init opens the file again. Writes use apply, so
 * reads see the new value at once while the disk write happens in the background.
 */
package com.velrizo.cxedu.student.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class PreferencesHelper {

    public static final String SP_KEY_IS_FIRST_START_APP = "sp_is_first_start_app";

    public static final String SP_KEY_IS_FIRST_READ_PRIVACY = "sp_key_is_first_read_splash_privacy";

    public static final String SP_KEY_IGNORE_VERSION_NAME = "sp_ignore_version_name";

    public static final String SP_KEY_REMEMBER_PASSWORD = "sp_remember_password";

    public static final String SP_KEY_CUSTOM_SERVICE_WELCOME = "sp_custom_service_welcome";

    public static final String SP_TAB_HOME_MESSAGE_LAST_REFRESH_MILLIS = "sp_tab_home_message_last_refresh_millis";

    public static final String SP_TAB_GRADE_CLASS_MESSAGE_LAST_REFRESH_MILLIS = "sp_tab_home_grade_class_last_refresh_millis";

    public static final String SP_KEY_PERMISSION_SET = "sp_key_permission_set";

    public static final String SP_KEY_DEVICE_TOKEN = "sp_devicetoken";

    /**
     * Shared by all the static accessors; it is null until init and becomes null again after
     * release.
     */
    private static SharedPreferences mSharedPreferences;

    private static final String SP_NAME = "config";

    private PreferencesHelper() {
    }

    public static void init(Context context) {
        // Only the first init opens the file; later calls keep the existing instance, whatever
        // Context they pass.
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
    }

    public static void putString(String key, String value) {
        // Each put opens its own editor and applies a single change, so several puts are separate
        // commits, not one batch.
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        mSharedPreferences.edit().putFloat(key, value).apply();
    }

    public static void putLong(String key, long value) {
        mSharedPreferences.edit().putLong(key, value).apply();
    }

    public static void putStringSet(String key, Set<String> values) {
        mSharedPreferences.edit().putStringSet(key, values).apply();
    }

    public static String getString(String key, String defaultValue) {
        return mSharedPreferences.getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return mSharedPreferences.getInt(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return mSharedPreferences.getFloat(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return mSharedPreferences.getLong(key, defaultValue);
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return mSharedPreferences.getStringSet(key, defaultValue);
    }

    /**
     * The one-argument getters fall back to fixed defaults: an empty string, 0, false, 0f, 0L, and
     * null for string sets.
     */
    public static String getString(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public static int getInt(String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    public static boolean getBoolean(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public static float getFloat(String key) {
        return mSharedPreferences.getFloat(key, 0f);
    }

    public static long getLong(String key) {
        return mSharedPreferences.getLong(key, 0L);
    }

    public static Set<String> getStringSet(String key) {
        return mSharedPreferences.getStringSet(key, null);
    }

    public static void remove(String key) {
        mSharedPreferences.edit().remove(key).apply();
    }

    /**
     * Only the device token entry is removed; every other key, such as the first-start or
     * remember-password flags, keeps its value.
     */
    public static void clear() {
        mSharedPreferences.edit().remove(SP_KEY_DEVICE_TOKEN).apply();
    }

    /**
     * After this, every static accessor fails until init is called again, because they use the
     * field without a null check.
     */
    public static void release() {
        mSharedPreferences = null;
    }

    /**
     * These overloads ignore init and the config file: each call looks up the file named by
     * SPName, so they work before init and after release.
     */
    public static void putString(Context context, String SPName, String key, String value) {
        SharedPreferences mShared = context.getSharedPreferences(SPName, Context.MODE_PRIVATE);
        mShared.edit().putString(key, value).apply();
    }

    public static String getString(Context context, String SPName, String key) {
        SharedPreferences mShared = context.getSharedPreferences(SPName, Context.MODE_PRIVATE);
        // A missing key reads as an empty string here, and as false in getBoolean below.
        return mShared.getString(key, "");
    }

    public static void putBoolean(Context context, String SPName, String key, boolean value) {
        SharedPreferences mShared = context.getSharedPreferences(SPName, Context.MODE_PRIVATE);
        mShared.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String SPName, String key) {
        SharedPreferences mShared = context.getSharedPreferences(SPName, Context.MODE_PRIVATE);
        return mShared.getBoolean(key, false);
    }
}
