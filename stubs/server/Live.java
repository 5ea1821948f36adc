package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in backend, the live host's endpoints (newsapi host, /liveapp/live): a live stream's
 * comments (pages older than an id, and those after an id), whether the host may push, the
 * stream's status (1 live, 2 over; the times are kept) and its counts. Records: news_lives, the
 * broadcasts "my lives" lists (liveid, title, status 1 coming 2 live 3 ended 4 replay, totalvisit,
 * likes), live_comments (liveId, barrageId, showName,
 * text; a viewer posts one to /liveapp/live/comment with liveId, showName, text); written: live_status (liveId, status, time).
 */
final class Live implements Routes.Module {

    @Override
    public void register(Routes routes, final Store store) {
        routes.on("/liveapp/live/comments", req -> {
            List<JsonObject> comments = Store.sort(Store.where(store.all("live_comments"), "liveId", req.str("liveId")),
                    "barrageId", true);
            int lastId = req.integer("lastId", 0);
            List<JsonObject> older = new ArrayList<>();
            for (JsonObject comment : comments) {
                if (lastId <= 0 || comment.get("barrageId").getAsInt() < lastId) {
                    older.add(comment);
                }
            }
            JsonArray page = new JsonArray();
            for (JsonObject comment : Store.page(older, 1, req.integer("size", 20))) {
                page.add(comment);
            }
            JsonObject answer = new JsonObject();
            answer.add("common", page);
            return answer;
        });
        routes.on("/liveapp/live/newcomments", req -> {
            int afterId = req.integer("afterId", 0);
            JsonArray list = new JsonArray();
            for (JsonObject comment : Store.sort(Store.where(store.all("live_comments"), "liveId", req.str("liveId")),
                    "barrageId", false)) {
                if (comment.get("barrageId").getAsInt() > afterId) {
                    list.add(comment);
                }
            }
            return list;
        });
        routes.on("/liveapp/live/comment", req -> {
            JsonObject live = live(store, req.str("liveId"));
            String text = req.str("text");
            if (text == null || text.trim().isEmpty()) {
                throw new Routes.Fail(0, "评论不能为空");
            }
            int last = 0;
            for (JsonObject comment : store.all("live_comments")) {
                last = Math.max(last, comment.get("barrageId").getAsInt());
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("liveId", live.get("liveid").getAsLong());
            comment.addProperty("barrageId", last + 1);
            comment.addProperty("showName", req.str("网友", "showName"));
            comment.addProperty("text", text);
            store.add("live_comments", comment);
            return comment;
        });
        routes.on("/liveapp/live/pushstate", req -> {
            JsonObject live = live(store, req.str("liveId"));
            JsonObject state = new JsonObject();
            boolean over = over(store, live);
            state.addProperty("canPush", !over);
            state.addProperty("message", over ? "直播已结束" : "");
            return state;
        });
        routes.on("/liveapp/live/status", req -> {
            JsonObject live = live(store, req.str("liveId"));
            int status = req.integer("status", 0);
            if (status != 1 && status != 2) {
                throw new Routes.Fail(0, "状态不对");
            }
            JsonObject change = new JsonObject();
            change.addProperty("liveId", Store.str(live, "liveid"));
            change.addProperty("status", status);
            change.addProperty("time", System.currentTimeMillis());
            store.add("live_status", change);
            return true;
        });
        routes.on("/liveapp/live/stats", req -> {
            JsonObject live = live(store, req.str("liveId"));
            JsonObject stats = new JsonObject();
            stats.addProperty("liveId", live.get("liveid").getAsLong());
            stats.addProperty("title", Store.str(live, "title"));
            stats.addProperty("totalVisit", live.get("totalvisit").getAsInt());
            stats.addProperty("likes", live.get("likes").getAsInt());
            stats.addProperty("comments", Store.where(store.all("live_comments"), "liveId", Store.str(live, "liveid")).size());
            stats.addProperty("duration", duration(store, live));
            return stats;
        });
    }

    private static JsonObject live(Store store, String liveId) {
        JsonObject live = liveId == null ? null : store.byId("news_lives", "liveid", liveId);
        if (live == null) {
            throw new Routes.Fail(0, "直播不存在");
        }
        return live;
    }

    private static List<JsonObject> changes(Store store, JsonObject live) {
        return Store.sort(Store.where(store.all("live_status"), "liveId", Store.str(live, "liveid")), "time", false);
    }

    /** Whether the live is over: the last status the host set (2), else the record's (3 ended, 4 replay). */
    private static boolean over(Store store, JsonObject live) {
        List<JsonObject> changes = changes(store, live);
        return changes.isEmpty() ? live.get("status").getAsInt() >= 3 : changes.get(changes.size() - 1).get("status").getAsInt() == 2;
    }

    /** ms from the first start to the end (or to now while live); 0 before it started. */
    private static long duration(Store store, JsonObject live) {
        long start = -1;
        long end = -1;
        for (JsonObject change : changes(store, live)) {
            long time = change.get("time").getAsLong();
            if (change.get("status").getAsInt() == 1 && start < 0) {
                start = time;
            } else if (change.get("status").getAsInt() == 2) {
                end = time;
            }
        }
        if (start < 0) {
            return 0;
        }
        return (end >= start ? end : System.currentTimeMillis()) - start;
    }
}
