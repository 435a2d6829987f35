/*
 * Drives Calendar_Activity through its day grid and workout form: pick a day, open the add/edit
 * form, fill it in and save. The tests then check the workouts table through WorkoutsDao, the
 * event count in the calendar provider, the toasts and the form captions. Every test starts from a
 * fresh, logged-out activity. record and reopen are built from the small helpers, and each click
 * idles the main looper so work posted by the click runs before the next assertion. Rows are
 * looked up by local midnight of a day in the current month.
 */
package com.alnovio.spintrack;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.tyczj.extendedcalendarview.CalendarProvider;
import com.tyczj.extendedcalendarview.Day;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

	private ActivityController<Calendar_Activity> controller;
	private Calendar_Activity activity;

	@Before
	public void start() {
		// The token is cleared before setup so the activity starts logged out; the share test
		// relies on the button starting hidden.
		AccessToken.setCurrentAccessToken(null);
		controller = Robolectric.buildActivity(Calendar_Activity.class).setup();
		activity = controller.get();
		idle();
	}

	@After
	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
	}

	private void idle() {
		shadowOf(activity.getMainLooper()).idle();
	}

	/**
	 * Scans the grid adapter for the first Day whose day of month matches, skipping null entries,
	 * and clicks that cell with its position also used as the id. If no day matches, nothing
	 * happens and no error is raised.
	 */
	private void pickDay(int dayOfMonth) {
		GridView grid = findGrid((android.view.ViewGroup) activity.findViewById(R.id.calendar));
		for (int position = 0; position < grid.getAdapter().getCount(); position++) {
			Day day = (Day) grid.getAdapter().getItem(position);
			if (day != null && day.getDay() == dayOfMonth) {
				grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
				return;
			}
		}
	}

	/**
	 * Only direct children of the calendar view are searched, so a grid nested deeper gives null
	 * and pickDay then fails on grid.getAdapter().
	 */
	private static GridView findGrid(android.view.ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i) instanceof GridView) {
				return (GridView) group.getChildAt(i);
			}
		}
		return null;
	}

	private Button addEdit() {
		return (Button) activity.findViewById(R.id.addedit);
	}

	/**
	 * Idling after the click lets handlers posted by the click, such as view switches and toasts,
	 * finish before the test reads the screen.
	 */
	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	private void type(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Builds the date as day/month/year for the current month and year, where Calendar.MONTH is
	 * zero-based and so gets +1, and parses it in the default time zone. For example, day 5 of the
	 * third month gives "5/3/<year>", which parses to that day's local midnight; single-digit
	 * parts are accepted by the dd/MM pattern.
	 */
	private static long midnight(int dayOfMonth) throws Exception {
		Calendar now = Calendar.getInstance();
		return new SimpleDateFormat("dd/MM/yyyy").parse(dayOfMonth + "/" + (now.get(Calendar.MONTH) + 1)
				+ "/" + now.get(Calendar.YEAR)).getTime();
	}

	/**
	 * The tests read columns from this cursor without moving it, so they rely on
	 * queryWorkoutByDate returning it already on its first row.
	 */
	private Cursor row(int dayOfMonth) throws Exception {
		return new WorkoutsDao(RuntimeEnvironment.getApplication()).queryWorkoutByDate(midnight(dayOfMonth));
	}

	/**
	 * Counts every event in the provider, not just those of one day; each test starts with none.
	 */
	private int events() {
		Cursor cursor = activity.getContentResolver().query(CalendarProvider.CONTENT_URI, null, null, null, null);
		return cursor.getCount();
	}

	/** Picks the day, opens the form and saves it with the given calories. */
	private void record(int dayOfMonth, String calories) {
		// Leaves the form on screen after saving. Spinner position 6 holds the item "7", which is
		// why the checks expect 7 in column 7 and "7" as the selected item.
		pickDay(dayOfMonth);
		click(R.id.addedit);
		type(R.id.caloriesburned, calories);
		type(R.id.basewatt, "120");
		type(R.id.peakwatt, "300");
		type(R.id.diststance_edit, "15");
		((Spinner) activity.findViewById(R.id.rlevelstandspinner)).setSelection(6);
		click(R.id.ButtonSave);
	}

	/** Flips back to the calendar and opens the form of the day again. */
	private void reopen(int dayOfMonth) {
		click(R.id.back_button);
		pickDay(dayOfMonth);
		click(R.id.addedit);
	}

	@Test
	public void pickedDayOffersRecordOrEditByWhetherItHasARow() {
		// No day is picked yet, so the add/edit button starts invisible.
		assertEquals(View.INVISIBLE, addEdit().getVisibility());
		pickDay(3);
		assertEquals(View.VISIBLE, addEdit().getVisibility());
		assertEquals("Record New Workout", addEdit().getText().toString());
		// The record targets day 4 while day 3 is still selected, which shows that picking a new
		// day replaces the old selection.
		record(4, "200");
		click(R.id.back_button);
		pickDay(4);
		assertEquals("Edit Workout", addEdit().getText().toString());
	}

	@Test
	public void recordSavesRowAndEventAndTurnsFormToEdit() throws Exception {
		record(5, "450");
		Calendar now = Calendar.getInstance();
		Cursor cursor = row(5);
		assertEquals(1, cursor.getCount());
		// Column 3 holds calories, column 7 the standing-resistance spinner value and column 11
		// the distance, matching the order of the workouts columns shown in ReportsTest.
		assertEquals(450, cursor.getInt(3));
		assertEquals(7, cursor.getInt(7));
		assertEquals(15, cursor.getInt(11));
		assertEquals(1, events());
		assertTrue(ShadowToast.showedToast("Workout Saved"));
		// The latest toast is the achievement message, so it follows "Workout Saved"; this first
		// save unlocks the one-session achievement, which is id 1 in ScreensTest.
		assertEquals("New achivement unlocked!!", ShadowToast.getTextOfLatestToast());
		// The title writes the day and month without leading zeros, for example "Edit Workout on
		// 5/3/<year>".
		assertEquals("Edit Workout on 5/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR),
				text(R.id.AddEdit_Title));
		assertEquals("Update Workout", text(R.id.ButtonSave));
	}

	@Test
	public void achievementToastOnlyOnTheSaveThatUnlocksOne() {
		// The first save unlocks the session achievement. The second save unlocks nothing, since
		// the running total of 200 calories is below every threshold, so the latest toast stays
		// "Workout Saved".
		record(5, "100");
		click(R.id.back_button);
		ShadowToast.reset();
		record(6, "100");
		assertEquals("Workout Saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void editPrefillsTheFormAndUpdatesTheRow() throws Exception {
		record(7, "300");
		// The form is filled again from the stored row: calories, and the spinner set back to the
		// saved level.
		reopen(7);
		assertEquals("300", text(R.id.caloriesburned));
		assertEquals("7", ((Spinner) activity.findViewById(R.id.rlevelstandspinner)).getSelectedItem());
		type(R.id.caloriesburned, "350");
		click(R.id.ButtonSave);
		assertTrue(ShadowToast.showedToast("Workout Updated"));
		Cursor cursor = row(7);
		assertEquals(1, cursor.getCount());
		assertEquals(350, cursor.getInt(3));
		// An update changes the existing row and event in place: there is still exactly one row
		// for the day and one event in total.
		assertEquals(1, events());
	}

	@Test
	public void emptyCaloriesStillSavesTheOtherFields() throws Exception {
		// Empty calories are stored as 0, while the other typed fields are saved as usual.
		record(14, "");
		Cursor cursor = row(14);
		assertEquals(0, cursor.getInt(3));
		assertEquals(120, cursor.getInt(4));
		assertEquals(300, cursor.getInt(5));
		assertEquals(15, cursor.getInt(11));
	}

	@Test
	public void deleteRemovesRowAndEventAndReturnsToTheCalendar() throws Exception {
		record(8, "300");
		reopen(8);
		click(R.id.ButtonDelete);
		assertEquals(0, row(8).getCount());
		assertEquals(0, events());
		assertEquals("Workout deleted", ShadowToast.getTextOfLatestToast());
		// After a delete the calendar view is back and the form's save button is gone.
		assertNotNull(activity.findViewById(R.id.calendar));
		assertNull(activity.findViewById(R.id.ButtonSave));
	}

	@Test
	public void backFlipsToTheCalendarWithoutSavingAndDaysCanBePickedAgain() throws Exception {
		pickDay(9);
		click(R.id.addedit);
		type(R.id.caloriesburned, "999");
		// Going back drops the typed "999" without writing a row or an event.
		click(R.id.back_button);
		assertNotNull(activity.findViewById(R.id.calendar));
		assertEquals(0, row(9).getCount());
		assertEquals(0, events());
		pickDay(10);
		assertEquals("Record New Workout", addEdit().getText().toString());
		// selectedDay follows the last picked day even after a trip through the form.
		assertEquals(10, activity.selectedDay);
	}

	@Test
	public void formComesBackWithTypedValuesAfterRecreate() {
		pickDay(11);
		click(R.id.addedit);
		type(R.id.caloriesburned, "321");
		type(R.id.diststance_edit, "12");
		((Spinner) activity.findViewById(R.id.enjoymentspinner)).setSelection(3);
		// recreate rebuilds the activity as after a configuration change. The two-second idle lets
		// any delayed restore run, and enjoyment position 3 is the item "Little tough".
		controller.recreate();
		activity = controller.get();
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("321", text(R.id.caloriesburned));
		assertEquals("12", text(R.id.diststance_edit));
		assertEquals("Little tough", ((Spinner) activity.findViewById(R.id.enjoymentspinner)).getSelectedItem());
	}

	@Test
	public void reportsSwitchedOffInSettingsHideTheirFields() {
		// commit writes the preferences synchronously, before the new activity's setup reads them;
		// 0 switches a report off.
		activity.getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
				.putInt("Calorie_Report", 0).putInt("Resistance_Report", 0).commit();
		controller = Robolectric.buildActivity(Calendar_Activity.class).setup();
		activity = controller.get();
		idle();
		pickDay(12);
		click(R.id.addedit);
		// Fields of switched-off reports become INVISIBLE, keeping their space, while fields of
		// reports left on stay VISIBLE.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.caloriesburned).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.CalorieTitle).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.rlevelsprintspinner).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.peakwatt).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.diststance_edit).getVisibility());
	}

	@Test
	public void shareButtonShowsOnlyWhenLoggedInAndSharesTheCalories() {
		record(13, "640");
		// While logged out the share button is GONE, not merely invisible.
		assertEquals(View.GONE, activity.findViewById(R.id.edit_shareButton).getVisibility());
		// A new token logs the app in. reopen builds the form again, and now the share button
		// shows.
		AccessToken.setCurrentAccessToken(new AccessToken());
		reopen(13);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_shareButton).getVisibility());
		click(R.id.edit_shareButton);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The share dialog's message carries the saved calories, and sharing leaves the activity
		// running.
		assertTrue(shadowOf(dialog).getMessage().toString().contains("burnt 640 calories"));
		assertFalse(activity.isFinishing());
	}
}
