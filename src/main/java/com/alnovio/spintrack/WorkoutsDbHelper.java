package com.alnovio.spintrack;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * This class is used as a organised way to access a workouts table in an SQLite
 * database used to store information for the workout record.
 * 
 * 
 */
public class WorkoutsDbHelper extends SQLiteOpenHelper {

	public WorkoutsDbHelper(Context context) {
		super(context, "spintrack", null, 6);
	}

	/**
	 * This method builds the empty workouts table when the database is
	 * created for the first time.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table workouts (id integer primary key AUTOINCREMENT ,datestamp long, class text, calories integer, basewatts integer, peakwatts integer, rrecover integer, rstand integer, rsprint integer, enjoyment text, sync integer, distance integer);");
	}

	/**
	 * Adds the distance column when upgrading from version 5 or older to 6, so the
	 * existing workout data is kept.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion <= 5 && newVersion == 6) {
			db.execSQL("alter table workouts add column distance integer ;");
		}
	}
}
