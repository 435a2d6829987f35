/*
 * Subclass of AccessTokenTracker whose onCurrentAccessTokenChanged(oldToken, newToken) passes only the new token on to the main menu's
 * updateLoginState.
 */
package com.alnovio.spintrack;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

class MainMenuTokenTracker extends AccessTokenTracker {

	final MainMenu_Splashed mainMenu;
	
	MainMenuTokenTracker(MainMenu_Splashed mainMenu_Splashed) {
		mainMenu=mainMenu_Splashed;
	}

	@Override
	protected void onCurrentAccessTokenChanged(AccessToken oldToken, AccessToken newToken) {
		mainMenu.updateLoginState(newToken);
	}

}
