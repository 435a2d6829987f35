/*
 * Runs a two-faced card: the front is a CalendarFragment and the back is an AddEditWorkoutFragment
 * pushed onto the fragment back stack. inBackStack records which face is showing, and setupViews
 * binds the views of that face. The chosen day (selectedDay, selectedMonth, selectedYear,
 * dateSelected) keys every save, update, delete and share. A workout row goes through WorkoutsDao
 * under that day's local-midnight time, and a matching event row goes into the extended calendar
 * content provider under start_day. After each save, aggregate workout totals are passed to
 * AchievementsDao. The selection and the form contents survive recreation through
 * onSaveInstanceState and are reapplied by runnables that onCreate posts.
 */
package com.alnovio.spintrack;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.facebook.share.widget.ShareDialog;
import com.tyczj.extendedcalendarview.CalendarProvider;
import com.tyczj.extendedcalendarview.ExtendedCalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Calendar_Activity extends Activity
implements FragmentManager.OnBackStackChangedListener {
	
	/**
	 * This activity is used for both the calendar and form view. The calender allows the
	 * user to select and change a date to add a workout and the form view allows the user
	 * to add a new workout or edit an existing workout.
	 *
	 * The Handler class is used to post code to the UI thread queue so that
	 * the view is updated in real time.
	 */

	/** A handler object, used for deferring UI operations. */
	private Handler handler = new Handler();

	/**
	 * A second handler, used only to post restoreRunnable again after 1000 ms while the form is
	 * being restored.
	 */
	private Handler delayedHandler = new Handler();

	private Handler refreshHandler = new Handler();
	
	private Handler syncHandler = new Handler();
	
	/**
	 * Form inputs are bound only by setupViews while the form face is showing; until then they are
	 * null, and afterwards they may point at views that are no longer shown.
	 */
	EditText caloriesEdit;
	EditText basewattEdit;
	EditText peakwattEdit;
	EditText distanceEdit;
	
	Spinner recoverySpinner;
	Spinner sprintSpinner;
	Spinner standSpinner;
	Spinner enjoymentSpinner;
	
	private TextView titleText;
	private Button saveButton;
	private Button backButton;
	private Button deleteButton;
	Button addEditButton;
	
	private ExtendedCalendarView calendarView;
	
	/**
	 * The selected date, with a 1-based month as shown in the form title; saveWorkout subtracts
	 * one before passing the month to Calendar.
	 */
	int selectedDay;
	int selectedMonth;
	int selectedYear;
	/**
	 * Compared with the provider's start_day column when an event is updated or deleted, and
	 * written as start_day when an event is inserted.
	 */
	int selectedStartDate;
	
    SharedPreferences preferences;
   
	/**
	 * Report flags read from preferences in onCreate, defaulting to 1; a value of 0 hides the
	 * matching inputs in setupViews and makes saveWorkout store 0 for them.
	 */
	int calorieReport;
	int powerReport;
	int distanceReport;
	int resistanceReport;

	/**
	 * While this is false, saveWorkout, deleteWorkout and shareWorkout only show a toast.
	 */
	Boolean dateSelected = false;
	
	/**
	 * True when the form shows an existing workout; it makes setupViews load the fields from the
	 * database and makes saveWorkout update instead of insert.
	 */
	Boolean editing = false;
	
	Cursor cursor;
	
	@SuppressWarnings("deprecation")
	ShareButton shareButton;
	
	/**
	 * Read from the bundle; true when the form was showing at save time, in which case onCreate
	 * reloads the saved* values.
	 */
	Boolean restoringEditScreen = false;
	
	/*to restore on device rotation*/
	private String savedCalories = "";
	/**
	 * These values are kept across recreation; the three resistance strings hold spinner
	 * positions, one less than the stored level, and setupViews parses them with Integer.parseInt.
	 */
	private String savedDistance = "";
	private String savedBaseWatts = "";
	private String savedPeakWatts = "";
	private String savedStandR = "0";
	private String savedRecoverR = "0";
	private String savedSprintR = "0";
	private String savedEnjoy = "0";
	
	/**
	 * Only consulted while editing, to decide whether the share button is visible.
	 */
	Boolean loggedIn = false;
	
    private com.facebook.CallbackManager callbackManager;
	
	/**
	 * True while the form face is on the fragment back stack.
	 */
	private boolean inBackStack = false;

	/**
	 * Posted twice from onCreate when the form is being restored: once after 500 ms and once after
	 * 1000 ms.
	 */
	private Runnable restoreRunnable  = new CalendarPostRunnable(this);
	
	/**
	 * Flip between the calendar and the workout form.
	 */
	final void toggleCardFlip() {
		// popBackStack and commit are asynchronous, so the follow-up work is posted to the
		// handler; it then runs on a later pass of the main loop, after the transaction has been
		// applied and the new face's views exist.
		if (inBackStack) {
			// Flip to the front.

			getFragmentManager().popBackStack();
			// Set here as well as in onBackStackChanged, so the flag is already correct before the
			// pop has been applied.
			inBackStack = false;
			handler.post(new CalendarMenuRefreshRunnable(this));			
			handler.post(new CalendarLoadRunnable(this));

		} else {
			// Flip to the back.
			inBackStack = true;
			getFragmentManager()
					.beginTransaction()

					// Replace the default fragment animations with animator resources representing
					// rotations when switching to the back of the card, as well as animator
					// resources representing rotations when flipping back to the front (e.g. when
					// the system Back button is pressed).
					.setCustomAnimations(
							R.animator.card_flip_right_in, R.animator.card_flip_right_out,
							R.animator.card_flip_left_in, R.animator.card_flip_left_out)

							// Replace any fragments currently in the container view with the
							// workout form fragment.
					.replace(R.id.container, new AddEditWorkoutFragment())

							// Add this transaction to the back stack, allowing users to press Back
							// to get to the front of the card.
					.addToBackStack(null)

							// Commit the transaction.
					.commit();
			
			handler.post(new CalendarUpdateRunnable(this));
			handler.post(new CalendarLoadRunnable(this));	

		}
	}
	   
	/**
	 * Any non-null token counts as logged in; this method does not check whether the token has
	 * expired.
	 */
	final void updateLoginState(AccessToken currentAccessToken) {
	       if (currentAccessToken != null) {
	       // User is logged in
	        loggedIn = true;
	    } else {
	       loggedIn = false;
	    }
	   }
	
	/**
	 * Binds the views of whichever face inBackStack names. Every lookup goes through the
	 * activity's content view, so this must run after that face's fragment views are attached, or
	 * the lookups return null.
	 */
	final void setupViews(){
		if(!inBackStack){
		     calendarView = (ExtendedCalendarView) findViewById(
			        android.R.id.content).findViewById(R.id.calendar);
			
		     addEditButton = (Button) findViewById(
			        android.R.id.content).findViewById(R.id.addedit);
			
		     addEditButton.setOnClickListener(new CalendarRecordClickListener(this));
			
			 calendarView.setOnDayClickListener(new CalendarDateSelectListener(Calendar_Activity.this));
				
		}
		if(inBackStack){
			
			saveButton = (Button) findViewById(
			        android.R.id.content).findViewById(R.id.ButtonSave);
			deleteButton = (Button) findViewById(
			        android.R.id.content).findViewById(R.id.ButtonDelete);
			backButton = (Button) findViewById(
			        android.R.id.content).findViewById(R.id.back_button);
			
			titleText = (TextView) findViewById(
			        android.R.id.content).findViewById(R.id.AddEdit_Title);
			
			/**
			 * Handle setup for the different data input elements used to either enter or view
			 * workout data
			 */
			caloriesEdit = (EditText) findViewById(
			        android.R.id.content).findViewById(R.id.caloriesburned);
			
			basewattEdit = (EditText) findViewById(
			        android.R.id.content).findViewById(R.id.basewatt);
			
			peakwattEdit = (EditText) findViewById(
			        android.R.id.content).findViewById(R.id.peakwatt);
			
			distanceEdit = (EditText) findViewById(
			        android.R.id.content).findViewById(R.id.diststance_edit);
			
			recoverySpinner = (Spinner) findViewById(
			        android.R.id.content).findViewById(R.id.rlevelrecoveryspinner);
			
			sprintSpinner = (Spinner) findViewById(
			        android.R.id.content).findViewById(R.id.rlevelsprintspinner);
			
			standSpinner = (Spinner) findViewById(
			        android.R.id.content).findViewById(R.id.rlevelstandspinner);
			
			enjoymentSpinner = (Spinner) findViewById(
			        android.R.id.content).findViewById(R.id.enjoymentspinner);
			
		     shareButton = (ShareButton) findViewById(
				        android.R.id.content).findViewById(R.id.edit_shareButton);
		     
		     // The share button is shown only for an existing workout while logged in; a new
		     // workout always hides it.
		     if(editing){			     
		     if (!loggedIn){
		    	 shareButton.setVisibility(View.GONE);
		     }
		     if(loggedIn){
		    	 shareButton.setVisibility(View.VISIBLE);
		     }
		     }else{
		    	 shareButton.setVisibility(View.GONE);
		     }
			/**
			 * Set the visibility of the UI data elements based on what the
			 * users has setup in the settings.
			 */
			if(calorieReport == 0){
				// Hidden fields are filled with "0", so any form state saved in
				// onSaveInstanceState holds 0 rather than a blank for them.
				caloriesEdit.setVisibility(View.INVISIBLE);
				caloriesEdit.setText("0");
				findViewById(
				        android.R.id.content).findViewById(R.id.CalorieTitle).setVisibility(View.INVISIBLE);
			}

			if(powerReport == 0){
				basewattEdit.setVisibility(View.INVISIBLE);
				peakwattEdit.setVisibility(View.INVISIBLE);
				basewattEdit.setText("0");
				peakwattEdit.setText("0");
				findViewById(
				        android.R.id.content).findViewById(R.id.basewattitle).setVisibility(View.INVISIBLE);

				findViewById(
				        android.R.id.content).findViewById(R.id.peakwattitle).setVisibility(View.INVISIBLE);
			}

			if(distanceReport == 0){
				distanceEdit.setVisibility(View.INVISIBLE);
				distanceEdit.setText("0");

				findViewById(
				        android.R.id.content).findViewById(R.id.Diststance_Title).setVisibility(View.INVISIBLE);

				findViewById(
				        android.R.id.content).findViewById(R.id.Diststance_unit).setVisibility(View.INVISIBLE);
			}

			if(resistanceReport == 0){
				// Only visibility changes here; saveWorkout still reads the selections of these
				// spinners.
				recoverySpinner.setVisibility(View.INVISIBLE);
				sprintSpinner.setVisibility(View.INVISIBLE);
				standSpinner.setVisibility(View.INVISIBLE);
				
				findViewById(
				        android.R.id.content).findViewById(R.id.rlevelrecovery).setVisibility(View.INVISIBLE);

				findViewById(
				        android.R.id.content).findViewById(R.id.rlevelstanding).setVisibility(View.INVISIBLE);

				findViewById(
				        android.R.id.content).findViewById(R.id.rlevelsprinttitle).setVisibility(View.INVISIBLE);

			}
				
			shareButton.setOnClickListener(new CalendarActionClickListener(this));
			backButton.setOnClickListener(new CalendarCancelClickListener(Calendar_Activity.this));
			saveButton.setOnClickListener(new CalendarSaveClickListener(this));
			deleteButton.setOnClickListener(new CalendarDeleteClickListener(this));
			
			if(editing){
				//show the form header for editing
				titleText.setText("Edit Workout on "+selectedDay+"/"+selectedMonth+"/"+selectedYear);
				saveButton.setText("Update Workout");
				deleteButton.setVisibility(View.VISIBLE);
				

				// A lenient parse of d/M/yyyy text; for example, day 5 and month 3 give the local
				// midnight of that day in milliseconds. That value is the key WorkoutsDao uses to
				// query, update and delete. If parsing fails, date stays 0.
				SimpleDateFormat curFormater = new SimpleDateFormat("dd/MM/yyyy"); 
				Date dateObj;
				long date = 0;
				String selectedDate = selectedDay+"/"+selectedMonth+"/"+selectedYear;
				try {
					dateObj = curFormater.parse(selectedDate);
					date = dateObj.getTime();
				} catch (Exception e) {}
				
				//query the database for a record with this date
				WorkoutsDao workoutsDao = new WorkoutsDao(this);
				Cursor cursor = workoutsDao.queryWorkoutByDate(date);
			     cursor.moveToFirst();
			    
			     // The form is filled only when a row exists; if several rows share the date, the
			     // loop leaves the values of the last one.
			     if(cursor.getCount()>0){
			     //set the values in the form from the dao
			     
			     int Calories = 0;
			     int BaseWatts = 0;
			     int PeakWatts = 0;
			     int StandR = 0;
			     int SprintR = 0;
			     int RecoverR = 0;
			     String Enjoy = "OK";
			     int Distance = 0;
			     
			     while (!cursor.isAfterLast()){
			    	Calories = cursor.getInt(3);
			    	BaseWatts = cursor.getInt(4);
			    	PeakWatts = cursor.getInt(5);
			    	// Stored resistance levels are one more than the spinner position, so a stored
			    	// 3 selects position 2; this matches saveWorkout, which stores the parsed item
			    	// text.
			    	RecoverR = cursor.getInt(6) - 1;
			    	StandR = cursor.getInt(7) - 1;
			    	SprintR = cursor.getInt(8) - 1;
			    	Enjoy = cursor.getString(9);
			    	Distance = cursor.getInt(11);
			     
			    	cursor.moveToNext();
			      }
			     
			     caloriesEdit.setText(Integer.toString(Calories));
			     basewattEdit.setText(Integer.toString(BaseWatts));
			     peakwattEdit.setText(Integer.toString(PeakWatts));
				 distanceEdit.setText(Integer.toString(Distance));
			     recoverySpinner.setSelection(RecoverR);
			     sprintSpinner.setSelection(SprintR);
			     standSpinner.setSelection(StandR);
			     
			     // String.matches takes a regex, but these labels contain no special characters,
			     // so each one acts as an exact comparison. Positions 0 to 5 follow this order,
			     // and any other text leaves the spinner unchanged.
			     if(Enjoy.matches("Awesome")){enjoymentSpinner.setSelection(0);}
			     if(Enjoy.matches("Pretty good")){enjoymentSpinner.setSelection(1);}
			     if(Enjoy.matches("OK")){enjoymentSpinner.setSelection(2);}
			     if(Enjoy.matches("Little tough")){enjoymentSpinner.setSelection(3);}
			     if(Enjoy.matches("Very Hard")){enjoymentSpinner.setSelection(4);}
			     if(Enjoy.matches("Felt Ill")){enjoymentSpinner.setSelection(5);}
			     
			     }
			     cursor.close();
			}else{
				//show the new header
				titleText.setText("New Workout on "+selectedDay+"/"+selectedMonth+"/"+selectedYear);
				saveButton.setText("Save Workout");
				deleteButton.setVisibility(View.GONE);
				
				
				//show saved values if they are available
				caloriesEdit.setText(savedCalories);
				basewattEdit.setText(savedBaseWatts);
				peakwattEdit.setText(savedPeakWatts);
				distanceEdit.setText(savedDistance);
			    recoverySpinner.setSelection(Integer.parseInt(savedRecoverR));
			    sprintSpinner.setSelection(Integer.parseInt(savedSprintR));
			    standSpinner.setSelection(Integer.parseInt(savedStandR));
			    
			     if(savedEnjoy.matches("Awesome")){enjoymentSpinner.setSelection(0);}
			     if(savedEnjoy.matches("Pretty good")){enjoymentSpinner.setSelection(1);}
			     if(savedEnjoy.matches("OK")){enjoymentSpinner.setSelection(2);}
			     if(savedEnjoy.matches("Little tough")){enjoymentSpinner.setSelection(3);}
			     if(savedEnjoy.matches("Very Hard")){enjoymentSpinner.setSelection(4);}
			     if(savedEnjoy.matches("Felt Ill")){enjoymentSpinner.setSelection(5);}
			}
		}
	}
	
	/**
	 * Deletes the workout row under the same midnight key that setupViews uses, then the provider
	 * event row, then refreshes the calendar and flips back to it.
	 */
	final void deleteWorkout(){
		if(!dateSelected){
			Toast.makeText(Calendar_Activity.this, "Please select a workout to edit", Toast.LENGTH_SHORT).show();
		}else{

			Integer caloriesInt = 0;

			try {
				caloriesInt = Integer.parseInt(caloriesEdit.getText().toString());
			}
			catch(Exception ex) {
			}		

			WorkoutsDao workoutsDao = new WorkoutsDao(this);	
			String selectedDate = selectedDay+"/"+selectedMonth+"/"+selectedYear;
			SimpleDateFormat curFormater = new SimpleDateFormat("dd/MM/yyyy"); 

			Date dateObj;
			long date = 0;
			try {
				dateObj = curFormater.parse(selectedDate);
				date = dateObj.getTime();
			} catch (Exception e) {}

			workoutsDao.deleteWorkout(date);
			
			// Delete the event from the calendar provider as well
			Uri uri = Uri.parse("content://com.tyczj.extendedcalendarview.calendarprovider/events");
			// Removes each event row whose start_day equals selectedStartDate.
			String selectionClause = "start_day=?";
			String[] selectionArgs = {Integer.toString(selectedStartDate)};

			getContentResolver().delete(uri,selectionClause,
					selectionArgs);

			calendarView.refreshCalendar();
			toggleCardFlip();
			Toast.makeText(Calendar_Activity.this, "Workout deleted", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Share button clicked, post the content for the workout 
	 * as a link share on Facebook
	 */
	final void shareWorkout(){
		// Calories fall back to 0 when the field does not hold a whole number.
		if(!dateSelected){
			Toast.makeText(Calendar_Activity.this, "Please select date", Toast.LENGTH_SHORT).show();
		}else{

			Integer caloriesInt = 0;

			try {
				caloriesInt = Integer.parseInt(caloriesEdit.getText().toString());
			}
			catch(Exception ex) {
			}		
			
			ShareDialog shareDialog = new ShareDialog(this);

			// canShow reports whether the Facebook share dialog can show link content here; when
			// it cannot, nothing is shown and no message appears.
			if (ShareDialog.canShow(ShareLinkContent.class)) {
				ShareLinkContent linkContent = new ShareLinkContent.Builder()
				    .setContentTitle("Feeling awesome")
				    .setContentDescription("Just completed a spin class and burnt " + caloriesInt + " calories!")
				    .setImageUrl(Uri.parse("http://fitnessapp.example/shareicon.png"))
				    .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.alnovio.spintrack"))
				    .build();
				shareDialog.show(linkContent);
			}
			
		}
	}
	
	/**
	 * Parses only the fields whose report flag is 1; disabled or non-numeric fields stay 0. The
	 * workout is stored under the selected day's midnight time, and an event for the same day is
	 * written to the calendar provider.
	 */
	final void saveWorkout(){
		if(!dateSelected){
			Toast.makeText(Calendar_Activity.this, "Please select date", Toast.LENGTH_SHORT).show();
		}else{

			Integer caloriesInt = 0;
			Integer basewattInt = 0;
			Integer peakwattInt = 0;
			Integer distanceInt = 0;

			try {
				if(calorieReport == 1){
					caloriesInt = Integer.parseInt(caloriesEdit.getText().toString());
				}
			}
			catch(Exception ex) {
			}		

			try {
				if(powerReport == 1){
					basewattInt = Integer.parseInt(basewattEdit.getText().toString());
				}
			}
			catch(Exception ex) {
			}		

			try {
				if(powerReport == 1){
					peakwattInt = Integer.parseInt(peakwattEdit.getText().toString());
				}
			}
			catch(Exception ex) {
			}		

			try {
				if(distanceReport == 1){
					distanceInt = Integer.parseInt(distanceEdit.getText().toString());
				}
			}
			catch(Exception ex) {
			}		

			WorkoutsDao workoutsDao = new WorkoutsDao(this);	
			String selectedDate = selectedDay+"/"+selectedMonth+"/"+selectedYear;
			SimpleDateFormat curFormater = new SimpleDateFormat("dd/MM/yyyy"); 

			Date dateObj;
			long date = 0;
			try {
				dateObj = curFormater.parse(selectedDate);
				date = dateObj.getTime();
			} catch (Exception e) {}

			/**
			 * Save the information to the content provider for calendar events
			 * on each save or update
			 */
			ContentValues values = new ContentValues();
			values.put("color", 1);
			values.put("description", "Spin Session");
			values.put("location", "At my location");
			values.put("event", "Spin Session");
			
			// Set Start to the selected date 
			Calendar start = Calendar.getInstance();
			// Calendar months are 0-based, so a selectedMonth of 3 becomes index 2. The time
			// becomes 00:00, while seconds and milliseconds keep their current values, because
			// set(year, month, day, hour, minute) does not clear them.
			start.set(selectedYear, (selectedMonth - 1), selectedDay, 0, 0);
			long startL = start.getTimeInMillis();		
			values.put("start", startL);
			values.put("start_day", selectedStartDate);	
			
			// Set End to one hour after the start 		
			TimeZone tz = TimeZone.getDefault();
			// end refers to the same Calendar object as start, so this moves start too; startL was
			// read first and keeps 00:00, and end lands on 01:00 of the same day.
			Calendar end = start;
			end.set(selectedYear, (selectedMonth - 1), selectedDay, 1, 0);	
			// The Julian day number of the end time, computed with the local zone offset in
			// seconds at that instant; it is stored as end_day.
			long julianDay = Time.getJulianDay(end.getTimeInMillis(),
					TimeUnit.MILLISECONDS.toSeconds(tz.getOffset(end
							.getTimeInMillis())));
			long endL = end.getTimeInMillis();
			int endi = (int) julianDay;
			values.put("end", endL);
			values.put("end_day", endi);	
			
			//Add the record to the database or update, check for rows effected 
			//and display appropriate toast to user
			if (editing){
				// Any return value above -1 counts as success; resistance item texts are stored as
				// integers and the enjoyment label as text. On success, the provider event with
				// the same start_day is updated.
				if(workoutsDao.updateWorkout(date, "N/A", caloriesInt, basewattInt, peakwattInt, 
						Integer.parseInt(recoverySpinner.getSelectedItem().toString()), 
						Integer.parseInt(standSpinner.getSelectedItem().toString()), 
						Integer.parseInt(sprintSpinner.getSelectedItem().toString()),
						enjoymentSpinner.getSelectedItem().toString(), distanceInt) > -1){
					Toast.makeText(Calendar_Activity.this, "Workout Updated", Toast.LENGTH_SHORT).show();
					
					getContentResolver().update(CalendarProvider.CONTENT_URI, values, "start_day=?",
							new String[]{Integer.toString(selectedStartDate)});
					
					editing = true;
				}else{
					Toast.makeText(Calendar_Activity.this, "Issue updating workout", Toast.LENGTH_SHORT).show();
				}
				}
			
			// Checked after the update block, which never clears editing, so an insert happens
			// only when editing was false on entry. A successful insert sets editing, so the form
			// then behaves as an edit of the new row.
			if (!editing){
				if(workoutsDao.insertWorkout(date, "N/A", caloriesInt, basewattInt, peakwattInt, 
						Integer.parseInt(recoverySpinner.getSelectedItem().toString()), 
						Integer.parseInt(standSpinner.getSelectedItem().toString()), 
						Integer.parseInt(sprintSpinner.getSelectedItem().toString()),
						enjoymentSpinner.getSelectedItem().toString(), distanceInt) > -1){
					Toast.makeText(Calendar_Activity.this, "Workout Saved", Toast.LENGTH_SHORT).show();
					
					getContentResolver().insert(CalendarProvider.CONTENT_URI, values);
					
					editing = true;
				}else{
					Toast.makeText(Calendar_Activity.this, "Issue saving workout", Toast.LENGTH_SHORT).show();
				}
			}
			
			// setupViews runs again with the new editing value, so after a first save the title
			// and buttons switch to edit mode.
			calendarView.refreshCalendar();
			showAchievementToast();
			setupViews();
		}
	}
	
	/**
	 * Collect achivements and show a toast if any were unlocked
	 */
	
	private void showAchievementToast(){
		   // The toast appears only when the returned list is non-empty.
		   List<AchievementRecord> rowsToProcess = collectAchievements();
		   if (rowsToProcess.size()>0){
		   Toast.makeText(Calendar_Activity.this, "New achivement unlocked!!", Toast.LENGTH_LONG).show();
		   }
	}
	
	/**
	 * Reads three aggregates (total calories, workout count and highest calories), each from
	 * column 0 of the last row of its cursor, or 0 when the cursor is empty. Each cursor is closed
	 * before the field is reused, and the three values are passed to unlockAchievements.
	 */
	private List<AchievementRecord> collectAchievements(){
    //get total calories 
   int Workout_Total_Calories = 0;
   /*
    * Get the total calories from the workout database to see if 
    * any calorie milestones are reached
    */
   WorkoutsDao workoutsDao = new WorkoutsDao(this);								
    cursor = workoutsDao.sumCalories();
    cursor.moveToFirst();

      while (!cursor.isAfterLast()){
    	  Workout_Total_Calories = cursor.getInt(0);     	 	   	
          cursor.moveToNext();
       };
      cursor.close();
      
      //Count workout sessions
       int numberWorkouts = 0;
        cursor = workoutsDao.countWorkouts();
       cursor.moveToFirst();
 
          while (!cursor.isAfterLast()){
        	  numberWorkouts = cursor.getInt(0);        	  
              cursor.moveToNext();
           };
           cursor.close();
           
       //max calories
           int maxCalories = 0;
            cursor = workoutsDao.maxCalories();
           cursor.moveToFirst();
     
              while (!cursor.isAfterLast()){
            	  maxCalories = cursor.getInt(0);        	  
                  cursor.moveToNext();
               }
              cursor.close();
    AchievementsDao achievementsDao = new AchievementsDao(this);
	return achievementsDao.unlockAchievements(Workout_Total_Calories, numberWorkouts, maxCalories);
	}
	
	
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Forwards results to the Facebook callback manager, so SDK dialogs started from this
	    // activity receive their outcome.
	    this.callbackManager.onActivityResult(requestCode, resultCode, data);	   
	}
	

	@Override
	public void onBackPressed() {
		if (!inBackStack) {
			// If the form is not showing, close the activity.
			finish();
		} else {
			// Otherwise, flip the card back to the front.
			toggleCardFlip();
		}
	}
	
	@Override
	public void onBackStackChanged() {
		// When the back stack changes, track whether the form is showing.
		inBackStack = getFragmentManager().getBackStackEntryCount() > 0;
		// Rebuilds the options menu so it can reflect the face that is now showing.
		invalidateOptionsMenu();
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflate the main layout and add the calendar fragment.
		// This will not create a new instance if savedInstanceState is non-null.
		setContentView(R.layout.activity_card_flip);

		// The SDK is initialised before the callback manager is created and before the current
		// access token is read.
		com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());
		callbackManager = com.facebook.CallbackManager.Factory.create();
		
		// Constructed for its side effects; the instance is not kept.
		new AccessTokenChangeHandler(this);
		
		 updateLoginState(AccessToken.getCurrentAccessToken());
	
		preferences = this.getSharedPreferences("pref", Context.MODE_PRIVATE);
		
		calorieReport = preferences.getInt("Calorie_Report", 1);
		powerReport = preferences.getInt("Power_Report", 1);
		distanceReport = preferences.getInt("Distance_Report", 1);
		resistanceReport = preferences.getInt("Resistance_Report", 1);
		
		// On recreation, the fragment manager restores the fragments itself, so the calendar
		// fragment is added only on first creation.
		if (savedInstanceState == null) {
			getFragmentManager()
					.beginTransaction()
					.add(R.id.container, new CalendarFragment())
					.commit();
			/**
			 * Run a handler on the UI thread so that the views are set up
			 * once the fragment is in place
			 */
			handler.post(new CalendarReloadRunnable(this));
		}else{
			//load state of form if restoring on form state from onSaveInstance
			dateSelected = savedInstanceState.getBoolean("Date_Selected");  
			
			if(dateSelected){
			selectedDay = savedInstanceState.getInt("Selected_Day");     
			selectedYear = savedInstanceState.getInt("Selected_Year");
			selectedMonth = savedInstanceState.getInt("Selected_Month");
			// The key spelling must match the one used in onSaveInstanceState.
			selectedStartDate = savedInstanceState.getInt("Selected_StardDate");
			}
			
			restoringEditScreen = savedInstanceState.getBoolean("Restoring_EditScreen");
			
		     // The restored back stack, not a saved flag, decides which face is showing.
		     if (getFragmentManager().getBackStackEntryCount() > 0) {
		         inBackStack = true;
		      } else {
		         inBackStack = false;
		      }  
		     
		   handler.post(new CalendarRefreshRunnable(this));
			if (restoringEditScreen){
				//restore the edit or add screen
				   inBackStack = true;
				   savedCalories = savedInstanceState.getString("Calories");
				   savedDistance = savedInstanceState.getString("Distance");
				   savedBaseWatts = savedInstanceState.getString("BaseWatts");
				   savedPeakWatts = savedInstanceState.getString("PeakWatts");				   
				   // The bundle holds the spinner item text, which is the stored level;
				   // subtracting one gives the position, so "3" becomes "2". A non-numeric value
				   // would throw here.
				   savedStandR = String.valueOf(Integer.parseInt(savedInstanceState.getString("StandR")) - 1);
				   savedSprintR = String.valueOf(Integer.parseInt(savedInstanceState.getString("SprintR")) - 1);
				   savedRecoverR = String.valueOf(Integer.parseInt(savedInstanceState.getString("RecoverR")) - 1);
				   savedEnjoy = savedInstanceState.getString("Enjoy");
				   editing = savedInstanceState.getBoolean("Editing");
				   handler.postDelayed(restoreRunnable, 500);	
				   delayedHandler.postDelayed(restoreRunnable, 1000);
			}
		}

		// Registered after the initial setup, so later pushes and pops keep inBackStack in step
		// with the back stack.
		getFragmentManager().addOnBackStackChangedListener(this);
		
		if (inBackStack){
			handler.post(new CalendarSyncRunnable(this));	
		}

	}
	   @Override
	   protected void onSaveInstanceState(Bundle outState) {
	      // Date_Selected is always written. The day fields are written only once a day is chosen,
	      // and the form contents only while the form face is showing, because its views are not
	      // bound otherwise.
	      super.onSaveInstanceState(outState);
	      
	      //do not store values until a date has been selected
	      if(dateSelected){
	         
	         outState.putInt("Selected_Day", selectedDay);
	         outState.putInt("Selected_Month", selectedMonth);
	         outState.putInt("Selected_Year", selectedYear);
	         outState.putInt("Selected_StardDate", selectedStartDate);
	         
		     if (inBackStack){
		    	 outState.putBoolean("Restoring_EditScreen", true);
		    	 outState.putString("Calories", caloriesEdit.getText().toString());
		    	 outState.putString("Distance", distanceEdit.getText().toString());
		    	 outState.putString("BaseWatts", basewattEdit.getText().toString());
		    	 outState.putString("PeakWatts", peakwattEdit.getText().toString());
		    	 // The item text is saved rather than the position; onCreate converts it back by
		    	 // subtracting one.
		    	 outState.putString("StandR", standSpinner.getSelectedItem().toString());
		    	 outState.putString("SprintR", sprintSpinner.getSelectedItem().toString());
		    	 outState.putString("RecoverR", recoverySpinner.getSelectedItem().toString());
		    	 outState.putString("Enjoy", enjoymentSpinner.getSelectedItem().toString());
		    	 outState.putBoolean("Editing", editing);
		     }
	         
	      }
	      
	      outState.putBoolean("Date_Selected", dateSelected); 

	   }
}
