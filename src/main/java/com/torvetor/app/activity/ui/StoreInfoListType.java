/*
 * Captures List<StoreInfoList> as a generic type so Gson can build the store list from a JSON
 * array.
 */
package com.torvetor.app.activity.ui;

import com.google.gson.reflect.TypeToken;
import com.torvetor.app.model.StoreInfoList;

import java.util.List;

class StoreInfoListType extends TypeToken<List<StoreInfoList>> {
}
