/*
 * Shows lifetime totals from WorkoutsDao on flip-digit meters and compares total calories with a
 * randomly chosen item. Three queries are read in turn into the same cursor field. For each row,
 * column 0 is passed to the matching Flipmeter, so only the last row's value remains. The calorie
 * total is then divided by a constant chosen at random and shown beside that constant's label.
 */
package com.alnovio.spintrack;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.vinayrraj.flipdigit.lib.Flipmeter;

import java.util.ArrayList;

public class Overview_Report_Activity extends Activity {


	private Cursor cursor;

	private View layoutView;

	private AdView advertView;

	ArrayList entries = new ArrayList();
	ArrayList secondEntries = new ArrayList();
	ArrayList thirdEntries = new ArrayList();



    	@Override
    	public void onCreate(Bundle savedInstanceState){
        		super.onCreate(savedInstanceState);
        		layoutView = getLayoutInflater().inflate(R.layout.overview, null);
        		setContentView(layoutView);

        		//Get Total calories burnt
        		//Get Equivelant in differnt foods


        		Flipmeter totalCaloriesBurnt = (Flipmeter)findViewById(R.id.totalcaloriesburnt);
        		Flipmeter totalWorkouts = (Flipmeter)findViewById(R.id.totalworkouts);
        		Flipmeter totalDistance = (Flipmeter)findViewById(R.id.totaldistance);
        		Flipmeter equivelant = (Flipmeter)findViewById(R.id.equivellent);
        		// Label for the randomly chosen comparison item.
        		TextView equivelantItem = (TextView) findViewById(R.id.itemcompair);


        		advertView = (AdView) findViewById(android.R.id.content).findViewById(R.id.advert_over);
				AdRequest adRequest = new AdRequest.Builder().build();
				advertView.loadAd(adRequest);

        		// One DAO instance serves all three queries below.
        		WorkoutsDao workout = new WorkoutsDao(this);

        		 cursor = workout.sumCalories();

                 cursor.moveToFirst();
                 // totalCalories stays 0 if the calorie query returns no rows, and every
                 // comparison below then shows 0.
                 int totalCalories = 0;
                 while (!cursor.isAfterLast()){

                	   // Kept outside the loop because the comparison below divides it.
                	   totalCalories = cursor.getInt(0);

                	   totalCaloriesBurnt.setValue(totalCalories, true);
                   	cursor.moveToNext();
                   }
                 cursor.close();


                 cursor = workout.countWorkouts();

                 cursor.moveToFirst();
                 while (!cursor.isAfterLast()){

                	   // The workout count comes straight from column 0, with no running total
                	   // kept.
                	   totalWorkouts.setValue(cursor.getInt(0), true);
                   	cursor.moveToNext();
                   }
                 cursor.close();

                 cursor = workout.sumDistance();

                 cursor.moveToFirst();
                 while (!cursor.isAfterLast()){

                	   totalDistance.setValue(cursor.getInt(0), true);
                   	cursor.moveToNext();
                   }
                 cursor.close();

        		// (int)(Math.random() * 6) yields 0 to 5, each equally likely.
        		int comparisonItem = (int)(Math.random() * 6);

        		if(comparisonItem==0){
        			equivelantItem.setText("Glasses of Wine");
        			// Integer division rounds down: 1000 / 123 gives 8, and totals under the
        			// divisor give 0.
        			equivelant.setValue(totalCalories/123, true);
        		}

        		if(comparisonItem==1){
        			equivelantItem.setText("Mars Bars");
        			equivelant.setValue(totalCalories/260, true);
        		}

        		if(comparisonItem==2){
        			equivelantItem.setText("Bags of Crisps");
        			equivelant.setValue(totalCalories/169, true);
        		}

        		if(comparisonItem==3){
        			equivelantItem.setText("Choclate biscuits");
        			equivelant.setValue(totalCalories/90, true);
        		}

        		if(comparisonItem==4){
        			equivelantItem.setText("McDonalds Cheeseburgers");
        			equivelant.setValue(totalCalories/290, true);
        		}


        		if(comparisonItem==5){
        			equivelantItem.setText("McDonalds Fries (small)");
        			equivelant.setValue(totalCalories/230, true);
        		}



        		if(comparisonItem==6){
        			equivelantItem.setText("Pints of Fostors");
        			equivelant.setValue(totalCalories/227, true);
        		}

    	}





}
