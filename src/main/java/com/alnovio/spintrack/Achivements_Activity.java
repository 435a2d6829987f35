/*
 * Loads every achievement row from AchievementsDao into a list of AchievementRecord objects,
 * closes the cursor, and then shows the achievements layout. After that it requests a banner ad
 * and fills the JazzyListView with an AchievementListAdapter over that list. The list is complete
 * before the adapter is created, and the adapter never sees the cursor.
 */
package com.alnovio.spintrack;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.twotoasters.jazzylistview.JazzyListView;

import java.util.LinkedList;
import java.util.List;

public class Achivements_Activity extends Activity{
		
	   private View mContentView;
	   
	   private Cursor cursor;		

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		   // Inflate the achievements layout
		     mContentView = getLayoutInflater().inflate(R.layout.achivements, null);
		   
		     List<AchievementRecord> rows = new LinkedList<AchievementRecord>();
		     
		     //Query the achievements
		     cursor = new AchievementsDao(this).queryAchievements();
		     // On an empty cursor, moveToFirst leaves it after the last row, so the loop does not
		     // run and the list stays empty.
		     cursor.moveToFirst();
		     while (!cursor.isAfterLast()){
		    	 
		    	 AchievementRecord achievement = new AchievementRecord();
		    	 
		    	 // Column 0 is never read; only columns 1 to 6 are copied into the record.
		    	 achievement.title = cursor.getString(1);
		    	 achievement.description = cursor.getString(2);
		    	 achievement.referenceType = cursor.getInt(3);
		    	 achievement.comparisonValue = cursor.getInt(4);
		    	 achievement.icon = cursor.getInt(5);
		    	 achievement.achieved = cursor.getInt(6);
		    	 rows.add(achievement);
		    	 
		    	 cursor.moveToNext();
		     }
		     cursor.close();
		     
		     // The content view must be set before the lookups below, because they search the
		     // activity's content view.
		     setContentView(mContentView);
		     //Build the ad
		     View widgetview = findViewById(android.R.id.content);
			 AdView mAdView = (AdView) widgetview.findViewById(R.id.advert_achivement_new);
			 mAdView.loadAd(new AdRequest.Builder().build());
		     
		        // Set up our JazzyListView
		        JazzyListView listView = (JazzyListView) widgetview.findViewById(R.id.achivments_listView_new);
		        listView.setTransitionEffect(new com.twotoasters.jazzylistview.a.j());
		        listView.setAdapter(new AchievementListAdapter(this, android.R.layout.activity_list_item, rows));
	}
}
