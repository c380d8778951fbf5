package com.torvetor.app.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A ViewPager whose pages come from an OnGetView, with a row of tags (one per page) laid over
 * its bottom edge; the current page's tag shows the focused drawable, the others the normal one.
 */
public class TagViewPager extends FrameLayout implements Runnable {
	private final ViewPager mViewPager;
	private final LinearLayout mTags;
	private final Handler mHandler = new Handler();
	private OnGetView mOnGetView;
	private int mFocused, mNormal, mTagWidth, mTagHeight, mTagSpacing;
	private int mCount, mInterval;
	private boolean mAutoNext;

	public interface OnGetView {
		View getView(ViewGroup parent, int position);
	}

	public TagViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mViewPager = new ViewPager(context);
		addView(mViewPager);
		mTags = new LinearLayout(context);
		addView(mTags, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateTags(position);
			}
		});
	}

	/**
	 * Sizes are in dp; in init(R.drawable.runeng, R.drawable.runing, 20, 5, 2, 20) each tag is
	 * 20 wide and 5 high, 2 apart, and the row sits 20 above the bottom edge.
	 */
	public void init(int focused, int normal, int tagWidth, int tagHeight, int tagSpacing, int tagMarginBottom) {
		float density = getResources().getDisplayMetrics().density;
		mFocused = focused;
		mNormal = normal;
		mTagWidth = (int) (tagWidth * density + 0.5f);
		mTagHeight = (int) (tagHeight * density + 0.5f);
		mTagSpacing = (int) (tagSpacing * density + 0.5f);
		((LayoutParams) mTags.getLayoutParams()).bottomMargin = (int) (tagMarginBottom * density + 0.5f);
		mTags.requestLayout();
	}

	/** While on, moves to the next page every ms milliseconds, from the last back to the first. */
	public void setAutoNext(boolean autoNext, int ms) {
		mAutoNext = autoNext;
		mInterval = ms;
		mHandler.removeCallbacks(this);
		if (autoNext) {
			mHandler.postDelayed(this, ms);
		}
	}

	public void run() {
		if (mAutoNext) {
			if (mCount > 0) {
				mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mCount);
			}
			mHandler.postDelayed(this, mInterval);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mHandler.removeCallbacks(this);
	}

	public void setOnGetView(OnGetView onGetView) {
		mOnGetView = onGetView;
	}

	/** Shows count pages, each made by the OnGetView (which adds its view to the pager). */
	public void setAdapter(int count) {
		mCount = count;
		mTags.removeAllViews();
		for (int i = 0; i < count; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mTagWidth, mTagHeight);
			params.leftMargin = i == 0 ? 0 : mTagSpacing;
			ImageView tag = new ImageView(getContext());
			tag.setScaleType(ImageView.ScaleType.FIT_XY);
			mTags.addView(tag, params);
		}
		mViewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mCount;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				return mOnGetView.getView(container, position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		updateTags(mViewPager.getCurrentItem());
	}

	private void updateTags(int position) {
		for (int i = 0; i < mTags.getChildCount(); i++) {
			((ImageView) mTags.getChildAt(i)).setImageResource(i == position ? mFocused : mNormal);
		}
	}
}
