package com.alnovio.spintrack;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

/**
 * Called when the User clicks the save button on the bike setup
 * page. The four selected measurements are saved to the preferences
 * and a confirmation is shown.
 *
 */
class BikeSaveClickListener implements View.OnClickListener {

	BikeSaveClickListener(Bike_Activity ba) {
		activity = ba;
	}

	final Bike_Activity activity;

	@Override
	public void onClick(View v) {

		SharedPreferences.Editor editor = activity.preferences.edit();

		editor.putString("Measure1",
				activity.measurementSpinner1.getSelectedItem().toString());
		editor.putString("Measure2",
				activity.measurementSpinner2.getSelectedItem().toString());
		editor.putString("Measure3",
				activity.measurementSpinner3.getSelectedItem().toString());
		editor.putString("Measure4",
				activity.measurementSpinner4.getSelectedItem().toString());
		editor.commit();

		Toast.makeText(activity.getApplicationContext(),
				"Bike measurements saved", Toast.LENGTH_SHORT).show();
	}
}
