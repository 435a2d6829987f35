/*
 * Runnable that calls setupButtons on the held main menu, doing what MainMenuUpdateTask does.
 */
package com.alnovio.spintrack;

class MainMenuReloadTask implements Runnable {

	final MainMenu_Splashed mainMenu;
	
	MainMenuReloadTask(MainMenu_Splashed mainMenu_Splashed) {
		mainMenu=mainMenu_Splashed;
	}

	@Override
	public void run() {
		mainMenu.setupButtons();
	}

}
