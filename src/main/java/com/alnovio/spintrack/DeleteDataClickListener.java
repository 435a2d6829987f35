/*
 * On click, shows a Yes/No confirmation dialog whose two buttons share one ConfirmDeleteListener.
 * That listener receives this object so it can reach the settings activity through its settings
 * field.
 */
package com.alnovio.spintrack;

import android.app.AlertDialog;
import android.view.View;

class DeleteDataClickListener implements View.OnClickListener {

	final Settings_Activity settings;
	
	DeleteDataClickListener(Settings_Activity settings_Activity) {
		settings=settings_Activity;
	}

	@Override
	public void onClick(View v) {
		ConfirmDeleteListener dialogClickListener = new ConfirmDeleteListener(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(settings);
		builder.setMessage("Are you sure?").setPositiveButton("Yes", dialogClickListener)
		.setNegativeButton("No", dialogClickListener).show();
			
	}

}
