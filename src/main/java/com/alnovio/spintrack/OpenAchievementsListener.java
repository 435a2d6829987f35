/*
 * Click listener that starts Achivements_Activity with an explicit Intent, using the held main
 * menu as both context and launcher.
 */
package com.alnovio.spintrack;

import android.content.Intent;
import android.view.View;

class OpenAchievementsListener implements View.OnClickListener {

	final MainMenu_Splashed mainMenu;
	
	OpenAchievementsListener(MainMenu_Splashed splashed) {
		mainMenu=splashed;
	}

	@Override
	public void onClick(View v) {
	Intent achAct=new Intent(mainMenu, Achivements_Activity.class);
	mainMenu.startActivity(achAct);
	
	}

}
