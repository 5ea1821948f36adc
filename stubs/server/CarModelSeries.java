package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend, endpoints of a series' pages (car-model part 1): a home entry's cars by year and
 * engine, the series head and summary, a car style's head, parameters, compare and the price list; the old summary's head and car list;
 * the parameter compare page.
 * Records: car_contrast_photos, car_param_groups, car_params; clue_cars (the cars of each series), serials, masterbrands, car_photos (shared).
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

        // the old series summary (SummarizeActivity): the series' head and whether it is on sale
        routes.on("/car/api/carserialsummary/getserialinfo", req -> {
            JsonObject serial = serial(store, req.str("serialId"));
            JsonObject info = new JsonObject();
            info.addProperty("serialId", Store.str(serial, "serialID"));
            info.addProperty("csId", Store.str(serial, "serialID"));
            info.addProperty("serialName", Store.str(serial, "name"));
            info.addProperty("image", Store.str(serial, "picture"));
            info.addProperty("serialPicture", Store.str(serial, "picture"));
            info.addProperty("referPriceRange", Store.str(serial, "dealerPrice"));
            info.add("onMarket", serial.get("onSale"));
            info.addProperty("saleStatus", "true".equals(Store.str(serial, "onSale")) ? 1 : 0);
            info.addProperty("shareH5Title", Store.str(serial, "name"));
            info.addProperty("shareH5Content", Store.str(serial, "brandName") + " " + Store.str(serial, "name"));
            JsonObject result = new JsonObject();
            result.add("serialInfo", info);
            return result;
        });

        // the old summary's radio topics of a series: the stand-in holds none
        routes.on("/api/app/GetRadioTopicBySerialId", req -> {
            serial(store, req.str("serialId"));
            JsonObject result = new JsonObject();
            result.add("radioResult", new JsonArray());
            result.add("result", new JsonArray());
            return result;
        });

        // a series' head: name, brand, prices, dealers, photo count and its page tabs (no community: no series here has a forum)
        routes.on("/app_carmodel/api/v1/summary/get_car_serial_info", req -> {
            JsonObject serial = serial(store, req.str("serialId"));
            JsonObject info = new JsonObject();
            info.addProperty("serialId", Store.str(serial, "serialID"));
            info.addProperty("serialName", Store.str(serial, "name"));
            info.addProperty("brandName", Store.str(serial, "brandName"));
            info.add("masterId", serial.get("masterId"));
            info.addProperty("image", Store.str(serial, "picture"));
            info.addProperty("referPriceRange", Store.str(serial, "dealerPrice"));
            info.addProperty("localPriceRange", Store.str(serial, "dealerPrice"));
            info.addProperty("dealerCount", Store.str(serial, "dealerCount"));
            info.addProperty("saleStatus", "true".equals(Store.str(serial, "onSale")) ? 1 : 0);
            JsonObject master = store.byId("masterbrands", "masterId", Store.str(serial, "masterId"));
            info.addProperty("logoUrl", master == null ? "" : Store.str(master, "logoUrl"));
            JsonObject head = new JsonObject();
            head.add("serialInfo", info);
            JsonObject table = new JsonObject();
            table.addProperty("defaultSelected", "CarModel_Summarize");
            JsonArray labels = new JsonArray();
            labels.add(label("CarModel_Summarize", "综述"));
            labels.add(label("CarModel_Dealer", "经销商"));
            labels.add(label("CarModel_Appraise", "点评"));
            labels.add(label("CarModel_NewsDetail", "文章"));
            labels.add(label("CarModel_Video", "视频"));
            labels.add(label("CarModel_Question", "问答"));
            labels.add(label("CarModel_ReducePrice", "降价"));
            labels.add(label("Video_Instruction", "视频说明书"));
            table.add("pageLabels", labels);
            head.add("table", table);
            JsonObject view = new JsonObject();
            view.addProperty("photoCount", String.valueOf(Store.where(store.all("car_photos"), "modelId", Store.str(serial, "serialID")).size()));
            view.add("images", new JsonArray());
            head.add("viewInfo", view);
            head.add("carCards", new JsonArray());
            return head;
        });

        // a series has no forum of its own here
        routes.on("/app_community/api/v1/forum/car_forum_status", req -> {
            serial(store, req.str("serialId"));
            JsonObject status = new JsonObject();
            status.addProperty("openStatus", false);
            return status;
        });

        // the summary tab's cars: on sale, by model year (newest first), then by engine
        routes.on("/car/api/carserialsummary/serialsummary", req -> {
            JsonObject serial = serial(store, req.str("serialId"));
            List<JsonObject> cars = Store.sort(Store.where(store.all("clue_cars"), "serialId", Store.str(serial, "serialID")), "year", true);
            Map<String, Map<String, JsonArray>> years = new LinkedHashMap<>();
            JsonArray yearTypes = new JsonArray();
            for (JsonObject car : cars) {
                String year = Store.str(car, "year");
                String name = Store.str(car, "name");
                String[] words = name.split(" ");
                if (!years.containsKey(year)) {
                    yearTypes.add(year + "款");
                }
                JsonObject row = new JsonObject();
                row.addProperty("carId", Store.str(car, "carId"));
                row.addProperty("csId", Store.str(serial, "serialID"));
                row.addProperty("serialName", Store.str(serial, "name"));
                row.addProperty("name", name);
                row.addProperty("year", Integer.parseInt(year));
                row.addProperty("referPrice", Store.str(car, "referPrice"));
                row.addProperty("minPrice", Store.str(car, "referPrice"));
                row.addProperty("dealerCount", Store.str(serial, "dealerCount"));
                row.addProperty("saleState", "1");
                row.addProperty("tranAndGearNum", words.length > 1 ? words[1] : "");
                // the summary's filters (model year, engine, gearbox) pick the cars whose key holds their label
                row.addProperty("filterKey", year + "款 " + name);
                years.computeIfAbsent(year, y -> new LinkedHashMap<>()).computeIfAbsent(words[0], e -> new JsonArray()).add(row);
            }
            JsonArray yearGroups = new JsonArray();
            for (Map.Entry<String, Map<String, JsonArray>> year : years.entrySet()) {
                JsonArray engines = new JsonArray();
                for (Map.Entry<String, JsonArray> engine : year.getValue().entrySet()) {
                    JsonObject group = new JsonObject();
                    group.addProperty("groupName", engine.getKey());
                    group.add("carList", engine.getValue());
                    engines.add(group);
                }
                JsonObject group = new JsonObject();
                group.addProperty("year", Integer.parseInt(year.getKey()));
                group.add("yearList", engines);
                yearGroups.add(group);
            }
            JsonObject onSale = new JsonObject();
            onSale.addProperty("saleState", 1);
            onSale.add("yearType", yearTypes);
            onSale.add("yearGoupList", yearGroups);
            JsonArray carList = new JsonArray();
            carList.add(onSale);
            JsonObject summary = new JsonObject();
            summary.add("carListInfo", carList);
            return summary;
        });

        // the summary's reviews of a series: its approved reviews, most liked first, three of them
        routes.on("/app_review/api/v1/review/overview_review_list", req -> {
            JsonObject serial = serial(store, req.str("serialId"));
            JsonArray list = new JsonArray();
            List<JsonObject> reviews = Store.where(Store.where(store.all("reviews"), "serialId", Store.str(serial, "serialID")), "checkStatus", "1");
            for (JsonObject review : Store.page(Store.sort(reviews, "ding", true), 1, 3)) {
                list.add(Store.pick(review, "id", "serialId", "title", "ding", "postCount", "fuelValue", "purchaseDate",
                        "carType", "topicImages", "guid", "isRecommend"));
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return result;
        });

        // a car style's head: its name, the series' prices and dealers, the car's guide price
        routes.on("/app_carmodel/api/v1/summary/get_carhead", req -> {
            JsonObject car = store.byId("clue_cars", "carId", req.str("carId"));
            if (car == null) {
                throw new Routes.Fail(0, "no car " + req.str("carId"));
            }
            JsonObject serial = serial(store, Store.str(car, "serialId"));
            JsonObject head = new JsonObject();
            head.addProperty("carId", Store.str(car, "carId"));
            head.addProperty("carName", Store.str(car, "year") + "款 " + Store.str(car, "name"));
            head.addProperty("serialId", Store.str(serial, "serialID"));
            head.addProperty("serialName", Store.str(serial, "name"));
            head.addProperty("referPriceRange", Store.str(car, "referPrice"));
            head.addProperty("cityMinPrice", Store.str(car, "referPrice"));
            head.addProperty("dealerCount", Store.str(serial, "dealerCount"));
            head.addProperty("saleStatus", 1);
            head.add("images", new JsonArray());
            head.add("cards", new JsonArray());
            return head;
        });

        // a series' cars of the sale states asked for (all when none is given), newest year first
        routes.on("/car/api/style/getCarInfoList", req -> {
            JsonObject serial = serial(store, req.str("csId"));
            JsonArray list = new JsonArray();
            for (JsonObject car : Store.sort(Store.where(store.all("clue_cars"), "serialId", Store.str(serial, "serialID")), "year", true)) {
                JsonObject info = new JsonObject();
                info.addProperty("carId", Store.str(car, "carId"));
                info.addProperty("name", Store.str(car, "name"));
                info.addProperty("year", Store.str(car, "year"));
                info.addProperty("referPrice", Store.str(car, "referPrice"));
                info.addProperty("minPrice", Store.str(car, "referPrice"));
                info.addProperty("saleState", "1");
                info.addProperty("serialId", Store.str(serial, "serialID"));
                info.addProperty("serialName", Store.str(serial, "name"));
                info.addProperty("filterKey", Store.str(car, "year") + "款 " + Store.str(car, "name"));
                // saleState is a mask (1 on sale, 2 stopped, 4 upcoming; 7 all); the cars here are on sale
                int mask = req.integer("saleState", 0);
                if (mask == 0 || (mask & 1) != 0) {
                    list.add(info);
                }
            }
            return list;
        });

        // whether a series has an overview of its parameters: none of the series here has one
        routes.on("/car/api/car/parameter/isHaveSimple", req -> {
            serial(store, req.str("serialId"));
            return false;
        });

        // a series' sale states that have cars (the price list's tabs): the cars here are on sale
        routes.on("/car/api/style/getCarSaleState", req -> {
            JsonObject serial = serial(store, req.str("csId"));
            JsonArray states = new JsonArray();
            if (!Store.where(store.all("clue_cars"), "serialId", Store.str(serial, "serialID")).isEmpty()) {
                JsonObject onSale = new JsonObject();
                onSale.addProperty("key", "1");
                onSale.addProperty("value", "在售");
                states.add(onSale);
            }
            return states;
        });

        // a series by its id or name
        routes.on("/car/api/serial/name/{name}", req -> {
            JsonObject serial = store.byId("serials", "serialID", req.var("name"));
            if (serial == null) {
                serial = store.byId("serials", "name", req.var("name"));
            }
            if (serial == null) {
                throw new Routes.Fail(0, "no series " + req.var("name"));
            }
            JsonObject info = new JsonObject();
            info.addProperty("csId", Store.str(serial, "serialID"));
            info.addProperty("serialId", Store.str(serial, "serialID"));
            info.addProperty("serialName", Store.str(serial, "name"));
            info.addProperty("image", Store.str(serial, "picture"));
            info.addProperty("referPriceRange", Store.str(serial, "dealerPrice"));
            info.addProperty("saleStatus", "true".equals(Store.str(serial, "onSale")) ? 1 : 0);
            return info;
        });

        // the parameter table's groups and rows (car_param_groups)
        routes.on("/car/GetCarParametergroup", req -> {
            JsonObject result = new JsonObject();
            JsonArray groups = new JsonArray();
            for (JsonObject group : store.all("car_param_groups")) {
                groups.add(group);
            }
            result.add("groupList", groups);
            return result;
        });

        // gift packages of a series' cars: none here
        routes.on("/car/GetCarSerialPackageEntityListBySerialId", req -> {
            JsonObject result = new JsonObject();
            result.add("result", new JsonArray());
            return result;
        });

        // the parameter values of the cars in carids that have any (car_params), one entry per row key
        routes.on("/car/GetCarStylePropertys", req -> {
            JsonArray paramList = new JsonArray();
            for (JsonObject car : cars(store, req.str("carids"))) {
                JsonObject values = store.byId("car_params", "carId", Store.str(car, "carId"));
                if (values == null) {
                    continue;
                }
                JsonArray rows = new JsonArray();
                for (Map.Entry<String, com.google.gson.JsonElement> value : values.entrySet()) {
                    if ("carId".equals(value.getKey())) {
                        continue;
                    }
                    JsonObject detail = new JsonObject();
                    detail.addProperty("title", value.getValue().getAsString());
                    if ("标配".equals(value.getValue().getAsString())) {
                        detail.addProperty("icon", "●");
                    }
                    JsonArray items = new JsonArray();
                    items.add(detail);
                    JsonObject row = new JsonObject();
                    row.addProperty("paramKey", value.getKey());
                    row.add("itemList", items);
                    row.addProperty("isConfigure", "标配".equals(value.getValue().getAsString()));
                    rows.add(row);
                }
                JsonObject entry = new JsonObject();
                entry.add("carId", car.get("carId"));
                entry.addProperty("filterKey", Store.str(car, "year") + "款 " + Store.str(car, "name"));
                entry.add("carParameterList", rows);
                paramList.add(entry);
            }
            JsonObject result = new JsonObject();
            result.add("paramList", paramList);
            return result;
        });

        // the parameter compare page (ParamsActivity): a series' cars of the sale states asked for, the
        // table groups (car_param_groups; 基本信息 first holds the car names at position 1), one cell per
        // car (index = car id) and, where the cars differ, a condition per value; the years and
        // gearboxes as the top conditions; the optional packages' group (none here)
        routes.on("/car/api/car/parameter/getDetailedParam", req -> {
            JsonObject serial = serial(store, req.str("serialId"));
            int mask = req.integer("saleStatus", 0);
            List<JsonObject> cars = new ArrayList<>();
            if (mask == 0 || (mask & 1) != 0) {
                cars = Store.sort(Store.where(store.all("clue_cars"), "serialId", Store.str(serial, "serialID")), "year", false);
            }
            Map<String, JsonObject> paramsOf = new LinkedHashMap<>();
            for (JsonObject car : cars) {
                paramsOf.put(Store.str(car, "carId"), store.byId("car_params", "carId", Store.str(car, "carId")));
            }
            JsonArray groups = new JsonArray();
            for (JsonObject group : store.all("car_param_groups")) {
                JsonArray rows = new JsonArray();
                if ("基本信息".equals(Store.str(group, "name"))) {
                    Map<String, String> names = new LinkedHashMap<>();
                    for (JsonObject car : cars) {
                        names.put(Store.str(car, "carId"), Store.str(car, "year") + "款 " + Store.str(car, "name"));
                    }
                    rows.add(paramRow(1, "车型名称", names));
                }
                for (com.google.gson.JsonElement f : group.getAsJsonArray("fields")) {
                    JsonObject field = f.getAsJsonObject();
                    Map<String, String> values = new LinkedHashMap<>();
                    for (JsonObject car : cars) {
                        JsonObject params = paramsOf.get(Store.str(car, "carId"));
                        String value = params == null ? null : Store.str(params, Store.str(field, "key"));
                        values.put(Store.str(car, "carId"), value == null || value.isEmpty() || "-".equals(value) ? "-" : value + Store.str(field, "unit"));
                    }
                    rows.add(paramRow(rows.size() + 1, Store.str(field, "title"), values));
                }
                JsonObject g = new JsonObject();
                g.addProperty("name", Store.str(group, "name"));
                g.add("rows", rows);
                groups.add(g);
            }
            JsonArray options = new JsonArray();
            Map<String, String> years = new LinkedHashMap<>();
            Map<String, String> gearboxes = new LinkedHashMap<>();
            for (JsonObject car : cars) {
                years.put(Store.str(car, "carId"), Store.str(car, "year") + "款");
                JsonObject params = paramsOf.get(Store.str(car, "carId"));
                String gearbox = params == null ? null : Store.str(params, "gearbox");
                gearboxes.put(Store.str(car, "carId"), gearbox == null ? "-" : gearbox);
            }
            options.add(option("年款", years));
            options.add(option("变速箱", gearboxes));
            JsonObject packages = new JsonObject();
            packages.addProperty("name", "选装包");
            packages.add("rows", new JsonArray());
            JsonObject result = new JsonObject();
            result.add("groups", groups);
            result.add("options", options);
            result.add("selected", packages);
            return result;
        });

        // two cars' photos side by side: per part (outside, front, rear) the positions both cars have
        covers(routes, store);
        routes.on("/api/photo/getPhotoContrast", req -> {
            JsonObject origin = store.byId("clue_cars", "carId", req.str("originId"));
            JsonObject target = store.byId("clue_cars", "carId", req.str("targetId"));
            if (origin == null || target == null) {
                throw new Routes.Fail(0, "no such car");
            }
            JsonObject result = new JsonObject();
            result.add("origin", new JsonObject());
            result.add("target", new JsonObject());
            for (String part : new String[]{"appearance", "front", "behind"}) {
                JsonArray originPhotos = new JsonArray();
                JsonArray targetPhotos = new JsonArray();
                List<JsonObject> theirs = Store.where(Store.where(store.all("car_contrast_photos"), "carId", Store.str(target, "carId")), "part", part);
                for (JsonObject photo : Store.where(Store.where(store.all("car_contrast_photos"), "carId", Store.str(origin, "carId")), "part", part)) {
                    List<JsonObject> same = Store.where(theirs, "positionName", Store.str(photo, "positionName"));
                    if (!same.isEmpty()) {
                        originPhotos.add(contrastPhoto(store, origin, photo));
                        targetPhotos.add(contrastPhoto(store, target, same.get(0)));
                    }
                }
                result.getAsJsonObject("origin").add(part, originPhotos);
                result.getAsJsonObject("target").add(part, targetPhotos);
            }
            return result;
        });
    }

    /** The picture compare's covers: each car asked for (carId=a,b) in that order, with its first outside contrast photo. */
    static void covers(Routes routes, Store store) {
        routes.on("/api/photo/getCarCoverImage", req -> {
            JsonArray covers = new JsonArray();
            for (String id : req.str("", "carId").split(",")) {
                JsonObject car = store.byId("clue_cars", "carId", id);
                if (car == null) {
                    continue;
                }
                List<JsonObject> photos = Store.where(Store.where(store.all("car_contrast_photos"), "carId", id), "part", "appearance");
                JsonObject cover = contrastPhoto(store, car, photos.isEmpty() ? new JsonObject() : photos.get(0));
                cover.remove("positionName");
                cover.addProperty("photoEmpty", photos.isEmpty());
                covers.add(cover);
            }
            return covers;
        });
    }

    /** A series' cars of the price list (csId; saleState 1 on sale), by model year then engine. */
    static JsonArray carPrices(Store store, Req req) {
        JsonObject serial = serial(store, req.str("csId"));
        Map<String, Map<String, JsonArray>> years = new LinkedHashMap<>();
        boolean onSale = "1".equals(req.str("saleState")) || req.str("saleState") == null;
        List<JsonObject> cars = onSale ? Store.where(store.all("clue_cars"), "serialId", Store.str(serial, "serialID")) : new ArrayList<>();
        for (JsonObject car : Store.sort(cars, "year", true)) {
            String name = Store.str(car, "name");
            String[] words = name.split(" ");
            JsonObject info = new JsonObject();
            info.addProperty("carId", Store.str(car, "carId"));
            info.addProperty("name", name);
            info.addProperty("year", Store.str(car, "year"));
            info.addProperty("referPrice", Store.str(car, "referPrice").replace("万", ""));
            info.addProperty("minPrice", Store.str(car, "referPrice").replace("万", ""));
            info.addProperty("saleState", "1");
            info.addProperty("serialId", Store.str(serial, "serialID"));
            info.addProperty("serialName", Store.str(serial, "name"));
            info.addProperty("filterKey", Store.str(car, "year") + "款 " + name);
            years.computeIfAbsent(Store.str(car, "year"), y -> new LinkedHashMap<>()).computeIfAbsent(words[0], e -> new JsonArray()).add(info);
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> year : years.entrySet()) {
            JsonArray engines = new JsonArray();
            for (Map.Entry<String, JsonArray> engine : year.getValue().entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("name", engine.getKey());
                group.add("carList", engine.getValue());
                engines.add(group);
            }
            JsonObject group = new JsonObject();
            group.addProperty("year", year.getKey());
            group.add("yearList", engines);
            result.add(group);
        }
        return result;
    }

    /** The old summary's car list (branddata by serialId): the series' cars on sale by year and engine. */
    static JsonArray summaryPrices(Store store, Req req) {
        JsonObject serial = serial(store, req.str("serialId"));
        List<String> yearTypes = new ArrayList<>();
        Map<String, JsonArray> engines = new LinkedHashMap<>();
        for (JsonObject car : Store.sort(Store.where(store.all("clue_cars"), "serialId", Store.str(serial, "serialID")), "year", true)) {
            String name = Store.str(car, "name");
            String year = Store.str(car, "year");
            if (!yearTypes.contains(year)) {
                yearTypes.add(year);
            }
            JsonObject info = new JsonObject();
            info.addProperty("carId", Store.str(car, "carId"));
            info.addProperty("name", name);
            info.addProperty("year", year);
            info.addProperty("referPrice", Store.str(car, "referPrice"));
            info.addProperty("minPrice", Store.str(car, "referPrice"));
            info.addProperty("filterKey", year);
            engines.computeIfAbsent(name.split(" ")[0], e -> new JsonArray()).add(info);
        }
        JsonArray dataList = new JsonArray();
        for (Map.Entry<String, JsonArray> engine : engines.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("groupName", engine.getKey());
            group.add("carList", engine.getValue());
            dataList.add(group);
        }
        JsonArray result = new JsonArray();
        if (!yearTypes.isEmpty()) {
            JsonObject onSale = new JsonObject();
            onSale.addProperty("saleState", 1);
            JsonArray years = new JsonArray();
            for (String y : yearTypes) {
                years.add(y);
            }
            onSale.add("yearType", years);
            onSale.add("dataList", dataList);
            result.add(onSale);
        }
        return result;
    }

    private static JsonObject contrastPhoto(Store store, JsonObject car, JsonObject photo) {
        JsonObject item = new JsonObject();
        item.addProperty("carName", Store.str(serial(store, Store.str(car, "serialId")), "name") + " " + Store.str(car, "year") + "款 " + Store.str(car, "name"));
        item.addProperty("positionName", Store.str(photo, "positionName"));
        item.addProperty("photoUrl", Store.str(photo, "photoUrl"));
        return item;
    }

    private static JsonObject label(String id, String title) {
        JsonObject label = new JsonObject();
        label.addProperty("id", id);
        label.addProperty("title", title);
        return label;
    }

    /** A parameter compare row: a text cell per car (car id -> value), conditions when the values differ. */
    private static JsonObject paramRow(int position, String title, Map<String, String> values) {
        JsonArray cells = new JsonArray();
        for (Map.Entry<String, String> value : values.entrySet()) {
            JsonObject cell = new JsonObject();
            cell.addProperty("index", Integer.parseInt(value.getKey()));
            cell.addProperty("text", value.getValue());
            cell.addProperty("cellType", "TEXT");
            cells.add(cell);
        }
        Map<String, String> byValue = byValue(values);
        JsonArray filters = new JsonArray();
        if (byValue.size() > 1) {
            for (Map.Entry<String, String> ids : byValue.entrySet()) {
                if (!"-".equals(ids.getKey())) {
                    JsonObject condition = condition(title, ids.getKey(), ids.getValue());
                    condition.addProperty("type", "LEFT");
                    filters.add(condition);
                }
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("position", position);
        row.addProperty("title", title);
        row.addProperty("span", byValue.size() > 1 ? 2 : 1);
        row.add("cells", cells);
        row.add("filters", filters);
        return row;
    }

    /** A top condition group: one condition per value the cars have (car id -> value). */
    private static JsonObject option(String name, Map<String, String> values) {
        JsonArray children = new JsonArray();
        for (Map.Entry<String, String> ids : byValue(values).entrySet()) {
            if (!"-".equals(ids.getKey())) {
                children.add(condition(name, ids.getKey(), ids.getValue()));
            }
        }
        JsonObject option = new JsonObject();
        option.addProperty("name", name);
        option.add("children", children);
        return option;
    }

    private static JsonObject condition(String title, String value, String carIds) {
        JsonObject condition = new JsonObject();
        condition.addProperty("thirdKey", title);
        condition.addProperty("secondKey", value);
        condition.addProperty("tag", carIds);
        return condition;
    }

    /** The car ids (joined by ",") of each value, in the cars' order. */
    private static Map<String, String> byValue(Map<String, String> values) {
        Map<String, String> byValue = new LinkedHashMap<>();
        for (Map.Entry<String, String> value : values.entrySet()) {
            byValue.merge(value.getValue(), value.getKey(), (a, b) -> a + "," + b);
        }
        return byValue;
    }

    /** The series of an id; a failure envelope when there is none. */
    static JsonObject serial(Store store, String serialId) {
        JsonObject serial = serialId == null ? null : store.byId("serials", "serialID", serialId);
        if (serial == null) {
            throw new Routes.Fail(0, "no series " + serialId);
        }
        return serial;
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
