/*
 * Displays the help layout as a full-screen activity, with no behavior beyond inflating it.
 */
package com.alnovio.spintrack;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class Help_Activity extends Activity{

	private View layoutView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        layoutView = getLayoutInflater().inflate(R.layout.help, null);
        setContentView(layoutView);
	}

}
