/*
 * Tests the store screen. The screen lists a city's areas and stores, and a store opens its info
 * screen with a grid of models. There, a model's button opens the login screen until the user logs
 * in, then the car info screen. The city picker groups cities under initial letters and goes back
 * to the stores of the picked city. stores() sets the located city directly, so no locating runs.
 */
package com.torvetor.app;

import static com.torvetor.app.RentalFilterTest.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.torvetor.app.activity.LoginActivity;
import com.torvetor.app.activity.SelectCityActivity;
import com.torvetor.app.activity.StoreActivity;
import com.torvetor.app.activity.ui.CarInfoActivity;
import com.torvetor.app.activity.ui.StoreInfoAcitivty;
import com.torvetor.app.base.BaseApp;

import org.junit.Test;

import java.util.Arrays;

public class StoreTest extends AppTest {
	/** Opens the stores of the city Home located, Shenzhen, once its areas are shown. */
	private static StoreActivity stores() {
		// Sets both city names and the city id directly, so the screen requests Shenzhen's stores
		// without locating.
		BaseApp.locationCity = BaseApp.city = "深圳";
		BaseApp.cityId = "4";
		return shown(start(StoreActivity.class));
	}

	private static StoreActivity shown(StoreActivity stores) {
		// Stores arrive asynchronously, so callers wait until the sub list has an adapter.
		waitUntil(() -> ((ListView) stores.findViewById(R.id.listview_sub)).getAdapter() != null);
		return stores;
	}

	@Test
	public void storeShowsItsModelsWhoseButtonOpensCarInfo() {
		StoreActivity stores = stores();
		assertEquals(Arrays.asList("南山区", "福田区"), rows(stores.findViewById(R.id.listview_store)));
		ListView sub = stores.findViewById(R.id.listview_sub);
		assertEquals(1, sub.getAdapter().getCount());
		assertEquals("深圳市南山区科技园南区1号", text(sub.getAdapter().getView(0, null, sub), R.id.tv_store_dizhi));
		sub.performItemClick(null, 0, 0);
		Intent opened = waitForStart(StoreInfoAcitivty.class);
		// The store row's id travels to the info screen as the carId extra.
		assertEquals("11", opened.getStringExtra("carId"));
		StoreInfoAcitivty store = start(StoreInfoAcitivty.class, opened);
		GridView models = store.findViewById(R.id.gv_storeinf);
		waitUntil(() -> models.getAdapter() != null);
		assertEquals("深圳科技园店", text(store, R.id.tv_storeinfo_gosiname));
		assertEquals(3, models.getAdapter().getCount());
		View model = models.getAdapter().getView(1, null, models);
		assertEquals("丰田卡罗拉", text(model, R.id.tv_storeinf_grid));
		model.findViewById(R.id.btn_storeinfo_grid).performClick();
		// Logged out, the model button opens the login screen with loginkey 1. After logIn, the
		// same view opens car info for model id 102.
		assertEquals(1, waitForStart(LoginActivity.class).getIntExtra("loginkey", 0));
		logIn();
		model.findViewById(R.id.btn_storeinfo_grid).performClick();
		assertEquals("102", waitForStart(CarInfoActivity.class).getStringExtra("id"));
	}

	/** sortIndex: located city, hot cities, then a header at each initial; a pick goes back to the stores. */
	@Test
	public void cityListGroupsByInitialAndAPickShowsThatCitysStores() {
		// On the store screen, the title bar's share icon opens the city picker in mode 1.
		click(stores(), R.id.iv_tab_share);
		Intent cities = waitForStart(SelectCityActivity.class);
		assertEquals(1, cities.getIntExtra("citys", -1));
		ListView list = RentalFilterTest.pickCity(cities, "北京");
		// The expected order is the located-city label and that city, the hot-cities label and
		// those cities, then each initial letter followed by its cities. 深圳 appears in both the
		// located and hot groups.
		assertEquals(Arrays.asList("定位城市", "深圳", "热门城市", "北京", "上海", "广州", "深圳", "B", "保定", "C", "成都",
				"长沙", "D", "东莞", "G", "贵阳", "H", "杭州", "N", "南京", "S", "苏州", "W", "武汉", "X", "厦门"), rows(list));
		// Picking 北京 must go back to a store screen listing that city's areas.
		StoreActivity beijing = shown(start(StoreActivity.class, waitForStart(StoreActivity.class)));
		assertEquals(Arrays.asList("朝阳区", "海淀区"), rows(beijing.findViewById(R.id.listview_store)));
	}
}
