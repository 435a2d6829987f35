/*
 * Click listener that starts Resistance_Report_Activity with an explicit Intent, using the held
 * reports menu activity as both context and launcher.
 */
package com.alnovio.spintrack;

import android.content.Intent;
import android.view.View;

class OpenResistanceReportListener implements View.OnClickListener {

	final Reports_Menu_Activity reportsMenu;
	
	OpenResistanceReportListener(Reports_Menu_Activity reports_Menu_Activity) {
		reportsMenu=reports_Menu_Activity;
	}

	@Override
	public void onClick(View v) {
		Intent repAct=new Intent(reportsMenu, Resistance_Report_Activity.class);
		reportsMenu.startActivity(repAct);
	}

}
