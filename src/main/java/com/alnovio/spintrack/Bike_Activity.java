/*
 * Shows the bike setup screen with four spinners and selects in each the value last stored under
 * the keys Measure1 to Measure4 in the "pref" preferences. Saving is handed to a
 * BikeSaveClickListener that receives this activity, so it can reach the spinner and preference
 * fields.
 */
package com.alnovio.spintrack;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

/**
 * This class extends android's Activity class which is a single, focused thing
 * that the user can do. This activity is to edit bike measurements.
 */
public class Bike_Activity extends Activity{
	
	   private View mContentView;
	   
		/**
		 * This is the same "pref" preferences file that Calendar_Activity reads its report flags
		 * from.
		 */
		SharedPreferences preferences;
		
		Spinner measurementSpinner1;
		Spinner measurementSpinner2;
		Spinner measurementSpinner3;
		Spinner measurementSpinner4;
		
		/**
		 * Reset to false on every onCreate; nothing in this file sets it to true.
		 */
		Boolean saved = false;
		

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	    // Inflate the bike setup layout
	    mContentView = getLayoutInflater().inflate(R.layout.bike_setup, null);
	    
	    setContentView(mContentView);
	    
		preferences = this.getSharedPreferences("pref", Context.MODE_PRIVATE);
		saved = false;
		
		measurementSpinner1 = (Spinner) mContentView.findViewById(R.id.measurementspinner1);
		measurementSpinner2 = (Spinner) mContentView.findViewById(R.id.measurementspinner2);
		measurementSpinner3 = (Spinner) mContentView.findViewById(R.id.measurementspinner3);
		measurementSpinner4 = (Spinner) mContentView.findViewById(R.id.measurementspinner4);
		
	    Button saveButton = (Button) mContentView.findViewById(R.id.savemeasurements);
	    
	    saveButton.setOnClickListener(new BikeSaveClickListener(Bike_Activity.this));
	   
	    // A key that was never written yields "0.0", which is then looked up like any stored
	    // value.
	    String Measure1 = preferences.getString("Measure1", "0.0");
	    String Measure2 = preferences.getString("Measure2", "0.0");
	    String Measure3 = preferences.getString("Measure3", "0.0");
	    String Measure4 = preferences.getString("Measure4", "0.0");
	    
	    if(!Measure1.equals(null)){
            ArrayAdapter<CharSequence> adapter;
            adapter =
   			     ArrayAdapter.createFromResource(this, R.array.Measure_1, R.layout.support_simple_spinner_dropdown_item);
    		// The adapter is built only for this index lookup and is not attached to the spinner;
    		// getPosition returns the index of the stored text in the Measure_1 array, or -1 when
    		// the text is absent.
    		int spinnerPosition = adapter.getPosition(Measure1);
    		measurementSpinner1.setSelection(spinnerPosition);

	    }
	    
	    if(!Measure2.equals(null)){
            ArrayAdapter<CharSequence> adapter;
            adapter =
   			     ArrayAdapter.createFromResource(this, R.array.Measure_1, R.layout.support_simple_spinner_dropdown_item);
    		// This is the same lookup as for the first spinner, done against the Measure_1 array.
    		int spinnerPosition = adapter.getPosition(Measure2);
    		measurementSpinner2.setSelection(spinnerPosition);
	    }
	    
	    if(!Measure3.equals(null)){
            ArrayAdapter<CharSequence> adapter;
            adapter =
   			     ArrayAdapter.createFromResource(this, R.array.Measure_1, R.layout.support_simple_spinner_dropdown_item);
    		int spinnerPosition = adapter.getPosition(Measure3);
    		measurementSpinner3.setSelection(spinnerPosition);

	    }
	    
	    if(!Measure4.equals(null)){
            ArrayAdapter<CharSequence> adapter;
            adapter =
   			     ArrayAdapter.createFromResource(this, R.array.Measure_1, R.layout.support_simple_spinner_dropdown_item);
    		int spinnerPosition = adapter.getPosition(Measure4);
    		measurementSpinner4.setSelection(spinnerPosition);

	    }
	    
	}
}
