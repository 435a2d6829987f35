/*
 * Click listener that calls toggleCardFlip on the held Calendar_Activity, whichever view was
 * clicked.
 */
package com.alnovio.spintrack;

import android.view.View;

class CalendarCancelClickListener implements View.OnClickListener {

	CalendarCancelClickListener(Calendar_Activity ca) {
		activity = ca;
	}

	final Calendar_Activity activity;

	@Override
	public void onClick(View v) {
		activity.toggleCardFlip();
	}
}
