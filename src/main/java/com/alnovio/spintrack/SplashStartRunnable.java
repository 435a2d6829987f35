package com.alnovio.spintrack;

/**
 * Runs the card flip of the main menu.
 * 
 */
class SplashStartRunnable implements Runnable {

	SplashStartRunnable(MainMenu_Splashed mm) {
		activity = mm;
	}

	final MainMenu_Splashed activity;

	@Override
	public void run() {
		activity.flipCard();
	}
}
