/*
 * Subclass of k whose a(oldToken, newToken) passes only the new token on to the main menu's
 * updateLoginState.
 */
package com.alnovio.spintrack;

import com.facebook.AccessToken;
import com.facebook.k;

class MainMenuTokenTracker extends k {

	final MainMenu_Splashed mainMenu;
	
	MainMenuTokenTracker(MainMenu_Splashed mainMenu_Splashed) {
		mainMenu=mainMenu_Splashed;
	}

	@Override
	protected void a(AccessToken oldToken, AccessToken newToken) {
		mainMenu.updateLoginState(newToken);
	}

}
