/*
 * A subclass whose getType() hands Gson the full Map<String,String> type, so JSON objects decode
 * into string maps.
 */
package com.torvetor.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map<String,String>>{
}
