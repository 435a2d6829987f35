/*
 * Click listener that starts Power_Report_Activity with an explicit Intent, using the held reports
 * menu activity as both context and launcher.
 */
package com.alnovio.spintrack;

import android.content.Intent;
import android.view.View;

class OpenPowerReportListener implements View.OnClickListener {

	final Reports_Menu_Activity reportsMenu;
	
	OpenPowerReportListener(Reports_Menu_Activity reports_Menu_Activity) {
		reportsMenu=reports_Menu_Activity;
	}

	@Override
	public void onClick(View v) {
		Intent repAct=new Intent(reportsMenu, Power_Report_Activity.class);
		reportsMenu.startActivity(repAct);
		
	}

}
