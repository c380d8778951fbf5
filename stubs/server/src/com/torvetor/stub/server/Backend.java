// Stand-in for the app's server, written for this project: the actions named by the parameter t
// of http://www.carhire.example/android.aspx (and www.carrental.example), working on the seed
// data, with users, SMS codes, orders, feedback, company requests and licence photos in memory.
package com.torvetor.stub.server;

import com.google.gson.Gson;
import com.torvetor.stub.server.Seed.Car;
import com.torvetor.stub.server.Seed.City;
import com.torvetor.stub.server.Seed.Company;
import com.torvetor.stub.server.Seed.Store;
import com.torvetor.stub.server.Seed.User;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Backend {
    static final String BASE = "http://www.carrental.example";
    static final String APK_PATH = "/apk/CarRental.apk";
    static final int PAGE = 4; // rows a page of zuche_liebiao_fenye
    private static final long DAY = 24L * 3600 * 1000;
    private static final String BOOKED = "预约中";

    private final Seed seed;
    private int latest;
    private final Map<String, User> users = new LinkedHashMap<>(); // by phone
    private final Map<String, String> codes = new HashMap<>(); // phone -> last SMS code
    private final Map<String, Map<String, String>> orders = new LinkedHashMap<>(); // by dingdanhao
    private final List<Map<String, Object>> feedback = new ArrayList<>(), requests = new ArrayList<>();
    private final Map<String, String[]> licences = new HashMap<>(); // uid -> {photo path, status}
    private final Map<String, byte[]> photos = new HashMap<>(); // photo path -> JPEG bytes
    private final Random random = new Random();
    private int userSeq, orderSeq, photoSeq;

    Backend() {
        try (Reader r = new InputStreamReader(Backend.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("stub server: cannot read /seed.json from the class path", e);
        }
        latest = seed.version;
        for (User u : seed.users) {
            users.put(u.shouji, u);
            userSeq = Math.max(userSeq, Integer.parseInt(u.id));
        }
    }

    synchronized void setLatest(int version) { latest = version; }
    synchronized int latest() { return latest; }
    synchronized String codeFor(String phone) { return codes.get(phone); }
    synchronized byte[] photo(String path) { return photos.get(path); }
    synchronized List<Map<String, Object>> feedback() { return new ArrayList<>(feedback); }
    synchronized List<Map<String, Object>> requests() { return new ArrayList<>(requests); }

    synchronized boolean setOrderStatus(String no, String status) {
        Map<String, String> o = orders.get(no);
        if (o != null) o.put("zhuangtai", status);
        return o != null;
    }

    /** Answers one action; the result is written as JSON. */
    synchronized Object handle(String t, Map<String, String> p) {
        switch (t == null ? "" : t) {
            case "app_banben_return": return version(p);
            case "chengshi_id_get": return cityId(p.get("chengshi"));
            case "yonghu_zhuce_yzm": return smsCode(arg(p, "shouji"));
            case "yonghu_zhuce_add": return register(p);
            case "yonghu_denglu": return login(arg(p, "shouji"), arg(p, "mima"));
            case "yonghu_mima_zhaohui": return recover(arg(p, "shouji"), arg(p, "xingming"));
            case "yonghu_mima_xiugai": return changePassword(arg(p, "shouji"), arg(p, "mima1"), arg(p, "mima2"));
            case "fankui_add": return feedback(p);
            case "qiyezuche_add": return companyRequest(p);
            case "shengshi_all": return cities();
            case "mendian_all_sel": return storesOfCity(arg(p, "csid"));
            case "mendian_chexing_all_sel": return modelsOfStore(arg(p, "mdid"));
            case "zuche_liebiao_fenye": return carList(p);
            case "chexing_get": return carInfo(arg(p, "gscxid"));
            case "mendian_zuche": return pickupStores(arg(p, "gscxid"));
            case "mendian_huanche": return returnStores(arg(p, "gid"));
            case "dingdan_yulan": return quote(p);
            case "dingdan_add": return book(p);
            case "dingdan_list": return orderList(arg(p, "uid"));
            case "dingdan_get": return order(arg(p, "uid"), arg(p, "ddh"));
            case "del_dingdan": return cancel(arg(p, "d"), arg(p, "gid"));
            case "app_jsz_bool": return licence(arg(p, "uid"));
            case "app_jiashizheng_update": return uploadLicence(arg(p, "uid"), arg(p, "jsz"));
            default: return msg("参数有误");
        }
    }

    // ---- version, city ----

    private Object version(Map<String, String> p) {
        return latest > num(arg(p, "bb")) ? row("message", "ok", "con", seed.notes, "url", BASE + APK_PATH)
                : msg("已是最新版本");
    }

    private Object cityId(String name) {
        if (name == null || name.trim().isEmpty()) return msg("参数有误");
        for (City c : seed.cities) if (noShi(c.shi).equals(noShi(name.trim()))) return msg(c.id);
        return msg("0");
    }

    // ---- users ----

    private Object smsCode(String phone) {
        if (!phone.matches("1\\d{10}")) return msg("手机号码有误");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        return row("yanzhengma", code);
    }

    private Object register(Map<String, String> p) {
        String phone = arg(p, "shouji"), pass = arg(p, "mima"), name = arg(p, "name");
        if (!phone.matches("1\\d{10}")) return msg("手机号码有误");
        if (name.isEmpty() || pass.length() < 6) return msg("用户名不能为空，密码不少于6位");
        if (users.containsKey(phone)) return msg("该手机号已注册");
        User u = new User();
        u.id = String.valueOf(++userSeq);
        u.shouji = phone;
        u.mima = pass;
        u.name = name;
        users.put(phone, u);
        return msg("注册成功");
    }

    private Object login(String phone, String pass) {
        User u = users.get(phone);
        if (u == null) return msg("用户不存在");
        if (!u.mima.equals(pass)) return msg("密码错误");
        return row("message", "ok", "name", u.name, "id", u.id, "shouji", u.shouji);
    }

    private Object recover(String phone, String name) {
        User u = users.get(phone);
        if (u == null || !u.name.equals(name)) return msg("手机号与姓名不匹配");
        return msg("密码已通过短信发送到" + phone);
    }

    private Object changePassword(String phone, String old, String pass) {
        User u = users.get(phone);
        if (u == null) return msg("用户不存在");
        if (!u.mima.equals(old)) return msg("原密码错误");
        if (pass.length() < 6) return msg("新密码不少于6位");
        u.mima = pass;
        return msg("修改密码ok");
    }

    private User userById(String id) {
        for (User u : users.values()) if (u.id.equals(id)) return u;
        return null;
    }

    // ---- feedback, company requests ----

    private Object feedback(Map<String, String> p) {
        if (arg(p, "con").isEmpty()) return msg("反馈内容不能为空");
        feedback.add(row("con", arg(p, "con"), "shouji", arg(p, "shouji"), "time", now()));
        return msg("反馈成功");
    }

    private Object companyRequest(Map<String, String> p) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : new String[] {"type", "time", "chengshi", "dizhi", "xuqiu", "xingming", "shouji"}) {
            if (arg(p, k).isEmpty()) return msg("请填写完整的预约信息");
            r.put(k, arg(p, k));
        }
        requests.add(r);
        return msg("预约成功，请等待我们的联系");
    }

    // ---- cities, stores, cars ----

    /** The hot cities first (in seed order), then the others sorted by pinyin initial. */
    private Object cities() {
        List<Object> out = new ArrayList<>();
        List<City> rest = new ArrayList<>();
        for (City c : seed.cities) {
            if (c.hot) out.add(row("id", c.id, "pinyin", c.pinyin, "sheng", c.sheng, "shi", c.shi));
            else rest.add(c);
        }
        rest.sort(Comparator.comparing(c -> c.pinyin));
        for (City c : rest) out.add(row("id", c.id, "pinyin", c.pinyin, "sheng", c.sheng, "shi", c.shi));
        return out;
    }

    private Object storesOfCity(String cityId) {
        List<Object> out = new ArrayList<>();
        for (Store s : seed.stores) {
            if (!s.cs.equals(cityId)) continue;
            City c = city(s.cs);
            out.add(row("id", s.id, "gongsi_name", company(s.gs).name, "mendian_name", s.name, "shengfen", c.sheng,
                    "chengshi", c.shi, "quyu", s.qu, "dizhi", s.dizhi, "lianxiren", s.lxr, "lianxifangshi", s.tel,
                    "yingye_shijian", s.time));
        }
        return out;
    }

    private Object modelsOfStore(String storeId) {
        List<Object> out = new ArrayList<>();
        Store s = store(storeId);
        if (s == null) return out;
        City c = city(s.cs);
        for (Car car : seed.cars) {
            if (car.md.contains(s.id)) out.add(row("cxid", car.id, "mendian_name", s.name, "shengfen", c.sheng,
                    "chengshi", c.shi, "quyu", s.qu, "dizhi", s.dizhi, "yingye_shijian", s.time, "tupian", storeImg(s),
                    "pinpai", car.pinpai, "xinghao", car.xinghao));
        }
        return out;
    }

    /** cs: city id ("0" any); pp: brand index in pp_sz, lx: type index (0 any); d: page from 1. */
    private Object carList(Map<String, String> p) {
        String cityId = arg(p, "cs");
        int brand = num(arg(p, "pp")), type = num(arg(p, "lx")), page = Math.max(1, num(arg(p, "d")));
        List<Object> all = new ArrayList<>();
        for (Car c : seed.cars) {
            if (!cityId.isEmpty() && !cityId.equals("0") && !cityId.equals(city(c).id)) continue;
            if (brand > 0 && seed.brands.indexOf(c.pinpai) != brand) continue;
            if (type > 0 && seed.types.indexOf(c.leixing) != type) continue;
            all.add(row("id", c.id, "img", carImg(c, 1), "chexing", c.pinpai + c.xinghao, "cheshen", c.cheshen,
                    "biansuxiang", c.biansuxiang, "rizu", c.rizu[0], "yuezu", c.yuezu, "jizu", c.jizu,
                    "nianzu", c.nianzu, "gongsi", company(c).name));
        }
        int from = (page - 1) * PAGE;
        return from >= all.size() ? Collections.emptyList() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private Object carInfo(String id) {
        Car c = car(id);
        if (c == null) return msg("无此车型");
        Store s = store(c.md.get(0));
        Map<String, Object> m = row("gongsi_id", s.gs, "mendian_id", s.id, "mendian_name", s.name,
                "pinpai", c.pinpai, "xinghao", c.xinghao, "pailiang", c.pailiang, "biansuxiang", c.biansuxiang,
                "chandi", c.chandi, "leixing", c.leixing, "cheshen", c.cheshen, "rizu", c.rizu[0]);
        for (int i = 0; i < 7; i++) m.put("rizu" + (i + 1), String.valueOf(c.rizu[i]));
        m.putAll(row("yuezu", c.yuezu, "jizu", c.jizu, "nianzu", c.nianzu,
                "img1", carImg(c, 1), "img2", carImg(c, 2), "img3", carImg(c, 3)));
        return m;
    }

    private Object pickupStores(String carId) {
        List<Object> out = new ArrayList<>();
        Car c = car(carId);
        if (c != null) for (String id : c.md) out.add(storeRow(store(id)));
        return out;
    }

    private Object returnStores(String companyId) {
        List<Object> out = new ArrayList<>();
        for (Store s : seed.stores) if (s.gs.equals(companyId)) out.add(storeRow(s));
        return out;
    }

    private Map<String, Object> storeRow(Store s) {
        City c = city(s.cs);
        return row("id", s.id, "name", s.name, "yingye_shijian", s.time, "lianxiren", s.lxr, "lianxifangshi", s.tel,
                "img", storeImg(s), "sheng", c.sheng, "shi", c.shi, "qu", s.qu, "dizhi", s.dizhi);
    }

    // ---- prices and orders ----

    /**
     * Prices gscxid from quche_time to huanche_time: days rounded up (at least 1) times the day
     * rate for that many days, insurance a day, the service fee, and the one-way fee when the car
     * goes back to another store. A pickup store of "0" (or one not holding the car) is the car's
     * own store; a return store of "0" (or one of another company) is the pickup store. zongjia
     * sums the charges; the deposits are listed apart.
     */
    private Map<String, Object> quote(Map<String, String> p) {
        Car c = car(arg(p, "gscxid"));
        if (c == null) return msg("无此车型");
        long from = time(arg(p, "quche_time")), to = time(arg(p, "huanche_time"));
        if (from < 0 || to < 0) return msg("时间格式有误");
        if (to <= from) return msg("还车时间须晚于取车时间");
        int days = (int) Math.max(1, (to - from + DAY - 1) / DAY);
        Store pick = store(arg(p, "quche_mendian"));
        if (pick == null || !c.md.contains(pick.id)) pick = store(c.md.get(0));
        Store back = store(arg(p, "huanche_mendian"));
        if (back == null || !back.gs.equals(pick.gs)) back = pick;
        Company co = company(pick.gs);
        int rent = c.rizu[Math.min(days, 7) - 1] * days, insurance = c.baoxian * days;
        int oneWay = back == pick ? 0 : co.yidi;
        return row("cxid", c.id, "gongsi_id", co.id, "img1", carImg(c, 1), "chexing", c.pinpai + c.xinghao,
                "leixing", c.leixing, "tianshu", days, "baoxianfei", insurance, "zujin", rent, "shouxufei", c.shouxu,
                "yidihuanchefei", oneWay, "cheliang_yajin", c.yajin, "weizhang_yajin", c.wzyajin,
                "zongjia", rent + insurance + c.shouxu + oneWay);
    }

    private Object book(Map<String, String> p) {
        User u = userById(arg(p, "uid"));
        if (u == null) return msg("请先登录");
        Map<String, Object> q = quote(p);
        if (q.containsKey("message")) return q;
        String no = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", ++orderSeq);
        Map<String, String> o = new LinkedHashMap<>();
        o.put("zuchegongsi_name", company((String) q.get("gongsi_id")).name);
        o.put("dingdanhao", no);
        o.put("uxingming", arg(p, "uxingming").isEmpty() ? u.name : arg(p, "uxingming"));
        o.put("ushouji", arg(p, "ushouji").isEmpty() ? u.shouji : arg(p, "ushouji"));
        o.put("quche_time", arg(p, "quche_time"));
        o.put("huanche_time", arg(p, "huanche_time"));
        for (String k : new String[] {"chexing", "zujin", "cheliang_yajin", "weizhang_yajin", "shouxufei", "zongjia"})
            o.put(k, (String) q.get(k));
        o.put("zhuangtai", BOOKED);
        o.put("uid", u.id);
        o.put("gongsi_id", (String) q.get("gongsi_id"));
        orders.put(no, o);
        return row("message", "ok", "dingdanhao", no);
    }

    /** The user's orders, newest first. */
    private Object orderList(String uid) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> o : orders.values()) {
            if (o.get("uid").equals(uid)) out.add(0, row("dingdanhao", o.get("dingdanhao"), "chexing", o.get("chexing"),
                    "feiyong", o.get("zongjia"), "zhuangtai", o.get("zhuangtai"), "gongsi_id", o.get("gongsi_id")));
        }
        return out;
    }

    private Object order(String uid, String no) {
        Map<String, String> o = orders.get(no);
        if (o == null || !o.get("uid").equals(uid)) return msg("无此订单");
        Map<String, String> m = new LinkedHashMap<>(o);
        m.remove("uid");
        m.remove("gongsi_id");
        return m;
    }

    private Object cancel(String no, String companyId) {
        Map<String, String> o = orders.get(no);
        if (o == null || !o.get("gongsi_id").equals(companyId)) return msg("无此订单");
        if (!o.get("zhuangtai").equals(BOOKED)) return msg("订单已" + o.get("zhuangtai") + "，不能取消");
        orders.remove(no);
        return msg("删除成功");
    }

    // ---- driving licence ----

    private Object licence(String uid) {
        String[] l = licences.get(uid);
        return l == null ? row("url", "", "zhuangtai", "未上传") : row("url", BASE + l[0], "zhuangtai", l[1]);
    }

    private Object uploadLicence(String uid, String base64) {
        if (userById(uid) == null) return msg("请先登录");
        byte[] jpeg;
        try {
            jpeg = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            jpeg = new byte[0];
        }
        if (jpeg.length == 0) return msg("照片有误");
        String[] old = licences.get(uid);
        if (old != null) photos.remove(old[0]);
        String path = "/jsz/" + uid + "_" + ++photoSeq + ".jpg"; // a new URL, so no cached picture is shown
        photos.put(path, jpeg);
        licences.put(uid, new String[] {path, "审核中"});
        return msg("上传成功");
    }

    // ---- lookups and helpers ----

    private City city(String id) {
        for (City c : seed.cities) if (c.id.equals(id)) return c;
        return null;
    }

    private City city(Car c) { return city(store(c.md.get(0)).cs); }

    private Store store(String id) {
        for (Store s : seed.stores) if (s.id.equals(id)) return s;
        return null;
    }

    private Company company(String id) {
        for (Company c : seed.companies) if (c.id.equals(id)) return c;
        return null;
    }

    private Company company(Car c) { return company(store(c.md.get(0)).gs); }

    private Car car(String id) {
        for (Car c : seed.cars) if (c.id.equals(id)) return c;
        return null;
    }

    private static String carImg(Car c, int n) { return BASE + "/img/car" + c.id + "_" + n + ".png"; }

    private static String storeImg(Store s) { return BASE + "/img/md" + s.id + ".png"; }

    private static String noShi(String name) { return name.endsWith("市") ? name.substring(0, name.length() - 1) : name; }

    private static String arg(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Milliseconds of a time as the app writes it (DateUtils: yyyy-MM-dd HH:00:00), or -1. */
    private static long time(String s) {
        for (String f : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"}) {
            try {
                return new SimpleDateFormat(f).parse(s).getTime();
            } catch (ParseException e) {
                // try the next form
            }
        }
        return -1;
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static Map<String, Object> msg(String message) { return row("message", message); }

    /** An ordered JSON object from key, value pairs; values are written as strings. */
    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], String.valueOf(kv[i + 1]));
        return m;
    }
}
