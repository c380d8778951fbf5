/*
 * Builds the pages of a TagViewPager of car photos: each call creates an ImageView, starts loading
 * the URL at that position in the activity's listUrl into it, and adds the view to the pager's
 * parent before returning it.
 */
package com.torvetor.app.activity.ui;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvetor.app.common.ImageLoader;
import com.torvetor.app.widget.TagViewPager.OnGetView;

class CarImageViewFactory implements OnGetView {
	final CarInfoActivity carInfoActivity;

	CarImageViewFactory(CarInfoActivity carInfoActivity) {
		this.carInfoActivity = carInfoActivity;
	}

	@Override
	public View getView(ViewGroup parent, int position) {
		ImageView view = new ImageView(carInfoActivity);
		ImageLoader.display(carInfoActivity.listUrl.get(position), view,
				new Handler(), null);
		parent.addView(view);
		return view;
	}
}
