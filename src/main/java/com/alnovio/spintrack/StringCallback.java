package com.alnovio.spintrack;

/**
 * Simple call back interface.
 */
public interface StringCallback {

	/**
	 * Callback method to receive result.
	 */
	void onResult(final String status);
}
