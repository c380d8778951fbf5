/*
 * Touch handler for the letter index bar. It maps the touch height to an index letter, scrolls the
 * city list to that letter's row from the selector map, and shows the letter in an overlay. A
 * press darkens the bar; a release clears it and hides the overlay.
 */
package com.torvetor.app.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class IndexBarTouchListener implements View.OnTouchListener {
	final SelectCityActivity selectCityActivity;
	IndexBarTouchListener(SelectCityActivity activity) {
		selectCityActivity = activity;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// map the touch height to an index letter
		int position = (int) (event.getY() / selectCityActivity.height);
		// height is the height per letter: y 130 with height 40 gives 3, the fourth letter. y -10
		// truncates to 0 and is kept, y -50 gives -1 and is dropped, and the upper check drops
		// touches below the last letter.
		if (position > -1 && position < selectCityActivity.indexStr.length) {
			String key = selectCityActivity.indexStr[position];
			if (selectCityActivity.selector.containsKey(key)) {
				int pos = selectCityActivity.selector.get(key);
				// Header rows come before data rows in ListView positions, so adding their count
				// lands on the right row.
				if (selectCityActivity.listView.getHeaderViewsCount() > 0) {
					selectCityActivity.listView.setSelectionFromTop(
							pos + selectCityActivity.listView.getHeaderViewsCount(), 0);
				} else {
					selectCityActivity.listView.setSelectionFromTop(pos, 0);
				}
				selectCityActivity.tv_show.setVisibility(View.VISIBLE);
				selectCityActivity.tv_show.setText(selectCityActivity.indexStr[position]);

			}
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			selectCityActivity.layoutIndex.setBackgroundColor(Color
					.parseColor("#606060"));
			break;
		case MotionEvent.ACTION_UP:
			selectCityActivity.layoutIndex.setBackgroundColor(Color
					.parseColor("#00ffffff"));
			selectCityActivity.tv_show.setVisibility(View.GONE);
			break;
		}
		// Returning true consumes the down event, so the move and up events of the same gesture
		// keep arriving here.
		return true;
	}
}
