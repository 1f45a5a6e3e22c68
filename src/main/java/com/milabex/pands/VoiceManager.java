/*
 * Launches the platform speech recognizer from the host activity and, once that activity forwards
 * its result, shows a VoiceDialogue with the recognized candidates for the EditText given earlier.
 * listenToSpeech must run before ActivityResultManager, because it stores the target field that
 * the dialogue later receives. The host activity has to pass its onActivityResult arguments into
 * ActivityResultManager, since nothing else reads the recognizer's reply.
 */
package com.milabex.pands;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;

import com.milabex.pands.dialogues.VoiceDialogue;

import java.util.ArrayList;

public class VoiceManager {

    /**
     * Request code tagged on the recognizer launch, so ActivityResultManager can tell this result
     * apart from others.
     */
    private static final int VR_REQUEST = 999;
    Activity activity;
    EditText editeProb;

    public VoiceManager(Activity activity) {
        this.activity = activity;
    }

    public void listenToSpeech(EditText editeProb) {
        this.editeProb = editeProb;
        Intent listenIntent = new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        listenIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                this.getClass().getPackage().getName());

        listenIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "");
        listenIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        listenIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // When putExtra repeats a key, the later value replaces the earlier one, so the language
        // actually sent is the "free_form" string set last.
        listenIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        listenIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        listenIntent.putExtra(
                RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Asks for up to 100 candidate phrases, all of which go to the dialogue.
        listenIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 100);
        listenIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "free_form");

        activity.startActivityForResult(listenIntent, VR_REQUEST);
    }

    public void ActivityResultManager(int requestCode, int resultCode, Intent data) {

        // A cancelled recognition or any other request code skips the dialogue.
        if (requestCode == VR_REQUEST && resultCode == Activity.RESULT_OK) {
            ArrayList<String> suggestedWords = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            VoiceDialogue dia = new VoiceDialogue(this, suggestedWords, editeProb, activity);
            dia.showDialogue();
        }
        // Results arriving with request code 0 are treated as a text-to-speech data check; the
        // cast below requires the activity to implement TextToSpeech.OnInitListener.
        int MY_DATA_CHECK_CODE = 0;
        if (requestCode == MY_DATA_CHECK_CODE) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                new TextToSpeech(activity, (TextToSpeech.OnInitListener) activity);
            } else {
                Intent installTTSIntent = new Intent();
                installTTSIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                activity.startActivity(installTTSIntent);
            }
        }
    }

}
