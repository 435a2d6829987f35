/*
 * Checks that the loggedIn flag of the menu, calendar and settings activities follows the current
 * AccessToken. The settings login button switches the token on and off, and activities that are
 * already open must follow the change. Activities created while a token exists must start logged
 * in. The token is static, so it is cleared after each test.
 */
package com.alnovio.spintrack;

import android.widget.Button;

import com.facebook.AccessToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@After
	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
	}

	@Test
	public void settingsLoginButtonLogsInAndOutAndOpenScreensFollow() {
		// All three activities are built before the first click, so only a token-change
		// notification can update the menu and the calendar.
		AccessToken.setCurrentAccessToken(null);
		MainMenu_Splashed menu = Robolectric.buildActivity(MainMenu_Splashed.class).setup().get();
		Calendar_Activity calendar = Robolectric.buildActivity(Calendar_Activity.class).setup().get();
		Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
		Button login = (Button) settings.findViewById(R.id.fblogin_button);
		assertFalse(settings.loggedIn);

		// The first click logs in and the second logs out: the button toggles the login state.
		login.performClick();
		assertNotNull(AccessToken.getCurrentAccessToken());
		assertTrue(settings.loggedIn);
		assertTrue(menu.loggedIn);
		assertTrue(calendar.loggedIn);

		login.performClick();
		assertNull(AccessToken.getCurrentAccessToken());
		assertFalse(settings.loggedIn);
		assertFalse(menu.loggedIn);
		assertFalse(calendar.loggedIn);
	}

	@Test
	public void screensOpenedWhileLoggedInStartLoggedIn() {
		// The token is set before the activities are built, so their setup alone must read the
		// logged-in state.
		AccessToken.setCurrentAccessToken(new AccessToken());
		assertTrue(Robolectric.buildActivity(Calendar_Activity.class).setup().get().loggedIn);
		assertTrue(Robolectric.buildActivity(MainMenu_Splashed.class).setup().get().loggedIn);
	}
}
