// Stand-in for the calendar library's ExtendedCalendarView: shows one month as a
// 7-column grid of days, marks days with events from CalendarProvider and reports
// day clicks to an OnDayClickListener.
package com.tyczj.extendedcalendarview;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ExtendedCalendarView extends LinearLayout {

	public interface OnDayClickListener {
		void onDayClicked(AdapterView<?> adapter, View view, int position, long id, Day day);
	}

	private final Calendar month = Calendar.getInstance();
	private final List<Day> cells = new ArrayList<>();
	private final Set<Integer> eventDays = new HashSet<>();
	private TextView title;
	private DayAdapter adapter;
	private OnDayClickListener listener;

	public ExtendedCalendarView(Context context) {
		super(context);
		init(context);
	}

	public ExtendedCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		month.set(Calendar.DAY_OF_MONTH, 1);

		LinearLayout header = new LinearLayout(context);
		header.setOrientation(HORIZONTAL);
		Button prev = new Button(context);
		prev.setText("<");
		prev.setOnClickListener(v -> changeMonth(-1));
		title = new TextView(context);
		title.setGravity(Gravity.CENTER);
		Button next = new Button(context);
		next.setText(">");
		next.setOnClickListener(v -> changeMonth(1));
		header.addView(prev, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		header.addView(next, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		GridView grid = new GridView(context);
		grid.setNumColumns(7);
		adapter = new DayAdapter();
		grid.setAdapter(adapter);
		grid.setOnItemClickListener((parent, view, position, id) -> {
			Day day = cells.get(position);
			if (day != null && listener != null) {
				listener.onDayClicked(parent, view, position, id, day);
			}
		});
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		refreshCalendar();
	}

	public void setOnDayClickListener(OnDayClickListener listener) {
		this.listener = listener;
	}

	/** Reads the events again and redraws the shown month. */
	public void refreshCalendar() {
		int year = month.get(Calendar.YEAR);
		int m = month.get(Calendar.MONTH);
		title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));

		cells.clear();
		int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		for (int i = 0; i < blanks; i++) {
			cells.add(null);
		}
		int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int d = 1; d <= days; d++) {
			cells.add(new Day(d, m, year));
		}

		eventDays.clear();
		String[] args = {
				Integer.toString(cells.get(blanks).getStartDay()),
				Integer.toString(cells.get(cells.size() - 1).getStartDay())};
		try (Cursor c = getContext().getContentResolver().query(CalendarProvider.CONTENT_URI,
				new String[] {"start_day"}, "start_day BETWEEN ? AND ?", args, null)) {
			while (c != null && c.moveToNext()) {
				eventDays.add(c.getInt(0));
			}
		} catch (RuntimeException e) {
			// provider unavailable: show no events
		}
		adapter.notifyDataSetChanged();
	}

	private void changeMonth(int delta) {
		month.add(Calendar.MONTH, delta);
		refreshCalendar();
	}

	private class DayAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return cells.size();
		}

		@Override
		public Object getItem(int position) {
			return cells.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
			tv.setGravity(Gravity.CENTER);
			Day day = cells.get(position);
			if (day == null) {
				tv.setText("");
				tv.setBackgroundColor(Color.TRANSPARENT);
			} else if (eventDays.contains(day.getStartDay())) {
				// A day with events only gets a bullet and a grey background, and the stored event
				// colour is never read, whereas the library marks each event on the day in that
				// event's own colour.
				tv.setText(day.getDay() + "•");
				tv.setBackgroundColor(Color.LTGRAY);
			} else {
				tv.setText(Integer.toString(day.getDay()));
				tv.setBackgroundColor(Color.TRANSPARENT);
			}
			return tv;
		}
	}
}
