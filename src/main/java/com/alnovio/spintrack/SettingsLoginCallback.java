/*
 * Implements s with empty handlers; the Object overload casts its argument to x, which throws
 * ClassCastException for any other type, and passes it to the empty a(x).
 */
package com.alnovio.spintrack;

import com.facebook.s;
import com.facebook.u;
import com.facebook.login.x;

class SettingsLoginCallback implements s {

	final Settings_Activity settings;
	
	SettingsLoginCallback(Settings_Activity settings_Activity) {
		settings=settings_Activity;
	}

	@Override
	public void a() {
		
	}

	@Override
	public void a(u arg0) {
		
	}

	public void a(x result) {
		
	}

	@Override
	public void a(Object result) {
		a((x) result);
	}

}
