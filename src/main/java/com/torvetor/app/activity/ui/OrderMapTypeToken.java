/*
 * Captures the generic type Map<String, String> so Gson can parse the order map.
 */
package com.torvetor.app.activity.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class OrderMapTypeToken extends TypeToken<Map<String, String>> {
}
