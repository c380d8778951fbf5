/*
 * Runnable posted to the launch activity's handler; it opens the home screen.
 */
package com.torvetor.app.activity;

class LunchHomeRunnable implements Runnable {
	final LunchActivity lunchActivity;
	LunchHomeRunnable(LunchActivity activity) {
		lunchActivity = activity;
	}

	@Override
	public void run() {
		lunchActivity.openActivity(HomeActivity.class);
	}
}
