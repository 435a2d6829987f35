// Stand-in for the Facebook login SDK's AccessTokenTracker: in-process change notification, no network.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {
	// Strong references: the app creates trackers without keeping them.
	private static final List<AccessTokenTracker> TRACKERS = new ArrayList<>();

	public AccessTokenTracker() {
		synchronized (TRACKERS) {
			TRACKERS.add(this);
		}
	}

	public void stopTracking() {
		synchronized (TRACKERS) {
			TRACKERS.remove(this);
		}
	}

	protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

	static void notifyAll(AccessToken oldAccessToken, AccessToken currentAccessToken) {
		List<AccessTokenTracker> snapshot;
		synchronized (TRACKERS) {
			snapshot = new ArrayList<>(TRACKERS);
		}
		for (AccessTokenTracker tracker : snapshot) {
			tracker.onCurrentAccessTokenChanged(oldAccessToken, currentAccessToken);
		}
	}
}
