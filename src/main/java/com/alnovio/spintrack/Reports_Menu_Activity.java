/*
 * Shows the report menu with one button per report. It hides the calorie, power, distance and
 * resistance buttons whose flag in the private pref preferences is 0. Each button opens its report
 * through its own listener. The overview button has no flag, so it always shows.
 */
package com.alnovio.spintrack;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Reports_Menu_Activity extends Activity{
	private View layoutView;

	int calorieReportVisible;
	int resistanceReportVisible;
	int powerReportVisible;
	int distanceReportVisible;

	SharedPreferences preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        layoutView = getLayoutInflater().inflate(R.layout.reports_menu, null);
        setContentView(layoutView);

		// MODE_PRIVATE limits the preferences file to this app.
		preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);

		// A missing key reads as 1, so every report shows until a 0 is stored; any value other
		// than 0 also shows.
		calorieReportVisible = preferences.getInt("Calorie_Report", 1);
    	powerReportVisible = preferences.getInt("Power_Report", 1);
		distanceReportVisible = preferences.getInt("Distance_Report", 1);
    	resistanceReportVisible =preferences.getInt("Resistance_Report", 1);


        AdView advertView = (AdView) layoutView.findViewById(R.id.report_menu_advert);
		AdRequest adRequest = new AdRequest.Builder().build();
		advertView.loadAd(adRequest);

		// Buttons are looked up under the content root, and each listener gets this activity.
		Button buttonRef1 = (Button) this.findViewById(android.R.id.content).findViewById(R.id.Calorie_Report_Button);
        buttonRef1.setOnClickListener(new OpenCalorieReportListener(this));

        Button buttonRef2 = (Button) this.findViewById(android.R.id.content).findViewById(R.id.Distance_Report_Button);
        buttonRef2.setOnClickListener(new OpenDistanceReportListener(this));

        Button buttonRef3 = (Button) this.findViewById(android.R.id.content).findViewById(R.id.Power_Report_Button);
        buttonRef3.setOnClickListener(new OpenPowerReportListener(this));

        Button buttonRef4 = (Button) this.findViewById(android.R.id.content).findViewById(R.id.Resistance_Report_Button);
        buttonRef4.setOnClickListener(new OpenResistanceReportListener(this));

        Button buttonRef5 = (Button) this.findViewById(android.R.id.content).findViewById(R.id.Overview_Report_Button);
        buttonRef5.setOnClickListener(new OpenOverviewReportListener(this));



        // INVISIBLE keeps the button's space in the layout, so the remaining buttons do not shift.
        // Invisible views also take no clicks, so their listeners stay idle.
        if(calorieReportVisible == 0){
        	buttonRef1.setVisibility(View.INVISIBLE);
        }
    	if(powerReportVisible == 0){
    		buttonRef3.setVisibility(View.INVISIBLE);
    	}
    	if(distanceReportVisible == 0){
    		buttonRef2.setVisibility(View.INVISIBLE);
    	}
		if(resistanceReportVisible == 0){
			buttonRef4.setVisibility(View.INVISIBLE);
		}
	}

}
