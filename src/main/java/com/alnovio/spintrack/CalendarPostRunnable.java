/*
 * Runnable whose run calls toggleCardFlip on the held Calendar_Activity.
 */
package com.alnovio.spintrack;

class CalendarPostRunnable implements Runnable {

	CalendarPostRunnable(Calendar_Activity cc) {
		activity = cc;
	}

	final Calendar_Activity activity;

	@Override
	public void run() {
		activity.toggleCardFlip();
	}
}
