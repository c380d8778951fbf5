/*
 * Tests the rental filter's chain of choices: a city from SelectCityActivity, a brand from the
 * expandable list and a type from the grid. The chosen values then select the car list. rows and
 * pickCity are shared with StoreTest. pickCity returns to the caller once the click is made, and
 * the caller waits for the screen that opens next.
 */
package com.torvetor.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvetor.app.activity.InRentalActivity;
import com.torvetor.app.activity.SelectCityActivity;
import com.torvetor.app.activity.ui.RentalCarListActivity;
import com.torvetor.app.model.CityList;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RentalFilterTest extends AppTest {
	/** The rows a list shows: city names for the city list, the items otherwise. */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			// City rows show their getShi name. Any other item, such as a section header, is shown
			// through String.valueOf.
			rows.add(item instanceof CityList ? ((CityList) item).getShi() : String.valueOf(item));
		}
		return rows;
	}

	/** Opens the city list the intent asks for, clicks the city and returns the list. */
	static ListView pickCity(Intent intent, String city) {
		ListView list = start(SelectCityActivity.class, intent).findViewById(R.id.listViews);
		waitUntil(() -> list.getAdapter() != null);
		// indexOf takes the first match. In the store's list 深圳 appears twice, so the click goes
		// to the located-city row.
		int row = rows(list).indexOf(city);
		list.performItemClick(null, row, row);
		return list;
	}

	@Test
	public void chosenCityBrandAndTypeShowAndSelectTheCars() {
		click(start(InRentalActivity.class), R.id.tvTakeCity);
		Intent cities = waitForStart(SelectCityActivity.class);
		// The filter opens the city list with citys 0.
		assertEquals(0, cities.getIntExtra("citys", -1));
		pickCity(cities, "深圳");
		InRentalActivity filter = start(InRentalActivity.class, waitForStart(InRentalActivity.class));
		click(filter, R.id.tvBrandCar);
		waitUntil(() -> filter.findViewById(R.id.exp_brand_car) != null);
		ExpandableListView brands = filter.findViewById(R.id.exp_brand_car);
		brands.expandGroup(2);
		// A child must be expanded and turned into a flat list position before performItemClick
		// can reach it. Group 2, child 4 is expected to be the brand checked below.
		brands.performItemClick(null, brands.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 4)), 0);
		waitUntil(() -> filter.findViewById(R.id.tvModels) != null);
		click(filter, R.id.tvModels);
		waitUntil(() -> filter.findViewById(R.id.gv_models) != null);
		((GridView) filter.findViewById(R.id.gv_models)).performItemClick(null, 1, 1);
		waitUntil(() -> filter.findViewById(R.id.tvXuanche) != null);
		assertEquals("深圳", text(filter, R.id.tv_text_city));
		assertEquals("大众", text(filter, R.id.tv_text_brand));
		assertEquals("小型车", text(filter, R.id.tv_text_models));
		click(filter, R.id.tvXuanche);
		RentalCarListActivity cars = start(RentalCarListActivity.class, waitForStart(RentalCarListActivity.class));
		ListView list = ((PullToRefreshListView) cars.findViewById(R.id.list)).getRefreshableView();
		waitUntil(() -> list.getAdapter() != null);
		// The pull-to-refresh list wraps its adapter with headers, so the wrapped adapter is
		// unwrapped to count only car rows. The filter must leave exactly one car.
		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		assertEquals(1, rows.getCount());
		assertEquals("大众朗逸", text(rows.getView(0, null, list), R.id.tv_adapter_chexing));
	}
}
