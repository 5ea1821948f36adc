package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend, endpoints of a series' pages (car-model part 1): a home entry's cars by year and
 * engine, the series head and summary, a car style's head, parameters, compare and the price list.
 * Records: clue_cars (the cars of each series, shared), serials, masterbrands (shared), car_params.
 */
final class CarModelSeries implements Routes.Module {

    @Override
    public void register(Routes routes, final Store store) {
        // the cars named in carIds, by model year (newest first), then by engine (the name's first word)
        routes.on("/car/api/style/getCarInfoListGroupByYearAnExhaust", req -> {
            Map<String, Map<String, JsonArray>> years = new LinkedHashMap<>();
            for (JsonObject car : Store.sort(cars(store, req.str("carIds")), "year", true)) {
                String name = Store.str(car, "name");
                String[] words = name.split(" ");
                Map<String, JsonArray> engines = years.computeIfAbsent(Store.str(car, "year"), y -> new LinkedHashMap<>());
                JsonObject row = new JsonObject();
                row.add("carId", car.get("carId"));
                row.addProperty("name", name);
                row.addProperty("referPrice", Store.str(car, "referPrice"));
                row.addProperty("trans", words.length > 1 ? words[1] : "");
                engines.computeIfAbsent(words[0], e -> new JsonArray()).add(row);
            }
            JsonArray result = new JsonArray();
            for (Map.Entry<String, Map<String, JsonArray>> year : years.entrySet()) {
                JsonArray names = new JsonArray();
                for (Map.Entry<String, JsonArray> engine : year.getValue().entrySet()) {
                    JsonObject group = new JsonObject();
                    group.addProperty("name", engine.getKey());
                    group.add("carList", engine.getValue());
                    names.add(group);
                }
                JsonObject group = new JsonObject();
                group.addProperty("year", year.getKey());
                group.add("yearList", names);
                result.add(group);
            }
            return result;
        });
    }

    /** The cars of a list of ids joined by ","; unknown ids are left out. */
    static List<JsonObject> cars(Store store, String ids) {
        List<JsonObject> cars = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JsonObject car = id.trim().isEmpty() ? null : store.byId("clue_cars", "carId", id.trim());
            if (car != null) {
                cars.add(car);
            }
        }
        return cars;
    }
}
