/*
 * Gives subclasses a shared progressDialog: a title-less, non-cancelable dialog built in onCreate
 * from a custom layout with a transparent background, ready for them to show and dismiss.
 */
package com.beldevex.freediamondsandelitepass;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
	public Dialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		progressDialog = new Dialog(this);
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		progressDialog.setContentView(R.layout.dlg_custom);
		// getWindow can return null, so the background is set only when a window exists.
		if (progressDialog.getWindow() != null) {
			progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
					android.graphics.Color.TRANSPARENT));
		}
		progressDialog.setCancelable(false);
	}


	@Override
	public void onResume() {
		super.onResume();
	}
}
