/*
 * Registers the lead routes: the car info, dealer, offer and similar-series reads come from Store
 * collections, and each lead is written to leads through lead or contact. contact passes mobile
 * and name through ClueCipher.plain and then checks the mobile against MOBILE. It checks an SMS
 * code only when one is posted: the code must match the newest sms_codes record of that mobile, by
 * id in descending order, and then every code of that mobile is removed. Dealer lists put dealers
 * whose cid equals the city first and the rest after. orderType 1, given a position, re-sorts the
 * whole list by squared coordinate distance, so the city grouping is lost in that case.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in backend, the leads endpoints (API.md: mapi, carwebapi, mpsapi, carclue and gateway
 * hosts): the car and dealers a lead form opens with, the dealer and loan offers of a city, the
 * similar series offered after a lead, and the leads themselves (price asks, loan applications,
 * test drives, price-drop and launch reminders), kept and readable at GET /stub/leads. Forms that
 * send mobile and name encrypted are decrypted with the keys the app holds (ClueCipher). The SMS
 * code a form asks for is kept in sms_codes (GET /stub/sms shows it) and checked when sent back.
 * Records: clue_cars, clue_dealers, clue_offers, loan_products, loan_adverts, serials (shared);
 * written: leads (kind: inquiry, enquiry, loan, price_remind, listed_remind), inquiry_cancels,
 * sms_codes.
 */
final class Clues implements Routes.Module {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String MOBILE = "1[3-9]\\d{9}";

