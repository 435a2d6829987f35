/*
 * Keeps the achievements table in its own SQLite database, separate from the workouts database,
 * and makes sure it exists and is seeded with default achievements. Both onCreate, on first open,
 * and onUpgrade, when the stored version is lower than 5, go through populateAchievements. That
 * method creates the table and inserts 23 rows in three groups: class counts, total calories and
 * calories in a single session. Every row starts with achived set to 0. Because an upgrade drops
 * the table first, any achievements already reached are reset.
 */
package com.alnovio.spintrack;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * This class is used as a organised way to access a
 * achievements table in an SQLite database used to store information for 
 * the achievements system within the app.
 *
 */
public class AchievementsDbHelper extends SQLiteOpenHelper {

	/**
	 * SQLiteOpenHelper compares the version 5 passed here with the one stored on the device, so
	 * raising it makes the next open call onUpgrade, which rebuilds the table from scratch.
	 */
	public AchievementsDbHelper(Context context) {
		super(context, "spintrack_achivements", null, 5);
	}

	/**
	 * This method builds the achievements table and fills it with the
	 * default achievements.
	 * Reference types: 1 = number of classes, 2 = total calories,
	 * 3 = calories in a single session.
	 */
	private void populateAchievements(SQLiteDatabase db) {
		// Column names here must match the ones read elsewhere, spelt exactly as they are. Each
		// row pairs a reference_type with a compairson_value; for example, a row with type 2 and
		// value 1000 stands for 1,000 calories in total. icon picks the rosette colour, and
		// achived holds 0 or 1, the value AchievementListAdapter tests against 1.
		db.execSQL("create table achivements (id integer primary key AUTOINCREMENT ,title text,description text,reference_type integer, compairson_value integer, icon integer, achived integer );");
		
		// Each achievement gets its own ContentValues with all six data columns set. id is left
		// out so AUTOINCREMENT assigns it, and the ids rise in insertion order.
		ContentValues values = new ContentValues();
		values.put("title", "From little acorns");		
		String desc = "Congratulations on completing your "
				+ "first spinning class, it wasn't too " 
				+ "bad was it?";
		values.put("description", desc);
		// Type 1 counts classes, and a comparison value of 1 makes this the first-class milestone.
		// icon equals the type in every row, from 1 to 3, so the adapter shows a green, red or
		// blue rosette for each group.
		values.put("reference_type", 1);
		values.put("icon", 1);
		values.put("compairson_value", 1);
		// Seeded as not achieved; the adapter draws a row at full opacity only when this is 1.
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		// The remaining class-count milestones follow in ascending order: 5, 10, 20 and 50
		// classes.
		values = new ContentValues();
		values.put("title", "Getting the bug");
		desc = "Well done on successfully completing 5 spinning classes, "
				+ "it doesn't get any easier but you do get better";
		values.put("description", desc);
		values.put("reference_type", 1);
		values.put("icon", 1);
		values.put("compairson_value", 5);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "Staying Strong");
		desc = "Well done on successfully completing 10 spinning classes, "
				+ "stick with it your doing great";
		values.put("description", desc);
		values.put("reference_type", 1);
		values.put("icon", 1);
		values.put("compairson_value", 10);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "Into the groove");
		desc = "Well done on successfully completing 20 spinning classes, "
				+ "you can now consider yourself hooked";
		values.put("description", desc);
		values.put("reference_type", 1);
		values.put("icon", 1);
		values.put("compairson_value", 20);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "Addicted");
		desc = "Well done on successfully completing 50 spinning classes, "
				+ "your body thanks you and by now your friends would have noticed "
				+ "the difference too!";
		values.put("description", desc);
		values.put("reference_type", 1);
		values.put("icon", 1);
		values.put("compairson_value", 50);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		// The calorie-total milestones, type 2 with icon 2, run 500, 1000, 2000, 5000, 10000,
		// 20000 and 50000. The figures in each description are fixed text and are not taken from
		// compairson_value, so changing one means changing both.
		values = new ContentValues();
		values.put("title", "Bye bye calories");
		desc = "Nice one, you have burnt off over 500 Calories in your spin classes!"
				+ " that is almost a bottle of wine (not that you should now go and drink a bottle of wine)";
		values.put("description", desc);
		values.put("reference_type", 2);
		values.put("icon", 2);
		values.put("compairson_value", 500);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "Burger hunter");
		desc = "Woo hoo!!! you have burnt off over 1,000 Calories in your spin classes!"
				+ " that's the same as 4 McDonalds big Macs! ";
		values.put("description", desc);
		values.put("reference_type", 2);
		values.put("icon", 2);
		values.put("compairson_value", 1000);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "A day reversed");
		desc = "You have burnt off over 2,000 Calories in your spin classes!"
				+ " thats the around daily recommended adult intake ";
		values.put("description", desc);
		values.put("reference_type", 2);
		values.put("icon", 2);
		values.put("compairson_value", 2000);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "Chip killer");
		desc = "You have burnt off over 5,000 Calories in your spin classes!"
				+ " thats the same as 1.6Kg of chips!";
		values.put("description", desc);
		values.put("reference_type", 2);
		values.put("icon", 2);
		values.put("compairson_value", 5000);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "The Chocolate Challenge");
		desc = "You have burnt off over 10,000 Calories in your spin classes!"
				+ " thats the same as 4.2Kg of Chocolate";
		values.put("description", desc);
		values.put("reference_type", 2);
		values.put("icon", 2);
		values.put("compairson_value", 10000);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "The Wine Challenge");
		desc = "You have burnt off over 20,000 Calories in your spin classes!"
				+ " thats the same as over 30 bottles of wine";
		values.put("description", desc);
		values.put("reference_type", 2);
		values.put("icon", 2);
		values.put("compairson_value", 20000);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "The Sugar Challenge");
		desc = "You have burnt off over 50,000 Calories in your spin classes!"
				+ " if you put those calories into sugar cubes it would make a tower 70 METERS high!!!";
		values.put("description", desc);
		values.put("reference_type", 2);
		values.put("icon", 2);
		values.put("compairson_value", 50000);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		// The single-session milestones, type 3 with icon 3, climb in steps of 100 from 500 to
		// 1500, eleven rows in all. The values 500 and 1000 also appear among the type 2 rows, so
		// a lookup must match on reference_type as well as on the value.
		values = new ContentValues();
		values.put("title", "Spinning starter");
		desc = "You've managed to burn off 500 calories in a single session!";
		values.put("description", desc);
		values.put("reference_type", 3);
		values.put("icon", 3);
		values.put("compairson_value", 500);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "Spinning nut");
		desc = "You've managed to burn off 600 calories in a single session!";
		values.put("description", desc);
		values.put("reference_type", 3);
		values.put("icon", 3);
		values.put("compairson_value", 600);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "Spinning star");
		desc = "You've managed to burn off 700 calories in a single session!";
		values.put("description", desc);
		values.put("reference_type", 3);
		values.put("icon", 3);
		values.put("compairson_value", 700);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "Spinning demon");
		desc = "You've managed to burn off 800 calories in a single session!";
		values.put("description", desc);
		values.put("reference_type", 3);
		values.put("icon", 3);
		values.put("compairson_value", 800);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "Spinning exert");
		desc = "You've managed to burn off 900 calories in a single session!";
		values.put("description", desc);
		values.put("reference_type", 3);
		values.put("icon", 3);
		values.put("compairson_value", 900);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "Spinning champion");
		desc = "You've managed to burn off 1000 calories in a single session!";
		values.put("description", desc);
		values.put("reference_type", 3);
		values.put("icon", 3);
		values.put("compairson_value", 1000);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "Spinning wonder");
		desc = "You've managed to burn off 1100 calories in a single session!";
		values.put("description", desc);
		values.put("reference_type", 3);
		values.put("icon", 3);
		values.put("compairson_value", 1100);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "Spinning machine");
		desc = "You've managed to burn off 1200 calories in a single session!";
		values.put("description", desc);
		values.put("reference_type", 3);
		values.put("icon", 3);
		values.put("compairson_value", 1200);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "Spinning marvel");
		desc = "You've managed to burn off 1300 calories in a single session!";
		values.put("description", desc);
		values.put("reference_type", 3);
		values.put("icon", 3);
		values.put("compairson_value", 1300);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "Spinning Extreme");
		desc = "You've managed to burn off 1400 calories in a single session!";
		values.put("description", desc);
		values.put("reference_type", 3);
		values.put("icon", 3);
		values.put("compairson_value", 1400);
		values.put("achived", 0);
		db.insert("achivements", null, values);
		
		values = new ContentValues();
		values.put("title", "Spinning Superhero");
		desc = "You've managed to burn off 1500 calories in a single session!";
		values.put("description", desc);
		values.put("reference_type", 3);
		values.put("icon", 3);
		values.put("compairson_value", 1500);
		values.put("achived", 0);
		db.insert("achivements", null, values);
	}

	/**
	 * SQLiteOpenHelper calls this only when the database is first created, so the defaults are
	 * seeded at that point.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		populateAchievements(db);
	}

	/**
	 * Runs when the stored version is lower than 5. oldVersion and newVersion are not consulted,
	 * so every upgrade takes the same full rebuild.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The old table has to be dropped first because populateAchievements issues a plain create
		// table, which fails if the table already exists. The drop also discards every achived
		// flag, so progress starts again from zero.
		db.execSQL("drop table achivements;");
		populateAchievements(db);
	}

}
