package cn.ellafen.library.database.engine;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One database, opened from the helper that the library's caller hands in and shared by every
 * Command; it is closed once no command holds it, or at once by closeDatabase.
 */
public class DatabaseManager {

    private static SQLiteOpenHelper sHelper;
    private static int sOpenCount;

    public static synchronized void init(SQLiteOpenHelper helper) {
        sHelper = helper;
    }

    /**
     * init must have run first, or sHelper is null here. Pair every call with one releaseDatabase;
     * the helper hands every caller the same open database.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        sOpenCount++;
        return sHelper.getWritableDatabase();
    }

    public static synchronized void releaseDatabase() {
        // Only the release that brings the count back to zero closes the helper.
        if (--sOpenCount == 0) {
            sHelper.close();
        }
    }

    public static synchronized void closeDatabase() {
        sOpenCount = 0;
        if (sHelper != null) {
            sHelper.close();
        }
    }
}
