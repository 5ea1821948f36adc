/*
 * Each route registered in register answers one app request from the shared Store, and most of
 * them start from tickets, which scans price_tickets and drops a ticket only when a given serial,
 * car or city id differs; empty treats null, "", "0" and "null" alike as no filter. The list
 * routes then sort with order, cut a page with Store.page, and reshape each ticket with
 * ticketBeans, which joins it to clue_cars and serials. Three of the lists also turn the array
 * into JSON text and encrypt it with encrypt. Uploaded amounts go through wan, which divides typed
 * yuan by 10000. money writes every amount with two decimals in Locale.US, and parse reads a null
 * or unparsable value as 0. An upload takes two calls in order: car_invoice stores the picture's
 * name and size and returns a URL built from the new invoice_images id. save_invoice then refuses
 * the form unless it names a known car and city and carries a price and an invoiceImage, and only
 * then adds the ticket.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in backend, the owners' prices and invoices (API.md: mapi /app_carmodel/api/v1/price/...,
 * /depreciate/getSerialPrices, the invoice upload /app_third/api/v1/aliyunocr/..., luocjapi
 * /api/carprice): series with owners' prices (hot: most tickets; sales list: best sellers), a
 * series' tickets by car, city and order, the cities that have tickets, a ticket's invoice
 * picture, a series' cars by year, the latest invoices, a series' invoice price list and the
 * nearby cities' lowest prices, one invoice with its dealers, the car's other invoices and
 * recommendations, the local dealers' lowest price, the series' lowest owner total, the ask count,
 * and the invoice upload (picture, then the form; the new ticket is listed at once).
 * Price lists go out encrypted as the app expects (CipherUtils.decryptSecondary: the app's AES with
 * the key the app holds). Records: price_tickets (id, serialId, trimId, cityId, cityName, price,
 * purchaseTime, dataSource 0 with invoice / 1 without, invoiceImageUrl, purchaseShopName, taxes
 * and fees); shared: clue_cars, serials, price_reduces, cities, clue_dealers; written:
 * price_tickets (uploads), invoice_images.
 */
final class Invoices implements Routes.Module {

    /** CipherUtils.KEY_SECONDARY of the app. */
    static final String LIST_KEY = "YOUR_SECONDARY_KEY";
    private static final String P = "/app_carmodel/api/v1/price/";
    private static final Gson GSON = new Gson();

