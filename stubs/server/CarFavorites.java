package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Stand-in backend, the favourite series (collection) of the car-model part: add, remove, clear, check and the list,
 * newest first. Records: favourites (what the app added), joined with serials.
 */
final class CarFavorites implements Routes.Module {

    @Override
    public void register(Routes routes, final Store store) {
        routes.on("/usercar-svc/user/addfavouriteserials", req -> {
            String ids = req.str("serialids");
            if (ids == null || ids.trim().isEmpty()) {
                throw new Routes.Fail(0, "请选择要收藏的车系");
            }
            for (String id : ids.split(",")) {
                if (store.byId("favourites", "serialId", id.trim()) == null) {
                    JsonObject favourite = new JsonObject();
                    favourite.addProperty("serialId", id.trim());
                    store.add("favourites", favourite);
                }
            }
            return "收藏成功";
        });

        routes.on("/usercar-svc/user/removefavouriteserials", req -> {
            for (String id : req.str("", "serialids").split(",")) {
                store.remove("favourites", "serialId", id.trim());
            }
            return list(store, 1, Integer.MAX_VALUE);
        });

        routes.on("/usercar-svc/user/ClearFavouriteSerials", req -> {
            for (JsonObject favourite : store.all("favourites")) {
                store.remove("favourites", "serialId", Store.str(favourite, "serialId"));
            }
            return list(store, 1, Integer.MAX_VALUE);
        });

        routes.on("/usercar-svc/user/checkfavouriteserial", req ->
                store.byId("favourites", "serialId", req.str("serialid")) != null ? 1 : 0);

        routes.on("/usercar-svc/user/getfavouriteseriallistV83", req ->
                list(store, req.integer("page", 1), req.integer("length", 20)));
    }

    private static JsonObject list(Store store, int page, int length) {
        List<JsonObject> favourites = Store.sort(store.all("favourites"), "id", true);
        JsonArray items = new JsonArray();
        for (JsonObject favourite : Store.page(favourites, page, length)) {
            JsonObject serial = store.byId("serials", "serialID", Store.str(favourite, "serialId"));
            JsonObject item = new JsonObject();
            item.add("serialId", favourite.get("serialId"));
            if (serial != null) {
                item.add("serialName", serial.get("name"));
                item.add("imageUrl", serial.get("picture"));
                item.add("priceRange", serial.get("dealerPrice"));
            }
            // the series' tags (none kept in the records): the lists are always there
            item.add("modelTags", new JsonArray());
            item.add("modelTagsByType", new JsonArray());
            items.add(item);
        }
        JsonObject group = new JsonObject();
        group.addProperty("count", favourites.size());
        group.add("list", items);
        return group;
    }
}
