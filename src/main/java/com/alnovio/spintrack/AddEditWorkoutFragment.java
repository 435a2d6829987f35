/*
 * Supplies the add/edit workout form as a fragment; it only inflates R.layout.addedit_workout
 * without attaching it and holds no state or listeners.
 */
package com.alnovio.spintrack;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AddEditWorkoutFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the add/edit workout layout
		View v = inflater.inflate(R.layout.addedit_workout, container, false);
		return v;
	}
}
