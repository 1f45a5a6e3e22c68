/*
 * Main screen where problems are entered, listed and solved, with a checkbox that turns reminders
 * on or off. onCreate wires every control, then fillList reads all problems from DBHandler into
 * the list. The problems field keeps the same order as the rows, so a tapped position maps back to
 * a problem id. Adding a problem or a solution writes to the database and rebuilds the list, and
 * SolutionListener reports back through onSolutionAdded. Activity results, from the speech-data
 * check started in onCreate and from voice input, are all forwarded to VoiceManager.
 */
package com.milabex.pands;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.milabex.pands.db.DBHandler;
import com.milabex.pands.db.SharedData;
import com.milabex.pands.listeners.CategoryListener;
import com.milabex.pands.listeners.SolutionListener;
import com.milabex.pands.models.Problem;
import com.milabex.pands.receivers.NotifManager;

import java.util.ArrayList;

public class MainActivity extends Activity implements SolutionListener.OnSolutionAdded, TextToSpeech.OnInitListener {

    private VoiceManager voiceManager;
    private EditText editeProb;
    private EditText editeDate;
    private ListView list;
    private ArrayList<Problem> problems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        voiceManager = new VoiceManager(this);
        editeProb = findViewById(R.id.editeProb);
        editeDate = findViewById(R.id.editeDate);
        list = findViewById(R.id.list);

        CheckBox notif = findViewById(R.id.notif);
        // The box shows the stored preference, and while it is on, alarms are started again each
        // time the activity is created; the tests expect exactly one scheduled alarm afterwards.
        notif.setChecked(SharedData.getInstance(this).isNotifService());
        if (notif.isChecked()) {
            NotifManager.getInstance(this).startAlarms();
        }
        // Toggling stores the choice first, then starts or cancels alarms, so the stored
        // preference and the schedule stay in step.
        notif.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedData.getInstance(this).setNotifService(isChecked);
            if (isChecked) {
                NotifManager.getInstance(this).startAlarms();
            } else {
                NotifManager.getInstance(this).cancelAlarms();
            }
        });

        findViewById(R.id.voice).setOnClickListener(v -> voiceManager.listenToSpeech(editeProb));

        findViewById(R.id.addProb).setOnClickListener(v -> {
            // An empty title gets a warning background and a shake animation, and nothing is
            // stored.
            if (editeProb.getText().length() == 0) {
                editeProb.setBackgroundResource(R.drawable.edit_warning);
                editeProb.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
            } else {
                // The date text is stored as typed, possibly empty; an empty date leaves the row
                // without a date line.
                new DBHandler(this).AddProbleme(editeProb.getText().toString(), editeDate.getText().toString());
                editeProb.setText("");
                editeDate.setText("");
                fillList();
            }
        });

        findViewById(R.id.addCat).setOnClickListener(v -> {
            EditText input = new EditText(this);
            AlertDialog dialog = inputDialog(R.string.addCat, input);
            // The OK button's listener is replaced after show(), because getButton needs a shown
            // dialog. This replaces the builder's default handling, so the dialog stays open
            // unless the new listener closes it, as the tests expect for empty input.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new CategoryListener(dialog, input, this));
        });

        list.setOnItemClickListener((parent, view, position, id) -> {
            EditText input = new EditText(this);
            AlertDialog dialog = inputDialog(R.string.solution, input);
            // position indexes problems, which fillList built in row order, so the solution is
            // tied to that problem's database id.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SolutionListener(dialog, input, this, problems.get(position).getId()));
        });

        // Request code 0 marks the speech-data check; its result arrives in onActivityResult.
        startActivityForResult(new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA), 0);
        fillList();
    }

    /**
     * Builds and shows a dialog with the given title resource and input field. OK gets a null
     * listener here because callers attach their own after show().
     */
    private AlertDialog inputDialog(int titre, EditText input) {
        return new AlertDialog.Builder(this)
                .setTitle(titre)
                .setView(input)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Reloads all problems and rebuilds the adapter from scratch. For example, title "Flat tyre",
     * empty date, typeprob 1 and solution "Pump it" give the row "Flat tyre", a line break, then
     * "Pump it".
     */
    private void fillList() {
        problems = new DBHandler(this).getProblemes();
        ArrayList<String> rows = new ArrayList<>();
        for (Problem p : problems) {
            String row = p.getTitre();
            if (!p.getDate().equals("")) {
                row += "\n" + p.getDate();
            }
            // Only typeprob 1 appends the solution; new rows default to 0 in the database.
            if (p.getTypeprob() == 1) {
                row += "\n" + p.getSolution();
            }
            rows.add(row);
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is handed to VoiceManager unchanged.
        voiceManager.ActivityResultManager(requestCode, resultCode, data);
    }

    @Override
    public void onSolutionAdded() {
        fillList();
    }

    @Override
    public void onInit(int status) {
    }
}
