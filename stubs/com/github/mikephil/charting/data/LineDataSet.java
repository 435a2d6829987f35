// Plain stand-in for the chart library's LineDataSet class: a labelled list of entries with colours and flags.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import java.util.List;

public class LineDataSet {
	private final List<Entry> yVals;
	private final String label;
	private int[] colors;
	private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
	private boolean drawCircles = true;
	private boolean drawValues = true;

	public LineDataSet(List<Entry> yVals, String label) {
		this.yVals = yVals;
		this.label = label;
	}

	public void setAxisDependency(YAxis.AxisDependency dependency) {
		this.axisDependency = dependency;
	}

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	public void a(boolean enabled) {
		this.drawCircles = enabled;
	}

	public void b(boolean enabled) {
		this.drawValues = enabled;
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
