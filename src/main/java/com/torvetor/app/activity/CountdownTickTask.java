/*
 * Sets the register button's text to a seconds count; the countdown thread posts one of these per
 * tick.
 */
package com.torvetor.app.activity;

class CountdownTickTask implements Runnable {
	final CountdownThread thread;
	private final int seconds;

	CountdownTickTask(CountdownThread thread, int seconds) {
		this.thread = thread;
		this.seconds = seconds;
	}

	@Override
	public void run() {
		thread.activity.btn.setText(seconds + "秒");
	}
}
