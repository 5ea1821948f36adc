package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in endpoints of the car-model tools: the series album (photos by album and group, the big
 * photo pager, groups, price range), the calculator (a car's price, engine and seats; share text;
 * loan entry), the three-level car picker (master brands, a master's series by brand, a series'
 * cars by year), the rankings (sales months and sales, popularity, price-cut, safety and review
 * rankings filtered by price, level, energy and maker) and the "help me choose" car lists.
 * Records: car_photos, car_colors, car_vrs, car_ranks, car_descriptions; shared ones read only (serials, masterbrands,
 * clue_cars).
 */
final class CarModelTools implements Routes.Module {

    @Override
    public void register(Routes routes, final Store store) {
        registerAlbum(routes, store);
        registerCalculator(routes, store);
        registerPicker(routes, store);
        registerRanks(routes, store);
        registerCarLists(routes, store);
    }

    // ---- album ----

    private static List<JsonObject> photos(Store store, Req req) {
        List<JsonObject> photos = Store.where(store.all("car_photos"), "modelId", req.str("modelId"));
        String albumType = req.str("AlbumType");
        if (!empty(albumType)) {
            photos = Store.where(photos, "albumType", albumType);
        }
        String groupId = req.str("groupId");
        if (!empty(groupId) && !"0".equals(groupId)) {
            photos = Store.where(photos, "groupId", groupId);
        }
        String styleId = req.str("styleId");
        if (!empty(styleId) && !"0".equals(styleId)) {
            photos = Store.where(photos, "styleId", styleId);
        }
        return photos;
    }

    private void registerAlbum(Routes routes, final Store store) {
        // a series' photos by album, PageSize albums a page with at most PhotoCount photos each
        routes.on("/photoapi/api/v9/AppPhoto/GetListWithAlbum", req -> {
            Map<String, JsonArray> albums = new LinkedHashMap<>();
            Map<String, String> names = new LinkedHashMap<>();
            int photoCount = req.integer("PhotoCount", 9999);
            for (JsonObject photo : photos(store, req)) {
                String albumId = Store.str(photo, "albumId");
                JsonArray list = albums.get(albumId);
                if (list == null) {
                    list = new JsonArray();
                    albums.put(albumId, list);
                    names.put(albumId, Store.str(photo, "albumName"));
                }
                if (list.size() < photoCount) {
                    JsonObject image = Store.pick(photo, "photoId", "modelId", "groupId", "photoUrl", "proportion");
                    image.addProperty("photoIndex", list.size() + 1);
                    list.add(image);
                }
            }
            List<JsonObject> groups = new ArrayList<>();
            for (Map.Entry<String, JsonArray> e : albums.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("albumId", e.getKey());
                group.addProperty("albumName", names.get(e.getKey()));
                group.addProperty("photoCount", String.valueOf(e.getValue().size()));
                group.add("list", e.getValue());
                groups.add(group);
            }
            JsonObject result = new JsonObject();
            result.add("list", array(Store.page(groups, req.integer("PageIndex", 1), req.integer("PageSize", 2))));
            return result;
        });

        // the big photo pager's photos of one group, paged
        routes.on("/photoapi/api/v9/AppPhoto/GetList", req -> {
            List<JsonObject> photos = photos(store, req);
            int pageSize = req.integer("PageSize", 20);
            int pageIndex = req.integer("PageIndex", 1);
            JsonArray list = new JsonArray();
            int index = (pageIndex - 1) * pageSize;
            for (JsonObject photo : Store.page(photos, pageIndex, pageSize)) {
                JsonObject image = Store.pick(photo, "photoId", "modelId", "styleId", "photoUrl", "editorName");
                image.addProperty("photoIndex", ++index);
                image.addProperty("count", photos.size());
                image.addProperty("pageIndex", pageIndex);
                list.add(image);
            }
            JsonObject result = new JsonObject();
            result.addProperty("count", photos.size());
            result.addProperty("pageIndex", pageIndex);
            result.add("list", list);
            return result;
        });

        // the groups of the photo viewer's tabs that hold photos
        routes.on("/api/album/photo/getPhotoGroupList", req -> {
            JsonArray groups = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject photo : Store.where(store.all("car_photos"), "modelId", req.str("modelId"))) {
                String name = Store.str(photo, "groupName");
                if (!seen.contains(name)) {
                    seen.add(name);
                    JsonObject group = new JsonObject();
                    group.addProperty("groupName", name);
                    groups.add(group);
                }
            }
            JsonObject result = new JsonObject();
            result.add("groups", groups);
            return result;
        });

