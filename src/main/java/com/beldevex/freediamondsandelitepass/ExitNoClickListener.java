package com.beldevex.freediamondsandelitepass;

import android.app.Dialog;
import android.view.View;

/**
 * No button of the exit dialog. It only closes the dialog, so the home activity stays.
 */
public class ExitNoClickListener implements View.OnClickListener {

   public final HomeActivity activity;

   public final Dialog dialog;

    public ExitNoClickListener (HomeActivity homeActivity, Dialog dialog){
        this.activity = homeActivity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
