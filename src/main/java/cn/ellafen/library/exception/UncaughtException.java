/*
 * Installed as the process-wide default uncaught-exception handler, it writes the throwable and
 * its stack trace to crash.log in a cache directory, then kills the process. init must run first,
 * because it stores the Context that getCachePath needs. It also saves the previous default
 * handler before replacing it.
 */
package cn.ellafen.library.exception;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import cn.ellafen.library.util.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 当应用程序发生Uncaught异常的时候,有该类来接管程序,并记录错误
 *
 */
public class UncaughtException implements Thread.UncaughtExceptionHandler {
    private static UncaughtException instance = null;
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    //日志文件名称
    private String logFileName = "crash.log";
    /**
     * 私有构造,保证该类不能在类的外部创建,保证单例属性
     */
    private UncaughtException() {

    }

    /**
     * Creates the single instance on the first call; the method's own lock already covers the
     * whole check.
     */
    public static synchronized UncaughtException getInstance() {
        if (instance == null) {
            synchronized (UncaughtException.class) {
                if (instance == null) {
                    instance = new UncaughtException();
                }
            }
        }
        return instance;
    }

    public void init(Context ctx) {
        mContext = ctx;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
      if(LogUtil.isDebugMode()) Log.e("uncaughtException", "发生了异常");
        saveExInfo2File(ex);
        ex.printStackTrace();
        // Ends the process right after the log is written and the trace is printed.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     *  向日志文件中写日志
     * @param ex
     */
    private void saveExInfo2File(Throwable ex) {
        String fname = getCachePath() + File.separator + logFileName;
        FileWriter writer = null;
        try {
            // 日志文件小于25KB时追加写入,否则覆盖
            File file = new File(fname);
            // The second argument chooses append mode. Below 25 * 1024 = 25600 bytes the trace is
            // appended; at or above that, the file is truncated and starts over. A missing file
            // reports length 0, so it is created in append mode.
            writer = new FileWriter(file, file.length() < 25 * 1024);
            writer.append(ex.toString()).append("\n");
            StackTraceElement[] stackTrace = ex.getStackTrace();
            if (stackTrace != null) {
                // Each frame goes on its own tab-indented line after the exception's toString, in
                // the usual Java trace layout.
                for (int i = 0; i < stackTrace.length; i++) {
                    writer.append("\tat ");
                    writer.append(stackTrace[i].toString());
                    writer.append("\n");
                }

            }
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取缓存目录, 外部存储可用时使用外部缓存目录, 否则使用内部缓存目录
     */
    private String getCachePath() {
        // Both checks are needed: storage can be mounted while getExternalCacheDir still returns
        // null, and in that case the internal cache is used.
        boolean isSDCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        boolean isSDCardRAMExist = mContext.getExternalCacheDir() != null;
        if (isSDCardExist && isSDCardRAMExist) {
            return mContext.getExternalCacheDir().toString();// /mnt/sdcard/Android/data/<application
            // package>/cache
        } else {
            return mContext.getCacheDir().toString();
        }
    }

}
