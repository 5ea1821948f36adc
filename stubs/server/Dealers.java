/*
 * Each registered path hands its request to one static handler, which reads records from the
 * shared Store and returns a Gson object, or throws Routes.Fail with code 0 when a required record
 * or id is missing. The list handlers follow one path: they walk clue_dealers in sortNum order and
 * keep those matching the city's cid and the series. Under sells, a dealer without a serialIds
 * array counts as selling every series. The kept rows are built by vendor, re-sorted by distance
 * when a position parses, and cut to a page by Store.page. Here empty treats "0" and "null" like a
 * missing value, so a zero id or coordinate switches its filter or the distance sort off.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in backend, the car-model part's dealer endpoints (API.md: mapi, carwebapi): the dealers
 * of a series or a car in a city (nearest first when a position is given) with the car's price at
 * each, one dealer with its sales advisers and promotions, one promotion with its cars, a dealer's
 * or a series' advisers, and the dealers near the user (of a master brand when one is given).
 * A car's price at a dealer is its guide price less the series' price cut. Records: dealer_sellers
 * (scId, dealerId, scName, scMobile, imUserId, haveIm, salerAvatar, popular), dealer_news
 * (newsId, dealerId, newsTitle, content, startTime, endTime, carIds, tags); shared: clue_dealers,
 * clue_cars, serials, price_reduces, cities, usedcars (a series' used cars by city, age and mileage).
 */
final class Dealers implements Routes.Module {

    @Override
    public void register(Routes routes, final Store store) {
        routes.on("/app_carmodel/api/v1/summary/get_dealer_list", req -> vendorList(store, req,
                req.str("serialId"), null));
        routes.on("/car/api/carVendor/getCarVendorList", req -> {
            JsonObject car = store.byId("clue_cars", "carId", req.str("carId"));
            if (car == null) {
                throw new Routes.Fail(0, "车款不存在");
            }
            return vendorList(store, req, Store.str(car, "serialId"), car);
        });
        routes.on("/car/api/carVendor/getSerialDealerInfo", req -> dealerInfo(store, req));
        routes.on("/car/api/carVendor/getSerialDealerNewsInfo", req -> promotion(store, req.str("newsId")));
        routes.on("/app_carmodel/api/v1/sale/get_sales_consult_list", req -> sellers(store, req));
        routes.on("/app_carmodel/api/v1/dealer/get_near_dealers", req -> nearDealers(store, req));
        routes.on("/UsedCars/GetCarList", req -> usedCars(store, req));
    }

    /**
     * The used cars of a series (brandId) in a city, of an age (years, lage-hage) and mileage
     * (10,000 km, lmili-hmili), newest listings first, a page.
     */
    private static JsonObject usedCars(Store store, Req req) {
        String serialId = req.str(null, "brandId", "serialId");
        String cityId = req.str("cityId");
        int thisYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        double lowAge = req.integer("lage", 0);
        double highAge = req.integer("hage", 9999);
        double lowMileage = req.integer("lmili", 0);
        double highMileage = req.integer("hmili", 9999);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject car : Store.sort(store.all("usedcars"), "publishOrder", true)) {
            if (!empty(serialId) && !serialId.equals(Store.str(car, "serialId"))) {
                continue;
            }
            if (!empty(cityId) && !cityId.equals(Store.str(car, "cityID"))) {
                continue;
            }
            double age = thisYear - Store.number(car, "year");
            double mileage = Store.number(car, "mileage");
            if (age < lowAge || age > highAge || mileage < lowMileage || mileage > highMileage) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("brandName", Store.str(car, "brandName"));
            row.addProperty("carName", Store.str(car, "carName"));
            row.addProperty("disPlayPrice", Store.str(car, "disPlayPrice"));
            row.addProperty("buyCarDate", Store.str(car, "buyCarDate_New"));
            row.addProperty("drivingMileage", Store.str(car, "drivingMileage"));
            row.addProperty("cityName", Store.str(car, "cityName"));
            row.addProperty("imageURL", Store.str(car, "imageURL"));
            row.addProperty("carCertification", "1".equals(Store.str(car, "isBaoZhen")) ? "1" : "0");
            row.addProperty("carSource1l", "1".equals(Store.str(car, "vendorType")) ? "2" : "1");
            row.addProperty("carDetailUrl", "https://m.autoportal.example/usedcar/" + Store.str(car, "ucarID"));
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("carListData", array(Store.page(rows, req.integer("pageIndex", 1), req.integer("pageSize", 20))));
        return answer;
    }

