/*
 * Wraps android.util.Log so each level (v, d, i, w, e) can be silenced by one static switch. When
 * the switch is off, nothing is written and 0 is returned. When it is on, the Log method's own
 * result is passed back. setDebugMode changes the switch for every later call across the app.
 */
package cn.ellafen.library.util;

import android.util.Log;

/**
 * 自定义LOG日志类
 */
public class LogUtil {

    /**
     * Starts true, so logging is on until setDebugMode(false) is called. Being static, one value
     * governs all callers.
     */
    private static boolean isDebug = true;

    public static int v(String tag, String msg) {
        return isDebug ? Log.v(tag, msg) : 0;
    }

    public static int v(String tag, String msg, Throwable tr) {
        return isDebug ? Log.v(tag, msg, tr) : 0;
    }

    public static int d(String tag, String msg) {
        return isDebug ? Log.d(tag, msg) : 0;
    }

    public static int d(String tag, String msg, Throwable tr) {
        return isDebug ? Log.d(tag, msg, tr) : 0;
    }

    public static int i(String tag, String msg) {
        return isDebug ? Log.i(tag, msg) : 0;
    }

    public static int i(String tag, String msg, Throwable tr) {
        return isDebug ? Log.i(tag, msg, tr) : 0;
    }

    public static int w(String tag, String msg) {
        return isDebug ? Log.w(tag, msg) : 0;
    }

    public static int w(String tag, String msg, Throwable tr) {
        return isDebug ? Log.w(tag, msg, tr) : 0;
    }

    public static int w(String tag, Throwable tr) {
        return isDebug ? Log.w(tag, tr) : 0;
    }

    public static int e(String tag, String msg) {
        return isDebug ? Log.e(tag, msg) : 0;
    }

    public static int e(String tag, String msg, Throwable tr) {
        return isDebug ? Log.e(tag, msg, tr) : 0;

    }

    public static void setDebugMode(boolean isDebug) {
        LogUtil.isDebug = isDebug;
    }

    /**
     * 当前是否是调试模式
     *
     * @return isDebug
     */
    public static boolean isDebugMode() {
        return isDebug;
    }
}
