/*
 * Covers the smaller screens and the two DAOs. Bike measurement spinners are saved to and restored
 * from the "pref" preferences. The achievements list colours unlocked rows and fades the rest, the
 * help screen shows its text, report checkboxes are stored on pause, delete-all asks before
 * wiping, and AchievementsDao checks its unlock thresholds. Every preference read and write goes
 * through the application context's "pref" file, which the activities share.
 */
package com.alnovio.spintrack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tyczj.extendedcalendarview.CalendarProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = ctx.getSharedPreferences("pref", Context.MODE_PRIVATE);

	/**
	 * Spinner i is stored under the key "Measure" + (i + 1).
	 */
	private static final int[] SPINNERS = {R.id.measurementspinner1, R.id.measurementspinner2,
			R.id.measurementspinner3, R.id.measurementspinner4};
	private static final int[] CHECKS = {R.id.Calorie_Check, R.id.Distance_Check, R.id.Power_Check,
			R.id.Resistance_Check};
	private static final String[] REPORTS = {"Calorie_Report", "Distance_Report", "Power_Report",
			"Resistance_Report"};

	@Test
	public void bikeSaveStoresMeasurementsAndReopenSelectsThem() {
		Activity bike = buildActivity(Bike_Activity.class).setup().get();
		// Positions 1, 6, 15 and 20 store "0.5", "3.0", "7.5" and "10.0", consistent with position
		// p holding p × 0.5.
		int[] positions = {1, 6, 15, 20};
		String[] values = {"0.5", "3.0", "7.5", "10.0"};
		for (int i = 0; i < 4; i++) {
			((Spinner) bike.findViewById(SPINNERS[i])).setSelection(positions[i]);
		}
		bike.findViewById(R.id.savemeasurements).performClick();

		for (int i = 0; i < 4; i++) {
			assertEquals(values[i], prefs.getString("Measure" + (i + 1), null));
		}
		assertEquals("Bike measurements saved", ShadowToast.getTextOfLatestToast());
		// A new Bike_Activity selects the stored strings again, which shows the saved values are
		// read back on creation.
		Activity reopened = buildActivity(Bike_Activity.class).setup().get();
		for (int i = 0; i < 4; i++) {
			assertEquals(values[i], ((Spinner) reopened.findViewById(SPINNERS[i])).getSelectedItem());
		}
	}

	@Test
	public void achievementsListShowsUnlockedInColourAndRestFaded() {
		AchievementsDao dao = new AchievementsDao(ctx);
		// 500 calories in total, 1 session and 500 in one workout meet three thresholds: ids 1, 6
		// and 13, as the last test shows.
		List unlocked = dao.unlockAchievements(500, 1, 500);
		assertEquals(3, unlocked.size());
		// Indexed by the value in column 5 of an achievement row; slot 0 holds no drawable.
		int[] rosettes = {0, R.drawable.greenrosset, R.drawable.redrossette, R.drawable.bluerosset};
		ListView list = buildActivity(Achivements_Activity.class).setup().get()
				.findViewById(R.id.achivments_listView_new);
		ListAdapter adapter = list.getAdapter();
		Cursor rows = dao.queryAchievements();
		assertEquals(rows.getCount(), adapter.getCount());
		// The cursor is read without moveToFirst, and i moves with it, so adapter row i is
		// compared with cursor row i.
		for (int i = 0; i < rows.getCount(); i++, rows.moveToNext()) {
			View row = adapter.getView(i, null, list);
			TextView title = row.findViewById(R.id.AchivementTitle);
			ImageView icon = row.findViewById(R.id.imageView7);
			// unlocked holds Integer ids, so the int from column 0 is boxed and compared as an
			// Integer.
			boolean on = unlocked.contains(rows.getInt(0));
			assertEquals(rows.getString(1), title.getText().toString());
			// Unlocked titles are fully opaque and locked ones are drawn at alpha 0.25.
			assertEquals(on ? 1f : 0.25f, title.getAlpha(), 0f);
			assertEquals(on ? rosettes[rows.getInt(5)] : R.drawable.greyrosette,
					shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void helpShowsHelpText() {
		Activity help = buildActivity(Help_Activity.class).setup().get();
		ViewGroup content = help.findViewById(android.R.id.content);
		// The help text is the first child of the first child under the content root.
		String text = ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
		assertEquals(help.getString(R.string.help_text), text);
		assertTrue(text.contains("Calendar"));
	}

	@Test
	public void reportChecksStartOnAndPauseStoresThem() {
		// With no stored values, all four report checkboxes start checked.
		ActivityController<Settings_Activity> controller = buildActivity(Settings_Activity.class).setup();
		for (int id : CHECKS) {
			assertTrue(((CheckBox) controller.get().findViewById(id)).isChecked());
		}
		((CheckBox) controller.get().findViewById(R.id.Calorie_Check)).setChecked(false);
		((CheckBox) controller.get().findViewById(R.id.Power_Check)).setChecked(false);
		// The choices are stored on pause, not when a box is clicked; without the pause the
		// preferences would stay empty.
		controller.pause();

		boolean[] expected = {false, true, false, true};
		Activity reopened = buildActivity(Settings_Activity.class).setup().get();
		for (int i = 0; i < 4; i++) {
			// A default of -1 tells a missing key apart from a stored 0.
			assertEquals(expected[i] ? 1 : 0, prefs.getInt(REPORTS[i], -1));
			assertEquals(expected[i], ((CheckBox) reopened.findViewById(CHECKS[i])).isChecked());
		}
	}

	@Test
	public void deleteAllDataWipesOnlyOnYes() {
		WorkoutsDao workouts = new WorkoutsDao(ctx);
		// The setup makes one workout, three unlocked achievements and one calendar event, so each
		// store has something to lose.
		workouts.insertWorkout(1000L, "Spin", 500, 100, 200, 3, 5, 7, "OK", 20);
		AchievementsDao achievements = new AchievementsDao(ctx);
		achievements.unlockAchievements(500, 1, 500);
		ContentValues event = new ContentValues();
		event.put("event", "Spin");
		ctx.getContentResolver().insert(CalendarProvider.CONTENT_URI, event);
		Activity settings = buildActivity(Settings_Activity.class).setup().get();

		// Answering no keeps every row and shows no toast at all.
		answerDelete(settings, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList(1, 3, 1), counts(workouts, achievements));
		assertNull(ShadowToast.getTextOfLatestToast());

		// Answering yes empties all three stores and confirms with a toast.
		answerDelete(settings, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList(0, 0, 0), counts(workouts, achievements));
		assertEquals("All data deleted", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Clicks delete, finds the confirmation dialog that the click opened, presses the given
	 * button, then idles the main looper so work posted by the answer runs.
	 */
	private static void answerDelete(Activity settings, int button) {
		settings.findViewById(R.id.deleted_data).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Workouts counted, achievements achived, calendar events. */
	private List<Integer> counts(WorkoutsDao workouts, AchievementsDao achievements) {
		// The count is read from column 0 without moving the cursor, relying on it already being
		// on its row.
		Cursor w = workouts.countWorkouts();
		int achieved = 0;
		for (Cursor a = achievements.queryAchievements(); !a.isAfterLast(); a.moveToNext()) {
			// Column 6 holds 1 for an achieved row, so the sum counts achieved rows; the loop also
			// reads the cursor without moveToFirst.
			achieved += a.getInt(6);
		}
		Cursor events = ctx.getContentResolver().query(CalendarProvider.CONTENT_URI, null, null, null, null);
		return Arrays.asList(w.getInt(0), achieved, events.getCount());
	}

	@Test
	public void unlockHonoursEachThresholdOnceWithItsOwnTotal() {
		AchievementsDao dao = new AchievementsDao(ctx);
		// ids follow AchievementsDbHelper's insert order: 1 = 1 session, 6 = 500 total, 13 = 500 in one
		assertEquals(Collections.emptyList(), dao.unlockAchievements(499, 0, 499));
		assertEquals(Arrays.asList(1), dao.unlockAchievements(0, 1, 0));
		// A total of 500 unlocks id 6 only, since the single-workout argument is 0; each threshold
		// is checked against its own argument.
		assertEquals(Arrays.asList(6), dao.unlockAchievements(500, 1, 0));
		assertEquals(Arrays.asList(13), dao.unlockAchievements(0, 0, 500));
		// Repeating values that meet every threshold returns nothing, because each achievement
		// unlocks only once.
		assertEquals(Collections.emptyList(), dao.unlockAchievements(500, 1, 500));
	}
}
