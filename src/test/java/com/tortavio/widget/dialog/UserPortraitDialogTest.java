/*
 * Tests the user portrait popup after a district has been picked. Choosing female and then an age
 * row sends three load commands with that district's versionAreaId, and the picked row stays
 * selected when rows are rebuilt. The close button dismisses the popup.
 */
package com.tortavio.widget.dialog;

import static com.tortavio.AppTestSupport.launch;
import static com.tortavio.AppTestSupport.nextCommand;
import static com.tortavio.AppTestSupport.openAreaPicker;
import static com.tortavio.AppTestSupport.pick;
import static com.tortavio.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.tortavio.activity.MainActivity;
import com.tortavio.ankangtong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserPortraitDialogTest {

    @Test
    public void ageRowSendsTheAgeTypeToThreeScreensAndCloseDismisses() throws Exception {
        MainActivity activity = launch();
        PopupWindow picker = openAreaPicker(activity);
        // District row 1 is picked so that a specific district, not the whole city, is the current
        // area, which puts type 1 and its versionAreaId into the commands.
        pick((ListView) picker.getContentView().findViewById(R.id.area_select_lv), 1);
        tap(activity.findViewById(R.id.user_portrait_tv));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ListView ages = (ListView) content.findViewById(R.id.user_age_list_view);
        // The age list has five rows.
        assertEquals(5, ages.getAdapter().getCount());
        ((RadioButton) content.findViewById(R.id.user_radioFemale)).setChecked(true);

        // Every row is built once before the pick.
        for (int i = 0; i < 5; i++) ages.getAdapter().getView(i, null, ages);
        // With female checked, picking age row 1 sends ageType 7, and the three commands arrive in
        // order: screen2, screen3 and then screen1.
        pick(ages, 1);
        assertEquals("{\"screen\":\"screen2\",\"type\":\"load\",\"paramObj\":{'path':'AKT-CustomerLR','query':"
                + "\"{'versionAreaId': 'v370102','type': 1,'ageType':7}\"}}", nextCommand());
        assertEquals("{\"screen\":\"screen3\",\"type\":\"load\",\"paramObj\":{'path':'AKT-Map','query':"
                + "\"{'versionAreaId': 'v370102','type': 1,'module':'Customer'}\"}}", nextCommand());
        assertEquals("{\"screen\":\"screen1\",\"type\":\"load\",\"paramObj\":{'path':'AKT-Customer','query':"
                + "\"{'versionAreaId': 'v370102','type': 1}\"}}", nextCommand());
        View selected = ages.getAdapter().getView(1, null, ages);
        assertTrue(selected.isSelected());
        // Reusing the selected row's view for position 2 clears its selection, so only row 1 shows
        // as picked.
        assertFalse(ages.getAdapter().getView(2, selected, ages).isSelected());

        assertTrue(popup.isShowing());
        content.findViewById(R.id.user_age_close_tv).performClick();
        // The close view dismisses the popup, which stayed open after the age pick.
        assertFalse(popup.isShowing());
    }
}
