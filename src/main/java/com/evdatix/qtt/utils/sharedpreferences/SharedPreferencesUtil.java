/*
 * Static wrapper around one SharedPreferences file shared by the whole app. init must run first to
 * pick the file. Each write method then opens a fresh Editor, applies one change and commits it
 * synchronously, and each read method reads straight from the file.
 */
package com.evdatix.qtt.utils.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */

public class SharedPreferencesUtil {
    /**
     * Set only by the first init call; a later init with a different file name is ignored.
     */
    private static SharedPreferences mSharedPreferences;
    /**
     * Replaced on every write, so the editor created by init is not reused.
     */
    private static SharedPreferences.Editor mEditor;

    public static void init(Context context, String sharedPreferencesName) {
        if (mSharedPreferences == null)
            mSharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        if (mEditor == null)
            mEditor = mSharedPreferences.edit();
    }

    /** 移除key */
    public static void removeKey(String key) {
        // A new Editor per write keeps each change separate. commit writes to disk before
        // returning, and its boolean result is discarded.
        mEditor = mSharedPreferences.edit();
        mEditor.remove(key);
        mEditor.commit();
    }

    /** 移除全部 */
    public static void removeAll() {
        mEditor = mSharedPreferences.edit();
        // clear removes every key in the file, not just those written by this class.
        mEditor.clear();
        mEditor.commit();
    }

    /** 保存字符串数据 */
    public static void commitString(String key, String value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putString(key, value);
        mEditor.commit();
    }

    /** 获取字符串数据 */
    public static String getString(String key, String defValue) {
        return mSharedPreferences.getString(key, defValue);
    }

    /** 保存整型数据 */
    public static void commitInt(String key, int value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    /** 获取整型数据 */
    public static int getInt(String key, int defValue) {
        return mSharedPreferences.getInt(key, defValue);
    }


    /** 保存Long型数据 */
    public static void commitLong(String key, long value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putLong(key, value);
        mEditor.commit();
    }

    /** 获取Long型数据 */
    public static long getLong(String key, long defaultValue) {
        return mSharedPreferences.getLong(key, defaultValue);
    }


    /** 保存浮点型数据 */
    public static void commitFloat(String key, float value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putFloat(key, value);
        mEditor.commit();
    }

    /** 获取浮点型数据 */
    public static float getFloat(String key, float defValue) {
        return mSharedPreferences.getFloat(key, defValue);
    }


    /** 保存布尔型数据 */
    public static void commitBoolean(String key, boolean value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    /** 获取布尔型数据 */
    public static Boolean getBoolean(String key, boolean defValue) {
        // The primitive result is boxed into a Boolean, so the returned value is never null.
        return mSharedPreferences.getBoolean(key, defValue);
    }
}
