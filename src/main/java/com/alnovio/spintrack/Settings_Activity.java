/*
 * Settings screen with a login button, a delete-all-data button and four report checkboxes.
 * onCreate loads each checkbox from the private "pref" preferences, where 1 means checked and a
 * missing key defaults to 1, and onPause writes all four back as 1 or 0. updateLoginState keeps
 * loggedIn in step with the AccessToken, fed once in onCreate and afterwards by
 * SettingsTokenTracker. ConfirmDeleteListener calls checkAchievements after data is reset.
 */
package com.alnovio.spintrack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.widget.LoginButton;

import java.util.List;

public class Settings_Activity extends Activity {

	private View layout; 
	Boolean loggedIn=false;
	LoginButton loginButton;
    private CallbackManager callbackManager;
    Button deleteDataButton;
    SharedPreferences prefs;
    Cursor cursor;
    private SettingsTokenTracker settingsTokenTracker;
	CheckBox calorieCheck;
	CheckBox powerCheck;
	CheckBox distanceCheck;
	CheckBox resistanceCheck;
	int calorieReport;
	int powerReport;
	int distanceReport;
	int resistanceReport;
	
/**
 * Reads total calories, workout count and highest single-workout calories from WorkoutsDao, then
 * returns the ids AchievementsDao newly unlocks. Each total starts at 0 and each loop keeps the
 * last row read, so a cursor with no rows leaves 0; these aggregate queries without grouping
 * return one row.
 */
final List checkAchievements(){
	int totalcals=0;
	int totalsessions=0;
	int maxcal=0;
	WorkoutsDao newdb = new WorkoutsDao(this);
	cursor=newdb.sumCalories();
	cursor.moveToFirst();
	while (cursor.isAfterLast()==false) {
	totalcals=cursor.getInt(0);
	cursor.moveToNext();
	}
	cursor.close();
	cursor=newdb.countWorkouts();
	cursor.moveToFirst();
	while (cursor.isAfterLast()==false) {
		totalsessions=cursor.getInt(0);
	cursor.moveToNext();
	}
	cursor.close();
	cursor=newdb.maxCalories();
	cursor.moveToFirst();
	while (cursor.isAfterLast()==false) {
	maxcal=cursor.getInt(0);
	cursor.moveToNext();
	}
	cursor.close();
	
	AchievementsDao updateDatabase=new AchievementsDao(this);
	return updateDatabase.unlockAchievements(totalcals, totalsessions, maxcal);
}

	/**
	 * A null token means logged out; any non-null token counts as logged in, whatever its state.
	 */
	final void updateLoginState(AccessToken currentAccessToken) {
		if (currentAccessToken!=null){
			loggedIn=true;
		}
		else{
			loggedIn=false;
		}
	}
	
	  @Override
	  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Every activity result goes to callbackManager, which onCreate assigns before the login
	    // button is wired to it.
	    callbackManager.onActivityResult(requestCode, resultCode, data);
	  }
	  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FacebookSdk.sdkInitialize(getApplicationContext());
		callbackManager = CallbackManager.Factory.create();
		settingsTokenTracker=new SettingsTokenTracker(this);
		updateLoginState(AccessToken.getCurrentAccessToken());
		LayoutInflater inflater = getLayoutInflater();
        layout = inflater.inflate(R.layout.settings, null);
        setContentView(layout);
        loginButton = (LoginButton) layout.findViewById(R.id.fblogin_button);
        deleteDataButton=(Button) layout.findViewById(R.id.deleted_data); 
        
        loginButton.setReadPermissions("user_friends");
        
        calorieCheck=(CheckBox)layout.findViewById(R.id.Calorie_Check) ;
        distanceCheck=(CheckBox)layout.findViewById(R.id.Distance_Check);
        powerCheck=(CheckBox)layout.findViewById(R.id.Power_Check);
        resistanceCheck=(CheckBox)layout.findViewById(R.id.Resistance_Check);
        
        
        
        
        // Boxes start unchecked and are ticked only where the stored value is exactly 1, so any
        // other stored number shows as unchecked.
        calorieCheck.setChecked(false);
        powerCheck.setChecked(false);
        distanceCheck.setChecked(false);
        resistanceCheck.setChecked(false);
               
        loginButton.registerCallback(callbackManager, new SettingsLoginCallback(this));
        deleteDataButton.setOnClickListener(new DeleteDataClickListener(this));
        
       
        // File name and keys must match those onPause writes, or the default of 1 is read instead.
        prefs = this.getSharedPreferences("pref", Context.MODE_PRIVATE); 
        calorieReport=prefs.getInt("Calorie_Report", 1);
        powerReport=prefs.getInt("Power_Report", 1);
        distanceReport=prefs.getInt("Distance_Report", 1);
        resistanceReport=prefs.getInt("Resistance_Report", 1);
        
        if (calorieReport==1){
        calorieCheck.setChecked(true);
        }
        if (powerReport==1){
        powerCheck.setChecked(true);
        }
        if (distanceReport==1){
        distanceCheck.setChecked(true);
        }
        if (resistanceReport==1){
        resistanceCheck.setChecked(true);
        }

     
        
       

	}
	
	@Override
	public void onPause() {
	super.onPause();
	
	
	
	SharedPreferences.Editor editor=prefs.edit();
	// All four are reset to 0 first so an unchecked box is saved as 0; commit writes synchronously
	// before onPause returns.
	calorieReport=0;
	powerReport=0;
	distanceReport=0;
	resistanceReport=0;
	if (calorieCheck.isChecked()){
	calorieReport=1;	
	}
	
	if (powerCheck.isChecked()){
		powerReport=1;	
		}
	if (distanceCheck.isChecked()){
		distanceReport=1;	
		}
	if (resistanceCheck.isChecked()){
		resistanceReport=1;	
		}
	
	editor.putInt("Calorie_Report", calorieReport);
	editor.putInt("Power_Report", powerReport);
	editor.putInt("Distance_Report", distanceReport);
	editor.putInt("Resistance_Report", resistanceReport);
	editor.commit();
	}
	
	@Override
	public void onDestroy() {
	super.onDestroy();
	settingsTokenTracker.stopTracking();
	}
	
}
