/*
 * Each used-car path under BASE is bound in register to a lambda that reads Store collections and
 * builds the JSON placed in the reply's data field. Listing answers share one path: filter the
 * usedcars records with Store.where, Store.between, anyOf and byAge, order them with sortCars,
 * page with Store.page, then keep only LIST_FIELDS through toList, while recommendations use
 * toRecommend. When a city has no listings, inCityOrAll falls back to every listing. An unknown
 * ucarid throws Routes.Fail, which StubServer answers with status 0 and the message. save_clue
 * checks the mobile number and the listing before store.add writes the form to usedcar_clues,
 * where it stays until a reset.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in backend, the used-car endpoints (API.md: mapi /app_third/api/v1/usedcar/...): the
 * used-car home header, brands A-Z and a brand's series, the filtered listing list, a listing's
 * detail with similar listings, the source-type switches, the seller's phone, price-ask leads and
 * the keyword search (listings of the city first, then of other cities).
 * Records: usedcars, usedcar_home, masterbrands, serials (shared); written: usedcar_clues.
 */
final class UsedCars implements Routes.Module {

    private static final String BASE = "/app_third/api/v1/usedcar";
    private static final String[] LIST_FIELDS = {"imageURL", "carID", "carName", "carFullName", "ucarID",
            "ucarSerialNumber", "userType", "isBaoZhen", "disPlayPrice", "monthlyPayments",
            "downPayment", "drivingMileage", "brandID", "brandName", "buyCarDate_New", "cityID", "cityName",
            "mainBrandId", "mainBrandName", "newCarPrice", "isVideo", "lstLable", "financialPrice"};

