/*
 * Shows calories per workout as one line chart. onCreate reads rows of a millisecond timestamp and
 * a calorie count from WorkoutsDao.queryDatesAndCalories. For each row it adds a dd/MM/yyyy x label,
 * plus extra day labels counted by daysBetween, and puts the calorie value at the running label
 * index. daysBetween compares whole days through startOfDay.
 */
package com.alnovio.spintrack;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Calorie_Report_Activity extends Activity {


	private Cursor cursor;

	private View layoutView;
	
	LineChart chart;

	ArrayList entries = new ArrayList();
	ArrayList secondEntries = new ArrayList();
	ArrayList thirdEntries = new ArrayList();



    	@Override
    	public void onCreate(Bundle savedInstanceState){
        		super.onCreate(savedInstanceState);
        		layoutView = getLayoutInflater().inflate(R.layout.chart_generic, null);
        		setContentView(layoutView);

        		AdView advertView = (AdView) layoutView.findViewById(R.id.generic_report_advert);
				AdRequest adRequest = new AdRequest.Builder().build();
				advertView.loadAd(adRequest);

        		chart = (LineChart) layoutView.findViewById(R.id.generic_chart);



        		entries.clear();
        		secondEntries.clear();
        		thirdEntries.clear();

                 // Get the workout details and create the graph
                 cursor = new WorkoutsDao(this).queryDatesAndCalories();

                 // On an empty cursor isAfterLast is true right after this, so the loop adds
                 // nothing and the chart gets no points.
                 cursor.moveToFirst();

                ArrayList xVals = new ArrayList();

            	// Only a notice; the chart below is still built from whatever rows exist.
            	if(cursor.getCount()<2){
            		Toast.makeText(Calorie_Report_Activity.this, "You need at least 2 workouts saved to display graph data", Toast.LENGTH_LONG).show();
            	}

            	 Date previousDate = new Date(0);

            	 Calendar c = Calendar.getInstance();

            	 SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");


      		   int index = 0;

      		   while (!cursor.isAfterLast()){
      			   Date date = new Date(cursor.getLong(0));
      			   // index is 0 only on the first pass; later rows start from the previous row's date.
      			   if(index == 0)
      			   {
      				   previousDate = date;
      			   }

      			   // On the first row both dates match, so duration is 0 and the first point lands
      			   // at x = 0; each day between two rows gets its own label first.
      			   long duration = daysBetween(previousDate, date);

      			   for (int i = 1; i < duration; i++)
   				   {
   					   index++;
   					   c.setTime(previousDate);
   					   c.add(Calendar.DATE, i);  // number of days to add
   					   xVals.add(df.format(new Date(c.getTimeInMillis())));
   				   }
      			   xVals.add(df.format(date));

                   // Entry takes the value first and the x index second; column 1 is read as an
                   // int.
                   Entry c1e1 = new Entry(cursor.getInt(1), index); // calories
                   entries.add(c1e1);


                   cursor.moveToNext();

                   index++;
                   previousDate = date;
       		   }
       		   cursor.close();



    		   LineDataSet calorieWorkout = new LineDataSet(entries, "Calories");
    		   calorieWorkout.setAxisDependency(YAxis.AxisDependency.LEFT);


    		   ArrayList dataSets = new ArrayList();
    		   dataSets.add(calorieWorkout);


    		   LineData data = new LineData(xVals, dataSets);
    		   chart.setData(data);
    		   chart.setDescription("");


    		   chart.invalidate();

    	}

    	/**
    	 * Counts day boundaries from one to two by stepping one's midnight forward a day until it
    	 * reaches two's midnight. It returns 0 if two is on the same day or earlier. Example:
    	 * 23:00 one day to 01:00 the next gives 1.
    	 */
    	public static long daysBetween(Date one, Date two) {
            Calendar start = startOfDay(one);
            Calendar end = startOfDay(two);
            long days = 0;
            while (start.before(end)) {
                    start.add(Calendar.DAY_OF_MONTH, 1);
                    days++;
            }
            return days;
     }
	/**
	 * Gives a new Calendar in the default time zone at midnight of date's day, so callers may
	 * change it.
	 */
	public static Calendar startOfDay(Date date) {

		   Calendar result = Calendar.getInstance();
		   result.setTime(date);
		   result.set(Calendar.HOUR_OF_DAY, 0);
		   result.set(Calendar.MINUTE, 0);
		   result.set(Calendar.SECOND, 0);
		   result.set(Calendar.MILLISECOND, 0);
		   return result;
		 }

	@Override
    public void onDestroy() {
	  super.onDestroy();
	  if(chart!=null){
		  chart.clear();
		  System.gc();
		  System.gc();
	  }
	}


}
