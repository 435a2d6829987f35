/*
 * Implements FacebookCallback<LoginResult> with empty handlers.
 */
package com.alnovio.spintrack;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class SettingsLoginCallback implements FacebookCallback<LoginResult> {

	final Settings_Activity settings;
	
	SettingsLoginCallback(Settings_Activity settings_Activity) {
		settings=settings_Activity;
	}

	@Override
	public void onCancel() {
		
	}

	@Override
	public void onError(FacebookException arg0) {
		
	}

	public void onSuccess(LoginResult result) {
		
	}

}
