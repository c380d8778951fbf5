/*
 * Counts down the verification-code button from a background thread. It posts one label update per
 * second, from 59 down to 1, then posts the reset label.
 */
package com.torvetor.app.activity;

import android.os.SystemClock;

class CountdownThread extends Thread {
	final RegisterActivity activity;

	CountdownThread(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Updates are posted to the handler because only the UI thread may touch the button. For
		// example, the label reads 59, then 58 one second later, and the reset arrives about 59
		// seconds after start.
		for (int i = 59; i > 0; i--) {
			activity.handler.post(new CountdownTickTask(this, i));
			SystemClock.sleep(1000L);
		}
		activity.handler.post(new CountdownResetTask(this));
		super.run();
	}

}
