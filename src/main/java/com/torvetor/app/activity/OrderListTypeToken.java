/*
 * Captures List<OrderList> as a concrete type for Gson, which type erasure would otherwise lose.
 */
package com.torvetor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torvetor.app.model.OrderList;

import java.util.List;

class OrderListTypeToken extends TypeToken<List<OrderList>> {
}