        // one group's photos in the photo viewer, 20 a page
        routes.on("/api/album/photo/getCarImageList", req -> {
            List<JsonObject> photos = photos(store, req);
            JsonObject serial = store.byId("serials", "serialID", req.str("modelId"));
            int pageSize = req.integer("pageSize", 20);
            int pageIndex = req.integer("pageIndex", 1);
            JsonArray images = new JsonArray();
            int index = (pageIndex - 1) * pageSize;
            for (JsonObject photo : Store.page(photos, pageIndex, pageSize)) {
                JsonObject image = Store.pick(photo, "photoId", "styleId", "photoUrl", "editorName");
                image.addProperty("groupName", Store.str(photo, "groupName"));
                image.addProperty("photoIndex", ++index);
                image.addProperty("photoCount", photos.size());
                image.addProperty("pageIndex", pageIndex);
                image.addProperty("carPrice", serial == null ? "" : Store.str(serial, "dealerPrice").replace("万", ""));
                image.addProperty("saleStatus", serial != null && serial.get("onSale").getAsBoolean() ? 1 : 0);
                images.add(image);
            }
            JsonObject result = new JsonObject();
            result.add("images", images);
            result.addProperty("pageIndex", pageIndex);
            result.addProperty("photoCount", photos.size());
            return result;
        });

        // the album's style picker: the series' cars by model year (latest first)
        routes.on("/api/car/getCarStyleList", req -> {
            JsonObject serial = store.byId("serials", "serialID", req.str("modelId"));
            Map<String, JsonArray> years = new TreeMap<>(Collections.<String>reverseOrder());
            for (JsonObject car : Store.where(store.all("clue_cars"), "serialId", req.str("modelId"))) {
                if (!years.containsKey(Store.str(car, "year"))) {
                    years.put(Store.str(car, "year"), new JsonArray());
                }
                JsonObject style = new JsonObject();
                style.addProperty("styleId", Store.str(car, "carId"));
                style.addProperty("styleName", Store.str(car, "name"));
                style.addProperty("nowMsrp", Store.str(car, "referPrice").replace("万", ""));
                style.addProperty("tranAndGearNum", Store.str(car, "name").contains("自动") ? "自动" : "手动");
                style.addProperty("saleStatus", serial != null && serial.get("onSale").getAsBoolean() ? 1 : 0);
                years.get(Store.str(car, "year")).add(style);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> e : years.entrySet()) {
                JsonObject year = new JsonObject();
                year.addProperty("carYear", e.getKey());
                year.add("styleList", e.getValue());
                list.add(year);
            }
            JsonObject result = new JsonObject();
            result.add("carYearList", list);
            return result;
        });

        // the album's colour picker: the series' exterior and interior colours
        routes.on("/api/carColor/getCarColorList", req -> {
            JsonArray outer = new JsonArray();
            JsonArray inner = new JsonArray();
            for (JsonObject color : Store.where(store.all("car_colors"), "modelId", req.str("modelId"))) {
                (color.get("inner").getAsBoolean() ? inner : outer).add(Store.pick(color, "colorId", "colorName", "colorRgb"));
            }
            JsonObject result = new JsonObject();
            result.add("colorList", outer);
            result.add("innerColorList", inner);
            return result;
        });

