/*
 * Keeps a process-wide stack of the app's open activities so one can be finished by reference or
 * all at once; BaseActivity pushes itself in onCreate and removes itself through exit.
 */
package com.torvetor.app.activity2;

import com.torvetor.app.base.BaseActivity;

import java.util.Stack;

/**
 * activity 的管理类
 */
public class ActivityStack 
{
	private static Stack<BaseActivity> activities = new Stack<BaseActivity>();
	
	/**
	 * 结束所有activity
	 */
	public static void finishAll()
	{
		while(!activities.isEmpty())
		{
			activities.pop().finish();
		}
	}
	
	/**
	 * 结束某一activity
	 */
	public static void finishActivity(BaseActivity act)
	{
		if(act!=null)
		{
			activities.remove(act);
			act.finish();
		}
	}
	
	/**
	 * 将当前activity推送到栈中
	 */
	public static void pushActivity(BaseActivity act)
	{
		activities.push(act);
	}
}
