/*
 * Click listener that starts Bike_Activity with an explicit Intent, using the held main menu as
 * both context and launcher.
 */
package com.alnovio.spintrack;

import android.content.Intent;
import android.view.View;

class OpenBikeListener implements View.OnClickListener {

	final MainMenu_Splashed mainMenu;
	
	OpenBikeListener(MainMenu_Splashed mainMenu_Splashed) {
	mainMenu=mainMenu_Splashed;	
	}

	@Override
	public void onClick(View v) {
		Intent bikeAct=new Intent(mainMenu, Bike_Activity.class);
		mainMenu.startActivity(bikeAct);
	}

}
