/*
 * Click listener that calls shareWorkout on the held Calendar_Activity, whichever view was
 * clicked.
 */
package com.alnovio.spintrack;

import android.view.View;

class CalendarActionClickListener implements View.OnClickListener {

	CalendarActionClickListener(Calendar_Activity ca) {
		activity = ca;
	}

	final Calendar_Activity activity;

	@Override
	public void onClick(View v) {
		activity.shareWorkout();
	}
}
