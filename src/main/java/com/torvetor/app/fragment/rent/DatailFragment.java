/*
 * A list fragment whose view comes from the store layout, inflated with no parent, so the
 * container's layout params are not applied.
 */
package com.torvetor.app.fragment.rent;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvetor.app.R;

public class DatailFragment extends ListFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_store, null);
		return view;
	}
}
