/*
 * Serves the parallel-import car pages from Store records by registering one handler per path on
 * Routes. Car-source requests pass through matching, which skips any model, style or colour filter
 * that is null, empty, "0" or "null". Matching sources are then paged after the row whose rowId
 * equals lastId, 20 per page by default. source reshapes each source, adding brandId and a full
 * name from its model and wrapping each image URL as an originUrl object. save_clue decrypts
 * mobile and name with ClueCipher and rejects a mobile that is not 1, then 3-9, then nine digits.
 * It appends the rest to import_clues, which /stub/import-clues returns as raw JSON.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend, the parallel-import cars (API.md: mapi /app_third/api/v1/importcar/...): the
 * import home's hot brands and models, the brands A-Z, a brand's models, a model's car sources
 * (by style and exterior colour, paged after the last row id), the styles and colours a model's
 * sources have, one source, and the price asks on a source (kept, listed at GET /stub/import-clues).
 * Records: import_brands (brandId, brandName, logoUrl, initial, hot), import_models (modelId,
 * brandId, modelName, modelImage, hot), import_cars (id, rowId, modelId, carId, carName, year,
 * goodsType, goodsTypeDesc, exteriorColor, interiorColor, salePrice, config, carSourceAddress,
 * salableArea, procedures, typeName, updateTime, images); written: import_clues.
 */
final class Imports implements Routes.Module {

    private static final String BASE = "/app_third/api/v1/importcar/";

