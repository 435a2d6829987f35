/*
 * Click listener that calls deleteWorkout on the held Calendar_Activity, whichever view was
 * clicked.
 */
package com.alnovio.spintrack;

import android.view.View;

class CalendarDeleteClickListener implements View.OnClickListener {

	CalendarDeleteClickListener(Calendar_Activity ca) {
		activity = ca;
	}

	final Calendar_Activity activity;

	@Override
	public void onClick(View v) {
		activity.deleteWorkout();
	}
}
