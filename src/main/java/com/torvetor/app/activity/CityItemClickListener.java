/*
 * Handles a tap in the sorted city list. It looks up the tapped entry's name in the unsorted citys
 * list, stores that city's name and id in the app-wide BaseApp fields, and opens the rental or
 * store screen.
 */
package com.torvetor.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.torvetor.app.base.BaseApp;
import com.torvetor.app.common.Logger;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final CityListHandler cityHandler;
	CityItemClickListener(CityListHandler handler) {
		cityHandler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// newCity is the list the adapter shows, so position indexes it; the id is read from the
		// entry in citys whose name matches.
		String name = cityHandler.selectCityActivity.newCity.get(position).getShi();
		for(int j=0;j<cityHandler.selectCityActivity.citys.size();j++){
			if(name.equals(cityHandler.selectCityActivity.citys.get(j).getShi())){
				Logger.debug(cityHandler.selectCityActivity.citys.get(j).getId()+""+cityHandler.selectCityActivity.citys.get(j).getShi());
				BaseApp.city = cityHandler.selectCityActivity.citys.get(j).getShi();
				BaseApp.cityId = cityHandler.selectCityActivity.citys.get(j).getId();
				// select 0 leads to the rental screen; any other value leads to the store screen.
				if(cityHandler.selectCityActivity.select==0){
					cityHandler.selectCityActivity.turnTo(InRentalActivity.class);
				}else{
					cityHandler.selectCityActivity.turnTo(StoreActivity.class);
				}
			}
		}

	}
}
