package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints of the car-model browsing pages: a master brand's series by sub-brand, on
 * sale (saleStatus=1) or stopped (saleStatus=2). Records: serials.
 */
final class CarModelBrowse implements Routes.Module {

    @Override
    public void register(Routes routes, final Store store) {
        routes.on("/car/api/carbrand/branddata", req -> {
            String masterId = req.str("masterId");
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
    }
}