    @Override
    public void register(Routes routes, final Store store) {
        routes.on(BASE + "get_header_info", req -> {
            JsonObject answer = new JsonObject();
            JsonArray brands = new JsonArray();
            for (JsonObject brand : Store.where(store.all("import_brands"), "hot", "true")) {
                brands.add(brand(brand));
            }
            JsonArray models = new JsonArray();
            for (JsonObject model : Store.where(store.all("import_models"), "hot", "true")) {
                models.add(model(store, model, true));
            }
            answer.add("hotMasterBrands", brands);
            answer.add("hotModels", models);
            return answer;
        });
        routes.on(BASE + "get_master_brands", req -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject brand : Store.sort(store.all("import_brands"), "initial", false)) {
                String initial = Store.str(brand, "initial");
                if (!groups.containsKey(initial)) {
                    groups.put(initial, new JsonArray());
                }
                groups.get(initial).add(brand(brand));
            }
            JsonArray answer = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("group", group.getKey());
                g.add("items", group.getValue());
                answer.add(g);
            }
            return answer;
        });
        routes.on(BASE + "get_models", req -> {
            JsonArray answer = new JsonArray();
            for (JsonObject model : Store.where(store.all("import_models"), "brandId", req.str("brandid"))) {
                answer.add(model(store, model, false));
            }
            return answer;
        });
        routes.on(BASE + "get_car_list", req -> carList(store, req));
        routes.on(BASE + "get_conditions", req -> conditions(store, req));
        routes.on(BASE + "get_car_detail", req -> {
            JsonObject car = store.byId("import_cars", "id", req.str("sourceId"));
            if (car == null) {
                throw new Routes.Fail(0, "车源不存在");
            }
            return source(store, car);
        });
        routes.on(BASE + "save_clue", req -> {
            String mobile = ClueCipher.plain(req.str("mobile"));
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                throw new Routes.Fail(0, "请输入正确的手机号");
            }
            JsonObject clue = new JsonObject();
            clue.addProperty("mobile", mobile);
            clue.addProperty("name", ClueCipher.plain(req.str("name")));
            for (String field : new String[]{"cityId", "carId", "csId", "goodsType", "config", "sourceUrl"}) {
                clue.addProperty(field, req.str(field));
            }
            store.add("import_clues", clue);
            return "询价成功";
        });
        routes.on("/stub/import-clues", req -> {
            JsonArray answer = new JsonArray();
            for (JsonObject clue : store.all("import_clues")) {
                answer.add(clue);
            }
            return Routes.Raw.json(answer);
        });
    }

    /** The sources of a model, of a style and colour when given, a page after the row lastId. */
    private static JsonObject carList(Store store, Req req) {
        List<JsonObject> matching = matching(store, req.str("brandId"), req.str("carId"), req.str("exteriorColor"));
        int start = 0;
        String lastId = req.str("lastId");
        if (!empty(lastId)) {
            for (int i = 0; i < matching.size(); i++) {
                if (lastId.equals(Store.str(matching.get(i), "rowId"))) {
                    start = i + 1;
                }
            }
        }
        int pageSize = req.integer("pageSize", 20);
        JsonArray list = new JsonArray();
        for (int i = start; i < matching.size() && i < start + pageSize; i++) {
            list.add(source(store, matching.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("isMore", start + pageSize < matching.size());
        return answer;
    }

    /** The styles (by year) and the exterior colours of a model's sources. */
    private static JsonObject conditions(Store store, Req req) {
        String modelId = req.str("brandId");
        JsonObject model = store.byId("import_models", "modelId", modelId);
        Map<String, JsonArray> years = new LinkedHashMap<>();
        List<String> seen = new ArrayList<>();
        JsonArray colors = new JsonArray();
        List<String> colorSeen = new ArrayList<>();
        for (JsonObject car : matching(store, modelId, null, req.str("exteriorColor"))) {
            String carId = Store.str(car, "carId");
            if (!seen.contains(carId)) {
                seen.add(carId);
                String year = Store.str(car, "year");
                if (!years.containsKey(year)) {
                    years.put(year, new JsonArray());
                }
                JsonObject child = Store.pick(car, "carId", "carName", "year", "goodsType", "goodsTypeDesc");
                child.addProperty("modelId", modelId);
                if (model != null) {
                    JsonObject brand = store.byId("import_brands", "brandId", Store.str(model, "brandId"));
                    child.addProperty("modelName", Store.str(model, "modelName"));
                    child.addProperty("brandId", Store.str(model, "brandId"));
                    if (brand != null) {
                        child.addProperty("brandName", Store.str(brand, "brandName"));
                        child.addProperty("makeId", Store.str(brand, "brandId"));
                        child.addProperty("makeName", Store.str(brand, "brandName"));
                    }
                }
                years.get(year).add(child);
            }
        }
        for (JsonObject car : matching(store, modelId, req.str("carId"), null)) {
            String color = Store.str(car, "exteriorColor");
            if (!colorSeen.contains(color)) {
                colorSeen.add(color);
                colors.add(color);
            }
        }
        JsonArray cars = new JsonArray();
        for (Map.Entry<String, JsonArray> year : years.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("year", year.getKey());
            group.add("child", year.getValue());
            cars.add(group);
        }
        JsonObject answer = new JsonObject();
        answer.add("cars", cars);
        answer.add("colors", colors);
        return answer;
    }

    private static List<JsonObject> matching(Store store, String modelId, String carId, String color) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject car : store.all("import_cars")) {
            if (!empty(modelId) && !modelId.equals(Store.str(car, "modelId"))) {
                continue;
            }
            if (!empty(carId) && !carId.equals(Store.str(car, "carId"))) {
                continue;
            }
            if (!empty(color) && !color.equals(Store.str(car, "exteriorColor"))) {
                continue;
            }
            out.add(car);
        }
        return out;
    }

    /** A car source as the import pages read it (its car under carInfo, its pictures under images). */
    private static JsonObject source(Store store, JsonObject car) {
        JsonObject s = Store.pick(car, "id", "rowId", "exteriorColor", "interiorColor", "salePrice", "config",
                "carSourceAddress", "salableArea", "procedures", "typeName", "updateTime", "goodsType");
        JsonObject model = store.byId("import_models", "modelId", Store.str(car, "modelId"));
        JsonObject info = Store.pick(car, "carId", "carName", "year", "goodsType", "goodsTypeDesc");
        if (model != null) {
            info.addProperty("brandId", Store.str(model, "brandId"));
            info.addProperty("fullName", Store.str(model, "modelName") + " " + Store.str(car, "year") + "款 " + Store.str(car, "carName"));
        }
        s.add("carInfo", info);
        JsonArray images = new JsonArray();
        JsonElement urls = car.get("images");
        if (urls != null && urls.isJsonArray()) {
            for (JsonElement url : urls.getAsJsonArray()) {
                JsonObject image = new JsonObject();
                image.addProperty("originUrl", url.getAsString());
                images.add(image);
            }
        }
        s.add("images", images);
        return s;
    }

    private static JsonObject brand(JsonObject brand) {
        return Store.pick(brand, "brandId", "brandName", "logoUrl");
    }

    private static JsonObject model(Store store, JsonObject model, boolean withImage) {
        JsonObject m = Store.pick(model, "modelId", "modelName");
        JsonObject brand = store.byId("import_brands", "brandId", Store.str(model, "brandId"));
        m.addProperty("brandName", brand == null ? "" : Store.str(brand, "brandName"));
        if (withImage) {
            m.addProperty("modelImage", Store.str(model, "modelImage"));
        }
        return m;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty() || "0".equals(value) || "null".equals(value);
    }
}
