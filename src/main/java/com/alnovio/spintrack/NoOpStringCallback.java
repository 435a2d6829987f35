package com.alnovio.spintrack;

/**
 * No-op implementation of the {@link StringCallback} interface.
 */
final class NoOpStringCallback implements StringCallback {

	@Override
	public void onResult(String status) {
		// NOOP
	}
}
