/*
 * Subclass of AccessTokenTracker whose onCurrentAccessTokenChanged(oldToken, newToken) passes only the new token on to the settings screen's
 * updateLoginState.
 */
package com.alnovio.spintrack;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

class SettingsTokenTracker extends AccessTokenTracker {

	final Settings_Activity settings;
	
	SettingsTokenTracker(Settings_Activity settings_Activity) {
		settings=settings_Activity;
	}

	@Override
	protected void onCurrentAccessTokenChanged(AccessToken oldToken, AccessToken newToken) {
		settings.updateLoginState(newToken);
	}
}
