/*
 * Carries the List of StoreList type so Gson can parse the store response.
 */
package com.torvetor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torvetor.app.model.StoreList;

import java.util.List;

class StoreListTypeToken extends TypeToken<List<StoreList>> {
}
