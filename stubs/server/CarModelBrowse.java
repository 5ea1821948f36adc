package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints of the car-model browsing pages: a master brand's series by sub-brand, on
 * sale (saleStatus=1) or stopped (saleStatus=2); the new-car calendar (months with launches, a
 * month's launches by day). Records: serials, new_cars.
 */
final class CarModelBrowse implements Routes.Module {

    @Override
    public void register(Routes routes, final Store store) {
        routes.on("/car/api/carbrand/branddata", req -> {
            String masterId = req.str("masterId");
            if ((masterId == null || masterId.isEmpty()) && req.str("serialId") != null) {
                return CarModelSeries.summaryPrices(store, req);
            }
            if (masterId == null || masterId.isEmpty()) {
                throw new Routes.Fail(0, "masterId is required");
            }
            String onSale = "2".equals(req.str("saleStatus")) ? "false" : "true";
            List<JsonObject> serials = Store.where(Store.where(store.all("serials"), "masterId", masterId), "onSale", onSale);
            Map<String, JsonArray> byBrand = new LinkedHashMap<>();
            for (JsonObject s : Store.sort(serials, "hotOrder", false)) {
                String brand = Store.str(s, "brandName");
                JsonArray list = byBrand.get(brand);
                if (list == null) {
                    list = new JsonArray();
                    byBrand.put(brand, list);
                }
                JsonObject serial = new JsonObject();
                serial.add("serialId", s.get("serialID"));
                serial.add("serialName", s.get("name"));
                serial.add("brandName", s.get("brandName"));
                serial.add("picture", s.get("picture"));
                serial.add("dealerPrice", s.get("dealerPrice"));
                serial.add("newSaleStatus", s.get("newSaleStatus"));
                serial.add("buzzWord", s.get("buzzWord"));
                list.add(serial);
            }
            JsonArray brands = new JsonArray();
            JsonArray hotBrands = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byBrand.entrySet()) {
                JsonObject brand = new JsonObject();
                brand.addProperty("brandName", e.getKey());
                brand.add("serialList", e.getValue());
                brands.add(brand);
                JsonObject hot = new JsonObject();
                hot.addProperty("name", e.getKey());
                hot.addProperty("masterId", Integer.parseInt(masterId));
                hotBrands.add(hot);
            }
            JsonObject result = new JsonObject();
            result.add("brands", brands);
            result.add("hotBrands", hotBrands);
            return result;
        });

        // months that have launches, latest first
        routes.on("/car/api/newcar/getNewCarMonthList", req -> {
            List<JsonObject> months = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject launch : Store.sort(Store.sort(store.all("new_cars"), "month", true), "year", true)) {
                String key = Store.str(launch, "year") + "-" + Store.str(launch, "month");
                if (!seen.contains(key)) {
                    seen.add(key);
                    months.add(Store.pick(launch, "year", "month"));
                }
            }
            return months;
        });

        // one month's launches by day, paged (pageindex from 1); year and month 0 ask for the upcoming ones (即将上市)
        routes.on("/car/api/newcar/getNewCarList", req -> {
            boolean upcoming = "0".equals(req.str("year")) && "0".equals(req.str("month"));
            List<JsonObject> launches = Store.sort(upcoming ? Store.where(store.all("new_cars"), "type", "即将上市")
                    : Store.where(Store.where(store.all("new_cars"), "year", req.str("year")), "month", req.str("month")), "day", false);
            JsonArray list = new JsonArray();
            for (JsonObject launch : Store.page(launches, req.integer("pageindex", 1), req.integer("pagesize", 20))) {
                JsonObject serial = store.byId("serials", "serialID", Store.str(launch, "serialID"));
                JsonObject car = new JsonObject();
                car.add("csId", launch.get("serialID"));
                car.add("csName", serial == null ? null : serial.get("name"));
                car.add("cbName", serial == null ? null : serial.get("brandName"));
                car.add("coverImage", serial == null ? null : serial.get("picture"));
                car.add("refPrice", serial == null ? null : serial.get("dealerPrice"));
                car.add("MMonth", launch.get("month"));
                car.add("MDay", launch.get("day"));
                car.add("type", launch.get("type"));
                car.add("carTag", launch.get("carTag"));
                car.add("newsId", launch.get("newsId"));
                list.add(car);
            }
            JsonObject result = new JsonObject();
            result.addProperty("count", launches.size());
            result.add("list", list);
            return result;
        });
    }
}
