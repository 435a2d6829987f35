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

import com.github.mikephil.charting.c.m;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.h;
import com.github.mikephil.charting.d.i;
import com.github.mikephil.charting.d.j;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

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
    ArrayList recoveryEntries=new ArrayList<h>();
    ArrayList standingEntries=new ArrayList<h>();
    ArrayList sprintEntries=new ArrayList<h>();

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
    	adView.a(new d_2().a());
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
        // olddate is replaced only on the first row, because ycount is 0 only before the first
        // ycount++, so every later daysBetween counts from the first workout's day.
        Date olddate=new Date(0);
        Date newdate;
        Calendar c = Calendar.getInstance(); 
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
      while (cursor.isAfterLast()==false) {
    	  newdate=new Date(cursor.getLong(0));
    	  xVals.add(sdf.format(newdate));
    	if (ycount==0){
       	 olddate=newdate;
    	}
    	long zeroDates=daysBetween(olddate, newdate);
    	
    	// pad the x axis with the days counted from the first workout
    	for (int i=1;i<=zeroDates;i++){
   	  	ycount+=1;
   	  	c.setTime(olddate); 
   	  	c.add(Calendar.DATE, i); 
   	  	xVals.add(sdf.format(new Date(c.getTimeInMillis())));

    	}
    	  // Columns 1 to 3 are rrecover, rstand and rsprint, in the order queryResistanceByDate
    	  // selects them; each value is paired with the current ycount.
    	  h v1e1 = new h(cursor.getInt(1), ycount); 
    	  h v2e1 = new h(cursor.getInt(2), ycount); 
    	  h v3e1 = new h(cursor.getInt(3), ycount); 
    	  recoveryEntries.add(v1e1);
    	  standingEntries.add(v2e1);
    	  sprintEntries.add(v3e1);
    	  cursor.moveToNext();
    	  ycount++;
      }
      
      
      j recDataSet = new j(recoveryEntries, "Recovery Resistance Level");
      j stanDataSet = new j(standingEntries, "Standing Resistance Level");
      j sprintDataSet = new j(sprintEntries, "Sprint Resistance Level");
     
    recDataSet.a(m.LEFT);
  	stanDataSet.a(m.LEFT);
  	sprintDataSet.a(m.LEFT);

  	recDataSet.a(false);
  	stanDataSet.a(false);
  	sprintDataSet.a(false);

  	recDataSet.b(false);
  	recDataSet.b(false);
  	recDataSet.b(false);

  	int[] recolors={Color.GREEN};
  	recDataSet.a(recolors);

  	int[] stacolors={Color.RED};
  	stanDataSet.a(stacolors);
  	
	int[] sprcolors={Color.BLUE};
  	sprintDataSet.a(sprcolors);
  	
  	// Sets are added in sprint, standing, recovery order, the reverse of the order they were built
  	// in.
  	ArrayList dataSets = new ArrayList<j>();
      dataSets.add(sprintDataSet); 
      dataSets.add(stanDataSet); 
      dataSets.add(recDataSet);

      i data = new i(xVals, dataSets);
      
      chart.setData(data);
  	chart.setDescription("");
  	chart.invalidate();
  
  	
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// The null check skips cleanup when chart was never assigned.
    	if (chart!=null){
    	chart.z();
    	System.gc();
    	System.gc();
    	}
    	}
}
