/*
 * Base fragment that shares its host BaseActivity's TitleBar: onCreate points the bar at this
 * fragment, and onCreateView inflates getResId, injects views, then runs initData, initAdapter and
 * initListener. Navigation goes through the host, and turnTo hands a fragment to setFragment, by
 * default with back type 2.
 */
package com.torvetor.app.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.torvetor.app.widget.TitleBar;

/**
 * Activity的Fragment类，可以实现TitleBar的交互
 */
public abstract class BaseFragment extends Fragment implements PageActions
{
	protected BaseFragment lastFragment;
	
	@Override
	public String getBackString()
	{
		return null;
	}
	
	public BaseActivity getBaseActivity()
	{
		return (BaseActivity) getActivity();
	}
	
	@Override
	public String getCaption()
	{
		return null;
	}
	
	public Class<? extends BaseActivity> getFragmetActivity()
	{
		return null;
	}
	public abstract int getResId();
	
	public boolean goBack()
	{
		boolean back = false;
		// Back first returns to lastFragment with back type 3; only without one does it leave for
		// the activity from getFragmetActivity, and with neither, nothing happens and false is
		// returned.
		if(lastFragment != null)
		{
			getBaseActivity().setFragment(lastFragment, 3);
			back = true;
		} else if(getFragmetActivity() != null)
		{
			getBaseActivity().backTo(getFragmetActivity());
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
	
	protected void initTitleBar()
	{
		TitleBar titleBar = getBaseActivity().getTitleBar();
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
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		initTitleBar();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View root = inflater.inflate(getResId(), container, false);
		
		// Injection runs before initData, so any annotated view fields are already set when
		// subclasses use them.
		ViewUtils.inject(this, root);
		
		initData();
		
		initAdapter();
		
		initListener();
		
		return root;
	}
	
	@Override
	public void onShareClick()
	{
	}
	
	@Override
	public boolean showShareImage()
	{
		return false;
	}
	
	public void turnTo(BaseFragment f)
	{
		turnTo(f, 2);
	}
	
	public void turnTo(BaseFragment f, int backType)
	{
		((BaseActivity) getActivity()).setFragment(f, backType);
	}
	
	public void turnTo(BaseFragment f, Bundle bundle)
	{
		// Arguments are set on f before it is handed to the host, so f can read them once it is
		// created.
		f.setArguments(bundle);
		
		turnTo(f, 2);
	}
	
	public void updateTitleBar()
	{
		getBaseActivity().updateTitleBar();
	}
}
