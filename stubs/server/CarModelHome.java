package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in backend, endpoints of the car-model home tab (new cars, new energy, luxury brands): master brands, the
 * new-car home page, the page headers, price cuts and the filtered series list.
 * Records: masterbrands, serials, home_icons, select_shortcuts, home_headers, price_reduces.
 */
final class CarModelHome implements Routes.Module {

    @Override
    public void register(Routes routes, final Store store) {
        // master brands, A-Z; allmasterbrand=false leaves out brands with nothing on sale (both hosts' paths)
        for (String path : new String[]{"/car/api/masterbrand/getMasterBrandList", "/car/getmasterbrandlist"})
        routes.on(path, req -> {
            List<JsonObject> masters = Store.sort(store.all("masterbrands"), "initial", false);
            if ("false".equals(req.str("allmasterbrand"))) {
                masters = Store.where(masters, "onSale", "true");
            }
            // type NE: the new-energy brands, GB: the luxury brands, NO or none: all
            String type = req.str("type");
            if ("NE".equalsIgnoreCase(type)) {
                masters = Store.where(masters, "newenergy", "true");
            } else if ("GB".equalsIgnoreCase(type)) {
                masters = Store.where(masters, "luxury", "true");
            }
            return masters;
        });

        routes.on("/app_carmodel/api/v1/car/get_car_home_icon", req -> {
            JsonObject page = new JsonObject();
            JsonArray hotBrands = new JsonArray();
            for (JsonObject m : Store.sort(Store.where(store.all("masterbrands"), "hot", "true"), "hotOrder", false)) {
                JsonObject b = new JsonObject();
                b.add("masterId", m.get("masterId"));
                b.add("masterName", m.get("name"));
                b.add("image", m.get("logoUrl"));
                hotBrands.add(b);
            }
            page.add("hotCarBrand", hotBrands);
            JsonArray hotSerials = new JsonArray();
            for (JsonObject s : Store.sort(Store.where(store.all("serials"), "hot", "true"), "hotOrder", false)) {
                JsonObject f = new JsonObject();
                f.add("csId", s.get("serialID"));
                f.add("csShowName", s.get("name"));
                f.add("image", s.get("picture"));
                f.add("dealerPrice", s.get("dealerPrice"));
                hotSerials.add(f);
            }
            page.add("hotCarSerial", hotSerials);
            page.add("carIcon", toArray(inCity(store.all("home_icons"), req.str("cityId"))));
            List<JsonObject> shortcuts = store.all("select_shortcuts");
            page.add("carPrice", toArray(Store.where(shortcuts, "kind", "price")));
            page.add("carLevel", toArray(Store.where(shortcuts, "kind", "level")));
            return page;
        });

        // the page headers are one JSON text each (HomeHeaderParser reads it)
        headers(routes, store, "/car/api/carhome/headdata", "newcar");
        headers(routes, store, "/car/api/selectcar/newEnergyHeadNoPR", "newenergy");
        headers(routes, store, "/car/api/selectcar/grandBrandHeadNoPR", "luxury");

        routes.on("/car/api/selectcar/getENPriceReduceList", req -> priceReduces(store, req, "newenergy"));
        routes.on("/car/api/selectcar/getGBPriceReduceList", req -> priceReduces(store, req, "luxury"));

        // series by condition: p=min-max (10k yuan), l=levels, f=fuel types, gb=1 luxury, m or mid=master
        // brand, key=keyword; s or initialSortKey sorts; page/pagesize
        routes.on("/selectcarforapp", req -> {
            List<JsonObject> list = Store.where(store.all("serials"), "onSale", "true");
            String price = req.str("p");
            if (price != null && price.contains("-")) {
                String[] range = price.split("-", -1);
                list = overlapping(list, parse(range[0]), parse(range[1]));
            }
            list = anyOf(list, "level", req.str("l"));
            list = anyOf(list, "fuel", req.str("f"));
            list = anyOf(list, "masterId", req.str(null, "m", "mid"));
            if ("1".equals(req.str("gb"))) {
                list = Store.where(list, "luxury", "true");
            }
            list = Store.search(list, req.str("key"), "name", "brandName", "allSpell");
            String sort = req.str("", "s", "initialSortKey");
            if ("2".equals(sort)) {
                list = Store.sort(list, "minPrice", false);
            } else if ("3".equals(sort)) {
                list = Store.sort(list, "minPrice", true);
            } else {
                list = Store.sort(list, "hotOrder", false);
            }
            JsonObject result = new JsonObject();
            result.addProperty("count", list.size());
            JsonArray items = new JsonArray();
            for (JsonObject s : Store.page(list, req.integer("page", 1), req.integer("pagesize", 20))) {
                JsonObject item = Store.pick(s, "serialID", "masterId", "name", "brandName", "picture", "dealerPrice",
                        "allSpell", "dealerCount", "buzzWord", "newSaleStatus", "isNews");
                // the series' cars: their number and ids (the row's "n cars match" opens them)
                List<String> carIds = new ArrayList<>();
                for (JsonObject car : Store.where(store.all("clue_cars"), "serialId", Store.str(s, "serialID"))) {
                    carIds.add(Store.str(car, "carId"));
                }
                item.addProperty("carNum", carIds.size());
                item.addProperty("carIdList", String.join(",", carIds));
                items.add(item);
            }
            result.add("resList", items);
            return result;
        });
    }

