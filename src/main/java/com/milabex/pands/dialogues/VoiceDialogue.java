/*
 * Shows recognised phrases as a pick list and writes the chosen one into the problem field.
 */
package com.milabex.pands.dialogues;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.milabex.pands.VoiceManager;

import java.util.ArrayList;

public class VoiceDialogue {

    private ArrayList<String> words;
    private EditText editeProb;
    private Activity activity;

    public VoiceDialogue(VoiceManager voiceManager, ArrayList<String> words, EditText editeProb, Activity activity) {
        this.words = words;
        this.editeProb = editeProb;
        this.activity = activity;
    }

    public void showDialogue() {
        // which is the tapped index into words, so the picked phrase replaces the field's text;
        // for example, index 1 of "buy milk", "by milk" gives "by milk".
        new AlertDialog.Builder(activity)
                .setItems(words.toArray(new String[0]), (dialog, which) -> editeProb.setText(words.get(which)))
                .show();
    }
}
