/*
 * Robolectric tests for three custom widgets in the widget library. Each widget is built from an
 * attribute set, laid out at a fixed size and drawn onto a recording canvas, so the tests check
 * the drawn geometry, colours and reported progress rather than pixels. The drawn list is a field,
 * and JUnit makes a new instance for each test, so every test starts with it empty.
 */
package cn.ellafen.library.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import cn.ellafen.library.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryWidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One entry per recorded call: arcs add start angle, sweep, paint colour and the stroke flag,
     * and rectangles add left, top, right and bottom.
     */
    private final List<float[]> drawn = new ArrayList<>();

    /** A canvas that records the arcs (1 when drawn as a ring's stroke) and rectangles drawn on it. */
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
        @Override public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            // The flag is 1 only for an open arc painted with a stroke style, so a filled wedge or
            // a fill-style arc records 0.
            drawn.add(new float[] {startAngle, sweepAngle, paint.getColor(), !useCenter && paint.getStyle() == Paint.Style.STROKE ? 1 : 0});
        }

        @Override public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            drawn.add(new float[] {left, top, right, bottom});
        }
    };

    /**
     * Measures with EXACTLY specs so the view takes the given size whatever it asks for, then lays
     * it out at the origin with the measured size.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void seekBarMeasuresFromItsThumbDrawsAndADragSetsProgress() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.img, "@drawable/total")
                .addAttribute(R.attr.track_background, "@drawable/customer")
                .addAttribute(R.attr.progress_background, "@drawable/expert")
                .addAttribute(R.attr.left_icon, "@drawable/service")
                .build();
        MySeekBar seekBar = new MySeekBar(context, attrs);
        // Gives the seek bar a parent before it is measured and touched.
        new FrameLayout(context).addView(seekBar);
        final List<Integer> reported = new ArrayList<>();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) { reported.add(progress); }
            @Override public void onStartTrackingTouch(SeekBar bar) { }
            @Override public void onStopTrackingTouch(SeekBar bar) { }
        });
        // The width is forced to 300, but the height is UNSPECIFIED, so the bar chooses its own
        // height, which the next assertions expect to be 32.
        seekBar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(300, seekBar.getMeasuredWidth());
        assertEquals(32, seekBar.getMeasuredHeight());
        seekBar.layout(0, 0, 300, 32);

        // A press and then a move, both at x 100 and y 10, stand in for a drag.
        seekBar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        seekBar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 10, 0));
        // The expected progress is the touch x shifted by 16 and scaled from the 300 px width to
        // 0..100: (100 + 16) * 100 / 300 = 11600 / 300, which is 38 after integer division.
        assertEquals((100 + 16) * 100 / 300, seekBar.getProgress());
        // Clearing first means the next assertion sees only the calls made while drawing, and the
        // first of them must report the dragged progress of 38.
        reported.clear();
        seekBar.draw(canvas);
        assertEquals(38, (int) reported.get(0));
    }

    @Test
    public void ringDrawsOneArcAValueInItsColour() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemCount, "2")
                .addAttribute(R.attr.totalValue, "200")
                .addAttribute(R.attr.value1, "50")
                .addAttribute(R.attr.value2, "100")
                .addAttribute(R.attr.color1, "#ffff0000")
                .addAttribute(R.attr.color2, "#ff00ff00")
                .build();
        RingStatisticsDataView ring = new RingStatisticsDataView(context, attrs);
        // The ring is laid out at 100 by 100 before drawing, so its arc bounds have a size to work
        // from.
        layout(ring, 100, 100);
        ring.draw(canvas);
        // Only drawArc and drawRect are recorded, so two entries means exactly two arcs and no
        // rectangles, one per item.
        assertEquals(2, drawn.size());
        // The first value, 50 of the total of 200, sweeps 50 / 200 * 360 = 90 degrees, starting at
        // -90, the top of the circle.
        assertArrayEquals(new float[] {-90, 90, 0xffff0000, 1}, drawn.get(0), 0);
        // The second arc starts where the first ended, at -90 + 90 = 0, and sweeps 100 / 200 * 360
        // = 180 degrees in the second colour.
        assertArrayEquals(new float[] {0, 180, 0xff00ff00, 1}, drawn.get(1), 0);
    }

    @Test
    public void statisticsBarDrawsFromItsValueAndAnimatesUp() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.numberValue, "250")
                .addAttribute(R.attr.stringKey, "人")
                .addAttribute(R.attr.numberValueTextSize, "24px")
                .build();
        StatisticsDataTextView bar = new StatisticsDataTextView(context, attrs);
        layout(bar, 100, 300);
        bar.draw(canvas);
        // The first rectangle drawn spans the full 300 px height up to the top at 300 - 138 = 162,
        // and its right edge at 94 falls short of the 100 px width.
        assertArrayEquals(new float[] {0, 300 - 138, 94, 300}, drawn.get(0), 0);

        bar.showAnim("320");
        // Idling the main looper for three seconds lets the animation posted by showAnim run to
        // its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(320, bar.getNumberValue());
        // A string that is not a number ends with a value of 0 rather than an exception.
        bar.showAnim("许多");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, bar.getNumberValue());
    }
}
