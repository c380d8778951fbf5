/*
 * Runs on the activity's handler after the countdown ends and puts the resend label back on the
 * verification-code button.
 */
package com.torvetor.app.activity;

class CountdownResetTask implements Runnable {
	final CountdownThread thread;

	CountdownResetTask(CountdownThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		thread.activity.btn.setText("重新发送");
	}

}
