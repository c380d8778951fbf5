/*
 * Handles a tap on a brand in the brand picker's expandable list. It stores the tapped name and
 * its index in the picker's full brand array as shared selection state, then swaps the picker for
 * a new rental filter screen.
 */
package com.torvetor.app.fragment.rent;

import android.view.View;
import android.widget.ExpandableListView;

import com.torvetor.app.base.BaseApp;

class BrandChildClickListener implements ExpandableListView.OnChildClickListener {
	final SelectBrandCar brandFragment;

	BrandChildClickListener(SelectBrandCar brandFragment){
		this.brandFragment = brandFragment;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		String childcheck = brandFragment.childs[groupPosition][childPosition];
		BaseApp.brand = childcheck;
		// With no match, brandId keeps its old value; each current name matches exactly once.
		for(int i = 0; i < brandFragment.pp_sz.length; i++){
			if (childcheck.equals(brandFragment.pp_sz[i])) {
				// The id is the decimal index as text; for example, 奥迪 sits at index 1 and becomes
				// "1".
				BaseApp.brandId=i+"";
			}
		}
		brandFragment.turnTo(new PersonalRentalFragment());
		return false;
	}
}
