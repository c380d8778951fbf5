package com.torvetor.app.widget;

class ResetButtonTask implements Runnable {
	final VerificationButton button;

	ResetButtonTask(VerificationButton btn) {
		super();
		this.button = btn;
	}

	public void run() {
		// Last step of the countdown: re-enables the button with its resend text.
		button.reset();
	}
}
