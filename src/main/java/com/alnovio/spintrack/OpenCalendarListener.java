/*
 * Click listener that starts Calendar_Activity with an explicit Intent, using the held main menu
 * as both context and launcher.
 */
package com.alnovio.spintrack;

import android.content.Intent;
import android.view.View;

class OpenCalendarListener implements View.OnClickListener {

	final MainMenu_Splashed mainMenu;
	
	OpenCalendarListener(MainMenu_Splashed splashed) {
		mainMenu=splashed;
	}

	@Override
	public void onClick(View v) {
	    Intent calAct=new Intent(mainMenu, Calendar_Activity.class);
	    mainMenu.startActivity(calAct);
	}

}
