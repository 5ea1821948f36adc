package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in backend, endpoints every part uses: the remote app config (one record per config group) and the city
 * list, grouped by initial.
 * Records: app_config, cities, web_pages (the pages the config's urls name).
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
                    // a page's url in a value names the stand-in's own address as {base}
                    groups.add(name.trim(), JsonParser.parseString(group.get("value").toString().replace("{base}", StubServer.baseUrl())));
                }
            }
            return groups;
        });

        // the web pages the config's urls name (the car-model home's 车展 and 特惠品牌 tabs)
        routes.on("/stub/page/{name}", req -> {
            JsonObject page = store.byId("web_pages", "name", req.var("name"));
            if (page == null) {
                throw new Routes.Fail(0, "no page " + req.var("name"));
            }
            return new Routes.Raw(Store.str(page, "html"), "text/html; charset=utf-8");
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
