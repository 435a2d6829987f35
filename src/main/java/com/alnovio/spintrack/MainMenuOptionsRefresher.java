/*
 * Runnable that calls invalidateOptionsMenu on the main menu it was constructed with.
 */
package com.alnovio.spintrack;

class MainMenuOptionsRefresher implements Runnable {

	final MainMenu_Splashed mainMenu;
	
	MainMenuOptionsRefresher(MainMenu_Splashed mainMenu_Splashed) {
		mainMenu=mainMenu_Splashed;
	}

	@Override
	public void run() {
		mainMenu.invalidateOptionsMenu();
	}

}
