// Plain stand-in for the chart library's LineChart class: a View that keeps its LineData and draws plain polylines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import java.util.List;

public class LineChart extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LineData data;

	public LineChart(Context context) {
		super(context);
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(LineData data) {
		this.data = data;
		invalidate();
	}

	public LineData getData() {
		return data;
	}

	public void setDescription(String description) {
		// The stand-in draws no description.
	}

	/** Drops the held data. */
	public void clear() {
		data = null;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With no data this stub just leaves the view blank, whereas the library draws its no-data
		// text in the chart.
		if (data == null || data.getDataSets() == null) {
			return;
		}
		int xCount = data.getXVals() == null ? 0 : data.getXVals().size();
		float max = 0f;
		for (LineDataSet set : data.getDataSets()) {
			if (set == null || set.getYVals() == null) {
				continue;
			}
			for (Entry e : set.getYVals()) {
				max = Math.max(max, e.getVal());
			}
		}
		// This stub scales values from zero up to the largest value and draws no axes, so when no
		// value is above zero nothing is drawn at all, while the library fits its axis to the
		// data.
		if (xCount < 1 || max <= 0f) {
			return;
		}
		float w = getWidth();
		float h = getHeight();
		float xStep = xCount > 1 ? w / (xCount - 1) : 0f;
		paint.setStyle(Paint.Style.STROKE);
		for (LineDataSet set : data.getDataSets()) {
			if (set == null || set.getYVals() == null) {
				continue;
			}
			int[] colors = set.getColors();
			paint.setColor(colors != null && colors.length > 0 ? colors[0] : 0xFF000000);
			List<Entry> entries = set.getYVals();
			for (int i = 1; i < entries.size(); i++) {
				Entry a = entries.get(i - 1);
				Entry b = entries.get(i);
				canvas.drawLine(a.getXIndex() * xStep, h - a.getVal() / max * h,
						b.getXIndex() * xStep, h - b.getVal() / max * h, paint);
			}
		}
	}
}
