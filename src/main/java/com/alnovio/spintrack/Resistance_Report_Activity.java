/*
 * Builds a line chart of the three resistance levels of every saved workout. onCreate reads rows
 * in datestamp order from WorkoutsDao.queryResistanceByDate. Each row becomes one x label plus one
 * value in each of three series, and daysBetween drives extra day labels between rows. Three
 * coloured sets then go to the chart. The entry lists are fields that onCreate clears first, so
 * each creation starts them empty.
 */
package com.alnovio.spintrack;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Resistance_Report_Activity extends Activity {

    LineChart chart;
    private View layout;
    private Cursor cursor;
    
    
    /**
     * Each list gets one item per cursor row, all three sharing the row's ycount position, so they
     * always stay the same length.
     */
    ArrayList recoveryEntries=new ArrayList<Entry>();
    ArrayList standingEntries=new ArrayList<Entry>();
    ArrayList sprintEntries=new ArrayList<Entry>();

    /**
     * Returns a fresh Calendar in the default time zone set to midnight of the given date; the
     * Date passed in is not changed.
     */
    public static Calendar startOfDay(Date date) {
        Calendar startDay = Calendar.getInstance();
        startDay.setTime(date);

        startDay.set(Calendar.HOUR_OF_DAY, 0);
        startDay.set(Calendar.MINUTE, 0);
        startDay.set(Calendar.SECOND, 0);
        startDay.set(Calendar.MILLISECOND, 0);

        return startDay;
    }

    /**
     * Counts whole calendar days by moving the start midnight forward one day until it is no
     * longer before the end midnight. For 3 Jan 22:00 to 5 Jan 01:00 it returns 2, and an end
     * earlier than the start returns 0.
     */
    public static long daysBetween(Date start, Date end){
        Calendar sDate = startOfDay(start);
        Calendar eDate = startOfDay(end);

        long daysBetween = 0;
        while (sDate.before(eDate)) {
            sDate.add(Calendar.DAY_OF_MONTH, 1);
            daysBetween++;
        }
        return daysBetween;
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        layout = inflater.inflate(R.layout.chart_generic, null);
        setContentView(layout);
    	AdView adView = (AdView) layout.findViewById(R.id.generic_report_advert);
    	adView.loadAd(new AdRequest.Builder().build());
    	chart=(LineChart) findViewById(R.id.generic_chart);

    	
    	recoveryEntries.clear();
    	standingEntries.clear();
    	sprintEntries.clear();
        
        WorkoutsDao newdb = new WorkoutsDao(this);
        cursor=newdb.queryResistanceByDate();
        cursor.moveToFirst();
        ArrayList<String> xVals = new ArrayList<String>();

        // With fewer than two rows only a toast is shown; the chart is still built, from zero or
        // one point.
        if (cursor.getCount()<2){
        	Toast.makeText(this, "You need at least 2 workouts saved to display graph data", Toast.LENGTH_LONG).show();
        }
        
        int ycount=0;
        // olddate starts at the first row's date and then follows each row, so every later
        // daysBetween counts from the previous workout's day.
        Date olddate=new Date(0);
        Date newdate;
        Calendar c = Calendar.getInstance(); 
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
      while (cursor.isAfterLast()==false) {
    	  newdate=new Date(cursor.getLong(0));
    	if (ycount==0){
       	 olddate=newdate;
    	}
    	long zeroDates=daysBetween(olddate, newdate);
    	
    	// pad the x axis with the days between the previous workout and this one
    	for (int i=1;i<zeroDates;i++){
   	  	ycount+=1;
   	  	c.setTime(olddate); 
   	  	c.add(Calendar.DATE, i); 
   	  	xVals.add(sdf.format(new Date(c.getTimeInMillis())));

    	}
    	  xVals.add(sdf.format(newdate));
    	  // Columns 1 to 3 are rrecover, rstand and rsprint, in the order queryResistanceByDate
    	  // selects them; each value is paired with the current ycount.
    	  Entry v1e1 = new Entry(cursor.getInt(1), ycount); 
    	  Entry v2e1 = new Entry(cursor.getInt(2), ycount); 
    	  Entry v3e1 = new Entry(cursor.getInt(3), ycount); 
    	  recoveryEntries.add(v1e1);
    	  standingEntries.add(v2e1);
    	  sprintEntries.add(v3e1);
    	  cursor.moveToNext();
    	  ycount++;
    	  olddate=newdate;
      }
      cursor.close();
      
      
      LineDataSet recDataSet = new LineDataSet(recoveryEntries, "Recovery Resistance Level");
      LineDataSet stanDataSet = new LineDataSet(standingEntries, "Standing Resistance Level");
      LineDataSet sprintDataSet = new LineDataSet(sprintEntries, "Sprint Resistance Level");
     
    recDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
  	stanDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
  	sprintDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

  	recDataSet.setDrawCircles(false);
  	stanDataSet.setDrawCircles(false);
  	sprintDataSet.setDrawCircles(false);

  	recDataSet.setDrawValues(false);
  	stanDataSet.setDrawValues(false);
  	sprintDataSet.setDrawValues(false);

  	int[] recolors={Color.GREEN};
  	recDataSet.setColors(recolors);

  	int[] stacolors={Color.RED};
  	stanDataSet.setColors(stacolors);
  	
	int[] sprcolors={Color.BLUE};
  	sprintDataSet.setColors(sprcolors);
  	
  	// Sets are added in sprint, standing, recovery order, the reverse of the order they were built
  	// in.
  	ArrayList dataSets = new ArrayList<LineDataSet>();
      dataSets.add(sprintDataSet); 
      dataSets.add(stanDataSet); 
      dataSets.add(recDataSet);

      LineData data = new LineData(xVals, dataSets);
      
      chart.setData(data);
  	chart.setDescription("");
  	chart.invalidate();
  
  	
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// The null check skips cleanup when chart was never assigned.
    	if (chart!=null){
    	chart.clear();
    	System.gc();
    	System.gc();
    	}
    	}
}
