package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in backend, endpoints every part uses: the remote app config (one record per config group) and the city
 * list, grouped by initial.
 * Records: app_config, cities.
 */
final class Common implements Routes.Module {

    @Override
    public void register(Routes routes, final Store store) {
        // GroupNames is one comma list; the answer maps each known group to its value
        routes.on("/app/getresourcebygroups", req -> {
            JsonObject groups = new JsonObject();
            for (String name : req.str("", "GroupNames", "groupname").split(",")) {
                JsonObject group = store.byId("app_config", "groupName", name.trim());
                if (group != null) {
                    groups.add(name.trim(), group.get("value"));
                }
            }
            return groups;
        });

        routes.on("/citybase/city/forApp", req -> {
            JsonObject byInitial = new JsonObject();
            for (JsonObject city : Store.sort(store.all("cities"), "cityPinyin", false)) {
                String initial = Store.str(city, "initial");
                if (!byInitial.has(initial)) {
                    byInitial.add(initial, new JsonArray());
                }
                byInitial.getAsJsonArray(initial).add(city);
            }
            return byInitial;
        });
    }
}
