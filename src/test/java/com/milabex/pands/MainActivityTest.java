/*
 * Checks three things: an empty title is ignored, a titled and dated problem is listed as its
 * title then its date, and the reminder preference, on by default, leaves one alarm scheduled.
 */
package com.milabex.pands;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void startsListsAddedProblemAndSchedulesReminder() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // This first click has an empty title, so the later count of 1 shows that it stored
        // nothing.
        activity.findViewById(R.id.addProb).performClick();
        ((EditText) activity.findViewById(R.id.editeProb)).setText("Leaking tap");
        ((EditText) activity.findViewById(R.id.editeDate)).setText("2026-12-24");
        activity.findViewById(R.id.addProb).performClick();

        ListView list = activity.findViewById(R.id.list);
        assertEquals(1, list.getCount());
        // There is no solution line, since a new problem has typeprob 0.
        assertEquals("Leaking tap\n2026-12-24", list.getItemAtPosition(0));
        assertEquals(1, shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    }
}
