// Plain stand-in for the chart library's YAxis class: only holds the axis-side enum.
package com.github.mikephil.charting.components;

public class YAxis {
	public enum AxisDependency {
		LEFT, RIGHT
	}
}