    @Override
    public void register(Routes routes, final Store store) {
        routes.on(BASE + "/get_home_header", req -> homeHeader(store, req.str("city"), req.integer("count", 5)));
        routes.on(BASE + "/get_master_brand_list", req -> brands(store, req.str("cityid")));
        routes.on(BASE + "/get_serial_group_list", req -> serialGroups(store, req.str("bsid"), req.str("cityid")));
        routes.on(BASE + "/get_car_list", req -> carList(store, req));
        routes.on(BASE + "/get_car_detail", req -> detail(store, req.str("ucarid")));
        routes.on(BASE + "/get_car_source_type", req -> {
            JsonObject types = new JsonObject();
            List<JsonObject> inCity = Store.where(store.all("usedcars"), "cityID", req.str("cityid"));
            types.addProperty("authority", !Store.where(inCity, "userType", "2").isEmpty());
            types.addProperty("directory", !Store.where(inCity, "userType", "1").isEmpty());
            types.addProperty("real", !Store.where(inCity, "isVideo", "1").isEmpty());
            types.addProperty("country", true);
            return types;
        });
        routes.on(BASE + "/get_recommend_cars", req -> {
            JsonObject car = car(store, req.str("ucarid"));
            JsonObject answer = new JsonObject();
            answer.add("priceList", toRecommend(similarPrice(store, car, req.str("cityid"))));
            return answer;
        });
        routes.on(BASE + "/get_contact_tel", req -> {
            JsonObject phone = new JsonObject();
            phone.addProperty("tel", Store.str(car(store, req.str("ucarid")), "tel"));
            return phone;
        });
        routes.on(BASE + "/save_clue", req -> {
            JsonObject form = req.fields();
            String mobile = Store.str(form, "mobile");
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                throw new Routes.Fail(0, "请输入正确的手机号");
            }
            car(store, Store.str(form, "ucarid"));
            return store.add("usedcar_clues", form);
        });
        routes.on(BASE + "/search", req -> search(store, req));
    }

    // ---------------------------------------------------------------- home and brands

    private static JsonObject homeHeader(Store store, String cityId, int count) {
        List<JsonObject> homes = store.all("usedcar_home");
        JsonObject header = homes.isEmpty() ? new JsonObject() : homes.get(0).deepCopy();
        List<JsonObject> cars = inCityOrAll(store, cityId);
        JsonArray brands = new JsonArray();
        for (JsonObject master : brandsOf(store, cars)) {
            JsonObject b = new JsonObject();
            b.addProperty("brandId", Store.str(master, "masterId"));
            b.addProperty("brandName", Store.str(master, "name"));
            b.add("logoUrl", master.get("logoUrl"));
            brands.add(b);
        }
        header.add("brandsList", brands);
        header.add("guessFavorVoList", toList(Store.page(sortCars(cars, "0", "0"), 1, count)));
        return header;
    }

    private static JsonObject brands(Store store, String cityId) {
        Map<String, JsonArray> byLetter = new LinkedHashMap<>();
        for (JsonObject master : brandsOf(store, inCityOrAll(store, cityId))) {
            String letter = Store.str(master, "initial");
            JsonObject b = new JsonObject();
            b.addProperty("bs_Id", Store.str(master, "masterId"));
            b.addProperty("bs_Name", Store.str(master, "name"));
            b.add("logoUrl", master.get("logoUrl"));
            b.addProperty("firstChar", letter);
            b.addProperty("bs_IsState", 1);
            if (!byLetter.containsKey(letter)) {
                byLetter.put(letter, new JsonArray());
            }
            byLetter.get(letter).add(b);
        }
        JsonObject chars = new JsonObject();
        JsonObject masters = new JsonObject();
        for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) {
            chars.addProperty(e.getKey(), e.getKey());
            masters.add(e.getKey(), e.getValue());
        }
        JsonObject answer = new JsonObject();
        answer.add("charList", chars);
        answer.add("msterList", masters);
        return answer;
    }

    /** The master brands (A-Z) that have listings among the cars. */
    private static List<JsonObject> brandsOf(Store store, List<JsonObject> cars) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject master : Store.sort(store.all("masterbrands"), "initial", false)) {
            if (!Store.where(cars, "mainBrandId", Store.str(master, "masterId")).isEmpty()) {
                out.add(master);
            }
        }
        return out;
    }

    private static JsonArray serialGroups(Store store, String masterId, String cityId) {
        List<JsonObject> cars = inCityOrAll(store, cityId);
        JsonObject group = new JsonObject();
        JsonArray children = new JsonArray();
        for (JsonObject s : Store.where(store.all("serials"), "masterId", masterId)) {
            String serialId = Store.str(s, "serialID");
            JsonObject c = new JsonObject();
            c.addProperty("csId", serialId);
            c.add("csName", s.get("name"));
            c.add("csShowName", s.get("name"));
            c.add("cbName", s.get("brandName"));
            c.addProperty("cbId", masterId);
            c.addProperty("bsId", masterId);
            c.add("csCarLevel", s.get("levelName"));
            c.add("imageUrl", s.get("picture"));
            c.add("carPriceRange", s.get("dealerPrice"));
            c.add("allSpell", s.get("allSpell"));
            c.addProperty("carSourceCount", Store.where(cars, "brandID", serialId).size());
            children.add(c);
            group.add("brandName", s.get("brandName"));
        }
        JsonArray groups = new JsonArray();
        if (children.size() > 0) {
            group.add("child", children);
            groups.add(group);
        }
        return groups;
    }

    // ---------------------------------------------------------------- listings

    private static JsonObject carList(Store store, Req req) {
        List<JsonObject> cars = Store.where(store.all("usedcars"), "cityID", req.str("cid"));
        if (req.str("brandid") != null) {
            cars = Store.where(cars, "brandID", req.str("brandid"));
        } else if (req.str("mbid") != null) {
            cars = Store.where(cars, "mainBrandId", req.str("mbid"));
        }
        cars = Store.between(cars, "price", number(req.str("lp")), number(req.str("hp")));
        cars = Store.between(cars, "mileage", number(req.str("lmili")), number(req.str("hmili")));
        cars = Store.between(cars, "monthly", number(req.str("monthlp")), number(req.str("monthhp")));
        cars = byAge(cars, number(req.str("lage")), number(req.str("hage")));
        cars = anyOf(cars, "carlevelid", req.str("carlevelid"));
        cars = anyOf(cars, "exhaust", req.str("exhaust"));
        cars = anyOf(cars, "gbx", req.str("gbx"));
        cars = anyOf(cars, "effluent", req.str("effluent"));
        cars = anyOf(cars, "userType", req.str("usertype"));
        cars = sortCars(cars, req.str("orderId"), req.str("ordertype"));

        int size = Math.max(1, req.integer("psize", 20));
        JsonObject info = new JsonObject();
        info.addProperty("count", cars.size());
        info.addProperty("totalPage", (cars.size() + size - 1) / size);
        info.add("carList", toList(Store.page(cars, req.integer("pindex", 1), size)));
        JsonObject answer = new JsonObject();
        answer.add("carinfo", info);
        JsonArray hot = new JsonArray();
        answer.add("hotSerialsList", hot);
        answer.add("relationCityList", new JsonArray());
        return answer;
    }

    /** Listings whose field is one of the comma-separated values; all when none are given. */
    private static List<JsonObject> anyOf(List<JsonObject> cars, String field, String values) {
        if (values == null || values.isEmpty()) {
            return cars;
        }
        List<JsonObject> out = new ArrayList<>();
        for (String value : values.split(",")) {
            out.addAll(Store.where(cars, field, value.trim()));
        }
        return out;
    }

    /** Listings registered between min and max years ago. */
    private static List<JsonObject> byAge(List<JsonObject> cars, Double min, Double max) {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject car : cars) {
            Double year = Store.number(car, "year");
            double age = year == null ? 0 : thisYear - year;
            if ((min == null || age >= min) && (max == null || age <= max)) {
                out.add(car);
            }
        }
        return out;
    }

    /**
     * The order of the filter page (orderId-ordertype): 2 price, 1 newest listing, 4 age,
     * 3 mileage; ordertype 1 ascending, 2 descending (for age: youngest first); else recommended.
     */
    private static List<JsonObject> sortCars(List<JsonObject> cars, String orderId, String orderType) {
        boolean descending = "2".equals(orderType);
        if ("2".equals(orderId)) {
            return Store.sort(cars, "price", descending);
        } else if ("1".equals(orderId)) {
            return Store.sort(cars, "publishOrder", descending);
        } else if ("4".equals(orderId)) {
            return Store.sort(cars, "year", true);
        } else if ("3".equals(orderId)) {
            return Store.sort(cars, "mileage", descending);
        }
        return Store.sort(cars, "publishOrder", true);
    }

    private static JsonObject detail(Store store, String ucarId) {
        JsonObject car = car(store, ucarId);
        JsonObject info = car.deepCopy();
        info.addProperty("displayPrice", Store.str(car, "disPlayPrice"));
        info.addProperty("mainBrandID", Store.str(car, "mainBrandId"));
        info.addProperty("cityId", Store.number(car, "cityID").intValue());
        info.addProperty("enableLicenseLocation", Store.str(car, "cityName"));
        JsonArray labels = new JsonArray();
        for (JsonElement l : car.getAsJsonArray("lstLable")) {
            labels.add(Store.pick(l.getAsJsonObject(), "labelText"));
        }
        info.add("lstLable", labels);
        JsonObject answer = new JsonObject();
        answer.add("carDetailInfo", info);
        answer.add("priceList", toRecommend(similarPrice(store, car, Store.str(car, "cityID"))));
        List<JsonObject> sameSerial = new ArrayList<>(Store.where(store.all("usedcars"), "brandID", Store.str(car, "brandID")));
        sameSerial.remove(car);
        answer.add("serialList", toRecommend(sameSerial));
        return answer;
    }

    /** Other listings of the city nearest in price to the car (at most 6). */
    private static List<JsonObject> similarPrice(Store store, final JsonObject car, String cityId) {
        List<JsonObject> others = new ArrayList<>(Store.where(store.all("usedcars"), "cityID", cityId));
        others.remove(car);
        final double price = Store.number(car, "price");
        Collections.sort(others, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(Math.abs(Store.number(a, "price") - price), Math.abs(Store.number(b, "price") - price));
            }
        });
        return Store.page(others, 1, 6);
    }

    private static JsonObject car(Store store, String ucarId) {
        JsonObject car = store.byId("usedcars", "ucarID", ucarId);
        if (car == null) {
            throw new Routes.Fail(0, "车源不存在");
        }
        return car;
    }

    // ---------------------------------------------------------------- keyword search

    /**
     * Listings whose name, series or brand holds the keyword, best match first (see Search.rank);
     * the city's own (localCarData) page by page; when they fit on page 1, other cities' ones follow
     * (aroundCarData), paged on with hasmore=1. orderid: 2 price, 3 mileage, 4 youngest, else best match.
     */
    private static JsonObject search(Store store, Req req) {
        String keyword = req.str("keyword");
        List<JsonObject> found = Search.rank(store.all("usedcars"), keyword,
                "carFullName", "brandName", "mainBrandName");
        String order = req.str("orderid");
        if ("2".equals(order)) {
            found = Store.sort(found, "price", false);
        } else if ("3".equals(order)) {
            found = Store.sort(found, "mileage", false);
        } else if ("4".equals(order)) {
            found = Store.sort(found, "year", true);
        }
        String cityId = req.str("cityid");
        List<JsonObject> local = new ArrayList<>();
        List<JsonObject> around = new ArrayList<>();
        for (JsonObject car : found) {
            (cityId != null && cityId.equals(Store.str(car, "cityID")) ? local : around).add(car);
        }
        int page = req.integer("pageindex", 1);
        int size = Math.max(1, req.integer("pagesize", 6));
        JsonObject data = new JsonObject();
        if ("1".equals(req.str("hasmore"))) {
            // the city's listings all fitted on page 1, which began the other cities' ones
            data.add("localCarData", new JsonArray());
            data.add("aroundCarData", toList(Store.page(around, page, size)));
        } else {
            data.add("localCarData", toList(Store.page(local, page, size)));
            boolean localFitsPageOne = local.size() <= size;
            data.add("aroundCarData", toList(page == 1 && localFitsPageOne
                    ? Store.page(around, 1, size) : new ArrayList<JsonObject>()));
        }
        JsonObject answer = new JsonObject();
        answer.add("secondHandCarData", data);
        return answer;
    }

    // ---------------------------------------------------------------- shapes

    private static List<JsonObject> inCityOrAll(Store store, String cityId) {
        List<JsonObject> cars = Store.where(store.all("usedcars"), "cityID", cityId);
        return cars.isEmpty() ? store.all("usedcars") : cars;
    }

    private static JsonArray toList(List<JsonObject> cars) {
        JsonArray out = new JsonArray();
        for (JsonObject car : cars) {
            out.add(Store.pick(car, LIST_FIELDS));
        }
        return out;
    }

    private static JsonArray toRecommend(List<JsonObject> cars) {
        JsonArray out = new JsonArray();
        for (JsonObject car : cars) {
            JsonObject r = new JsonObject();
            r.addProperty("ucarId", Store.str(car, "ucarID"));
            r.addProperty("serialID", Store.str(car, "brandID"));
            r.addProperty("carCityId", Store.str(car, "cityID"));
            r.addProperty("cityName", Store.str(car, "cityName"));
            r.addProperty("carName", Store.str(car, "carName"));
            r.addProperty("carFullName", Store.str(car, "carFullName"));
            r.addProperty("picLink", Store.str(car, "imageURL"));
            r.addProperty("displayPrice", Store.str(car, "disPlayPrice"));
            r.addProperty("financialPrice", Store.str(car, "financialPrice"));
            r.addProperty("buyCarYear", Store.str(car, "year"));
            r.addProperty("drivingMileage", Store.str(car, "drivingMileage"));
            r.addProperty("isDealerAuthorized", "2".equals(Store.str(car, "userType")) ? "1" : "0");
            r.addProperty("carLink", "ralvadex.yicheapp://draronoApp/taoche/tradeDetail?ucarid=" + Store.str(car, "ucarID"));
            out.add(r);
        }
        return out;
    }

    private static Double number(String value) {
        try {
            return value == null || value.isEmpty() ? null : Double.valueOf(value.trim().toLowerCase(Locale.ROOT));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
