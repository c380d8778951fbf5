/*
 * Captures the generic type Map<String, String> so Gson can deserialize a JSON object into it.
 */
package com.torvetor.app.activity.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class CarInfoMapType extends TypeToken<Map<String, String>> {
}