    @Override
    public void register(Routes routes, final Store store) {
        // the car, its series and brand; with a city, the city's reduction, dealers and offer
        routes.on("/app_carmodel/api/v1/car/get_car_info", req -> carInfo(store, req.str("serialId"),
                req.str("carId"), req.str("cityId")));

        routes.on("/car/api/sellcule/getVendorList", req -> dealers(store, serialOfCar(store, req.str("carId"), null),
                req.str("cityId"), 0, null, null));
        routes.on("/app_carmodel/api/v1/dealer/get_dealer_list", req -> dealers(store,
                serialOfCar(store, req.str("carId"), req.str("serialId")), req.str("cityId"),
                req.integer("orderType", 0), req.str("latitude"), req.str("longitude")));
        routes.on("/car/api/sellcule/getDealer", req -> new JsonObject());

        routes.on("/app_carmodel/api/v1/carmodel/get_similar_car", req -> similar(store, req.str("serialId")));

        routes.on("/app_carmodel/api/v1/enquiry/get_has_new", req -> {
            JsonObject offer = offer(store, req.str("serialId"), req.str("cityId"));
            JsonObject answer = new JsonObject();
            if (offer != null) {
                answer.addProperty("crdId", Store.str(offer, "crdId"));
                answer.addProperty("showCode", 0);
                JsonArray list = new JsonArray();
                for (JsonObject dealer : offerDealers(store, offer)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("name", Store.str(dealer, "venderName"));
                    d.addProperty("address", Store.str(dealer, "addr"));
                    list.add(d);
                }
                answer.add("dealerList", list);
            }
            return answer;
        });
        routes.on("/app_carmodel/api/v1/loan/get_has_new", req -> {
            JsonObject offer = offer(store, req.str("serialId"), req.str("cityId"));
            JsonObject answer = new JsonObject();
            if (offer != null) {
                answer.addProperty("crdId", Store.str(offer, "crdId"));
                answer.addProperty("crId", Store.str(offer, "crId"));
                answer.addProperty("benefit1", Store.str(offer, "benefit1"));
                answer.addProperty("benefit2", Store.str(offer, "benefit2"));
                JsonArray list = new JsonArray();
                for (JsonObject dealer : offerDealers(store, offer)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("id", Store.str(dealer, "id"));
                    d.addProperty("name", Store.str(dealer, "venderName"));
                    d.addProperty("address", Store.str(dealer, "addr"));
                    d.addProperty("num", Store.str(dealer, "tel400"));
                    list.add(d);
                }
                answer.add("dealerList", list);
            }
            return answer;
        });
        routes.on("/app_third/api/v1/loan/get_loan_product_info", req -> {
            String serialId = serialOfCar(store, req.str("carId"), req.str("serialId"));
            JsonObject product = store.byId("loan_products", "serialId", serialId);
            return product != null ? product : store.byId("loan_products", "serialId", "0");
        });

        // the leads
        routes.on("/app_carmodel/api/v1/inquiry/add", req -> {
            JsonObject lead = lead(store, req, "inquiry", true);
            JsonObject answer = new JsonObject();
            answer.addProperty("hasInquired", 1);
            answer.addProperty("clueId", Store.str(lead, "id"));
            answer.add("similarCars", similar(store, Store.str(lead, "csId")).get("list"));
            return answer;
        });
        routes.on("/saleculeweb/api/inquiry/add", req -> {
            lead(store, req, "inquiry", true);
            return "询价成功";
        });
        routes.on("/saleculeweb/api/dealer/add", req -> {
            lead(store, req, "loan", false);
            return "提交成功";
        });
        routes.on("/app_carmodel/api/v1/loan/save_loan", req -> {
            lead(store, req, "loan", false);
            return "提交成功";
        });
        routes.on("/app_carmodel/api/v1/enquiry/save_enquiry", req -> {
            // a series list ("2002_300104,2004") sends one price ask per series
            for (String serial : req.str("", "csId").split(",")) {
                if (!serial.trim().isEmpty()) {
                    lead(store, req, "enquiry", false).addProperty("csId", serial.trim().split("_")[0]);
                }
            }
            return "询价成功";
        });
        routes.on("/app_carmodel/api/v1/price/remind", req -> {
            JsonObject remind = contact(store, req, false);
            remind.addProperty("kind", "price_remind");
            store.add("leads", remind);
            return "订阅成功";
        });
        routes.on("/app_carmodel/api/v1/clue/add_listed_remind", req -> {
            JsonObject remind = contact(store, req, false);
            remind.addProperty("kind", "listed_remind");
            store.add("leads", remind);
            return "订阅成功";
        });
        routes.on("/provider-car-wash/cancel-ask-price", req -> {
            JsonObject cancel = new JsonObject();
            cancel.addProperty("car_id", req.str("car_id"));
            store.add("inquiry_cancels", cancel);
            return "";
        });
        routes.on("/stub/leads", req -> Store.where(store.all("leads"), "mobile", req.str("mobile")));

        // codes and dealer phones
        routes.on("/saleculeweb/api/sms/sendmessage", req -> {
            String mobile = req.str("mobile");
            if (mobile == null || !mobile.matches(MOBILE)) {
                throw new Routes.Fail(0, "请输入正确的手机号");
            }
            JsonObject code = new JsonObject();
            code.addProperty("mobile", mobile);
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            store.add("sms_codes", code);
            System.out.println("stand-in SMS to " + mobile + ": " + Store.str(code, "code"));
            return "验证码已发送";
        });
        routes.on("/mps/api/vendor/getTelList", req -> phone(store.byId("clue_dealers", "id", req.str("dealerid")), "tel400"));
        routes.on("/mps/api/vendor/getAutoTel", req -> phone(store.byId("clue_dealers", "id", req.str("salerBindInfoid")), "tel"));
    }

    // ---- cars and dealers ----

    private static JsonObject carInfo(Store store, String serialId, String carId, String cityId) {
        JsonObject car = empty(carId) ? null : store.byId("clue_cars", "carId", carId);
        if (empty(serialId) && car != null) {
            serialId = Store.str(car, "serialId");
        }
        JsonObject serial = empty(serialId) ? null : store.byId("serials", "serialID", serialId);
        if (serial == null) {
            throw new Routes.Fail(0, "车型不存在");
        }
        if (car == null) {
            List<JsonObject> cars = Store.where(store.all("clue_cars"), "serialId", serialId);
            car = cars.isEmpty() ? null : cars.get(0);
        }
        JsonObject info = new JsonObject();
        JsonObject s = new JsonObject();
        s.addProperty("serialId", Store.number(serial, "serialID").intValue());
        s.addProperty("serialName", Store.str(serial, "name"));
        s.addProperty("picture", Store.str(serial, "picture"));
        info.add("serial", s);
        JsonObject brand = new JsonObject();
        brand.addProperty("brandId", Store.str(serial, "masterId"));
        brand.addProperty("brandName", Store.str(serial, "brandName"));
        info.add("brand", brand);
        if (car != null) {
            info.add("car", Store.pick(car, "carId", "name", "year", "referPrice"));
        }
        if (!empty(cityId)) {
            List<JsonObject> dealers = dealers(store, serialId, cityId, 0, null, null);
            double best = 0;
            for (JsonObject dealer : dealers) {
                best = Math.max(best, wan(Store.str(dealer, "downPrice")));
            }
            if (best > 0) {
                JsonObject reduce = new JsonObject();
                reduce.addProperty("reducePrice", trim(best) + "万");
                reduce.addProperty("remainDays", "7");
                info.add("reducePriceInfo", reduce);
            }
            JsonArray list = new JsonArray();
            for (JsonObject dealer : dealers) {
                list.add(dealer);
            }
            info.add("dealerList", list);
        }
        return info;
    }

