/*
 * Runnable whose run calls setupViews on the held Calendar_Activity.
 */
package com.alnovio.spintrack;

class CalendarSyncRunnable implements Runnable {

	CalendarSyncRunnable(Calendar_Activity cc) {
		activity = cc;
	}

	final Calendar_Activity activity;

	@Override
	public void run() {
		activity.setupViews();
	}
}
