/*
 * Data access for the workouts table, opened writable through WorkoutsDbHelper when constructed.
 * Rows are found and changed by their datestamp value, and every query method returns a cursor
 * already moved to its first row. The date-ordered queries sort by datestamp ascending;
 * queryResistanceByDate feeds the resistance chart, while sumCalories, countWorkouts and
 * maxCalories feed Settings_Activity.checkAchievements.
 */
package com.alnovio.spintrack;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class WorkoutsDao {
    private SQLiteDatabase database;
    private WorkoutsDbHelper dbHelper;  

    public WorkoutsDao(Context context) {
         dbHelper = new WorkoutsDbHelper(context);
         database = dbHelper.getWritableDatabase();
    }

    /**
     * Every new row gets sync 0; the three resistance parameters map to the columns rrecover,
     * rstand and rsprint. Returns the new row id, or -1 if the insert fails.
     */
    public long insertWorkout(long workoutDate, String workoutName,
 								int workoutCalories,
 								int workoutBasewatts,
 								int workoutPeakwatts,
 								int workoutRecoveryResistance,
 								int workoutStandingResistance,
 								int workoutSprintResistance,
 								String workoutEnjoyment,
 								int workoutDistance){
                    	
    	ContentValues values = new ContentValues();
    	values.put("datestamp", workoutDate);
        values.put("class", workoutName);
        values.put("calories", workoutCalories);
        values.put("basewatts", workoutBasewatts);
        values.put("peakwatts", workoutPeakwatts);
        values.put("rrecover", workoutRecoveryResistance);
        values.put("rstand", workoutStandingResistance);
        values.put("rsprint", workoutSprintResistance);
        values.put("enjoyment", workoutEnjoyment);
        values.put("sync", 0);
        values.put("distance", workoutDistance);
        
        
        return database.insert("workouts", null, values);
    }
    
    /**
     * Returns datestamp at index 0 and calories at index 1, oldest first.
     */
    public Cursor queryDatesAndCalories(){
    	String[] col=new String[2];
    	col[0]="datestamp";
    	col[1]="calories";
    	Cursor cursor = database.query("workouts",col, null, null,null,null, "datestamp");
	      if (cursor!=null) {
	    	     cursor.moveToFirst();
	    	}
	      return cursor;
    }
    
    /**
     * Removes every row whose datestamp equals date exactly, so several workouts saved with the
     * same stamp are all removed.
     */
    public void deleteWorkout(long date){
    	String sql="delete from workouts where datestamp="+date;
    	database.execSQL(sql);
    }
    
    /**
     * Rewrites the class and stat columns of rows matching date and sets sync back to 0. Class and
     * enjoyment are bound through ? placeholders, and the method returns 1 however many rows matched.
     */
    public long updateWorkout(long date, String workoutName,
			int workoutCalories,
			int workoutBasewatts,
			int workoutPeakwatts,
			int workoutRecoveryResistance,
			int workoutStandingResistance,
			int workoutSprintResistance,
			String workoutEnjoyment, int workoutDistance){
    	
    	String sql="UPDATE workouts set class=?,calories="+workoutCalories+",basewatts="+workoutBasewatts+
    			",peakwatts="+workoutPeakwatts+",rrecover="+workoutRecoveryResistance+",rstand="+
    			workoutStandingResistance+",rsprint="+workoutSprintResistance+",enjoyment=?"+",distance="+workoutDistance+","+"sync=0 where datestamp="+date;
    	
    	database.execSQL(sql, new Object[]{workoutName, workoutEnjoyment});
    	return 1;
    }
    
    /**
     * Selects every column, so indices follow the table order that resetWorkouts creates: id,
     * datestamp, class, calories, basewatts, peakwatts, rrecover, rstand, rsprint, enjoyment,
     * sync, distance.
     */
    public Cursor queryWorkoutByDate(long date){
    	Cursor cursor=database.rawQuery("select * from workouts where datestamp="+date, null);
	      if (cursor!=null) {
	    	     cursor.moveToFirst();
	    	}
	      return cursor;
    	
    }
    
    /**
     * Dropping and recreating erases all workouts and restarts AUTOINCREMENT ids; the column order
     * here is what index-based readers such as queryWorkoutByDate callers depend on.
     */
    public void resetWorkouts(){
    	database.execSQL("DROP TABLE IF EXISTS "+ "workouts");
    	database.execSQL("create table workouts (id integer primary key AUTOINCREMENT ,datestamp long, class text, calories integer, basewatts integer, peakwatts integer, rrecover integer, rstand integer, rsprint integer, enjoyment text, sync integer, distance integer);");
    }
    
    /**
     * The order datestamp, rrecover, rstand, rsprint matches Resistance_Report_Activity's reads of
     * getLong(0) and getInt(1) to getInt(3).
     */
    public Cursor queryResistanceByDate(){
    	String[] col=new String[4];
    	col[0]="datestamp";
    	col[1]="rrecover";
    	col[2]="rstand";
    	col[3]="rsprint"; 
    	Cursor cursor = database.query("workouts",col, null, null,null,null, "datestamp");
 	      if (cursor!=null) {
 	    	     cursor.moveToFirst();
 	    	}
 	      return cursor;
     }
    
    /**
     * Returns datestamp, basewatts and peakwatts at indices 0 to 2, oldest first.
     */
    public Cursor queryPowerByDate(){
    	String[] col=new String[3];
    	col[0]="datestamp";
    	col[1]="basewatts";
    	col[2]="peakwatts"; 
    	Cursor cursor = database.query("workouts",col, null, null,null,null, "datestamp");
 	      if (cursor!=null) {
 	    	     cursor.moveToFirst();
 	    	}
 	      return cursor;
     }
    
    /**
     * Returns datestamp and distance at indices 0 and 1, oldest first.
     */
    public Cursor queryDistanceByDate(){
    	String[] col=new String[2];
    	col[0]="datestamp";
    	col[1]="distance";
    	Cursor cursor = database.query("workouts",col, null, null,null,null, "datestamp");
 	      if (cursor!=null) {
 	    	     cursor.moveToFirst();
 	    	}
 	      return cursor;
     }
    
    /**
     * One row with the total in column 0; on an empty table SQL SUM yields NULL rather than 0.
     */
    public Cursor sumCalories(){
    	Cursor cursor=database.rawQuery("select SUM(calories) from workouts", null);
	      if (cursor!=null) {
	    	     cursor.moveToFirst();
	    	}
	      return cursor;
    }
    
    public Cursor sumDistance(){
    	Cursor cursor=database.rawQuery("select SUM(distance) from workouts", null);
	      if (cursor!=null) {
	    	     cursor.moveToFirst();
	    	}
	      return cursor;
    }
    
    /**
     * count(calories) counts only rows whose calories value is not NULL, and gives 0 on an empty
     * table.
     */
    public Cursor countWorkouts(){
    	Cursor cursor=database.rawQuery("select count(calories) from workouts", null);
	      if (cursor!=null) {
	    	     cursor.moveToFirst();
	    	}
	      return cursor;
    }
    
    /**
     * One row holding the highest calories of any single workout, or NULL when the table is empty.
     */
    public Cursor maxCalories(){
    	Cursor cursor=database.rawQuery("select Max(calories) from workouts", null);
	      if (cursor!=null) {
	    	     cursor.moveToFirst();
	    	}
	      return cursor;
    }
}
