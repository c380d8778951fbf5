package com.torvetor.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.DataSetObserver;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvetor.app.activity.LoginActivity;
import com.torvetor.app.activity.ui.CarInfoActivity;
import com.torvetor.app.activity.ui.RentalCarListActivity;
import com.torvetor.app.base.BaseApp;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class CarListTest extends AppTest {
	private static final List<String> PAGE1 = List.of("大众朗逸", "丰田卡罗拉", "本田CR-V", "别克英朗");

	private RentalCarListActivity list;
	private PullToRefreshListView pull;
	private ListView view;

	/** Opens the list for Shenzhen (city 4, any brand and type): six cars, four a page. */
	private void open() {
		BaseApp.cityId = "4";
		list = start(RentalCarListActivity.class);
		pull = list.findViewById(R.id.list);
		view = pull.getRefreshableView();
		// Waits until the ListView's adapter is the header-wrapping one that rows expects.
		waitUntil(() -> view.getAdapter() instanceof HeaderViewListAdapter);
	}

	/** The car names the rows show. */
	private List<String> rows() {
		ListAdapter cars = ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < cars.getCount(); i++)
			names.add(text(cars.getView(i, null, view), R.id.tv_adapter_chexing));
		return names;
	}

	@Test
	public void pagesOnPullUpAndOpensCarOrLogin() {
		open();
		assertEquals(PAGE1, rows());
		list.onPullUpToRefresh(pull);
		// More than 4 car rows, once headers and footers are left out, means the second page has
		// come.
		waitUntil(() -> view.getCount() > 4 + view.getHeaderViewsCount() + view.getFooterViewsCount());
		List<String> all = new ArrayList<>(PAGE1);
		all.addAll(List.of("日产轩逸", "现代ix35"));
		assertEquals(all, rows());

		// Not logged in yet, a car row opens login with loginkey 1.
		view.performItemClick(null, 1, 0);
		assertEquals(1, waitForStart(LoginActivity.class).getIntExtra("loginkey", 0));
		logIn();
		// Positions include header rows; here 5 lands on 日产轩逸, the fifth car, id 105.
		view.performItemClick(null, 5, 0);
		Intent info = waitForStart(CarInfoActivity.class);
		assertEquals("105", info.getStringExtra("id"));
		assertEquals("日产轩逸", info.getStringExtra("name"));
	}

	@Test
	public void pullDownAfterPullUpKeepsOnlyPageOne() {
		open();
		list.onPullUpToRefresh(pull);
		waitUntil(() -> rows().size() > 4);
		// Pull-down installs a new adapter, so a change of adapter object marks the reload.
		ListAdapter before = view.getAdapter();
		list.onPullDownToRefresh(pull);
		waitUntil(() -> view.getAdapter() != before);
		assertEquals(PAGE1, rows());
	}

	/** A later page that comes after the load-more task's 2 s pause still reaches the list view. */
	@Test
	public void aSlowPageIsShownWhenItComes() {
		open();
		ListAdapter cars = ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
		int[] changes = {0};
		cars.registerDataSetObserver(new DataSetObserver() {
			public void onChanged() {
				changes[0]++;
			}
		});
		synchronized (ReflectionHelpers.getField(server, "backend")) { // the stand-in answers nothing meanwhile
			list.onPullUpToRefresh(pull);
			waitUntil(() -> changes[0] > 0);
		}
		waitUntil(() -> rows().size() > 4);
		// All six cars, plus the header and footer rows.
		assertEquals(6 + view.getHeaderViewsCount() + view.getFooterViewsCount(), view.getCount());
	}
}
