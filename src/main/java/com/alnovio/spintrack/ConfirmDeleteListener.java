/*
 * Handles the answer to the delete-all confirmation dialog. Yes wipes the workouts table, clears
 * every achievement flag, reruns the settings screen's achievement check, then deletes all rows
 * behind an events content URI.
 */
package com.alnovio.spintrack;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

	final DeleteDataClickListener deleteClickListener;
	
	ConfirmDeleteListener(DeleteDataClickListener deleteDataClickListener) {
		deleteClickListener=deleteDataClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which){
		 case DialogInterface.BUTTON_POSITIVE:
             WorkoutsDao removeWorkouts = new WorkoutsDao(deleteClickListener.settings);
             removeWorkouts.resetWorkouts();
             
             AchievementsDao removeAchievements = new AchievementsDao(deleteClickListener.settings);
             removeAchievements.resetAchievements();
             
             // Runs after both resets, so it works from an empty workouts table; the list it
             // returns is not used.
             deleteClickListener.settings.checkAchievements();
             
             // Any exception from the delete is caught and ignored, and the success toast after it
             // is then skipped.
             try {
            	 Uri baseCalendarUri = Uri.parse("content://com.tyczj.extendedcalendarview.calendarprovider/events");
            	 deleteClickListener.settings.getApplicationContext().getContentResolver().delete(baseCalendarUri, null, null);
            	 Toast.makeText(deleteClickListener.settings, "All data deleted", Toast.LENGTH_LONG).show();

             }
             catch(Exception ex){
            	 
            	 
             }
			
			
		 // Yes has no break and falls through to this case's break; No does nothing.
		 case DialogInterface.BUTTON_NEGATIVE:
             //No button clicked
             break;
		}
	}

}
