/*
 * Reads and writes single values in one private SharedPreferences file named "option", opened
 * through getDefaultSp on every call. When a key is absent, each reader returns a fixed default:
 * "" for strings, 0f for floats, -1 for ints, true for booleans and 0L for longs.
 */
package cn.ellafen.library.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述：Sp工具类 若需写入对象 或多个数据 建议写入后缀 如save-user 则在存取SpUtil时也需加后缀
 */
public class SpUtil {

    public static final String IS_FIRST_START_APP = "first_start";

    /**
     * RemainTime stores an absolute epoch-millisecond deadline under this key, and 0 once a
     * countdown finishes.
     */
    public static final String REMAIN_TIME = "remain_time";

    private static final String PREFERENCE_NAME = "option";

    public static SharedPreferences getDefaultSp(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The string, float and int writers use apply, which writes to disk in the background and
     * reports nothing.
     */
    public static void writeString(Context context, String key, String value) {
        SharedPreferences.Editor ed = getDefaultSp(context).edit();
        ed.putString(key, value).apply();
    }

    public static String readString(Context context, String key) {
        return getDefaultSp(context).getString(key, "");
    }

    public static void writeFloat(Context context, String key, float value) {
        SharedPreferences.Editor ed = getDefaultSp(context).edit();
        ed.putFloat(key, value).apply();
    }

    public static float readFloat(Context context, String key) {
        return getDefaultSp(context).getFloat(key, 0f);
    }

    public static void writeInt(Context context, String key, int value) {
        SharedPreferences.Editor ed = getDefaultSp(context).edit();
        ed.putInt(key, value).apply();
    }

    public static int readInt(Context context, String key) {
        return getDefaultSp(context).getInt(key, -1);
    }

    /**
     * A flag that was never written reads as true.
     */
    public static boolean readBooleanSp(Context cxt, String key) {
        SharedPreferences sharedPreferences = getDefaultSp(cxt);
        return sharedPreferences.getBoolean(key, true);
    }

    /**
     * The boolean and long writers use commit, which blocks until the write is done and returns
     * whether it succeeded.
     */
    public static boolean writeBooleanSP(Context cxt, String key, boolean value) {
        SharedPreferences mSP = getDefaultSp(cxt);
        return mSP.edit().putBoolean(key, value).commit();
    }


    public static boolean writeLongSP(Context context, String key, long value) {
        return getDefaultSp(context)
                .edit()
                .putLong(key, value)
                .commit();
    }

    public static long readLongSP(Context context, String key) {
        return getDefaultSp(context).getLong(key, 0);
    }
}
