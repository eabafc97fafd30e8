/*
 * Covers the utilities under Robolectric: LogUtil's debug switch, MessageUtil's shared toast and
 * top-activity dialog, SpUtil values and defaults, TimeUtil formatting and parsing, and the
 * RemainTime verify-code countdown run on the paused main looper. Static state changed by a test,
 * such as debug mode, is put back in finally.
 */
package cn.ellafen.library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import cn.ellafen.library.base.LibraryBaseTest;
import cn.ellafen.library.util.verifycountdown.DefaultCountTimeAdapter;
import cn.ellafen.library.util.verifycountdown.RemainTime;

import java.text.ParseException;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LibraryUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void logsEveryLevelOnlyWhileDebugModeIsOn() {
        // Debug mode is on without any setup, so all three are logged.
        LogUtil.d("on", "d");
        LogUtil.e("on", "e", new Exception());
        LogUtil.w("on", new Exception());
        assertEquals(3, ShadowLog.getLogsForTag("on").size());
        LogUtil.setDebugMode(false);
        try {
            // The four return values must add up to 0 while logging is off.
            assertEquals(0, LogUtil.v("off", "v") + LogUtil.i("off", "i") + LogUtil.w("off", "w") + LogUtil.e("off", "e"));
            assertTrue(ShadowLog.getLogsForTag("off").isEmpty());
        } finally {
            LogUtil.setDebugMode(true);
        }
    }

    /**
     * Fakes the running task list so the top activity is the given class.
     */
    private static void setTopActivity(Activity activity, Class<?> top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(activity, top.getName());
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    @Test
    public void toastIsReusedAndTheOkDialogShowsOnlyForTheTopActivity() {
        MessageUtil.toastPrintShort(context, "一");
        Toast toast = ShadowToast.getLatestToast();
        MessageUtil.toastPrint(context, "二", Toast.LENGTH_LONG);
        // The second message reuses the same Toast and replaces its text.
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals("二", ShadowToast.getTextOfLatestToast());

        Activity activity = LibraryBaseTest.titleActivity(false);
        setTopActivity(activity, LibraryUtilTest.class);
        // The activity is not on top, so no dialog appears.
        MessageUtil.showMessage(activity, "不在栈顶", true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        setTopActivity(activity, activity.getClass());
        MessageUtil.showMessage(activity, "在栈顶", true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("在栈顶", shadowOf(dialog).getMessage().toString());
        // The negative button closes the dialog and finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs work posted to the main looper before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void preferencesReadBackValuesAndGiveDefaultsForMissingKeys() {
        SpUtil.writeString(context, "s", "值");
        SpUtil.writeInt(context, "i", 7);
        SpUtil.writeFloat(context, "f", 1.5f);
        assertTrue(SpUtil.writeBooleanSP(context, "b", false));
        assertTrue(SpUtil.writeLongSP(context, "l", 9L));
        assertEquals("值", SpUtil.readString(context, "s"));
        assertEquals(7, SpUtil.readInt(context, "i"));
        assertEquals(1.5f, SpUtil.readFloat(context, "f"), 0);
        assertFalse(SpUtil.readBooleanSp(context, "b"));
        assertEquals(9L, SpUtil.readLongSP(context, "l"));

        // Missing keys give fixed defaults: empty string, -1, 0f, true and 0L.
        assertEquals("", SpUtil.readString(context, "none"));
        assertEquals(-1, SpUtil.readInt(context, "none"));
        assertEquals(0f, SpUtil.readFloat(context, "none"), 0);
        assertTrue(SpUtil.readBooleanSp(context, "none"));
        assertEquals(0L, SpUtil.readLongSP(context, "none"));
    }

    @Test
    public void timeTextAndParsing() throws ParseException {
        Date start = TimeUtil.formatString2Date("2026-12-12 08:05");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        assertEquals(8, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, calendar.get(Calendar.MINUTE));
        // A 90-minute gap with the later date first reads as hours and minutes.
        assertEquals("1小时30分", TimeUtil.getIntervalTimes(TimeUtil.formatString2Date("2026-12-12 09:35"), start));
        // An exact 60-minute gap with the earlier date first stays in minutes.
        assertEquals("60分钟", TimeUtil.getIntervalTimes(start, TimeUtil.formatString2Date("2026-12-12 09:05")));
        // Text not matching year-month-day hour:minute throws ParseException.
        assertThrows(ParseException.class, () -> TimeUtil.formatString2Date("12/12/2026"));
        assertEquals("2026-12-12 15:05", TimeUtil.formatDate2String(TimeUtil.formatString2Date("2026-12-12 15:05")));

        assertEquals("45秒", TimeUtil.Seconds2Hours("45"));
        // 125 seconds is 2 × 60 + 5.
        assertEquals("2分钟5秒", TimeUtil.Seconds2Hours("125"));
        // 3725 = 3600 + 2 × 60 + 5; once hours appear, the seconds are dropped.
        assertEquals("1小时2分", TimeUtil.Seconds2Hours("3725"));
        // Non-numeric input yields an empty string.
        assertEquals("", TimeUtil.Seconds2Hours("x"));
        // 3725000 ms is the same 3725 seconds, zero-padded as hh:mm:ss.
        assertEquals("01:02:05", TimeUtil.formatTimeMills2String(3725000));
    }

    @Test
    public void countdownDisablesTheViewThenOffersARetryAndAGlobalDeadlineSurvives() {
        TextView view = new TextView(context);
        RemainTime remainTime = new RemainTime(context, view, new DefaultCountTimeAdapter());
        // Idles so that work posted by the constructor sets the initial text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取验证码", view.getText().toString());

        remainTime.startCountDownTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(view.isEnabled());
        // Two seconds into the countdown, the text shows a remaining count in the fifties.
        assertTrue(view.getText().toString().matches("等待5\\d秒"));

        TextView other = new TextView(context);
        // A second, never-started RemainTime is disabled too, so the deadline is shared rather
        // than kept per view.
        new RemainTime(context, other, new DefaultCountTimeAdapter());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(other.isEnabled());

        // Sixty more seconds end the countdown, and the view offers a retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(view.isEnabled());
        assertEquals("再次获取验证码", view.getText().toString());
    }
}
