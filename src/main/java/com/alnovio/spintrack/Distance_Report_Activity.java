/*
 * Shows distance per workout as one line chart. onCreate walks the rows of
 * WorkoutsDao.queryDistanceByDate, where column 0 is a millisecond timestamp and column 1 the
 * distance. It writes a dd/MM/yyyy label for each row and for each extra day counted by
 * daysBetween. Each distance becomes an entry whose x is the running label index.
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

public class Distance_Report_Activity extends Activity {


	private Cursor cursor;

	private View layoutView;
	
	LineChart chart;

	/**
	 * Distance points, one per cursor row, later wrapped in the single data set.
	 */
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
                 cursor = new WorkoutsDao(this).queryDistanceByDate();

                 // Moves to the first row; the while loop below stops at once when the cursor is
                 // empty.
                 cursor.moveToFirst();

                ArrayList xVals = new ArrayList();

            	if(cursor.getCount()<2){
            		Toast.makeText(Distance_Report_Activity.this, "You need at least 2 workouts saved to display graph data", Toast.LENGTH_LONG).show();
            	}

            	 Date previousDate = new Date(0);

            	 Calendar c = Calendar.getInstance();

            	 SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");


      		   // Running x index; it rises by one per row and by one per extra day label.
      		   int index = 0;

      		   while (!cursor.isAfterLast()){
      			   Date date = new Date(cursor.getLong(0));
      			   if(index == 0)
      			   {
      				   previousDate = date;
      			   }

      			   // Whole days from previousDate to this row's date. Each day between them adds a
      			   // label for previousDate plus i days and moves index on by one.
      			   long duration = daysBetween(previousDate, date);

      			   for (int i = 1; i < duration; i++)
   				   {
   					   index++;
   					   c.setTime(previousDate);
   					   c.add(Calendar.DATE, i);  // number of days to add
   					   xVals.add(df.format(new Date(c.getTimeInMillis())));
   				   }
      			   xVals.add(df.format(date));

                   // The value is column 1 read as an int, placed at the current index.
                   Entry c1e1 = new Entry(cursor.getInt(1), index); // distance
                   entries.add(c1e1);


                   cursor.moveToNext();

                   index++;
                   previousDate = date;
       		   }
       		   cursor.close();



    		   LineDataSet distanceWorkout = new LineDataSet(entries, "Distance");
    		   distanceWorkout.setAxisDependency(YAxis.AxisDependency.LEFT);


    		   ArrayList dataSets = new ArrayList();
    		   dataSets.add(distanceWorkout);


    		   // LineData pairs the x label list with the data sets; entries point into xVals by
    		   // index.
    		   LineData data = new LineData(xVals, dataSets);
    		   chart.setData(data);
    		   chart.setDescription("");



    		   chart.invalidate();

    	}

    	/**
    	 * Steps one's midnight forward a day at a time until it is no longer before two's
    	 * midnight. Example: 10:00 on one day to 08:00 two days later gives 2; a two earlier than
    	 * one gives 0.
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
	 * Clears hour, minute, second and millisecond on a fresh Calendar in the default time zone.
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
