/*
 * Click listener that opens Help_Activity with an explicit intent started from the held
 * MainMenu_Splashed activity, whichever view was clicked.
 */
package com.alnovio.spintrack;

import android.content.Intent;
import android.view.View;

class HelpButtonListener implements View.OnClickListener {

	HelpButtonListener(MainMenu_Splashed ms) {
		activity = ms;
	}

	final MainMenu_Splashed activity;

	// Opens the help page
	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, Help_Activity.class);
		activity.startActivity(i);
	}
}