        // the style and colour picker's conditions: on its first load (ModelId) the series' cars by
        // year and its colours, as on-sale or stopped lists as the series is; once a style or colour
        // is picked (StyleId, ColorId, InnerColorId), the ids still found together with the picks
        routes.on("/photoapi/api/v9/AppPhoto/GetCondition", req -> {
            String modelId = req.str("ModelId");
            JsonObject serial = store.byId("serials", "serialID", modelId);
            boolean onSale = serial != null && serial.get("onSale").getAsBoolean();
            List<JsonObject> photos = Store.where(store.all("car_photos"), "modelId", modelId);
            String[] picks = {"StyleId", "ColorId", "InnerColorId"};
            boolean picked = false;
            for (String key : picks) {
                picked |= !empty(req.str(key));
            }
            if (picked) {
                for (String key : new String[]{"StyleId", "ColorId"}) {
                    if (!empty(req.str(key))) {
                        photos = Store.where(photos, "StyleId".equals(key) ? "styleId" : "colorId", req.str(key));
                    }
                }
                JsonArray styles = new JsonArray();
                JsonArray colors = new JsonArray();
                for (JsonObject photo : photos) {
                    com.google.gson.JsonPrimitive style = new com.google.gson.JsonPrimitive(Store.str(photo, "styleId"));
                    com.google.gson.JsonPrimitive color = new com.google.gson.JsonPrimitive(Store.str(photo, "colorId"));
                    if (!styles.contains(style)) {
                        styles.add(style);
                    }
                    if (!colors.contains(color)) {
                        colors.add(color);
                    }
                }
                JsonArray inner = new JsonArray();
                for (JsonObject color : Store.where(Store.where(store.all("car_colors"), "modelId", modelId), "inner", "true")) {
                    inner.add(Store.str(color, "colorId"));
                }
                JsonObject options = new JsonObject();
                options.add("styleList", styles);
                options.add("colorList", colors);
                options.add("innerColorList", inner);
                return options;
            }
            JsonArray years = new JsonArray();
            Map<String, JsonArray> byYear = new TreeMap<>(Collections.<String>reverseOrder());
            for (JsonObject car : Store.where(store.all("clue_cars"), "serialId", modelId)) {
                if (!byYear.containsKey(Store.str(car, "year"))) {
                    byYear.put(Store.str(car, "year"), new JsonArray());
                }
                JsonObject style = new JsonObject();
                style.addProperty("styleId", car.get("carId").getAsInt());
                style.addProperty("styleName", Store.str(car, "name"));
                style.addProperty("nowMsrp", Store.str(car, "referPrice").replace("万", ""));
                style.addProperty("tranAndGearNum", Store.str(car, "name").contains("自动") ? "自动" : "手动");
                byYear.get(Store.str(car, "year")).add(style);
            }
            for (Map.Entry<String, JsonArray> e : byYear.entrySet()) {
                JsonObject year = new JsonObject();
                year.addProperty("carYear", Integer.parseInt(e.getKey()));
                year.add("styleList", e.getValue());
                years.add(year);
            }
            JsonArray outer = new JsonArray();
            JsonArray inner = new JsonArray();
            for (JsonObject color : Store.where(store.all("car_colors"), "modelId", modelId)) {
                JsonObject c = Store.pick(color, "colorName", "colorRgb");
                c.addProperty("colorId", color.get("colorId").getAsInt());
                (color.get("inner").getAsBoolean() ? inner : outer).add(c);
            }
            JsonObject result = new JsonObject();
            result.add(onSale ? "carYearList" : "offCarYearList", years);
            result.add(onSale ? "colorList" : "offColorList", outer);
            result.add(onSale ? "innerColorList" : "offInnerColorList", inner);
            return result;
        });

        // the album's VR tab: a series' panoramas, PageSize a page
        routes.on("/photoapi/api/v9/AppPano/GetAlbumList", req -> {
            List<JsonObject> vrs = Store.where(store.all("car_vrs"), "modelId", req.str("ModelId"));
            JsonArray list = new JsonArray();
            for (JsonObject vr : Store.page(vrs, req.integer("PageIndex", 1), req.integer("PageSize", 20))) {
                list.add(Store.pick(vr, "id", "name", "photoUrl", "styleId", "url"));
            }
            JsonObject result = new JsonObject();
            result.addProperty("Total", vrs.size());
            result.addProperty("ShowNew", false);
            result.add("DataList", list);
            return result;
        });

