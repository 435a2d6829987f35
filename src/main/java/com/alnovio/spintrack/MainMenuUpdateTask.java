/*
 * Runnable that calls setupButtons on the main menu it was constructed with.
 */
package com.alnovio.spintrack;

class MainMenuUpdateTask implements Runnable {

	final MainMenu_Splashed mainMenu;
	
	MainMenuUpdateTask(MainMenu_Splashed mainMenu_Splashed) {
		mainMenu=mainMenu_Splashed;
		
	}

	@Override
	public void run() {
		mainMenu.setupButtons();
	}

}
