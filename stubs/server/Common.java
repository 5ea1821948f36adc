package server;

import com.google.gson.JsonObject;

/**
 * Endpoints every part uses: the remote app config (one record per config group).
 * Records: app_config.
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
    }
}