        // a series' guide price range in 万, as text (the page adds the unit)
        routes.on("/app_carmodel/api/v1/summary/get_serial_price_range", req -> {
            JsonObject serial = store.byId("serials", "serialID", req.str("serialId"));
            if (serial == null) {
                throw new Routes.Fail(0, "no such series");
            }
            return Store.str(serial, "dealerPrice").replace("万", "");
        });
    }

    // ---- calculator ----

    private static final Pattern ENGINE = Pattern.compile("(\\d+\\.\\d+)([LT])");

    private void registerCalculator(Routes routes, final Store store) {
        // a car's guide price in yuan, fuel, seats and displacement
        routes.on("/car/api/car/parameter/getCarStylePropertyByIdNew", req -> {
            JsonObject car = store.byId("clue_cars", "carId", req.str("id"));
            if (car == null) {
                throw new Routes.Fail(0, "no such car");
            }
            JsonObject serial = store.byId("serials", "serialID", Store.str(car, "serialId"));
            JsonObject info = new JsonObject();
            info.addProperty("carID", car.get("carId").getAsInt());
            info.addProperty("referPrice", String.valueOf(Math.round(wan(Store.str(car, "referPrice")) * 10000)));
            boolean electric = serial != null && serial.get("fuel").getAsInt() != 1;
            info.addProperty("fuelType", electric ? "2" : "1");
            info.addProperty("seatNum", "5");
            Matcher m = ENGINE.matcher(Store.str(car, "name"));
            info.addProperty("exhaustforfloat", m.find() ? m.group(1) : "0");
            info.addProperty("engine", m.find(0) ? m.group(1) + m.group(2) : "");
            info.addProperty("isGuoChan", serial != null && serial.get("luxury").getAsBoolean() ? "False" : "True");
            return info;
        });

        routes.on("/car/api/share/calcShare", req -> {
            JsonObject share = new JsonObject();
            share.addProperty("title", "购车计算器");
            share.addProperty("content", "算一算买车要花多少钱");
            share.addProperty("logo", "");
            share.addProperty("AppletId", "");
            return share;
        });

        // the loan entry offered for the car in the city
        routes.on("/app_third/api/v1/cashloan/route_to_loan_product", req -> {
            JsonObject loan = new JsonObject();
            loan.addProperty("text", "申请贷款");
            loan.addProperty("url", "https://loan.example/apply?carId=" + req.str("", "carId") + "&cityId=" + req.str("", "cityId"));
            return loan;
        });
    }

    // ---- three-level picker ----

    /** saleState 0 or empty: all; 1 on sale; 2 stopped (the picker also sends 7: on sale and upcoming). */
    private static List<JsonObject> bySale(List<JsonObject> serials, String saleState) {
        if ("2".equals(saleState)) {
            return Store.where(serials, "onSale", "false");
        }
        if ("1".equals(saleState)) {
            return Store.where(serials, "onSale", "true");
        }
        return serials;
    }

    private void registerPicker(Routes routes, final Store store) {
        routes.on("/mps/api/car/getMasterBrandList", req -> {
            List<JsonObject> serials = bySale(store.all("serials"), req.str("saleState"));
            JsonArray masters = new JsonArray();
            for (JsonObject master : Store.sort(store.all("masterbrands"), "initial", false)) {
                if (Store.where(serials, "masterId", Store.str(master, "masterId")).isEmpty()) {
                    continue;
                }
                JsonObject m = Store.pick(master, "masterId", "name", "initial", "logoUrl");
                m.addProperty("saleStatus", Store.str(master, "onSale").equals("true") ? "1" : "0");
                masters.add(m);
            }
            return masters;
        });

        // a master brand's series by brand
        routes.on("/mps/api/car/getBrandList", req -> {
            List<JsonObject> serials = bySale(Store.where(store.all("serials"), "masterId", req.str("masterId")), req.str("saleState"));
            Map<String, JsonArray> byBrand = new LinkedHashMap<>();
            for (JsonObject s : Store.sort(serials, "hotOrder", false)) {
                String brand = Store.str(s, "brandName");
                if (!byBrand.containsKey(brand)) {
                    byBrand.put(brand, new JsonArray());
                }
                JsonObject serial = new JsonObject();
                serial.addProperty("serialId", Store.str(s, "serialID"));
                serial.addProperty("serialName", Store.str(s, "name"));
                serial.addProperty("BrandName", brand);
                serial.addProperty("coverImageUrl", Store.str(s, "picture"));
                serial.addProperty("picture", Store.str(s, "picture"));
                serial.addProperty("dealerPrice", Store.str(s, "dealerPrice"));
                serial.addProperty("SaleState", s.get("onSale").getAsBoolean() ? "在销" : "停销");
                byBrand.get(brand).add(serial);
            }
            JsonArray brands = new JsonArray();
            int id = 1;
            for (Map.Entry<String, JsonArray> e : byBrand.entrySet()) {
                JsonObject brand = new JsonObject();
                brand.addProperty("brandId", Integer.parseInt(req.str("masterId")) * 100 + id++);
                brand.addProperty("brandName", e.getKey());
                brand.add("serialList", e.getValue());
                brands.add(brand);
            }
            return brands;
        });

        // a series' cars by model year (latest first), grouped by engine
        routes.on("/mps/api/car/getCarListByCSIdAndCityId", req -> {
            JsonObject serial = store.byId("serials", "serialID", req.str("csId"));
            if (serial == null) {
                throw new Routes.Fail(0, "no such series");
            }
            Map<String, Map<String, JsonArray>> years = new TreeMap<>(Collections.<String>reverseOrder());
            for (JsonObject car : Store.where(store.all("clue_cars"), "serialId", req.str("csId"))) {
                String name = Store.str(car, "name");
                String engine = name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name;
                Map<String, JsonArray> groups = years.get(Store.str(car, "year"));
                if (groups == null) {
                    groups = new LinkedHashMap<>();
                    years.put(Store.str(car, "year"), groups);
                }
                if (!groups.containsKey(engine)) {
                    groups.put(engine, new JsonArray());
                }
                JsonObject c = new JsonObject();
                c.addProperty("carId", Store.str(car, "carId"));
                c.addProperty("name", name);
                c.addProperty("year", Store.str(car, "year"));
                c.addProperty("referPrice", Store.str(car, "referPrice").replace("万", ""));
                c.addProperty("minPrice", Store.str(car, "referPrice").replace("万", ""));
                c.addProperty("saleState", serial.get("onSale").getAsBoolean() ? "在销" : "停销");
                c.addProperty("trans", name.contains("自动") ? "自动" : "手动");
                c.addProperty("serialPicture", Store.str(serial, "picture"));
                groups.get(engine).add(c);
            }
            JsonArray result = new JsonArray();
            for (Map.Entry<String, Map<String, JsonArray>> y : years.entrySet()) {
                JsonArray yearList = new JsonArray();
                for (Map.Entry<String, JsonArray> g : y.getValue().entrySet()) {
                    JsonObject group = new JsonObject();
                    group.addProperty("name", g.getKey());
                    group.add("carList", g.getValue());
                    yearList.add(group);
                }
                JsonObject year = new JsonObject();
                year.addProperty("year", Integer.parseInt(y.getKey()));
                year.add("yearList", yearList);
                result.add(year);
            }
            return result;
        });
    }

    // ---- rankings ----

    /** The ranked series that pass the price (min-max, 万), level, energy and maker filters. */
    static List<JsonObject> ranked(Store store, Req req) {
        List<JsonObject> result = new ArrayList<>();
        String price = req.str("-1", "priceRange");
        String level = req.str("-1", "level");
        String energy = req.str("-1", "energy");
        String manu = req.str("-1", "manu");
        for (JsonObject rank : store.all("car_ranks")) {
            JsonObject serial = store.byId("serials", "serialID", Store.str(rank, "serialId"));
            if (serial == null) {
                continue;
            }
            double min = serial.get("minPrice").getAsDouble();
            int serialLevel = serial.get("level").getAsInt();
            if (!"-1".equals(price)) {
                String[] range = price.split("-");
                if (min < Double.parseDouble(range[0]) || (range.length > 1 && min >= Double.parseDouble(range[1]))) {
                    continue;
                }
            }
            if (!"-1".equals(level) && !("63".equals(level) ? serialLevel <= 6 : level.equals(String.valueOf(serialLevel)))) {
                continue;
            }
            if ("6".equals(energy) && serial.get("fuel").getAsInt() == 1) {
                continue;
            }
            if (!"-1".equals(manu) && !manu.equals(Store.str(rank, "manu"))) {
                continue;
            }
            JsonObject row = rank.deepCopy();
            row.add("serial", serial);
            result.add(row);
        }
        return result;
    }

    /** Sales of the month of the date (yyyy-MM-dd), or of every month when it is empty. */
    static long sales(JsonObject rank, String date) {
        long total = 0;
        for (Map.Entry<String, JsonElement> e : rank.getAsJsonObject("sales").entrySet()) {
            if (empty(date) || date.startsWith(e.getKey())) {
                total += e.getValue().getAsLong();
            }
        }
        return total;
    }

    private static JsonObject rankRow(JsonObject row, String idKey, String nameKey, String priceKey, String imageKey) {
        JsonObject serial = row.getAsJsonObject("serial");
        JsonObject r = new JsonObject();
        r.addProperty(idKey, Store.str(serial, "serialID"));
        r.addProperty(nameKey, Store.str(serial, "name"));
        r.addProperty(priceKey, Store.str(serial, "dealerPrice"));
        r.addProperty(imageKey, Store.str(serial, "picture"));
        r.add("modelTags", new JsonArray());
        return r;
    }

    private static List<JsonObject> sortedPage(List<JsonObject> rows, final String field, Req req, String sizeKey, String pageKey) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(b.get(field).getAsDouble(), a.get(field).getAsDouble());
            }
        });
        return Store.page(rows, req.integer(pageKey, 1), req.integer(sizeKey, 20));
    }

    private void registerRanks(Routes routes, final Store store) {
        // the latest months with sales figures, latest first (yyyy-MM-01)
        routes.on("/car/api/carsale/getCarSaleMonthList", req -> {
            List<String> months = new ArrayList<>();
            for (JsonObject rank : store.all("car_ranks")) {
                for (String month : rank.getAsJsonObject("sales").keySet()) {
                    if (!months.contains(month + "-01")) {
                        months.add(month + "-01");
                    }
                }
            }
            Collections.sort(months, Collections.<String>reverseOrder());
            return months.subList(0, Math.min(months.size(), req.integer("size", 6)));
        });

        routes.on("/app_carmodel/api/v1/ranking/sale/get_share_info", req -> {
            JsonObject share = new JsonObject();
            share.addProperty("title", "汽车销量排行榜");
            share.addProperty("imageUrl", "");
            share.addProperty("url", "https://m.example/rank/sales");
            return share;
        });

        routes.on("/car/api/carsale/search", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : ranked(store, req)) {
                JsonObject r = rankRow(row, "csId", "csShowName", "dealerPrice", "image");
                r.addProperty("totalSaleCount", String.valueOf(sales(row, req.str("date"))));
                rows.add(r);
            }
            return sortedPage(rows, "totalSaleCount", req, "size", "pageIndex");
        });

        routes.on("/car/api/carpopular/search", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : ranked(store, req)) {
                JsonObject r = rankRow(row, "csId", "csShowName", "dealerPrice", "image");
                r.addProperty("popularCount", row.get("popularCount").getAsString());
                rows.add(r);
            }
            return sortedPage(rows, "popularCount", req, "size", "pageIndex");
        });

        routes.on("/car/api/carpricereduce/search", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : ranked(store, req)) {
                JsonObject r = rankRow(row, "csId", "csShowName", "dealerPrice", "image");
                r.addProperty("declineRatio", row.get("declineRatio").getAsString());
                r.addProperty("dealerCount", Store.str(row.getAsJsonObject("serial"), "dealerCount"));
                r.add("reducePrice", row.get("reducePrice"));
                rows.add(r);
            }
            return sortedPage(rows, "reducePrice", req, "size", "pageIndex");
        });

        routes.on("/car/api/ncap/search", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : ranked(store, req)) {
                JsonObject r = rankRow(row, "serialId", "serialName", "priceRange", "imageUrl");
                r.addProperty("ncapPoints", row.get("ncapPoints").getAsString());
                r.addProperty("starLevel", Store.str(row, "starLevel"));
                rows.add(r);
            }
            return sortedPage(rows, "ncapPoints", req, "size", "pageIndex");
        });

        routes.on("/app_review/api/v1/review/get_review_ranking_list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : ranked(store, req)) {
                JsonObject r = rankRow(row, "serialId", "serialName", "referPriceRange", "thumbImg");
                r.remove("modelTags");
                r.addProperty("rating", row.get("rating").getAsString());
                r.addProperty("authorCount", row.get("authorCount").getAsString());
                rows.add(r);
            }
            JsonObject result = new JsonObject();
            result.add("list", array(sortedPage(rows, "rating", req, "pageSize", "currentPage")));
            return result;
        });
    }

    // ---- car lists ----

    private static JsonObject listItem(JsonObject d) {
        JsonObject item = Store.pick(d, "newsId", "title", "author", "cover", "user", "supportCount", "commentCount");
        item.addProperty("supportStatus", 0);
        JsonObject share = new JsonObject();
        share.addProperty("title", Store.str(d, "title"));
        share.addProperty("content", Store.str(d, "summary"));
        share.addProperty("img", d.getAsJsonArray("cover").size() > 0 ? d.getAsJsonArray("cover").get(0).getAsString() : "");
        share.addProperty("link", "https://m.example/carlist/" + Store.str(d, "newsId"));
        item.add("shareData", share);
        return item;
    }

    private void registerCarLists(Routes routes, final Store store) {
        routes.on("/appnews/news/carlist", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : Store.page(Store.sort(store.all("car_descriptions"), "publishTime", true),
                    req.integer("page", 1), req.integer("size", 20))) {
                list.add(listItem(d));
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return result;
        });

        // one car list: its conditions and each series with the editor's remark
        routes.on("/appnews/news/carshow", req -> {
            JsonObject d = store.byId("car_descriptions", "newsId", req.str("id"));
            if (d == null) {
                throw new Routes.Fail(0, "no such car list");
            }
            JsonObject detail = Store.pick(d, "newsId", "title", "author", "summary", "publishTime", "user");
            JsonArray cars = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("cars")) {
                JsonObject pick = e.getAsJsonObject();
                JsonObject serial = store.byId("serials", "serialID", Store.str(pick, "serialId"));
                if (serial == null) {
                    continue;
                }
                JsonObject carInfo = new JsonObject();
                carInfo.addProperty("serialId", Store.str(serial, "serialID"));
                carInfo.addProperty("serialName", Store.str(serial, "name"));
                carInfo.addProperty("priceRange", Store.str(serial, "dealerPrice"));
                carInfo.addProperty("imageUrl", Store.str(serial, "picture"));
                JsonObject car = new JsonObject();
                car.add("carInfo", carInfo);
                car.addProperty("remark", Store.str(pick, "remark"));
                cars.add(car);
            }
            JsonObject content = new JsonObject();
            content.add("terms", d.get("terms"));
            content.add("list", cars);
            detail.add("content", content);
            JsonObject dynamic = new JsonObject();
            dynamic.add("comments", d.get("commentCount"));
            dynamic.add("ups", d.get("supportCount"));
            detail.add("dynamicData", dynamic);
            return detail;
        });
    }

    private static double wan(String price) {
        Matcher m = Pattern.compile("(\\d+(\\.\\d+)?)").matcher(price == null ? "" : price);
        return m.find() ? Double.parseDouble(m.group(1)) : 0;
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records) {
            array.add(record);
        }
        return array;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
