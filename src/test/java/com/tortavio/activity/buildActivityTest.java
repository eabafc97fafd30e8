/*
 * Starts buildActivity with an explicit intent and checks that the text views it binds to fields
 * show the expected labels once setup has run.
 */
package com.tortavio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class buildActivityTest {

    @Test
    public void startedByIntentShowsBoundUrgentCallEntries() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), buildActivity.class);
        buildActivity activity = Robolectric.buildActivity(buildActivity.class, intent).setup().get();
        // The labels are read from the activity's own fields, so this fails if any of the bindings
        // is missing.
        assertEquals("快速呼救", activity.urgentCallTv.getText().toString());
        assertEquals("快速呼救 1", activity.urgentCall1Tv.getText().toString());
        assertEquals("快速呼救 5", activity.urgentCall5Tv.getText().toString());
    }
}
