package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in backend, the series page's content tabs (car-model part 1): the article kinds, a series'
 * articles and videos of a kind, and its dealers' price cuts.
 * Records: series_content_kinds (id, text, types: content types of the kind, none for all),
 * series_contents (a series' articles and videos); dealer_news, clue_dealers, clue_cars, serials (shared).
 */
final class CarModelSeriesTabs implements Routes.Module {

    @Override
    public void register(Routes routes, final Store store) {
        // the article tab's kinds (its inner tabs)
        routes.on("/app_carmodel/api/v1/car/get_news_tab_option", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject kind : store.all("series_content_kinds")) {
                list.add(Store.pick(kind, "id", "text"));
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return result;
        });

        // a series' contents of one kind (typeid), newest first, a page of them
        routes.on("/app_news/api/v1/car/detail", req -> {
            JsonObject serial = CarModelSeries.serial(store, req.str("carmodelid"));
            JsonObject kind = store.byId("series_content_kinds", "id", req.str("typeid"));
            if (kind == null) {
                throw new Routes.Fail(0, "no content kind " + req.str("typeid"));
            }
            JsonArray types = kind.has("types") ? kind.getAsJsonArray("types") : new JsonArray();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject content : Store.where(store.all("series_contents"), "serialId", Store.str(serial, "serialID"))) {
                if (types.size() == 0 || types.contains(content.get("type"))) {
                    rows.add(content);
                }
            }
            int size = req.integer("size", 20);
            JsonArray list = new JsonArray();
            for (JsonObject content : Store.page(Store.sort(rows, "date", true), req.integer("page", 1), size)) {
                list.add(content);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            result.addProperty("pageCount", (rows.size() + size - 1) / size);
            return result;
        });

        // a series' price cuts: one row per car of a running dealer promotion (of one car when carId is given)
        routes.on("/app_carmodel/api/v1/depreciate/getSerialDownPriceInfo", req -> {
            JsonObject serial = CarModelSeries.serial(store, req.str("serialId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject news : store.all("dealer_news")) {
                JsonObject dealer = store.byId("clue_dealers", "id", Store.str(news, "dealerId"));
                for (JsonElement carId : news.getAsJsonArray("carIds")) {
                    JsonObject car = store.byId("clue_cars", "carId", carId.getAsString());
                    if (dealer == null || car == null || !Store.str(serial, "serialID").equals(Store.str(car, "serialId"))
                            || (req.str("carId") != null && !req.str("carId").isEmpty() && !req.str("carId").equals(Store.str(car, "carId")))) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("newsId", Store.str(news, "newsId"));
                    row.addProperty("carId", Store.str(car, "carId"));
                    row.addProperty("carName", Store.str(car, "name"));
                    row.addProperty("carYearType", Store.str(car, "year"));
                    row.add("csId", serial.get("serialID"));
                    row.addProperty("csShowName", Store.str(serial, "name"));
                    row.addProperty("serialName", Store.str(serial, "name"));
                    row.addProperty("dealerID", Store.str(dealer, "id"));
                    row.addProperty("dealerName", Store.str(dealer, "name"));
                    row.addProperty("saleRegionName", Store.str(dealer, "cName"));
                    row.addProperty("favorablePrice", Store.str(news, "favorablePrice"));
                    rows.add(row);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : Store.page(rows, req.integer("page", 1), req.integer("rows", 15))) {
                list.add(row);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return result;
        });
    }
}