    /** The series of a car (or the series given when there is no car). */
    private static String serialOfCar(Store store, String carId, String serialId) {
        JsonObject car = empty(carId) ? null : store.byId("clue_cars", "carId", carId);
        return car != null ? Store.str(car, "serialId") : serialId;
    }

    /**
     * Dealers selling the series: the city's first (by their order), then those of other cities;
     * orderType 1 puts the nearest to the given position first.
     */
    private static List<JsonObject> dealers(Store store, String serialId, String cityId, int orderType,
                                            String lat, String lng) {
        List<JsonObject> local = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject dealer : Store.sort(store.all("clue_dealers"), "sortNum", false)) {
            if (!empty(serialId) && !sells(dealer, serialId)) {
                continue;
            }
            JsonObject d = dealer.deepCopy();
            d.remove("serialIds");
            String down = Store.str(dealer, "downPrice");
            d.addProperty("showText", empty(down) ? "到店有礼" : "最高优惠" + down);
            if (!empty(cityId) && cityId.equals(Store.str(dealer, "cid"))) {
                local.add(d);
            } else {
                others.add(d);
            }
        }
        List<JsonObject> all = new ArrayList<>(local);
        if (orderType == 1 && !empty(lat) && !empty(lng)) {
            final double la = parse(lat);
            final double lo = parse(lng);
            all.addAll(others);
            Collections.sort(all, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(distance(a, la, lo), distance(b, la, lo));
                }
            });
            return all;
        }
        all.addAll(others);
        return all;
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

    private static double distance(JsonObject dealer, double lat, double lng) {
        double dLat = parse(Store.str(dealer, "latitude")) - lat;
        double dLng = parse(Store.str(dealer, "longitude")) - lng;
        return dLat * dLat + dLng * dLng;
    }

    private static JsonObject offer(Store store, String serialId, String cityId) {
        for (JsonObject offer : Store.where(store.all("clue_offers"), "serialId", serialId)) {
            if (empty(cityId) || cityId.equals(Store.str(offer, "cityId"))) {
                return offer;
            }
        }
        return null;
    }

    private static List<JsonObject> offerDealers(Store store, JsonObject offer) {
        List<JsonObject> dealers = new ArrayList<>();
        for (JsonElement id : offer.getAsJsonArray("dealerIds")) {
            JsonObject dealer = store.byId("clue_dealers", "id", id.getAsString());
            if (dealer != null) {
                dealers.add(dealer);
            }
        }
        return dealers;
    }

    /**
     * Up to six series of the same level (nearest in price first), as similar cars (list) and as
     * "you may also like" (likeInfo), with the lenders' adverts.
     */
    private static JsonObject similar(Store store, String serialId) {
        JsonObject serial = empty(serialId) ? null : store.byId("serials", "serialID", serialId);
        List<JsonObject> same = new ArrayList<>();
        if (serial != null) {
            final double price = Store.number(serial, "minPrice");
            for (JsonObject other : Store.where(store.all("serials"), "level", Store.str(serial, "level"))) {
                if (!serialId.equals(Store.str(other, "serialID"))) {
                    same.add(other);
                }
            }
            Collections.sort(same, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(Math.abs(Store.number(a, "minPrice") - price),
                            Math.abs(Store.number(b, "minPrice") - price));
                }
            });
        }
        JsonArray list = new JsonArray();
        JsonArray like = new JsonArray();
        for (JsonObject other : same.subList(0, Math.min(6, same.size()))) {
            String id = Store.str(other, "serialID");
            JsonObject car = new JsonObject();
            car.addProperty("csId", id);
            car.addProperty("showName", Store.str(other, "name"));
            car.addProperty("pic", Store.str(other, "picture"));
            car.addProperty("priceRange", Store.str(other, "dealerPrice"));
            list.add(car);
            JsonObject item = new JsonObject();
            item.addProperty("serialId", Integer.parseInt(id));
            item.addProperty("serialName", Store.str(other, "name"));
            List<JsonObject> cars = Store.where(store.all("clue_cars"), "serialId", id);
            item.addProperty("carId", cars.isEmpty() ? 0 : Store.number(cars.get(0), "carId").intValue());
            item.addProperty("whiteImg", Store.str(other, "picture"));
            item.addProperty("referPrice", Store.str(other, "dealerPrice"));
            item.addProperty("dealerCount", Store.str(other, "dealerCount"));
            item.addProperty("saleStatus", Boolean.TRUE.toString().equals(Store.str(other, "onSale")) ? 1 : 0);
            like.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.add("likeInfo", like);
        JsonArray adverts = new JsonArray();
        for (JsonObject advert : store.all("loan_adverts")) {
            adverts.add(advert);
        }
        answer.add("advert", adverts);
        return answer;
    }

    private static JsonObject phone(JsonObject dealer, String field) {
        JsonObject data = new JsonObject();
        String tel = dealer == null ? null : Store.str(dealer, field);
        data.addProperty("result", empty(tel) ? 0 : 1);
        data.addProperty("retValue", empty(tel) ? "" : tel);
        return data;
    }

    // ---- leads ----

    /**
     * Keeps a lead of the given kind: its form fields, with mobile and name decrypted. A price
     * ask sent to dealers needs at least one dealer unless it is a lead without dealers
     * (clueTypeId 10, an exit prompt's ask, clueTypeId or source 32, or a crdId offer).
     */
    private static JsonObject lead(Store store, Req req, String kind, boolean needsDealer) {
        JsonObject lead = contact(store, req, true);
        lead.addProperty("kind", kind);
        if (needsDealer && empty(Store.str(lead, "dealerIds")) && empty(Store.str(lead, "crdId"))
                && !"10".equals(Store.str(lead, "clueTypeId")) && !"32".equals(Store.str(lead, "clueTypeId"))
                && !"32".equals(Store.str(lead, "source"))) {
            throw new Routes.Fail(0, "请至少选择1家经销商");
        }
        return store.add("leads", lead);
    }

    /** The posted fields with a checked (and, when sent encrypted, decrypted) mobile and name. */
    private static JsonObject contact(Store store, Req req, boolean needsName) {
        JsonObject fields = req.fields();
        String mobile = ClueCipher.plain(req.str("mobile"));
        String name = ClueCipher.plain(req.str("name"));
        if (mobile == null || !mobile.matches(MOBILE)) {
            throw new Routes.Fail(0, "请输入正确的手机号");
        }
        if (needsName && empty(name)) {
            throw new Routes.Fail(0, "请填写姓名");
        }
        String code = req.str("code");
        if (!empty(code)) {
            checkCode(store, mobile, code);
        }
        fields.addProperty("mobile", mobile);
        if (name != null) {
            fields.addProperty("name", name);
        }
        return fields;
    }

    /** The code must be the latest one sent to the mobile; it can be used once. */
    private static void checkCode(Store store, String mobile, String code) {
        List<JsonObject> codes = Store.sort(Store.where(store.all("sms_codes"), "mobile", mobile), "id", true);
        if (codes.isEmpty() || !code.equals(Store.str(codes.get(0), "code"))) {
            throw new Routes.Fail(0, "验证码错误");
        }
        store.remove("sms_codes", "mobile", mobile);
    }

    // ---- values ----

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static double parse(String s) {
        try {
            return empty(s) ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "1.2万" gives 1.2. */
    private static double wan(String s) {
        return empty(s) ? 0 : parse(s.replace("万", ""));
    }

    private static String trim(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
