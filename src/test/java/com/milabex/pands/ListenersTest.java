/*
 * Drives the category and solution dialogs through MainActivity and checks the database and the
 * list. clickOk fills the latest dialog's input and presses OK; if the dialog is still showing
 * afterwards, the input was refused.
 */
package com.milabex.pands;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.widget.EditText;
import android.widget.ListView;

import com.milabex.pands.db.DBHandler;
import com.milabex.pands.models.Problem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ListenersTest extends AppTest {

    private MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private DBHandler db = new DBHandler(activity);

    private AlertDialog clickOk(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    private String categories() {
        // group_concat returns NULL when the table has no rows, which is what assertNull checks.
        return DatabaseUtils.stringForQuery(db.getReadableDatabase(), "SELECT group_concat(titre) FROM categories", null);
    }

    @Test
    public void categoryNeedsAName() {
        activity.findViewById(R.id.addCat).performClick();
        assertTrue(clickOk("").isShowing());
        assertNull(categories());

        assertFalse(clickOk("Home").isShowing());
        assertEquals("Home", categories());
    }

    @Test
    public void solutionNeedsATextAndSolvesTheProblem() {
        ((EditText) activity.findViewById(R.id.editeProb)).setText("Flat tyre");
        activity.findViewById(R.id.addProb).performClick();
        ListView list = activity.findViewById(R.id.list);
        // Row 0 is the problem just added, so the solution dialog targets its id.
        shadowOf(list).performItemClick(0);
        assertTrue(clickOk("").isShowing());
        // The refused empty solution leaves the problem unsolved.
        assertEquals(0, db.getProblemes().get(0).getTypeprob());

        assertFalse(clickOk("Pump it").isShowing());
        Problem problem = db.getProblemes().get(0);
        assertEquals(1, problem.getTypeprob());
        assertEquals("Pump it", problem.getSolution());
        // There is no date line because the date was stored empty; the solution line appears
        // because typeprob is now 1.
        assertEquals("Flat tyre\nPump it", list.getItemAtPosition(0));
    }
}
