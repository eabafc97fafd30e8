/*
 * Exercises the storage helpers: an AbsDatabaseAPI table saved and loaded through DatabaseManager,
 * FileCache write and read-back, Downloader requests handed to the system DownloadManager, and the
 * crash log kept by UncaughtException. Database loads finish asynchronously on the main looper, so
 * load waits for its callback. The crash test replaces the process-wide default exception handler
 * and restores the old one in finally.
 */
package cn.ellafen.library.database;

import static com.tortavio.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import cn.ellafen.library.cache.impl.FileCache;
import cn.ellafen.library.database.engine.DatabaseManager;
import cn.ellafen.library.download.DownloadConfiguration;
import cn.ellafen.library.download.Downloader;
import cn.ellafen.library.exception.UncaughtException;
import cn.ellafen.library.listeners.DataListener;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class LibraryStorageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A caller's table of notes, keyed by the text's length, loaded in text order. */
    static class Notes extends AbsDatabaseAPI<String> {
        Notes() {
            // Names the table this subclass reads and writes.
            super("notes");
        }

        @Override protected String loadDataListOrderBy() { return "text"; }

        @Override protected List<String> parseResult(Cursor cursor) {
            List<String> list = new ArrayList<>();
            while (cursor.moveToNext()) list.add(cursor.getString(1));
            return list;
        }

        @Override protected ContentValues toContentValues(String item) {
            ContentValues values = new ContentValues();
            // The id is the text's length, so items of equal length share a key.
            values.put("id", item.length());
            values.put("text", item);
            return values;
        }
    }

    private List<String> loaded;

    private List<String> load(Notes notes) throws InterruptedException {
        // Cleared first so the wait cannot end on a previous load's result.
        loaded = null;
        notes.loadDataListFromDatabase(result -> {
            // Fails if the result is delivered off the main thread.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            loaded = result;
        });
        waitFor(() -> loaded != null);
        return loaded;
    }

    @Test
    public void databaseSavesReplacingOnConflictLoadsInOrderAndDeletes() throws Exception {
        DatabaseManager.init(new SQLiteOpenHelper(context, "notes.db", null, 1) {
            @Override public void onCreate(SQLiteDatabase db) { db.execSQL("create table notes (id integer primary key, text text)"); }
            @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
        });
        Notes notes = new Notes();
        // zz gets id 2, while a and b both get id 1, so b replaces a.
        notes.saveItems(Arrays.asList("zz", "a", "b"));
        // Ordered by text, b sorts before zz.
        assertEquals(Arrays.asList("b", "zz"), load(notes));
        // The argument is a raw where clause with the value written inline.
        notes.deleteWithWhereArgs("text = 'zz'");
        assertEquals(Arrays.asList("b"), load(notes));
    }

    @Test
    public void fileCacheGivesBackWhatWasWrittenAndNullForAMissingFile() throws Exception {
        final Object[] read = new Object[1];
        DataListener<String> listener = result -> read[0] = result;
        // write reports success as true; a separate instance with the same name then reads the
        // value back.
        assertTrue(new FileCache<String>(context, "written") { }.write("缓存"));
        new FileCache<String>(context, "written") { }.read(listener);
        // Checked right after read returns, so the listener has been called by then.
        assertEquals("缓存", read[0]);
        // Lists the process's open descriptors through /proc to check that the cached file was
        // closed after reading.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse("the read left the file open", fd.getCanonicalPath().endsWith("/written"));
        }
        new FileCache<String>(context, "missing") { }.read(listener);
        // A missing file hands null to the listener, overwriting the earlier value.
        assertNull(read[0]);
    }

    @Test
    public void downloaderEnqueuesWithTheConfiguredNetworkAndDestination() {
        // An empty URL is refused with -1 instead of an enqueued request.
        assertEquals(-1, Downloader.getInstance().download(context, ""));
        File dir = new File(context.getCacheDir(), "downloads");
        DownloadConfiguration configuration = new DownloadConfiguration.Builder()
                .setOnlyWifiDownload(true).setSaveFilePath(dir).setTitle("更新").build();
        long id = Downloader.getInstance().download(context, "http://127.0.0.1/files/app.apk", configuration);
        ShadowDownloadManager manager = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(id));
        assertEquals(DownloadManager.Request.NETWORK_WIFI, request.getAllowedNetworkTypes());
        // The file name is the URL's last path segment, placed in the configured directory.
        assertEquals(Uri.fromFile(new File(dir, "app.apk")), request.getDestination());
        assertEquals("更新", request.getTitle());
    }

    @Test
    public void crashLogIsAppendedUnder25KbAndReplacedAbove() throws Exception {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        try {
            UncaughtException.getInstance().init(context);
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            // The log goes to the external cache when storage is mounted, otherwise to the
            // internal cache.
            boolean mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            File log = new File(mounted ? context.getExternalCacheDir() : context.getCacheDir(), "crash.log");
            // Deleted so the first crash starts a new file.
            log.delete();
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("first"));
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("second"));
            String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
            // The first trace opens the file with its stack frames, and the second is appended
            // after it.
            assertTrue(text.startsWith("java.lang.IllegalStateException: first\n\tat "));
            assertTrue(text.contains("java.lang.IllegalStateException: second\n"));

            try (FileWriter writer = new FileWriter(log, true)) {
                // Appends 26 × 1024 = 26624 characters of x, pushing the file past 25 KB.
                writer.write(new String(new char[26 * 1024]).replace('\0', 'x'));
            }
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("third"));
            text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
            assertTrue(text.startsWith("java.lang.IllegalStateException: third\n"));
            // Past that size the next crash replaces the file, so earlier traces are gone.
            assertTrue(!text.contains("first"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
