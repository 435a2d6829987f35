/*
 * Fragment whose view is the main_menu layout, inflated with attachToRoot false because the
 * fragment framework adds the returned view itself.
 */
package com.alnovio.spintrack;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MainMenuFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_menu, container, false);
	}
	
	

}
