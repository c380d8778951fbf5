/*
 * Base screen that the app's activities extend: onCreate registers it in ActivityStack, locks
 * portrait, sets the layout from getResId, binds the TitleBar, then calls initData, initAdapter
 * and initListener in that order. turnTo and backTo start another screen with forward or backward
 * animations and finish the current one, while openActivity keeps it. A back press first tries
 * getLastActivity; with none, a second press within two seconds closes every screen and the
 * process.
 */
package com.torvetor.app.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.torvetor.app.R;
import com.torvetor.app.activity2.ActivityStack;
import com.torvetor.app.common.ToastUtils;
import com.torvetor.app.widget.TitleBar;

/**
 * Activity基类，扩展实现了带TitleBar的功能
 */
public abstract class BaseActivity extends Activity implements PageActions
{
	private long backStartTime;
	TitleBar titleBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		ActivityStack.pushActivity(this);
		
		//锁定竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// A subclass that returns 0 sets no layout here, so initTitleBar then finds no titleBar
		// and leaves the field null.
		if(getResId() != 0)
			setContentView(getResId());
		
		initTitleBar();
		
		//初始化组件
		initData();
		
		//设置 Adapter
		initAdapter();
		
		//设置Listener
		initListener();
	}
	
	protected void beginDownloadNewVersion()
	{
	}
	
	public void backTo(Class<? extends BaseActivity> activity)
	{
		startActivity(new Intent(this, activity));
		overridePendingTransition(R.anim.activity_goback_enter, R.anim.activity_goback_exit);
		// exit runs after startActivity, so the next screen is already launched when this one is
		// removed from the stack and finished.
		exit();
	}
	
	public void exit()
	{
		ActivityStack.finishActivity(this);
	}
	
	@Override
	public String getBackString()
	{
		return null;
	}
	public BaseActivity getBaseActivity()
	{
		return this;
	}
	@Override
	public String getCaption()
	{
		return null;
	}
	
	public Class<? extends BaseActivity> getLastActivity()
	{
		return null;
	}
	
	public Bundle getLastFragmet()
	{
		return null;
	}
	
	protected abstract int getResId();
	
	public TitleBar getTitleBar()
	{
		return titleBar;
	}
	
	public boolean goBack()
	{
		boolean back = false;
		if(getLastActivity() != null)
		{
			backTo(getLastActivity());
			back = true;
		}
		return back;
	}
	
	protected abstract void initData();
	
	protected void initAdapter()
	{
		
	}
	
	protected void initListener()
	{
		
	}
	
	public void initTitleBar()
	{
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		if(titleBar != null)
		{
			titleBar.setAdapter(this);
		}
	}
	
	@Override
	public void onBackClick()
	{
		goBack();
	}
	
	@Override
	public void onBackPressed()
	{
		if(!goBack())
		{
			long t = System.currentTimeMillis();
			// Example: a first press at t=10000 with backStartTime 0 shows the toast and stores
			// 10000; a second press at 11500 is 1500 ms later, so every activity is finished and
			// the process exits.
			if(t - backStartTime > 2000)
				ToastUtils.showShortToast(this, "再次点击退出！");
			else
			{
				ActivityStack.finishAll();
				System.exit(0);
			}
			backStartTime = t;
		}
	}
	
	
	@Override
	public void onShareClick()
	{
	}
	
	public void openActivity(Class<? extends BaseActivity> activity)
	{
		startActivity(new Intent(this, activity));
		overridePendingTransition(R.anim.activity_gonext_enter, R.anim.activity_gonext_exit);
	}
	
	public void openActivity(Class<? extends BaseActivity> activity, Bundle bundle)
	{
		Intent intent = new Intent(this, activity);
		if(bundle != null)
		{
			intent.putExtras(bundle);
		}
		startActivity(intent);
		overridePendingTransition(R.anim.activity_gonext_enter, R.anim.activity_gonext_exit);
	}
	
	public void setFragment(BaseFragment f, int backType)
	{
		
	}
	
	@Override
	public boolean showShareImage()
	{
		return false;
	}
	
	public void turnTo(Class<? extends BaseActivity> activity)
	{
		startActivity(new Intent(this, activity));
		overridePendingTransition(R.anim.activity_gonext_enter, R.anim.activity_gonext_exit);
		exit();
	}
	
	public void updateTitleBar()
	{
		runOnUiThread(new TitleBarUpdater(this));
	}
}
