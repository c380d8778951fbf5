/*
 * Carries the List of CityList type so Gson can parse the city response.
 */
package com.torvetor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torvetor.app.model.CityList;

import java.util.List;

class CityListTypeToken extends TypeToken<List<CityList>> {
}
