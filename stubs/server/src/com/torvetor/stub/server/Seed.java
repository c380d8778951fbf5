// Stand-in for the app's server, written for this project: the shape of its seed file
// (stubs/server/data/seed.json, read from the class path as /seed.json with Gson).
package com.torvetor.stub.server;

import java.util.List;

final class Seed {
    int version;
    String notes;
    List<User> users;
    List<String> brands, types; // brands as SelectBrandCar.pp_sz, types as SelectModels (index 0 = 不限)
    List<City> cities;
    List<Company> companies;
    List<Store> stores;
    List<Car> cars;

    static final class User { String id, shouji, mima, name; }

    static final class City { String id, pinyin, sheng, shi; boolean hot; }

    /** yidi: the one-way fee, charged when a car goes back to another store of the company. */
    static final class Company { String id, name; int yidi; }

    /** gs: company id; cs: city id; lxr/tel: contact person and phone; time: opening hours. */
    static final class Store { String id, gs, cs, qu, name, dizhi, lxr, tel, time; }

    /**
     * A model a company offers (its id is the app's gscxid/cxid) at the stores md, md[0] being its
     * own store. rizu: the day rate for 1..7 days (longer rents use the 7-day rate); baoxian:
     * insurance a day; shouxu: service fee; yajin/wzyajin: car and traffic-fine deposits.
     */
    static final class Car {
        String id, pinpai, xinghao, leixing, cheshen, biansuxiang, pailiang, chandi;
        List<String> md;
        int[] rizu;
        int yuezu, jizu, nianzu, baoxian, shouxu, yajin, wzyajin;
    }
}
