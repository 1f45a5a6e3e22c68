/*
 * Click handler for a solution dialog on one problem. Empty input is flagged with a warning
 * background and a shake, and the dialog stays open. Otherwise the text is saved as that problem's
 * solution, its type is set to 1, the host context is told through OnSolutionAdded and the dialog
 * closes.
 */
package com.milabex.pands.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.milabex.pands.R;
import com.milabex.pands.db.DBHandler;

public class SolutionListener implements View.OnClickListener {

    private AlertDialog dialog;
    private EditText userInput;
    private Context mContext;
    private int problemId;
    OnSolutionAdded mListener;

    public SolutionListener(AlertDialog dialog, EditText userInput, Context context, int problemId) {
        this.dialog = dialog;
        this.userInput = userInput;
        this.mContext = context;
        this.problemId = problemId;
        // If the context does not implement OnSolutionAdded, the exception is swallowed and
        // mListener stays null, so the call in onClick then throws.
        try {
            mListener = (OnSolutionAdded) context;
        } catch (Exception e) {
        }
    }

    public interface OnSolutionAdded {
        void onSolutionAdded();
    }

    @Override
    public void onClick(View v) {

        if (userInput.getText().length() == 0) {
            userInput.setBackgroundResource(R.drawable.edit_warning);
            final Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);
            userInput.startAnimation(shake);
        } else {
            DBHandler db = new DBHandler(mContext);
            db.editSolution(problemId, userInput.getText().toString());
            // Type 1 takes the problem out of AlarmReceiver's count, which only looks at type 0.
            db.editType(problemId, 1);
            mListener.onSolutionAdded();
            dialog.dismiss();
        }

    }

}
