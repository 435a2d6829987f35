package com.alnovio.spintrack;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

/**
 * This is a handler for changes to the link to Facebook. This is used to
 * take the required action if the user signs in to or out of Facebook.
 * 
 * 
 */
class AccessTokenChangeHandler extends AccessTokenTracker {

	AccessTokenChangeHandler(Calendar_Activity ca) {
		activity = ca;
	}

	final Calendar_Activity activity;

	/**
	 * Passes the new token on to the activity.
	 */
	@Override
	protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken,
			AccessToken currentAccessToken) {
		activity.updateLoginState(currentAccessToken);
	}
}
