// Stand-in for the Facebook SDK's FacebookSdk entry point: initialisation is a no-op, no network.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
	private FacebookSdk() {
	}

	public static void sdkInitialize(Context context) {
		// Nothing to set up in the stand-in.
	}
}
