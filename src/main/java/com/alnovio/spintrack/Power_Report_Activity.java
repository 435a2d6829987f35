/*
 * Charts base and peak power per workout as two lines on one left axis. onCreate reads
 * WorkoutsDao.queryPowerByDate rows of a millisecond timestamp, base power and peak power. It adds a
 * dd/MM/yyyy label for each row and for each extra day counted by daysBetween, and places both
 * values of a row at the same x index. Base is drawn green and peak red.
 */
package com.alnovio.spintrack;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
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

public class Power_Report_Activity extends Activity {


	private Cursor cursor;

	private View layoutView;
	
	LineChart chart;

	/**
	 * Base power points; peakEntries holds peak power at the same x positions.
	 */
	ArrayList baseEntries = new ArrayList();
	ArrayList peakEntries = new ArrayList();
	ArrayList unusedEntries = new ArrayList();



    	@Override
    	public void onCreate(Bundle savedInstanceState){
        		super.onCreate(savedInstanceState);
        		layoutView = getLayoutInflater().inflate(R.layout.chart_generic, null);
        		setContentView(layoutView);

        		AdView advertView = (AdView) layoutView.findViewById(R.id.generic_report_advert);
				AdRequest adRequest = new AdRequest.Builder().build();
				advertView.loadAd(adRequest);

        		chart = (LineChart) layoutView.findViewById(R.id.generic_chart);



        		baseEntries.clear();
        		peakEntries.clear();
        		unusedEntries.clear();

                 // Get the workout details and create the graph
                 cursor = new WorkoutsDao(this).queryPowerByDate();

                 cursor.moveToFirst();

                ArrayList xVals = new ArrayList();

            	// Warns but does not return; an empty cursor still yields an empty chart.
            	if(cursor.getCount()<2){
            		Toast.makeText(Power_Report_Activity.this, "You need at least 2 workouts saved to display graph data", Toast.LENGTH_LONG).show();
            	}

            	 Date previousDate = new Date(0);

            	 Calendar c = Calendar.getInstance();

            	 SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");


      		   int index = 0;

      		   while (!cursor.isAfterLast()){
      			   Date date = new Date(cursor.getLong(0));
      			   // True only on the first row, since index grows at least once per row;
      			   // previousDate then keeps the previous row's date.
      			   if(index == 0)
      			   {
      				   previousDate = date;
      			   }

      			   // Zero on the first row; later rows add one label and one index step per
      			   // day between the two rows.
      			   long duration = daysBetween(previousDate, date);

      			   for (int i = 1; i < duration; i++)
   				   {
   					   index++;
   					   c.setTime(previousDate);
   					   c.add(Calendar.DATE, i);  // number of days to add
   					   xVals.add(df.format(new Date(c.getTimeInMillis())));
   				   }
      			   xVals.add(df.format(date));

                   // Both entries share index, so base and peak for one workout line up
                   // vertically; columns 1 and 2 are read as ints.
                   Entry c1e1 = new Entry(cursor.getInt(1), index); // base Power
                   Entry c2e1 = new Entry(cursor.getInt(2), index); // peak Power
                   baseEntries.add(c1e1);
                   peakEntries.add(c2e1);

                   cursor.moveToNext();

                   index++;
                   previousDate = date;
       		   }
       		   cursor.close();



    		   // basePowerWorkout wraps baseEntries and peakPowerWorkout wraps peakEntries; both use
    		   // the left axis, so they share one watts scale.
    		   LineDataSet basePowerWorkout = new LineDataSet(baseEntries, "Base Power (Watts)");
    		   LineDataSet peakPowerWorkout = new LineDataSet(peakEntries, "Peak Power (Watts)");
    		   basePowerWorkout.setAxisDependency(YAxis.AxisDependency.LEFT);
    		   peakPowerWorkout.setAxisDependency(YAxis.AxisDependency.LEFT);
    		   basePowerWorkout.setColors(new int[] {Color.GREEN});
    		   peakPowerWorkout.setColors(new int[] {Color.RED});


    		   ArrayList dataSets = new ArrayList();
    		   // Peak is added before base, so it is data set 0 in LineData.
    		   dataSets.add(peakPowerWorkout);
    		   dataSets.add(basePowerWorkout);


    		   LineData data = new LineData(xVals, dataSets);
    		   chart.setData(data);
    		   chart.setDescription("");

    		   chart.invalidate();

    	}

    	/**
    	 * Returns how many calendar days separate the two dates' midnights, counting one step at a
    	 * time. It is 0 when two is on or before one's day. Stepping by calendar day keeps a
    	 * daylight-saving day counting as one.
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
	 * A fresh Calendar each call, zeroed below the day in the default time zone.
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
