/*
 * Captures the generic type List<RentalCar> so Gson can parse car lists.
 */
package com.torvetor.app.activity.ui;

import com.google.gson.reflect.TypeToken;
import com.torvetor.app.model.RentalCar;

import java.util.List;

class CarListTypeToken extends TypeToken<List<RentalCar>> {
}
