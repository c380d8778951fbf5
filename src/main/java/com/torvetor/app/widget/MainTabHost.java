/*
 * A bottom bar with four tabs that highlights the selected tab and reports selection changes to a
 * TabAdapter. The constructor inflates the bar layout, injects the four tab views and tags each
 * one with its index. Clicks route through setCurrentTab, which moves the highlight and reports
 * either a direction or a repeat click.
 */
package com.torvetor.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torvetor.app.R;
import com.torvetor.app.common.Logger;

public class MainTabHost extends LinearLayout implements View.OnClickListener{

	@ViewInject(R.id.id_tab_botton_home) LinearLayout tab_home;
	@ViewInject(R.id.id_tab_botton_rental) LinearLayout tab_rental;
	@ViewInject(R.id.id_tab_botton_rent) LinearLayout tab_rent;
	@ViewInject(R.id.id_tab_botton_system) LinearLayout tab_system;
	
	/**
	 * The array order defines the tab indices 0 to 3, which are used for the tags and for the
	 * direction rule.
	 */
	LinearLayout[] layouts;
	private int tabCurIndex = 0;
	
	public interface TabAdapter {
		public void onSameTabClicked();
		public void onTabChanged(int direction);		//1代表前一个页面，0代表下一个页面
		public void setTabIndex(int index);
	}
	/**
	 * Set this through setTabAapter before the first click, because setCurrentTab calls it without
	 * a null check.
	 */
	private TabAdapter adapter;
	
	public MainTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		Logger.debug(tabCurIndex + " ...");
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View view = layoutInflater.inflate(R.layout.activity_botton_bar, this, true);
		// The injection fills the four tab fields, so it must run before they are gathered into
		// the array.
		ViewUtils.inject(this, view);
		
		layouts = new LinearLayout[]{tab_home, tab_rental, tab_rent, tab_system};
		// tabCurIndex is still 0 here, so all four tabs get a tag and a listener.
		for (int i = tabCurIndex; i < layouts.length; ++i) {
			layouts[i].setTag(i);
			layouts[i].setOnClickListener(this);
		}
		layouts[tabCurIndex].setBackgroundResource(R.drawable.bottom_bar_shadow);
	}
		
	public int getCurIndex(){
		return this.tabCurIndex;
	}

	@Override
	public void onClick(View v) {
		// The tag is the Integer index stored in the constructor.
		this.setCurrentTab((Integer) v.getTag());
	}
	
	/**
	 * This changes only the field, leaving the highlight and the adapter untouched.
	 */
	public void setCurIndex(int index){
		this.tabCurIndex = index;
	}
	
	@SuppressLint("NewApi") 
	public void setCurrentTab(Integer index) {
		if (tabCurIndex != index) {
			// The old tab is cleared before the index changes, because afterwards the old index is
			// no longer available.
			layouts[tabCurIndex].setBackground(null);
			// Moving from tab 2 to tab 0 reports 1, and moving from tab 0 to tab 3 reports 0.
			if (index < tabCurIndex) {
				tabCurIndex = index;
				adapter.onTabChanged(1);
			} else {
				tabCurIndex = index;
				adapter.onTabChanged(0);
			}
			layouts[tabCurIndex].setBackgroundResource(R.drawable.bottom_bar_shadow);
		} else {
			adapter.onSameTabClicked();
		}
		Logger.debug(tabCurIndex + " 2....");
	}
	
	public void setTabAapter(TabAdapter adapter) {
		this.adapter = adapter;
	}
}
