/*
 * A Runnable that is posted to the UI thread to show one countdown number as the button's text.
 */
package com.torvetor.app.widget;

class CountdownTask implements Runnable {
	final VerificationButton button;
	private final int seconds;

	CountdownTask(VerificationButton btn, int seconds) {
		super();
		this.button = btn;
		this.seconds = seconds;
	}

	public void run() {
		button.setText(String.valueOf(seconds));
	}
}
