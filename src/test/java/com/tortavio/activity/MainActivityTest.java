/*
 * Tests for the main screen, each run against an activity from AppTestSupport.launch, which starts
 * the API server, clears the platform's command queue and points the app at the local platform.
 * The tests change the screen through checkboxes and taps, then read visibility, selection, the
 * thumbnail background and the JSON commands that reached the platform, which nextCommand returns
 * in arrival order. A last test drives a small BaseActivity subclass to check the shared title
 * bar.
 */
package com.tortavio.activity;

import static com.tortavio.AppTestSupport.launch;
import static com.tortavio.AppTestSupport.nextCommand;
import static com.tortavio.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.tortavio.ankangtong.R;
import com.tortavio.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Drawables loaded from the same resource share one ConstantState, so comparing states checks
     * which image is shown even though getDrawable returns a new object.
     */
    private static void assertThumbnail(MainActivity activity, int drawableId) {
        Drawable shown = activity.findViewById(R.id.small_image_iv).getBackground();
        assertEquals(activity.getResources().getDrawable(drawableId).getConstantState(), shown.getConstantState());
    }

    @Test
    public void launchShowsScreenFragmentWithMedicalServicesThumbnail() throws Exception {
        MainActivity activity = launch();
        // The first fragment added at launch must be the ScreenFragment.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof ScreenFragment);
        assertThumbnail(activity, R.drawable.akt_medical_services);
    }

    @Test
    public void categoryBoxShowsItsGroupAndHidesTheOthers() throws Exception {
        MainActivity activity = launch();
        ((CheckBox) activity.findViewById(R.id.proactive_care_cb)).setChecked(true);
        // Checking one category box shows its group and unchecks the box of the group shown
        // before, which hides that group too.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.proactive_care_item).getVisibility());
        assertFalse(((CheckBox) activity.findViewById(R.id.service_cb)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.service_item).getVisibility());

        ((CheckBox) activity.findViewById(R.id.urgent_salvation_cb)).setChecked(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.urgent_salvation_item).getVisibility());
        assertFalse(((CheckBox) activity.findViewById(R.id.proactive_care_cb)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.proactive_care_item).getVisibility());
    }

    @Test
    public void featureTapSelectsItShowsItsThumbnailAndLoadsScreen2() throws Exception {
        MainActivity activity = launch();
        View first = activity.findViewById(R.id.medical_services_2_tv);
        // The first tap also sends a command, and draining it here means the later nextCommand
        // reads the command from the second tap, not from this one.
        tap(first);
        nextCommand();
        View item = activity.findViewById(R.id.medical_services_1_tv);
        tap(item);
        // Selection passes from one feature to the next, so the item tapped before is no longer
        // selected.
        assertTrue(item.isSelected());
        assertFalse(first.isSelected());
        assertThumbnail(activity, R.drawable.akt_medical_services1);
        // The command loads the tapped feature's page on screen2 with an empty query.
        assertEquals("{\"screen\":\"screen2\",\"type\":\"load\",\"paramObj\":{'path':'AKT-MedicalServices1','query':\"{}\"}}",
                nextCommand());
    }

    @Test
    public void pictureTapLoadsTheMoreTemplateWithItsImageId() throws Exception {
        MainActivity activity = launch();
        ((CheckBox) activity.findViewById(R.id.proactive_care_cb)).setChecked(true);
        // The picture is in the proactive care group, which is shown by checking its box first.
        tap(activity.findViewById(R.id.active_caring_pic_2_tv));
        // The picture's index is carried in the query as imageId 2.
        assertEquals("{\"screen\":\"screen2\",\"type\":\"load\",\"paramObj\":{'path':'AKT-ActiveCaring3','query':\"{'imageId':2}\"}}",
                nextCommand());
        assertThumbnail(activity, R.drawable.akt_active_caring3);
    }

    @Test
    public void statisticsGridShowsFourTilesWithIconAboveTitle() throws Exception {
        GridView grid = (GridView) launch().findViewById(R.id.city_gv);
        assertEquals(4, grid.getAdapter().getCount());
        int[] titles = {R.string.total, R.string.customer, R.string.expert, R.string.service};
        for (int i = 0; i < 4; i++) {
            TextView tile = (TextView) grid.getAdapter().getView(i, null, grid);
            assertEquals(grid.getContext().getString(titles[i]), tile.getText().toString());
            // Index 1 of getCompoundDrawables is the top drawable, so each tile has an icon above
            // its title text.
            assertNotNull(tile.getCompoundDrawables()[1]);
        }
    }

    /**
     * The smallest BaseActivity subclass that uses the shared title layout and sets a title when
     * startInvoke runs.
     */
    public static class TitledActivity extends BaseActivity {
        @Override public void setView() { setContentView(R.layout.common_title_layout); }
        @Override public void initWidget() { }
        @Override public void startInvoke() { setTitleText("统计"); }
        @Override public void onClick(View v) { }
    }

    @Test
    public void aScreenWithTheTitleBarShowsItsTitleText() {
        // setup takes the activity through create, start and resume, and the title is expected to
        // be set by the time it returns.
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();
        assertEquals("统计", ((TextView) activity.findViewById(R.id.common_title_layout_title)).getText().toString());
    }
}
