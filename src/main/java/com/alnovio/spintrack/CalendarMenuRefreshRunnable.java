/*
 * Runnable whose run calls invalidateOptionsMenu on the held Calendar_Activity.
 */
package com.alnovio.spintrack;

class CalendarMenuRefreshRunnable implements Runnable {

	CalendarMenuRefreshRunnable(Calendar_Activity cc) {
		activity = cc;
	}

	final Calendar_Activity activity;

	@Override
	public void run() {
		activity.invalidateOptionsMenu();
	}
}