    private static void headers(Routes routes, final Store store, String path, final String page) {
        routes.on(path, req -> {
            JsonObject header = store.byId("home_headers", "page", page);
            if (header == null) {
                throw new Routes.Fail(0, "no header for " + page);
            }
            header = header.deepCopy();
            JsonArray hot = new JsonArray();
            for (JsonObject m : Store.sort(Store.where(store.all("masterbrands"), page, "true"), "hotOrder", false)) {
                JsonObject b = new JsonObject();
                b.add("masterId", m.get("masterId"));
                b.add("masterName", m.get("name"));
                b.add("image", m.get("logoUrl"));
                hot.add(b);
            }
            header.add("hotMaster", hot);
            return header.toString();
        });
    }

    /**
     * Price cuts of one page, in four price groups (by the series' lowest price, in 10k yuan), each
     * with its three largest cuts.
     */
    private static Object priceReduces(Store store, Req req, String page) {
        double[] bounds = "luxury".equals(page) ? new double[]{18, 25, 40, 80} : new double[]{0, 10, 20, 30};
        List<JsonObject> serials = "luxury".equals(page) ? Store.where(store.all("serials"), "luxury", "true")
                : anyOf(store.all("serials"), "fuel", "16,128,512");
        List<JsonObject> cuts = Store.sort(inCity(store.all("price_reduces"), req.str("cityId")), "reducePrice", true);
        JsonArray groups = new JsonArray();
        for (int g = 0; g < bounds.length; g++) {
            Double max = g + 1 < bounds.length ? bounds[g + 1] : null;
            JsonArray items = new JsonArray();
            for (JsonObject cut : cuts) {
                JsonObject serial = first(Store.where(serials, "serialID", Store.str(cut, "serialID")));
                Double price = serial == null ? null : Store.number(serial, "minPrice");
                if (price == null || price < bounds[g] || (max != null && price >= max) || items.size() == 3) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("csId", serial.get("serialID"));
                item.add("csShowName", serial.get("name"));
                item.add("image", serial.get("picture"));
                item.add("dealerPrice", serial.get("dealerPrice"));
                item.add("dealerCount", serial.get("dealerCount"));
                item.add("reducePrice", cut.get("reducePrice"));
                item.add("declineRatio", cut.get("declineRatio"));
                items.add(item);
            }
            JsonObject group = new JsonObject();
            group.add("list", items);
            groups.add(group);
        }
        JsonObject result = new JsonObject();
        result.add("priceReduceList", groups);
        return result;
    }

    private static JsonObject first(List<JsonObject> records) {
        return records.isEmpty() ? null : records.get(0);
    }

    /** Records for this city: those naming it and those naming none. */
    private static List<JsonObject> inCity(List<JsonObject> records, String cityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            String c = Store.str(r, "cityId");
            if (c == null || cityId == null || cityId.isEmpty() || c.equals(cityId)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Series whose price span [minPrice, maxPrice] meets [min, max]. */
    private static List<JsonObject> overlapping(List<JsonObject> records, Double min, Double max) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            Double low = Store.number(r, "minPrice");
            Double high = Store.number(r, "maxPrice");
            if (low != null && high != null && (max == null || low <= max) && (min == null || high >= min)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Records whose field is one of the values in a list joined by "," or "_"; all when empty. */
    private static List<JsonObject> anyOf(List<JsonObject> records, String field, String values) {
        // "" or only separators: no filter
        if (values == null || values.replaceAll("[,_]", "").isEmpty()) {
            return records;
        }
        List<JsonObject> out = new ArrayList<>();
        for (String value : Arrays.asList(values.split("[,_]"))) {
            // an empty token (",8,," when only the second group is chosen) matches nothing
            for (JsonObject r : value.isEmpty() ? new ArrayList<JsonObject>() : Store.where(records, field, value)) {
                if (!out.contains(r)) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    private static Double parse(String number) {
        try {
            return number.isEmpty() ? null : Double.valueOf(number);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonArray toArray(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject r : records) {
            array.add(r);
        }
        return array;
    }
}