    @Override
    public void register(Routes routes, final Store store) {
        routes.on(P + "get_latest_price_tickets", req -> seriesWithPrices(store, req));
        routes.on(P + "get_car_price_tickets", req -> {
            List<JsonObject> tickets = tickets(store, req.str("serialId"), req.str("trimId"), req.str("cityId"));
            order(tickets, req.integer("order", 0));
            JsonObject answer = new JsonObject();
            answer.add("list", ticketBeans(store, Store.page(tickets, req.integer("currentPage", 1), req.integer("pageSize", 20))));
            return answer;
        });
        routes.on(P + "get_car_price_city", req -> {
            Map<String, JsonObject> byCity = new LinkedHashMap<>();
            for (JsonObject ticket : tickets(store, req.str("serialId"), req.str("trimId"), null)) {
                String cityId = Store.str(ticket, "cityId");
                JsonObject city = byCity.get(cityId);
                if (city == null) {
                    city = new JsonObject();
                    city.addProperty("cityId", Integer.parseInt(cityId));
                    city.addProperty("cityName", Store.str(ticket, "cityName"));
                    city.addProperty("carPriceCount", 0);
                    byCity.put(cityId, city);
                }
                city.addProperty("carPriceCount", city.get("carPriceCount").getAsInt() + 1);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", array(new ArrayList<>(byCity.values())));
            return answer;
        });
        routes.on(P + "get_invoice_url_by_id", req -> {
            JsonObject ticket = store.byId("price_tickets", "id", req.str("id"));
            if (ticket == null) {
                throw new Routes.Fail(0, "发票不存在");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("invoiceImageUrl", Store.str(ticket, "invoiceImageUrl"));
            return answer;
        });
        routes.on(P + "get_car_list", req -> carsByYear(store, req.str("serialId"), req.str("cityId")));
        routes.on(P + "get_car_price_list", req -> {
            if (req.str("csId") != null) {
                // the car-model price list asks for a series' cars (csId); the invoice list for the latest tickets
                return CarModelSeries.carPrices(store, req);
            }
            List<JsonObject> tickets = new ArrayList<>();
            for (JsonObject ticket : tickets(store, null, null, null)) {
                if ("0".equals(Store.str(ticket, "dataSource"))) {
                    tickets.add(ticket);
                }
            }
            order(tickets, 0);
            JsonObject answer = new JsonObject();
            answer.addProperty("list", encrypt(ticketBeans(store, Store.page(tickets, 1, 20))));
            return answer;
        });
        routes.on(P + "get_invoice_price_list", req -> {
            List<JsonObject> tickets = tickets(store, req.str("serialId"), req.str("trimId"), req.str("cityId"));
            order(tickets, req.integer("order", 0));
            JsonObject car = store.byId("clue_cars", "carId", req.str("trimId"));
            JsonObject answer = new JsonObject();
            List<JsonObject> page = Store.page(tickets, req.integer("currentPage", 1), req.integer("pageSize", 20));
            answer.addProperty("priceList", page.isEmpty() ? "" : encrypt(ticketBeans(store, page)));
            answer.addProperty("invoiceTrimName", car == null ? "" : carName(car));
            answer.addProperty("flag", car == null ? 0 : 1);
            return answer;
        });
        routes.on(P + "get_price_arround_city", req -> {
            JsonArray answer = new JsonArray();
            for (JsonObject city : store.all("cities")) {
                String cityId = Store.str(city, "cityId");
                if (cityId.equals(req.str("cityId"))) {
                    continue;
                }
                List<JsonObject> tickets = tickets(store, req.str("serialId"), req.str("trimId"), cityId);
                if (tickets.isEmpty()) {
                    continue;
                }
                double min = Double.MAX_VALUE;
                for (JsonObject ticket : tickets) {
                    min = Math.min(min, Store.number(ticket, "price"));
                }
                JsonObject c = new JsonObject();
                c.addProperty("cityId", cityId);
                c.addProperty("cityName", Store.str(city, "shortName"));
                c.addProperty("invoiceCount", String.valueOf(tickets.size()));
                c.addProperty("minCarPrice", money(min));
                answer.add(c);
            }
            return answer;
        });
        routes.on(P + "get_invoice_detail", req -> invoiceDetail(store, req.str("id")));
        routes.on(P + "get_invoice_dealer_list", req -> {
            JsonObject answer = new JsonObject();
            answer.add("list", Dealers.vendorsOfCar(store, req.str("carId"), req.str("cityId"), req.integer("sort", 2),
                    req.str("lbslat"), req.str("lbslng")));
            return answer;
        });
        routes.on(P + "get_invoice_encrypt_list", req -> {
            List<JsonObject> tickets = tickets(store, req.str("serialId"), req.str("carId"), req.str("cityId"));
            order(tickets, 0);
            JsonObject answer = new JsonObject();
            answer.addProperty("priceList", tickets.isEmpty() ? "" : encrypt(ticketBeans(store, Store.page(tickets, 1, 5))));
            return answer;
        });
        routes.on(P + "get_invoice_recommend", req -> recommend(store, req.str("serialId"), req.str("carId"), req.str("cityId")));

        routes.on("/app_carmodel/api/v1/depreciate/getSerialPrices", req -> {
            JsonObject serial = store.byId("serials", "serialID", req.str("serialId"));
            if (serial == null) {
                throw new Routes.Fail(0, "车系不存在");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("csId", Store.str(serial, "serialID"));
            answer.addProperty("csShowName", Store.str(serial, "name"));
            JsonObject reduce = store.byId("price_reduces", "serialID", req.str("serialId"));
            JsonObject car = empty(req.str("carId")) ? null : store.byId("clue_cars", "carId", req.str("carId"));
            if (reduce != null) {
                double cut = Store.number(reduce, "reducePrice");
                answer.addProperty("priceType", 1);
                answer.addProperty("price", car == null ? money(cut) + "万"
                        : money(refer(car) - cut) + "万");
            } else {
                answer.addProperty("priceType", 2);
                answer.addProperty("price", car == null ? Store.str(serial, "dealerPrice") : Store.str(car, "referPrice"));
            }
            return answer;
        });
        routes.on("/api/carprice", req -> {
            JsonObject answer = new JsonObject();
            List<JsonObject> tickets = tickets(store, req.str("serialId"), null, null);
            answer.addProperty("serialId", req.integer("serialId", 0));
            if (!tickets.isEmpty()) {
                JsonObject lowest = tickets.get(0);
                for (JsonObject ticket : tickets) {
                    if (Store.number(ticket, "price") < Store.number(lowest, "price")) {
                        lowest = ticket;
                    }
                }
                answer.addProperty("carId", Store.str(lowest, "trimId"));
                answer.addProperty("referTotalPrice", money(landing(lowest)) + "万");
            }
            return answer;
        });
        routes.on("/app_carmodel/api/v1/enquiry/get_inquiry_num", req -> {
            JsonObject answer = new JsonObject();
            int count = tickets(store, req.str("serialId"), null, null).size() * 37 + 120;
            answer.addProperty("inquiryNumText", count + "人已询价");
            return answer;
        });

        routes.on("/app_third/api/v1/aliyunocr/car_invoice", req -> {
            if (req.uploads.isEmpty()) {
                throw new Routes.Fail(0, "请上传发票图片");
            }
            JsonObject image = new JsonObject();
            image.addProperty("fileName", req.uploads.get(0).fileName);
            image.addProperty("size", req.uploads.get(0).content.length);
            JsonObject saved = store.add("invoice_images", image);
            String url = "https://img.autoportal.example/invoice/upload_" + Store.str(saved, "id") + ".jpg";
            JsonObject answer = new JsonObject();
            answer.addProperty("url", url);
            answer.addProperty("fullurl", url);
            answer.addProperty("imgUrl", url);
            answer.addProperty("imgFullUrl", url);
            // the picture is kept; no text is read out of it, so the form is filled by hand
            answer.addProperty("salesOrganizationName", "");
            answer.addProperty("amountAndTax", "");
            return answer;
        });
        routes.on("/app_third/api/v1/aliyunocr/get_default_fees", req -> {
            // purchase tax 10% of the price before VAT (13%), compulsory insurance of a family car,
            // vehicle tax of a 1.6-2.0 l car
            String price = req.str("", "invoicePrice");
            JsonObject fees = new JsonObject();
            String tax = "";
            try {
                tax = empty(price) ? "" : String.valueOf(Math.round(Double.parseDouble(price) / 1.13 * 0.1));
            } catch (NumberFormatException e) {
                // no price typed: no tax shown
            }
            fees.addProperty("purchaseTax", tax);
            fees.addProperty("sali", "950");
            fees.addProperty("vvTax", "420");
            return fees;
        });
        routes.on("/app_third/api/v1/aliyunocr/save_invoice", req -> {
            JsonObject car = store.byId("clue_cars", "carId", req.str("trimId"));
            String cityId = req.str("purchaseCityId");
            JsonObject city = empty(cityId) ? null : store.byId("cities", "cityId", cityId);
            String price = req.str("invoicePrice");
            if (car == null || city == null || empty(price) || empty(req.str("invoiceImage"))) {
                throw new Routes.Fail(0, "请填写完整的发票信息");
            }
            JsonObject ticket = new JsonObject();
            ticket.addProperty("serialId", Store.str(car, "serialId"));
            ticket.addProperty("trimId", Store.str(car, "carId"));
            ticket.addProperty("cityId", cityId);
            ticket.addProperty("cityName", Store.str(city, "shortName"));
            // the form is in yuan, the records (and the lists reading them) in 10,000 yuan
            ticket.addProperty("price", wan(price));
            ticket.addProperty("purchaseTime", req.str("purchaseTime"));
            ticket.addProperty("dataSource", 0);
            ticket.addProperty("invoiceImageUrl", req.str("invoiceImage"));
            ticket.addProperty("purchaseShopName", req.str("purchaseShopName"));
            ticket.addProperty("cardFee", wan(req.str("cardFee")));
            ticket.addProperty("landingPrice", wan(req.str("landingPrice")));
            // the invoice's extra page adds its fees and remark
            for (String extra : new String[]{"payType", "purchaseTax", "commercialInsurance", "sali", "vvTax",
                    "decorationPrice", "remark"}) {
                if (!empty(req.str("", extra))) {
                    ticket.addProperty(extra, "payType".equals(extra) || "remark".equals(extra) ? req.str(extra) : wan(req.str(extra)));
                }
            }
            JsonObject saved = store.add("price_tickets", ticket);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", Store.str(saved, "id"));
            return answer;
        });
    }

    /** The series that have owners' prices: hot (most tickets first) or the sales list (cheapest series first), a page. */
    private static JsonArray seriesWithPrices(Store store, Req req) {
        Map<String, List<JsonObject>> bySerial = new LinkedHashMap<>();
        for (JsonObject ticket : store.all("price_tickets")) {
            String serialId = Store.str(ticket, "serialId");
            if (!bySerial.containsKey(serialId)) {
                bySerial.put(serialId, new ArrayList<JsonObject>());
            }
            bySerial.get(serialId).add(ticket);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : bySerial.entrySet()) {
            JsonObject serial = store.byId("serials", "serialID", e.getKey());
            if (serial == null) {
                continue;
            }
            double minPrice = Double.MAX_VALUE;
            double maxPrice = 0;
            for (JsonObject ticket : e.getValue()) {
                minPrice = Math.min(minPrice, Store.number(ticket, "price"));
                maxPrice = Math.max(maxPrice, Store.number(ticket, "price"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("serialId", Integer.parseInt(e.getKey()));
            row.addProperty("showName", Store.str(serial, "name"));
            row.addProperty("imageUrl", Store.str(serial, "picture"));
            row.addProperty("carPriceCount", e.getValue().size());
            row.addProperty("minCarPrice", money(minPrice));
            row.addProperty("maxCarPrice", money(maxPrice));
            row.addProperty("minReferPrice", Store.str(serial, "minPrice"));
            row.addProperty("maxReferPrice", Store.str(serial, "maxPrice"));
            row.addProperty("diffPrice", money(Store.number(serial, "minPrice") - minPrice));
            rows.add(row);
        }
        final boolean sales = "drarono.app.carprice.car.saleslist".equals(req.str("method"));
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if (sales) {
                    return Double.compare(parse(Store.str(a, "minCarPrice")), parse(Store.str(b, "minCarPrice")));
                }
                return b.get("carPriceCount").getAsInt() - a.get("carPriceCount").getAsInt();
            }
        });
        return array(Store.page(rows, req.integer("pageIndex", 1), 20));
    }

    /** The series' cars grouped by year, then by engine, with their owners' average price and ticket count. */
    private static JsonObject carsByYear(Store store, String serialId, String cityId) {
        Map<String, Map<String, JsonArray>> years = new LinkedHashMap<>();
        for (JsonObject car : Store.sort(Store.where(store.all("clue_cars"), "serialId", serialId), "year", true)) {
            String year = Store.str(car, "year");
            String name = Store.str(car, "name");
            String group = name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name;
            if (!years.containsKey(year)) {
                years.put(year, new LinkedHashMap<String, JsonArray>());
            }
            if (!years.get(year).containsKey(group)) {
                years.get(year).put(group, new JsonArray());
            }
            List<JsonObject> tickets = tickets(store, serialId, Store.str(car, "carId"), cityId);
            double sum = 0;
            for (JsonObject ticket : tickets) {
                sum += Store.number(ticket, "price");
            }
            JsonObject c = new JsonObject();
            c.addProperty("carId", Store.number(car, "carId").intValue());
            c.addProperty("name", name);
            c.addProperty("year", Integer.parseInt(year));
            c.addProperty("referPrice", money(refer(car)));
            c.addProperty("transactionPrice", tickets.isEmpty() ? "" : money(sum / tickets.size()));
            c.addProperty("dataCount", String.valueOf(tickets.size()));
            years.get(year).get(group).add(c);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> year : years.entrySet()) {
            JsonObject y = new JsonObject();
            y.addProperty("year", year.getKey());
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> group : year.getValue().entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("name", group.getKey());
                g.addProperty("saleStatus", 1);
                g.add("carList", group.getValue());
                groups.add(g);
            }
            y.add("yearList", groups);
            list.add(y);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    private static JsonObject invoiceDetail(Store store, String id) {
        JsonObject ticket = empty(id) ? null : store.byId("price_tickets", "id", id);
        if (ticket == null) {
            throw new Routes.Fail(0, "发票不存在");
        }
        JsonObject car = store.byId("clue_cars", "carId", Store.str(ticket, "trimId"));
        JsonObject d = Store.pick(ticket, "cityName", "purchaseTime", "purchaseTax", "sali", "vvTax", "cinsurance", "cardFee", "others");
        d.addProperty("carId", Store.str(ticket, "trimId"));
        d.addProperty("purchasePrice", Store.str(ticket, "price"));
        d.addProperty("invoiceUrl", Store.str(ticket, "invoiceImageUrl"));
        d.addProperty("landingPrice", money(landing(ticket)));
        d.addProperty("showType", 1);
        if (car != null) {
            d.addProperty("carName", Store.str(car, "name"));
            d.addProperty("year", Integer.parseInt(Store.str(car, "year")));
            d.addProperty("referPrice", money(refer(car)));
            d.addProperty("diffPrice", money(refer(car) - Store.number(ticket, "price")));
            d.addProperty("referTotalPrice", money(landing(ticket)));
        }
        return d;
    }

    /** Other series of the level with their lowest owner price, and the car's pictures. */
    private static JsonObject recommend(Store store, String serialId, String carId, String cityId) {
        JsonObject serial = store.byId("serials", "serialID", serialId);
        JsonArray cars = new JsonArray();
        if (serial != null) {
            for (JsonObject other : Store.where(store.all("serials"), "level", Store.str(serial, "level"))) {
                String otherId = Store.str(other, "serialID");
                List<JsonObject> tickets = tickets(store, otherId, null, null);
                if (otherId.equals(serialId) || tickets.isEmpty()) {
                    continue;
                }
                JsonObject lowest = tickets.get(0);
                for (JsonObject ticket : tickets) {
                    if (Store.number(ticket, "price") < Store.number(lowest, "price")) {
                        lowest = ticket;
                    }
                }
                JsonObject c = new JsonObject();
                c.addProperty("serialId", otherId);
                c.addProperty("serialName", Store.str(other, "name"));
                c.addProperty("carId", Store.str(lowest, "trimId"));
                c.addProperty("purchasePrice", Store.str(lowest, "price"));
                c.addProperty("whiteImg", Store.str(other, "picture"));
                cars.add(c);
            }
        }
        JsonObject image = new JsonObject();
        image.addProperty("serialId", serialId);
        image.addProperty("carId", carId);
        image.addProperty("albumName", serial == null ? "" : Store.str(serial, "name") + " 图片");
        JsonArray images = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject img = new JsonObject();
            img.addProperty("id", carId + "_" + i);
            img.addProperty("photoUrl", "https://img.autoportal.example/car/" + carId + "_" + i + "_{0}.jpg");
            img.addProperty("url", "https://img.autoportal.example/car/" + carId + "_" + i + ".jpg");
            images.add(img);
        }
        image.addProperty("imageCount", images.size());
        image.add("images", images);
        JsonObject answer = new JsonObject();
        answer.add("commendCars", cars);
        answer.add("relateImage", image);
        return answer;
    }

    /** Tickets of a series, of a car (0 or none: all cars) and a city (0 or none: all cities). */
    private static List<JsonObject> tickets(Store store, String serialId, String carId, String cityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ticket : store.all("price_tickets")) {
            if (!empty(serialId) && !serialId.equals(Store.str(ticket, "serialId"))) {
                continue;
            }
            if (!empty(carId) && !carId.equals(Store.str(ticket, "trimId"))) {
                continue;
            }
            if (!empty(cityId) && !cityId.equals(Store.str(ticket, "cityId"))) {
                continue;
            }
            out.add(ticket);
        }
        return out;
    }

    /** 1: cheapest first; 2: dearest first; otherwise the latest purchase first. */
    private static void order(List<JsonObject> tickets, final int order) {
        Collections.sort(tickets, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if (order == 1) {
                    return Double.compare(Store.number(a, "price"), Store.number(b, "price"));
                }
                if (order == 2) {
                    return Double.compare(Store.number(b, "price"), Store.number(a, "price"));
                }
                return String.valueOf(Store.str(b, "purchaseTime")).compareTo(String.valueOf(Store.str(a, "purchaseTime")));
            }
        });
    }

