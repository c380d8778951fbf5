/*
 * Runs once the city list is parsed. It sorts the list into newCity and builds the selector map
 * from each index string to a row of newCity. It then closes the loading dialog and shows the list
 * with a click listener.
 */
package com.torvetor.app.activity;

import android.os.Handler;
import android.os.Message;

import com.torvetor.app.adapter.CityAdapter;

import java.util.HashMap;

class CityListHandler extends Handler {
	final SelectCityActivity selectCityActivity;
	CityListHandler(SelectCityActivity activity) {
		selectCityActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		selectCityActivity.sortIndex(selectCityActivity.citys);
		selectCityActivity.selector = new HashMap<String, Integer>();
		// For each index string the map keeps the last row whose name equals it, since put
		// overwrites earlier matches. Index strings with no matching row get no key, and the index
		// bar checks for that.
		for (int i = 0; i < selectCityActivity.indexStr.length; i++) {
			for (int j = 0; j < selectCityActivity.newCity.size(); j++) {
				if (selectCityActivity.newCity.get(j).getShi().equals(selectCityActivity.indexStr[i])) {
					selectCityActivity.selector.put(selectCityActivity.indexStr[i], j);
				}
			}
		}

		selectCityActivity.dialog.cancel();
		selectCityActivity.adapter = new CityAdapter(selectCityActivity
				.getApplicationContext(), selectCityActivity.newCity);
		selectCityActivity.listView.setAdapter(selectCityActivity.adapter);
		selectCityActivity.listView.setOnItemClickListener(new CityItemClickListener(this));
	}


}
