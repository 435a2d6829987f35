/*
 * Seeds workouts through WorkoutsDao, opens each report activity and reads back its LineChart
 * data. The charts have one x label for every calendar day from the first workout to the last, and
 * each workout becomes an entry at its day's index. The file also checks that the reports menu
 * hides switched-off reports, that a report with fewer than two workouts warns but still draws,
 * that an old version-4 database still works, and that the overview's totals and food comparison
 * are right.
 */
package com.alnovio.spintrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.vinayrraj.flipdigit.lib.Flipmeter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
	/**
	 * The labels include the second day, which has no workout, so days in a gap still get a label.
	 * Dates are parsed in the default time zone.
	 */
	static final List<String> DAYS = Arrays.asList("01/03/2026", "02/03/2026", "03/03/2026", "04/03/2026");
	static final String TOAST = "You need at least 2 workouts saved to display graph data";

	// Workouts on 1/3, 3/3 and 4/3, saved out of date order.
	static void seed() throws Exception {
		// The rows are inserted as the fourth, first and third days, and the expected points come
		// out in date order, so the reports sort by date, not by insert order.
		add("04/03/2026", 750, 120, 240, 2, 9, 10, 15);
		add("01/03/2026", 600, 100, 200, 3, 5, 7, 10);
		add("03/03/2026", 650, 110, 220, 4, 6, 8, 12);
	}

	/**
	 * Arguments follow insertWorkout's order: date, class, calories, base watts, peak watts, then
	 * recovery (rr), standing (rs) and sprint (rsp) resistance, enjoyment and distance. The
	 * resistance test's sets confirm this mapping.
	 */
	static void add(String day, int cal, int base, int peak, int rr, int rs, int rsp, int dist) throws Exception {
		long ms = new SimpleDateFormat("dd/MM/yyyy").parse(day).getTime();
		new WorkoutsDao(RuntimeEnvironment.getApplication()).insertWorkout(ms, "N/A", cal, base, peak, rr, rs, rsp, "OK", dist);
	}

	static LineData chart(Class<? extends Activity> report) {
		Activity a = Robolectric.buildActivity(report).setup().get();
		return ((LineChart) a.findViewById(R.id.generic_chart)).getData();
	}

	// Asserts the set's label and its points: one per value, at the given x indexes.
	static void assertSet(LineData data, int set, String label, int[] xs, int... vals) {
		LineDataSet s = data.getDataSets().get(set);
		assertEquals(label, s.getLabel());
		assertEquals(vals.length, s.getYVals().size());
		for (int i = 0; i < vals.length; i++) {
			Entry e = s.getYVals().get(i);
			assertEquals(xs[i], e.getXIndex());
			// A delta of 0 demands exact float equality, which holds for these small whole
			// numbers.
			assertEquals(vals[i], e.getVal(), 0f);
		}
	}

	/**
	 * Besides returning the chart data, checks that the x labels equal DAYS and that the chart has
	 * the expected number of data sets.
	 */
	static LineData seeded(Class<? extends Activity> report, int sets) throws Exception {
		seed();
		LineData d = chart(report);
		assertEquals(DAYS, d.getXVals());
		assertEquals(sets, d.getDataSets().size());
		return d;
	}

	/**
	 * These are the indexes of the first, third and fourth days in DAYS; index 1 has a label but
	 * no point.
	 */
	static final int[] X = {0, 2, 3};

	@Test
	public void menuHidesSwitchedOffReportsAndOpensTheRest() {
		int[] ids = {R.id.Calorie_Report_Button, R.id.Distance_Report_Button, R.id.Power_Report_Button,
				R.id.Resistance_Report_Button, R.id.Overview_Report_Button};
		String[] keys = {"Calorie_Report", "Distance_Report", "Power_Report", "Resistance_Report"};
		Class<?>[] reports = {Calorie_Report_Activity.class, Distance_Report_Activity.class, Power_Report_Activity.class,
				Resistance_Report_Activity.class, Overview_Report_Activity.class};
		// Round 0: Calorie and Power off, the others stored as 1; round 1: Distance and Resistance
		// off, the others unset. Each switchable button is seen hidden once and shown once.
		for (int round = 0; round < 2; round++) {
			// On commit, an editor's clear is applied before its puts. Round 0 writes 0 for
			// Calorie and Power and 1 for the others. Round 1 writes 0 for Distance and Resistance
			// and leaves the others unset, which shows that a missing key counts as on.
			SharedPreferences.Editor ed = RuntimeEnvironment.getApplication()
					.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().clear();
			for (int i = 0; i < 4; i++) {
				if (i % 2 == round) ed.putInt(keys[i], 0);
				else if (round == 0) ed.putInt(keys[i], 1);
			}
			ed.commit();
			Activity menu = Robolectric.buildActivity(Reports_Menu_Activity.class).setup().get();
			for (int i = 0; i < 5; i++) {
				View b = menu.findViewById(ids[i]);
				// The Overview button, index 4, has no preference key and must always show.
				boolean off = i < 4 && i % 2 == round;
				assertEquals(reports[i].getSimpleName() + " off=" + off, off ? View.INVISIBLE : View.VISIBLE, b.getVisibility());
				if (off) continue;
				b.performClick();
				assertEquals(reports[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
			}
		}
	}

	@Test
	public void calorieReport() throws Exception {
		// By date, the calories are 600, 650 and 750.
		assertSet(seeded(Calorie_Report_Activity.class, 1), 0, "Calories", X, 600, 650, 750);
	}

	@Test
	public void distanceReport() throws Exception {
		assertSet(seeded(Distance_Report_Activity.class, 1), 0, "Distance", X, 10, 12, 15);
	}

	@Test
	public void distanceReportAfterUpgradeFromVersion4() throws Exception {
		// Creates a version-4 "spintrack" file whose workouts table has no distance column.
		// distanceReport then saves and charts distances, which only works once the database has
		// been brought to the current schema. mkdirs is needed because the databases directory may
		// not exist yet.
		File path = RuntimeEnvironment.getApplication().getDatabasePath("spintrack");
		path.getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
		old.execSQL("create table workouts (id integer primary key AUTOINCREMENT ,datestamp long, class text, calories integer, basewatts integer, peakwatts integer, rrecover integer, rstand integer, rsprint integer, enjoyment text, sync integer);");
		old.setVersion(4);
		old.close();
		distanceReport();
	}

	@Test
	public void powerReport() throws Exception {
		LineData d = seeded(Power_Report_Activity.class, 2);
		// The peak set comes first and the base set second.
		assertSet(d, 0, "Peak Power (Watts)", X, 200, 220, 240);
		assertSet(d, 1, "Base Power (Watts)", X, 100, 110, 120);
	}

	@Test
	public void resistanceReport() throws Exception {
		LineData d = seeded(Resistance_Report_Activity.class, 3);
		assertSet(d, 0, "Sprint Resistance Level", X, 7, 8, 10);
		assertSet(d, 1, "Standing Resistance Level", X, 5, 6, 9);
		// The sets run sprint, standing, recovery; the recovery values 3, 4 and 2 come from the rr
		// argument.
		assertSet(d, 2, "Recovery Resistance Level", X, 3, 4, 2);
	}

	@Test
	public void fewerThanTwoWorkoutsToastButStillChart() throws Exception {
		// With no workouts the warning toast still shows, and the chart has no labels and an empty
		// "Calories" set.
		LineData d = chart(Calorie_Report_Activity.class);
		assertEquals(TOAST, ShadowToast.getTextOfLatestToast());
		assertEquals(0, d.getXVals().size());
		assertSet(d, 0, "Calories", new int[0]);
		ShadowToast.reset();
		// A single workout still triggers the warning, yet it is charted as one label with one
		// point at index 0.
		add("01/03/2026", 600, 100, 200, 3, 5, 7, 10);
		d = chart(Calorie_Report_Activity.class);
		assertEquals(TOAST, ShadowToast.getTextOfLatestToast());
		assertEquals(DAYS.subList(0, 1), d.getXVals());
		assertSet(d, 0, "Calories", new int[] {0}, 600);
	}

	@Test
	public void overviewShowsTotalsAndFoodEquivalent() throws Exception {
		seed();
		Activity a = Robolectric.buildActivity(Overview_Report_Activity.class).setup().get();
		// The totals are 600+650+750 = 2000 calories, 3 workouts and 10+12+15 = 37 distance.
		assertEquals(2000, ((Flipmeter) a.findViewById(R.id.totalcaloriesburnt)).getValue());
		assertEquals(3, ((Flipmeter) a.findViewById(R.id.totalworkouts)).getValue());
		assertEquals(37, ((Flipmeter) a.findViewById(R.id.totaldistance)).getValue());
		Map<String, Integer> divisors = Map.of("Glasses of Wine", 123, "Mars Bars", 260, "Bags of Crisps", 169,
				"Choclate biscuits", 90, "McDonalds Cheeseburgers", 290, "McDonalds Fries (small)", 230);
		// Any of the six items is accepted, and the equivalent must be the total divided by that
		// item's divisor, rounded down; for example 2000 / 260 = 7 for "Mars Bars".
		String item = ((TextView) a.findViewById(R.id.itemcompair)).getText().toString();
		Integer divisor = divisors.get(item);
		assertNotNull("item " + item, divisor);
		assertEquals(2000 / divisor, ((Flipmeter) a.findViewById(R.id.equivellent)).getValue());
	}
}
