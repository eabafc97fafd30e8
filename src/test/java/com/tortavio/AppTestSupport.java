package com.tortavio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tortavio.activity.MainActivity;
import com.tortavio.ankangtong.R;
import com.tortavio.stubs.ApiServer;
import com.tortavio.stubs.PlatformServer;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does, with the stand-in API server and platform listening. */
public final class AppTestSupport {

    /**
     * The server, a cleared command queue and the platform address are all set before setup() runs
     * the activity's start, so anything sent while starting finds them ready.
     */
    public static MainActivity launch() throws Exception {
        ApiServer.start(Integer.getInteger("api.port"));
        // Drops commands from earlier tests so that nextCommand only sees this one's.
        PlatformServer.get().commands.clear();
        setPlatformIp("127.0.0.1");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void setPlatformIp(String ip) {
        // commit() stores the address synchronously, so it is in place before the next read.
        RuntimeEnvironment.getApplication().getSharedPreferences("ip_setting_key", 0).edit().putString("ip_key", ip).commit();
    }

    /** A user's tap: the click, then the main looper runs what it posted (ButterKnife's debounce reset). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the area picker from the main screen and waits until the first city's districts show. */
    public static PopupWindow openAreaPicker(MainActivity activity) throws InterruptedException {
        tap(activity.findViewById(R.id.area_name_tv));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView districts = (ListView) popup.getContentView().findViewById(R.id.area_select_lv);
        // More than one row is needed because row 0 is the whole-city entry, and the districts
        // arrive through a background request.
        waitFor(() -> districts.getAdapter() != null && districts.getAdapter().getCount() > 1);
        return popup;
    }

    /** A tap on a row of a list. */
    public static void pick(ListView list, int position) {
        // Clicks a freshly made row view, with the position also used as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Runs the main looper until the condition holds, as the app's looper would. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second limit for the whole wait.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives background threads time to answer. The idle then runs whatever they
            // posted to the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next command that reached the platform. */
    public static String nextCommand() throws Exception {
        // Blocks up to 10 seconds. A null result means nothing arrived.
        String command = PlatformServer.get().commands.poll(10, TimeUnit.SECONDS);
        assertNotNull("no command reached the platform", command);
        return command;
    }
}
