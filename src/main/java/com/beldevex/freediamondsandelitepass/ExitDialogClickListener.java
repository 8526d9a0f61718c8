/*
 * Closes the given dialog first and then finishes the home activity, so one tap on the dialog's
 * button leaves that screen.
 */
package com.beldevex.freediamondsandelitepass;

import android.app.Dialog;
import android.view.View;

public class ExitDialogClickListener implements View.OnClickListener {

   public final HomeActivity activity;

   public final Dialog dialog;

    public ExitDialogClickListener (HomeActivity homeActivity, Dialog dialog){
        this.activity = homeActivity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
