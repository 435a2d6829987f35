/*
 * Checks the splash of MainMenu_Splashed. The menu replaces the splash exactly one simulated
 * second after start, and each of the six menu buttons starts its matching screen. Pausing before
 * that second keeps the splash up until resume, after which one more second brings the menu.
 */
package com.alnovio.spintrack;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void splashFlipsToTheMenuWhoseButtonsOpenEachScreen() {
		Activity menu = Robolectric.buildActivity(MainMenu_Splashed.class).setup().get();
		assertNull(menu.findViewById(R.id.bike_button));
		// At 900 ms the menu is not there yet; the next 100 ms reaches one second and the switch
		// runs.
		shadowOf(menu.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(menu.findViewById(R.id.bike_button));
		shadowOf(menu.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertNotNull(menu.findViewById(R.id.advert_main));

		// Buttons and screens are paired by array index, so both arrays must keep the same order.
		int[] buttons = {R.id.bike_button, R.id.calendar_button, R.id.reports_button,
				R.id.achivements_button, R.id.help_button, R.id.settings_button};
		Class<?>[] screens = {Bike_Activity.class, Calendar_Activity.class, Reports_Menu_Activity.class,
				Achivements_Activity.class, Help_Activity.class, Settings_Activity.class};
		for (int i = 0; i < buttons.length; i++) {
			View button = menu.findViewById(buttons[i]);
			button.performClick();
			// getNextStartedActivity removes the intent it returns, so each round sees only the
			// intent from its own click.
			assertEquals(screens[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void pauseBeforeOneSecondHoldsTheSplashUntilResume() {
		// Pausing right after setup, before any looper time passes, happens before the one-second
		// switch.
		ActivityController<MainMenu_Splashed> controller = Robolectric.buildActivity(MainMenu_Splashed.class).setup().pause();
		Activity menu = controller.get();
		// Even two seconds while paused do not bring the menu up.
		shadowOf(menu.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(menu.findViewById(R.id.bike_button));
		controller.resume();
		// After resume, one second is enough for the menu to appear.
		shadowOf(menu.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNotNull(menu.findViewById(R.id.bike_button));
	}
}
