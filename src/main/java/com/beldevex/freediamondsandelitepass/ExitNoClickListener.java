/*
 * Keeps the exit dialog it was built with and dismisses that same dialog on every click.
 */
package com.beldevex.freediamondsandelitepass;

import android.app.Dialog;
import android.view.View;

/**
 * No button of the exit dialog. It only closes the dialog, so the home activity stays.
 */
public class ExitNoClickListener implements View.OnClickListener {

   public final Dialog dialog;

    public ExitNoClickListener (HomeActivity homeActivity, Dialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // Only the dialog is dismissed, so HomeTest's check that home is not finishing holds.
        dialog.dismiss();
    }
}
