// Plain stand-in for the chart library's LineDataSet class: a labelled list of entries with colours;
// every set uses the one left axis and draws neither circles nor values, so those options are ignored.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import java.util.List;

public class LineDataSet {
	private final List<Entry> yVals;
	private final String label;
	private int[] colors;

	public LineDataSet(List<Entry> yVals, String label) {
		this.yVals = yVals;
		this.label = label;
	}

	public void setAxisDependency(YAxis.AxisDependency dependency) {
	}

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	public void setDrawCircles(boolean enabled) {
	}

	public void setDrawValues(boolean enabled) {
	}

	public List<Entry> getYVals() {
		return yVals;
	}

	public String getLabel() {
		return label;
	}

	public int[] getColors() {
		return colors;
	}
}
