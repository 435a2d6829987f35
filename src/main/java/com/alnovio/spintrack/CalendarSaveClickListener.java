/*
 * Click listener that calls saveWorkout on the held Calendar_Activity, whichever view was clicked.
 */
package com.alnovio.spintrack;

import android.view.View;

class CalendarSaveClickListener implements View.OnClickListener {

	CalendarSaveClickListener(Calendar_Activity ca) {
		activity = ca;
	}

	final Calendar_Activity activity;

	@Override
	public void onClick(View v) {
		activity.saveWorkout();
	}
}
