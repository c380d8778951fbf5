package com.torvetor.app.base;

import com.torvetor.app.adapter.ActionBarCallback;

/**
 * 用于TitleBar和用户之间的交互
 */
public interface PageActions extends ActionBarCallback
{
	
}