    /** Tickets as the price lists read them. */
    private static JsonArray ticketBeans(Store store, List<JsonObject> tickets) {
        JsonArray out = new JsonArray();
        for (JsonObject ticket : tickets) {
            JsonObject car = store.byId("clue_cars", "carId", Store.str(ticket, "trimId"));
            JsonObject serial = store.byId("serials", "serialID", Store.str(ticket, "serialId"));
            JsonObject t = Store.pick(ticket, "cityName", "price", "purchaseTime", "cityId");
            t.addProperty("id", Store.number(ticket, "id").intValue());
            t.addProperty("serialId", Store.str(ticket, "serialId"));
            t.addProperty("trimId", Store.number(ticket, "trimId").intValue());
            t.addProperty("dataSource", Store.number(ticket, "dataSource").intValue());
            if (serial != null) {
                t.addProperty("serialName", Store.str(serial, "name"));
            }
            if (car != null) {
                t.addProperty("trimName", Store.str(car, "name"));
                t.addProperty("year", Integer.parseInt(Store.str(car, "year")));
                t.addProperty("carReferPrice", Store.str(car, "referPrice"));
                t.addProperty("diffPrice", money(refer(car) - Store.number(ticket, "price")));
                t.addProperty("showName", (serial == null ? "" : Store.str(serial, "name") + " ") + carName(car));
            }
            out.add(t);
        }
        return out;
    }

    /** The list as JSON text, encrypted as the app decrypts it. */
    static String encrypt(JsonArray list) {
        return ClueCipher.encrypt(GSON.toJson(list), LIST_KEY);
    }

    private static double landing(JsonObject ticket) {
        String given = Store.str(ticket, "landingPrice");
        if (!empty(given)) {
            return parse(given);
        }
        double total = Store.number(ticket, "price");
        for (String fee : new String[]{"purchaseTax", "sali", "vvTax", "cinsurance", "cardFee", "others"}) {
            total += parse(Store.str(ticket, fee));
        }
        return total;
    }

    private static double refer(JsonObject car) {
        return parse(String.valueOf(Store.str(car, "referPrice")).replace("万", ""));
    }

    private static String carName(JsonObject car) {
        return Store.str(car, "year") + "款 " + Store.str(car, "name");
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    /** Yuan as typed (empty stays empty) in 10,000 yuan. */
    private static String wan(String yuan) {
        return empty(yuan) ? "" : money(parse(yuan) / 10000);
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
