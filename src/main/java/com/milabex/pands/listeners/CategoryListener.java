/*
 * Click handler for a category dialog's confirm button. Empty input gets a warning background and
 * a shake animation and the dialog stays open. Otherwise the text is stored as a new category and
 * the dialog is dismissed.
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

public class CategoryListener implements View.OnClickListener {

    private AlertDialog dialog;
    private EditText userInput;
    private Context mContext;

    public CategoryListener(AlertDialog dialog, EditText userInput, Context context) {
        this.dialog = dialog;
        this.userInput = userInput;
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {

        // Only length is checked, so text made only of spaces passes and is stored.
        if (userInput.getText().length() == 0) {
            userInput.setBackgroundResource(R.drawable.edit_warning);
            final Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);
            userInput.startAnimation(shake);
        } else {
            DBHandler db = new DBHandler(mContext);
            db.AddCategorie(userInput.getText().toString());
            dialog.dismiss();

        }

    }

}
