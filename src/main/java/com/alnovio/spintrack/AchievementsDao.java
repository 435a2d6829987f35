/*
 * Data access for the achivements table, opened writable through AchievementsDbHelper when
 * constructed. unlockAchievements compares three totals with each row's compairson_value, sets
 * achived to 1 on every unearned row whose threshold is met and returns those ids.
 * resetAchievements puts achived back to 0 on every row.
 */
package com.alnovio.spintrack;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedList;
import java.util.List;

public class AchievementsDao {
    private SQLiteDatabase database;
    private AchievementsDbHelper dbHelper;  

    public AchievementsDao(Context context) {
         dbHelper = new AchievementsDbHelper(context);
         database = dbHelper.getWritableDatabase();
    }

    /**
     * Returns every achievement row, positioned on the first; column order is id, title,
     * description, reference_type, compairson_value, icon, achived.
     */
    public Cursor queryAchievements(){
    	Cursor cursor=database.rawQuery("select id,title, description, reference_type,compairson_value, icon, achived from achivements ", null);
    	if (cursor != null) {
    		cursor.moveToFirst();
    	}
    	return cursor;
    }
    
    
    /**
     * reference_type 1 is checked against totalsessions, 2 against totalcals and 3 against maxcal.
     * For example, a type 2 row with compairson_value 500 unlocks when totalcals is 620, since 500
     * <= 620. Only rows with achived=0 are read, so the list holds just the ids changed by this
     * call, and an id already unlocked never comes back. Rows of any other reference_type are
     * never changed.
     */
    public List unlockAchievements(int totalcals, int totalsessions, int maxcal){
    	List updateList= new LinkedList<Integer>();
    	
    	//check workouts
    	Cursor sessionAchievements=database.rawQuery("select id,compairson_value from achivements where reference_type=1 and achived=0", null);
    	if (sessionAchievements != null) {
    		sessionAchievements.moveToFirst();
    		while (sessionAchievements.isAfterLast()==false) {
    			int getId=sessionAchievements.getInt(0);
    			int getValue=sessionAchievements.getInt(1);
    			if (getValue<=totalsessions){
    				database.execSQL("UPDATE achivements set achived=1 where id="+getId);
    				updateList.add(getId);
    			}
    			sessionAchievements.moveToNext();
    		}
    		sessionAchievements.close();
    	}
    	
    	//check total calories
    	Cursor totalCalAchievements=database.rawQuery("select id,compairson_value from achivements where reference_type=2 and achived=0 ", null);
    	if (totalCalAchievements != null) {
    		totalCalAchievements.moveToFirst();
    		while (totalCalAchievements.isAfterLast()==false) {
    			int getId=totalCalAchievements.getInt(0);
    			int getValue=totalCalAchievements.getInt(1);
    			if (getValue<=totalcals){
    				database.execSQL("UPDATE achivements set achived=1 where id="+getId);
    				updateList.add(getId);
    			}
    			totalCalAchievements.moveToNext();
    		}
    		totalCalAchievements.close();
    	}
    	
    	
    	Cursor maxCalAchievements=database.rawQuery("select id,compairson_value from achivements where reference_type=3 and achived=0", null);
    	if (maxCalAchievements != null) {
    		maxCalAchievements.moveToFirst();
    		while (maxCalAchievements.isAfterLast()==false) {
    			int getId=maxCalAchievements.getInt(0);
    			int getValue=maxCalAchievements.getInt(1);
    			if (getValue<=maxcal){
    				database.execSQL("UPDATE achivements set achived=1 where id="+getId);
    				updateList.add(getId);
    			}
    			maxCalAchievements.moveToNext();
    		}
    		maxCalAchievements.close();
    	}
    	return updateList;
    }
    
    /**
     * Clears every unlock without deleting rows, so titles and thresholds stay.
     */
    public void resetAchievements(){

    	database.execSQL("UPDATE achivements set achived=0;");
    }
    
}
