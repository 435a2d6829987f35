package com.alnovio.spintrack;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.tyczj.extendedcalendarview.Day;
import com.tyczj.extendedcalendarview.ExtendedCalendarView;

import java.text.SimpleDateFormat;

/**
 * When the user selects a day on the calendar this method is called. It stores
 * the selected date and shows the option to add or edit the workout of that day.
 *
 */
class CalendarDateSelectListener implements ExtendedCalendarView.OnDayClickListener {

	CalendarDateSelectListener(Calendar_Activity ca) {
		activity = ca;
	}

	final Calendar_Activity activity;

	@Override
	public void onDayClicked(AdapterView arg0, View arg1, int arg2, long arg3,
			Day date) {
		
		//grab the required details
		activity.selectedDay = date.getDay();
		activity.selectedMonth = date.getMonth();
		activity.selectedYear = date.getYear();
		activity.selectedStartDate = date.getStartDay();
		
		// correct month offset
		activity.selectedMonth = activity.selectedMonth + 1;
		
		// set flags
		activity.dateSelected = true;

		//work out the millisec time stamp
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		long dateTime = 0;
		String dateString = activity.selectedDay + "/" + activity.selectedMonth
				+ "/" + activity.selectedYear;
		try {
			dateTime = sdf.parse(dateString).getTime();
		} catch (Exception ex) {
		}

		//compile the list of data for the selected date
		WorkoutsDao workoutDB = new WorkoutsDao(activity.getApplicationContext());
		Cursor thisDatesData = workoutDB.queryWorkoutByDate(dateTime);
		thisDatesData.moveToFirst();
		
		//if there is data then show the Edit button
		//otherwise show the Record button
		if (thisDatesData.getCount() > 0) {
			activity.addEditButton.setVisibility(View.VISIBLE);
			activity.addEditButton.setText("Edit Workout");
			activity.editing = true;
		} else {
			activity.addEditButton.setVisibility(View.VISIBLE);
			activity.addEditButton.setText("Record New Workout");
			activity.editing = false;
		}

		// walk through the rows of the selected date
		while (!thisDatesData.isAfterLast()) {
			thisDatesData.getInt(3);
			thisDatesData.getInt(4);
			thisDatesData.getInt(5);
			int recoverRating = thisDatesData.getInt(6) - 1;
			int standRating = thisDatesData.getInt(7) - 1;
			int sprintRating = thisDatesData.getInt(8) - 1;
			thisDatesData.getString(9);
			thisDatesData.getInt(11);
			thisDatesData.moveToNext();
		}
		thisDatesData.close();
	}
}
