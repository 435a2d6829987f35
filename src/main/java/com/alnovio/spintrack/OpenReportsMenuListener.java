/*
 * Click listener that starts Reports_Menu_Activity with an explicit Intent, using the held main
 * menu as both context and launcher.
 */
package com.alnovio.spintrack;

import android.content.Intent;
import android.view.View;

class OpenReportsMenuListener implements View.OnClickListener {

	final MainMenu_Splashed mainMenu;
	
	OpenReportsMenuListener(MainMenu_Splashed mainMenu_Splashed) {
		mainMenu=mainMenu_Splashed;
	}

	@Override
	public void onClick(View v) {
	Intent repAct=new Intent(mainMenu, Reports_Menu_Activity.class);
	mainMenu.startActivity(repAct);
	}

}
