/*
 * A title bar that inflates its own layout and takes its caption, its back label and the
 * visibility of its share view from an ActionBarCallback. Clicks on back and share are forwarded
 * to that callback.
 */
package com.torvetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.torvetor.app.R;
import com.torvetor.app.adapter.ActionBarCallback;

public class TitleBar extends FrameLayout{
	@ViewInject(R.id.tv_tab_caption) private TextView captionText;
	@ViewInject(R.id.iv_tab_share) private TextView shareImage;
	@ViewInject(R.id.tv_tab_back) private TextView backBtn;
	/**
	 * The click handlers and update use this field without a null check, so setAdapter must come
	 * first.
	 */
	private ActionBarCallback adapter;
	
	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View view = layoutInflater.inflate(R.layout.activity_title_bar, this, true);
		ViewUtils.inject(this, view);
	}

	/**
	 * xUtils binds this method to the back view during inject in the constructor.
	 */
	@OnClick(R.id.tv_tab_back)
	public void onBackClick(View view) {
		adapter.onBackClick();
	}

	@OnClick(R.id.iv_tab_share)
	public void onShareClick(View view) {
		adapter.onShareClick();
	}
	
	/**
	 * The next update call writes the caption back from the adapter.
	 */
	public void removeCaption()
	{
		captionText.setText(null);
	}

	public void setAdapter(ActionBarCallback adapter) {
		this.adapter = adapter;
		// Calling update immediately makes the bar reflect the new callback.
		this.update();
	}
	
	public void showShareImage()
	{
		shareImage.setVisibility(View.VISIBLE);
	}

	public void hiddenShareImage()
	{
        shareImage.setVisibility(View.GONE);
	}
	
	/**
	 * Call this again whenever the callback's values change. The bar does not re-read them on its
	 * own.
	 */
	public void update() {
		captionText.setText(adapter.getCaption());
		// A null back label hides the back view entirely instead of leaving it empty.
		if (adapter.getBackString() != null) {
			backBtn.setVisibility(View.VISIBLE);
			backBtn.setText(adapter.getBackString());
		} else {
			backBtn.setVisibility(View.GONE);
		}
		if (adapter.showShareImage()) {
			shareImage.setVisibility(View.VISIBLE);
		} else {
			shareImage.setVisibility(View.GONE);
		}
	}
}
