package com.torvetor.app.adapter;

/**
 * Implemented by screens that supply the action bar's title, back text and share button behaviour.
 */
public interface ActionBarCallback {

	/**
	 * get the title caption of activity
	 */
	public String getCaption();

	/**
	 * Back link caption (text)
	 */
	public String getBackString();

	/**
	 * Called for the back button click
	 */
	public void onBackClick();

	/**
	 * Shows whether show share image on the action bar or not
	 */
	public boolean showShareImage();

	/**
	 * Called for the share image button click
	 */
	public void onShareClick();
}