    /** The dealers of the city selling the series, as the dealer pages' vendor rows; nearest first with a position. */
    private static JsonObject vendorList(Store store, Req req, String serialId, JsonObject car) {
        if (empty(serialId)) {
            throw new Routes.Fail(0, "缺少车系");
        }
        String cityId = req.str("cityId");
        double[] at = position(req.str("lbslat"), req.str("lbslng"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject dealer : Store.sort(store.all("clue_dealers"), "sortNum", false)) {
            if (sells(dealer, serialId) && (empty(cityId) || cityId.equals(Store.str(dealer, "cid")))) {
                rows.add(vendor(store, dealer, serialId, car, at));
            }
        }
        if (at != null) {
            sortByDistance(rows, "mapLat", "mapLng", at);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", array(Store.page(rows, req.integer("pageIndex", 1), req.integer("pageSize", 20))));
        answer.addProperty("total", rows.size());
        return answer;
    }

    /**
     * The city's dealers selling a car, with its price at each: sort 2 puts the biggest price cut
     * first, 4 the nearest to the position.
     */
    static JsonArray vendorsOfCar(Store store, String carId, String cityId, int sort, String lat, String lng) {
        JsonObject car = store.byId("clue_cars", "carId", carId);
        JsonArray out = new JsonArray();
        if (car == null) {
            return out;
        }
        String serialId = Store.str(car, "serialId");
        double[] at = position(lat, lng);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject dealer : Store.sort(store.all("clue_dealers"), "sortNum", false)) {
            if (sells(dealer, serialId) && (empty(cityId) || cityId.equals(Store.str(dealer, "cid")))) {
                rows.add(vendor(store, dealer, serialId, car, at));
            }
        }
        if (sort == 4 && at != null) {
            sortByDistance(rows, "mapLat", "mapLng", at);
        } else if (sort == 2) {
            Collections.sort(rows, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(parse(Store.str(b, "favPrice")), parse(Store.str(a, "favPrice")));
                }
            });
        }
        return array(rows);
    }

    /** One dealer with its advisers and current promotions (of the series or car when given). */
    private static JsonObject dealerInfo(Store store, Req req) {
        JsonObject dealer = store.byId("clue_dealers", "id", req.str("dealerId"));
        if (dealer == null) {
            throw new Routes.Fail(0, "经销商不存在");
        }
        JsonObject car = empty(req.str("carId")) ? null : store.byId("clue_cars", "carId", req.str("carId"));
        String serialId = car != null ? Store.str(car, "serialId") : req.str("serialId");
        JsonObject answer = new JsonObject();
        answer.add("vendor", vendor(store, dealer, serialId, car, position(req.str("lbslat"), req.str("lbslng"))));
        answer.add("sales", array(sellersOf(store, Store.str(dealer, "id"))));
        JsonArray news = new JsonArray();
        for (JsonObject item : Store.where(store.all("dealer_news"), "dealerId", Store.str(dealer, "id"))) {
            if (empty(serialId) || coversSerial(store, item, serialId)) {
                JsonObject n = new JsonObject();
                n.addProperty("newsId", Store.number(item, "newsId").intValue());
                n.addProperty("newsTitle", Store.str(item, "newsTitle"));
                n.addProperty("startTime", Store.str(item, "startTime"));
                n.addProperty("remainDay", String.valueOf(remainDays(Store.str(item, "endTime"))));
                news.add(n);
            }
        }
        answer.add("news", news);
        return answer;
    }

    /** One promotion: its text, its dealer and the cars it covers with their prices. */
    private static JsonObject promotion(Store store, String newsId) {
        JsonObject item = empty(newsId) ? null : store.byId("dealer_news", "newsId", newsId);
        if (item == null) {
            throw new Routes.Fail(0, "促销信息不存在");
        }
        JsonObject dealer = store.byId("clue_dealers", "id", Store.str(item, "dealerId"));
        JsonObject info = new JsonObject();
        info.addProperty("newsTitle", Store.str(item, "newsTitle"));
        info.addProperty("content", Store.str(item, "content"));
        info.addProperty("saleTime", Store.str(item, "startTime") + "至" + Store.str(item, "endTime"));
        info.addProperty("remainDay", String.valueOf(remainDays(Store.str(item, "endTime"))));
        JsonArray cars = new JsonArray();
        JsonElement ids = item.get("carIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject car = store.byId("clue_cars", "carId", id.getAsString());
                if (car != null) {
                    JsonObject c = new JsonObject();
                    c.addProperty("carId", Store.str(car, "carId"));
                    c.addProperty("carName", Store.str(car, "year") + "款 " + Store.str(car, "name"));
                    addPrices(store, c, car);
                    c.add("tags", item.has("tags") ? item.get("tags") : new JsonArray());
                    cars.add(c);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("newsInfo", info);
        if (dealer != null) {
            answer.add("vendorInfo", vendor(store, dealer, null, null, null));
        }
        answer.add("carList", cars);
        return answer;
    }

    /**
     * Sales advisers: of one dealer (vendorId), else of the city's dealers selling the series (or
     * the car's series); type 3 lists the dealer itself instead of its advisers.
     */
    private static JsonObject sellers(Store store, Req req) {
        List<JsonObject> dealers = new ArrayList<>();
        String vendorId = req.str(null, "vendorId", "dealerId");
        if (!empty(vendorId)) {
            JsonObject dealer = store.byId("clue_dealers", "id", vendorId);
            if (dealer != null) {
                dealers.add(dealer);
            }
        } else {
            JsonObject car = empty(req.str("carId")) ? null : store.byId("clue_cars", "carId", req.str("carId"));
            String serialId = car != null ? Store.str(car, "serialId") : req.str("serialId");
            String cityId = req.str("cityId");
            for (JsonObject dealer : Store.sort(store.all("clue_dealers"), "sortNum", false)) {
                if ((empty(serialId) || sells(dealer, serialId)) && (empty(cityId) || cityId.equals(Store.str(dealer, "cid")))) {
                    dealers.add(dealer);
                }
            }
        }
        List<JsonObject> advisers = new ArrayList<>();
        JsonArray vendors = new JsonArray();
        for (JsonObject dealer : dealers) {
            advisers.addAll(sellersOf(store, Store.str(dealer, "id")));
            if (req.integer("type", 0) == 3 && req.integer("pageIndex", 1) == 1) {
                JsonObject v = new JsonObject();
                v.addProperty("id", Store.str(dealer, "id"));
                v.addProperty("venderName", Store.str(dealer, "venderName"));
                v.addProperty("addr", Store.str(dealer, "addr"));
                v.addProperty("tel", Store.str(dealer, "tel"));
                v.addProperty("tel400", Store.str(dealer, "tel400"));
                v.addProperty("downPrice", Store.str(dealer, "downPrice"));
                vendors.add(v);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", array(Store.page(advisers, req.integer("pageIndex", 1), req.integer("pageSize", 20))));
        answer.add("vendorList", vendors);
        return answer;
    }

    /** The dealers of the city (of the master brand's series when one is given), nearest first, a page. */
    private static JsonObject nearDealers(Store store, Req req) {
        String cityId = req.str("cityId");
        String brandId = req.str(null, "brandId", "masterId");
        List<String> serialIds = new ArrayList<>();
        if (!empty(brandId)) {
            for (JsonObject serial : Store.where(store.all("serials"), "masterId", brandId)) {
                serialIds.add(Store.str(serial, "serialID"));
            }
        }
        double[] at = position(req.str("latitude"), req.str("longitude"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject dealer : Store.sort(store.all("clue_dealers"), "sortNum", false)) {
            if (!empty(cityId) && !cityId.equals(Store.str(dealer, "cid"))) {
                continue;
            }
            if (!empty(brandId) && !sellsAny(dealer, serialIds)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("dealerId", Store.str(dealer, "id"));
            row.addProperty("dealerName", Store.str(dealer, "venderName"));
            row.addProperty("venderTypeName", typeName(dealer));
            row.addProperty("saleRegion", "售" + Store.str(dealer, "cName"));
            row.addProperty("vendorSaleAddress", Store.str(dealer, "addr"));
            row.addProperty("mapLat", Store.str(dealer, "latitude"));
            row.addProperty("mapLng", Store.str(dealer, "longitude"));
            row.addProperty("callCenterNumber", Store.str(dealer, "tel400"));
            row.addProperty("logoUrl", "");
            if (!empty(brandId)) {
                row.addProperty("masterId", brandId);
            }
            if (at != null) {
                row.addProperty("distance", km(dealer, at));
            }
            rows.add(row);
        }
        if (at != null) {
            sortByDistance(rows, "mapLat", "mapLng", at);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", array(Store.page(rows, req.integer("pageIndex", 1), req.integer("pageSize", 20))));
        return answer;
    }

    /** A dealer as a vendor row; with a car, the car's guide, cut and sale prices at it. */
    private static JsonObject vendor(Store store, JsonObject dealer, String serialId, JsonObject car, double[] at) {
        String id = Store.str(dealer, "id");
        JsonObject v = new JsonObject();
        v.addProperty("dealerId", id);
        v.addProperty("vendorId", id);
        v.addProperty("dealerName", Store.str(dealer, "venderName"));
        v.addProperty("venderTypeName", typeName(dealer));
        v.addProperty("vendorSaleAddress", Store.str(dealer, "addr"));
        v.addProperty("mapLat", Store.number(dealer, "latitude"));
        v.addProperty("mapLng", Store.number(dealer, "longitude"));
        v.addProperty("callCenterNumber", Store.str(dealer, "tel400"));
        v.addProperty("cityId", Store.number(dealer, "cid").intValue());
        v.addProperty("saleRegion", "售" + Store.str(dealer, "cName"));
        if (at != null) {
            v.addProperty("distance", km(dealer, at));
        }
        JsonArray avatars = new JsonArray();
        for (JsonObject seller : sellersOf(store, id)) {
            avatars.add(Store.str(seller, "salerAvatar"));
        }
        v.add("sales", avatars);
        if (!empty(serialId)) {
            v.addProperty("serialId", serialId);
            JsonObject reduce = store.byId("price_reduces", "serialID", serialId);
            if (reduce != null && car == null) {
                v.addProperty("favPrice", Store.str(reduce, "reducePrice"));
            }
        }
        if (car != null) {
            v.addProperty("carId", Store.str(car, "carId"));
            v.addProperty("carName", Store.str(car, "year") + "款 " + Store.str(car, "name"));
            addPrices(store, v, car);
        }
        boolean hasNews = !Store.where(store.all("dealer_news"), "dealerId", id).isEmpty();
        v.addProperty("haveActivity", hasNews ? 1 : 0);
        return v;
    }

    /** referPrice, favPrice (the series' cut) and actPrice, in 万 as text. */
    private static void addPrices(Store store, JsonObject target, JsonObject car) {
        double refer = parse(String.valueOf(Store.str(car, "referPrice")).replace("万", ""));
        JsonObject reduce = store.byId("price_reduces", "serialID", Store.str(car, "serialId"));
        double cut = reduce == null ? 0 : Store.number(reduce, "reducePrice");
        target.addProperty("referPrice", money(refer));
        target.addProperty("favPrice", money(cut));
        target.addProperty("actPrice", money(Math.max(0, refer - cut)));
    }

    private static List<JsonObject> sellersOf(Store store, String dealerId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject dealer = store.byId("clue_dealers", "id", dealerId);
        for (JsonObject seller : Store.where(store.all("dealer_sellers"), "dealerId", dealerId)) {
            JsonObject s = Store.pick(seller, "scId", "scName", "scMobile", "imUserId", "haveIm", "salerAvatar", "popular");
            s.addProperty("vendorId", dealerId);
            if (dealer != null) {
                s.addProperty("shop", Store.str(dealer, "venderName"));
            }
            out.add(s);
        }
        return out;
    }

    private static boolean coversSerial(Store store, JsonObject news, String serialId) {
        JsonElement ids = news.get("carIds");
        if (ids == null || !ids.isJsonArray()) {
            return true;
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject car = store.byId("clue_cars", "carId", id.getAsString());
            if (car != null && serialId.equals(Store.str(car, "serialId"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean sells(JsonObject dealer, String serialId) {
        JsonElement ids = dealer.get("serialIds");
        if (ids == null || !ids.isJsonArray()) {
            return true;
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            if (String.valueOf(id.getAsLong()).equals(serialId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sellsAny(JsonObject dealer, List<String> serialIds) {
        for (String id : serialIds) {
            if (sells(dealer, id)) {
                return true;
            }
        }
        return false;
    }

    private static String typeName(JsonObject dealer) {
        return "1".equals(Store.str(dealer, "bmodeType")) ? "4S店" : "综合店";
    }

    /** Days from today to the end date (yyyy-MM-dd), not below 0. */
    private static long remainDays(String end) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(end);
            long days = (date.getTime() - System.currentTimeMillis()) / 86400000L + 1;
            return Math.max(0, days);
        } catch (Exception e) {
            return 0;
        }
    }

    private static double[] position(String lat, String lng) {
        if (empty(lat) || empty(lng)) {
            return null;
        }
        double la = parse(lat);
        double lo = parse(lng);
        return la == 0 || lo == 0 ? null : new double[]{la, lo};
    }

    /** Distance as the lists show it, e.g. "3.2km" (an equirectangular estimate). */
    private static String km(JsonObject dealer, double[] at) {
        return String.format(Locale.US, "%.1fkm", kmTo(parse(Store.str(dealer, "latitude")), parse(Store.str(dealer, "longitude")), at));
    }

    private static double kmTo(double lat, double lng, double[] at) {
        double x = Math.toRadians(lng - at[1]) * Math.cos(Math.toRadians((lat + at[0]) / 2));
        double y = Math.toRadians(lat - at[0]);
        return Math.sqrt(x * x + y * y) * 6371;
    }

    private static void sortByDistance(List<JsonObject> rows, final String latField, final String lngField, final double[] at) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(kmTo(parse(Store.str(a, latField)), parse(Store.str(a, lngField)), at),
                        kmTo(parse(Store.str(b, latField)), parse(Store.str(b, lngField)), at));
            }
        });
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static double parse(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty() || "0".equals(value) || "null".equals(value);
    }
}
