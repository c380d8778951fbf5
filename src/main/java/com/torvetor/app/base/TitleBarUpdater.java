/*
 * Runnable posted by BaseActivity.updateTitleBar so the activity's title bar refreshes on the UI
 * thread.
 */
package com.torvetor.app.base;

class TitleBarUpdater implements Runnable
{
	final BaseActivity activity;
	
	TitleBarUpdater(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.titleBar.update();
	}
}
