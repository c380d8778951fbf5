/*
 * Captures List<MendianList> as a generic type so Gson can deserialize a JSON array into it.
 */
package com.torvetor.app.activity.ui;

import com.google.gson.reflect.TypeToken;
import com.torvetor.app.model.MendianList;

import java.util.List;

class MendianListType extends TypeToken<List<MendianList>> {
}
