// Stand-in for the calendar library's Day class: one calendar day (day of month,
// 0-based month, year) plus its Julian day for local midnight.
package com.tyczj.extendedcalendarview;

import android.text.format.Time;

import java.util.Calendar;
import java.util.TimeZone;

public class Day {

	private final int day;
	private final int month;
	private final int year;
	private final int startDay;

	/** month is 0-based, as java.util.Calendar months. */
	@SuppressWarnings("deprecation")
	public Day(int day, int month, int year) {
		this.day = day;
		this.month = month;
		this.year = year;
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month, day, 0, 0, 0);
		long millis = cal.getTimeInMillis();
		long gmtoff = TimeZone.getDefault().getOffset(millis) / 1000L;
		this.startDay = Time.getJulianDay(millis, gmtoff);
	}

	public int getDay() {
		return day;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	public int getStartDay() {
		return startDay;
	}
}
