/*
 * Click listener that opens Settings_Activity with an explicit intent started from the held
 * MainMenu_Splashed activity, whichever view was clicked.
 */
package com.alnovio.spintrack;

import android.content.Intent;
import android.view.View;

class SettingsButtonListener implements View.OnClickListener {

	SettingsButtonListener(MainMenu_Splashed ms) {
		activity = ms;
	}

	final MainMenu_Splashed activity;

	// Opens the settings page
	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, Settings_Activity.class);
		activity.startActivity(i);
	}
}
