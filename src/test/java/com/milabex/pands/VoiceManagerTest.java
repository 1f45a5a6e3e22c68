/*
 * Checks the voice flow around MainActivity. The voice button starts speech recognition, its
 * results are offered as choices that fill the problem field, and a failed speech-data check leads
 * to installing voice data.
 */
package com.milabex.pands;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class VoiceManagerTest extends AppTest {

    private MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private ShadowActivity shadow = shadowOf(activity);
    /**
     * onCreate's speech-data check is the first activity started for a result; taking it here
     * means the next one read in a test is the voice request.
     */
    private ShadowActivity.IntentForResult ttsCheck = shadow.getNextStartedActivityForResult();

    @Test
    public void chosenWordGoesIntoProblem() {
        activity.findViewById(R.id.voice).performClick();
        ShadowActivity.IntentForResult listen = shadow.getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.intent.getAction());
        // 999 is the request code for speech recognition, unlike 0 for the data check.
        assertEquals(999, listen.requestCode);

        // Two candidate phrases, placed in EXTRA_RESULTS as a recognizer result would carry them.
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("buy milk", "by milk")));
        // The result passes through MainActivity.onActivityResult to VoiceManager, which opens the
        // pick list.
        shadow.receiveResult(listen.intent, Activity.RESULT_OK, data);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertArrayEquals(new String[]{"buy milk", "by milk"}, dialog.getItems());
        // Picking index 1 puts the second phrase into the field.
        dialog.clickOnItem(1);
        assertEquals("by milk", ((EditText) activity.findViewById(R.id.editeProb)).getText().toString());
    }

    @Test
    public void failedTtsCheckInstallsVoiceData() {
        // A failed check answers the request started in onCreate and is expected to start the
        // install action.
        shadow.receiveResult(ttsCheck.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadow.getNextStartedActivity().getAction());
    }
}
