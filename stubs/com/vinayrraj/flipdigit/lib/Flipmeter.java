// Plain stand-in for the flip-digit library's Flipmeter class: a TextView showing a whole number, no animation.
package com.vinayrraj.flipdigit.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class Flipmeter extends TextView {
	private int value;

	public Flipmeter(Context context) {
		super(context);
		setText(String.valueOf(value));
	}

	public Flipmeter(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText(String.valueOf(value));
	}

	public void setValue(int value, boolean withAnimation) {
		this.value = value;
		setText(String.valueOf(value));
	}

	public int getValue() {
		return value;
	}
}
