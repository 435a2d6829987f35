// Stand-in for the Facebook login SDK's AccessToken: a local token object, no network.
package com.facebook;

public class AccessToken {
	private static AccessToken currentAccessToken;

	public AccessToken() {
	}

	/** The current token, or null while logged out. */
	public static AccessToken getCurrentAccessToken() {
		return currentAccessToken;
	}

	/** Sets (or clears, with null) the current token and notifies every tracker. */
	public static void setCurrentAccessToken(AccessToken accessToken) {
		AccessToken oldAccessToken = currentAccessToken;
		currentAccessToken = accessToken;
		AccessTokenTracker.notifyAll(oldAccessToken, accessToken);
	}
}
