/*
 * Click listener that starts Overview_Report_Activity with an explicit Intent, using the held
 * reports menu activity as both context and launcher.
 */
package com.alnovio.spintrack;

import android.content.Intent;
import android.view.View;

class OpenOverviewReportListener implements View.OnClickListener {

	final Reports_Menu_Activity reportsMenu;
	
	OpenOverviewReportListener(Reports_Menu_Activity reports_Menu_Activity) {
		reportsMenu=reports_Menu_Activity;
	}

	@Override
	public void onClick(View v) {
		Intent repAct=new Intent(reportsMenu, Overview_Report_Activity.class);
		reportsMenu.startActivity(repAct);
	}

}
