package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Endpoints of the shared libraries (libcommon, data, selnotec): comments with their replies,
 * praise, reports and following the author; red packets (home rain and live); task rewards (a
 * comment completes the "comment" task, whose popup rides in the answer's data.tasks); the address
 * change set; the analytics event agent and crash uploads (stored).
 * Records: comments (id, uuid, productId, objectId, parentId, topId, userId, showName, avatarPath,
 * content, likeCount, createTime), comment_reports, attentions, red_packet_rain, red_packet_prizes,
 * live_red_packets, red_packet_claims, tasks (taskId, action, coin, popupMsg, awardMsg),
 * task_claims, address_changes (level, cityId, cityName, regionId, parentId, timestamp, deleted),
 * events, crash_reports. GET /stub/events?type= lists the events of a type that arrived,
 * GET /stub/crash-reports the crash and error reports.
 */
final class Shared implements Routes.Module {

    private static final int HOT_LIKES = 10;

    @Override
    public void register(Routes routes, final Store store) {
        // ---- comments ----
        routes.on("/comment/app/gettoplist", req -> {
            String productId = req.str("productId");
            String objectId = req.str("objectId");
            int pageIndex = req.integer("pageIndex", 1);
            int pageSize = req.integer("pageSize", 10);
            List<JsonObject> top = Store.sort(topComments(store, productId, objectId), "id", true);
            JsonObject page = new JsonObject();
            page.addProperty("commentCount", top.size());
            JsonArray hot = new JsonArray();
            if (pageIndex <= 1) {
                for (JsonObject c : Store.sort(top, "likeCount", true)) {
                    if (hot.size() < 3 && num(c, "likeCount") >= HOT_LIKES) {
                        hot.add(commentBean(store, c));
                    }
                }
            }
            page.add("hotList", hot);
            JsonArray list = new JsonArray();
            for (JsonObject c : Store.page(top, pageIndex, pageSize)) {
                list.add(commentBean(store, c));
            }
            page.add("list", list);
            return page;
        });

        routes.on("/comment/app/getreplylist", req -> {
            JsonObject top = store.byId("comments", "id", req.str("topId"));
            if (top == null) {
                throw new Routes.Fail(0, "评论不存在");
            }
            List<JsonObject> replies = Store.sort(replies(store, Store.str(top, "id")), "id", false);
            JsonObject detail = new JsonObject();
            detail.add("topComment", commentBean(store, top));
            detail.addProperty("total", replies.size());
            JsonArray list = new JsonArray();
            for (JsonObject r : Store.page(replies, req.integer("pageIndex", 1), req.integer("pageSize", 20))) {
                list.add(replyBean(store, r));
            }
            detail.add("list", list);
            return detail;
        });

        routes.on("/comment/app/syncsava", req -> {
            String content = req.str("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Routes.Fail(0, "评论内容不能为空");
            }
            String parentId = req.str("0", "parentId");
            JsonObject parent = "0".equals(parentId) ? null : store.byId("comments", "id", parentId);
            if (!"0".equals(parentId) && parent == null) {
                throw new Routes.Fail(0, "回复的评论不存在");
            }
            JsonObject record = new JsonObject();
            record.addProperty("uuid", UUID.randomUUID().toString());
            record.addProperty("productId", req.str("productId"));
            record.addProperty("objectId", req.str("objectId"));
            record.addProperty("title", req.str("title"));
            record.addProperty("parentId", parentId);
            record.addProperty("userId", req.integer("userId", 0));
            record.addProperty("showName", req.str("UserName"));
            record.addProperty("content", content);
            record.addProperty("likeCount", 0);
            String createTime = req.str(now(), "createtime");
            store.add("comments", record);
            record.addProperty("createTime", createTime);
            record.addProperty("topId", parent == null ? Store.str(record, "id") : Store.str(parent, "topId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("id", Store.str(record, "id"));
            answer.addProperty("uuid", Store.str(record, "uuid"));
            JsonArray tasks = completeTasks(store, "comment", req.str("0", "userId"));
            if (tasks.size() > 0) {
                answer.add("tasks", tasks);
            }
            return answer;
        });

        routes.on("/comment/app/like", req -> {
            JsonObject comment = store.byId("comments", "uuid", req.str("uuid"));
            if (comment == null) {
                throw new Routes.Fail(0, "评论不存在");
            }
            comment.addProperty("likeCount", num(comment, "likeCount") + 1);
            return "ok";
        });

        routes.on("/comment/app/report", req -> {
            if (req.str("guid") == null || req.str("reportType") == null) {
                throw new Routes.Fail(0, "举报内容不完整");
            }
            store.add("comment_reports", req.fields());
            return "ok";
        });

        routes.on("/app-biz-svc/friend/addattention", req -> {
            String friendId = req.str("friendId");
            if (friendId == null || friendId.isEmpty()) {
                throw new Routes.Fail(0, "关注的用户不存在");
            }
            // userId (the follower) is kept when the app sends it: the personal centre lists follows and fans from it
            String userId = req.str("", "userId");
            if (Store.where(Store.where(store.all("attentions"), "friendId", friendId), "userId", userId).isEmpty()) {
                JsonObject attention = new JsonObject();
                attention.addProperty("friendId", friendId);
                if (!userId.isEmpty()) {
                    attention.addProperty("userId", userId);
                }
                store.add("attentions", attention);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("attentionType", 1);
            return bean;
        });

        // ---- red packets ----
        routes.on("/provider-red-packets/red-packet-rain/init-control", req -> {
            List<JsonObject> rains = store.all("red_packet_rain");
            if (rains.isEmpty()) {
                throw new Routes.Fail(0, "暂无红包雨");
            }
            return rains.get(0);
        });

        routes.on("/provider-red-packets/red-packet-rain/unpack-packet", req -> {
            List<JsonObject> prizes = store.all("red_packet_prizes");
            if (prizes.isEmpty()) {
                throw new Routes.Fail(0, "红包已抢完");
            }
            int claimed = Store.where(store.all("red_packet_claims"), "kind", "news").size();
            JsonObject prize = prizes.get(claimed % prizes.size());
            JsonObject claim = new JsonObject();
            claim.addProperty("kind", "news");
            claim.addProperty("prize", Store.str(prize, "id"));
            store.add("red_packet_claims", claim);
            return prize;
        });

        routes.on("/provider-red-packets/live-red-packets/unpack", req -> {
            String liveId = req.str("liveid");
            String sign = req.str("sign");
            if (sign == null || sign.isEmpty()) {
                throw new Routes.Fail(0, "签名错误");
            }
            JsonObject packet = store.byId("live_red_packets", "liveid", liveId);
            JsonObject result = new JsonObject();
            boolean claimedBefore = false;
            for (JsonObject c : Store.where(store.all("red_packet_claims"), "liveid", liveId)) {
                claimedBefore |= sign.equals(Store.str(c, "sign"));
            }
            if (packet == null || claimedBefore) {
                result.addProperty("haspacket", 0);
                return result;
            }
            JsonObject claim = new JsonObject();
            claim.addProperty("kind", "live");
            claim.addProperty("liveid", liveId);
            claim.addProperty("sign", sign);
            claim.addProperty("packType", req.integer("packType", 0));
            store.add("red_packet_claims", claim);
            result.addProperty("haspacket", 1);
            result.addProperty("brand", Store.str(packet, "brand"));
            result.addProperty("brandLogo", Store.str(packet, "brandLogo"));
            result.addProperty("coin", num(packet, "coin"));
            return result;
        });

        // ---- tasks ----
        routes.on("/task-svc/prize/takeCoinReward", req -> {
            String taskId = req.str("taskId");
            JsonObject task = store.byId("tasks", "taskId", taskId);
            if (task == null) {
                throw new Routes.Fail(0, "任务不存在");
            }
            if (!Store.where(store.all("task_claims"), "taskId", taskId).isEmpty()) {
                throw new Routes.Fail(0, "奖励已领取");
            }
            JsonObject claim = new JsonObject();
            claim.addProperty("taskId", taskId);
            store.add("task_claims", claim);
            JsonObject answer = taskBean(task, true);
            answer.addProperty("awardMsg", Store.str(task, "awardMsg"));
            return answer;
        });

        // ---- addresses ----
        routes.on("/citybase/city/changeSet", req -> {
            double since;
            try {
                since = Double.parseDouble(req.str("0", "timestamp"));
            } catch (NumberFormatException e) {
                throw new Routes.Fail(0, "timestamp 不是数字");
            }
            JsonObject address = new JsonObject();
            JsonObject deleted = new JsonObject();
            for (String level : new String[]{"province", "city", "county", "street"}) {
                JsonArray changed = new JsonArray();
                JsonArray gone = new JsonArray();
                for (JsonObject row : Store.where(store.all("address_changes"), "level", level)) {
                    Double timestamp = Store.number(row, "timestamp");
                    if (timestamp == null || timestamp <= since) {
                        continue;
                    }
                    if ("true".equals(Store.str(row, "deleted"))) {
                        gone.add(Store.str(row, "regionId"));
                    } else {
                        changed.add(Store.pick(row, "cityId", "cityName", "regionId", "parentId", "timestamp"));
                    }
                }
                address.add(level, changed);
                deleted.add(level, gone);
            }
            address.add("deleted", deleted);
            return address;
        });

        // ---- analytics and crash reports ----
        routes.on("/statistics/EventAgent", req -> {
            if (req.str("type") == null) {
                throw new Routes.Fail(0, "事件类型为空");
            }
            store.add("events", req.fields());
            return "ok";
        });

        // the stand-in's view of what arrived, for checking the uploads
        routes.on("/stub/events", req -> Store.where(store.all("events"), "type", req.str("type")));

        routes.on("/stub/crash-reports", req -> store.all("crash_reports"));

        routes.on("/api/v1/upload", req -> {
            if (req.json == null || !req.json.isJsonObject()) {
                throw new Routes.Fail(0, "上报内容不是 JSON");
            }
            store.add("crash_reports", req.json.getAsJsonObject().deepCopy());
            return "ok";
        });
    }

    private static List<JsonObject> topComments(Store store, String productId, String objectId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Store.where(Store.where(store.all("comments"), "objectId", objectId), "productId", productId)) {
            if ("0".equals(Store.str(c, "parentId"))) {
                list.add(c);
            }
        }
        return list;
    }

    private static List<JsonObject> replies(Store store, String topId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Store.where(store.all("comments"), "topId", topId)) {
            if (!"0".equals(Store.str(c, "parentId"))) {
                list.add(c);
            }
        }
        return list;
    }

    /** A top-level comment as the list shows it: its author, reply count and two latest replies. */
    private static JsonObject commentBean(Store store, JsonObject c) {
        JsonObject bean = base(store, c);
        List<JsonObject> replies = Store.sort(replies(store, Store.str(c, "id")), "id", true);
        bean.addProperty("replyCount", replies.size());
        JsonArray shown = new JsonArray();
        for (JsonObject r : replies.subList(0, Math.min(2, replies.size()))) {
            JsonObject reply = new JsonObject();
            reply.addProperty("userId", Store.str(r, "userId"));
            reply.addProperty("showName", Store.str(r, "showName"));
            reply.addProperty("content", Store.str(r, "content"));
            shown.add(reply);
        }
        bean.add("replies", shown);
        return bean;
    }

    /** A reply with the comment it answers as its quote (when that is a reply itself). */
    private static JsonObject replyBean(Store store, JsonObject r) {
        JsonObject bean = base(store, r);
        JsonObject parent = store.byId("comments", "id", Store.str(r, "parentId"));
        if (parent != null && !"0".equals(Store.str(parent, "parentId"))) {
            JsonObject quote = new JsonObject();
            quote.addProperty("id", Store.str(parent, "id"));
            quote.addProperty("userId", Store.str(parent, "userId"));
            quote.addProperty("showName", Store.str(parent, "showName"));
            quote.addProperty("content", Store.str(parent, "content"));
            bean.add("quote", quote);
        }
        return bean;
    }

    private static JsonObject base(Store store, JsonObject c) {
        JsonObject bean = Store.pick(c, "id", "uuid", "productId", "objectId", "title", "userId", "showName",
                "avatarPath", "content", "likeCount", "createTime");
        JsonObject user = new JsonObject();
        user.addProperty("uid", num(c, "userId"));
        user.addProperty("showname", Store.str(c, "showName"));
        user.addProperty("avatarpath", Store.str(c, "avatarPath"));
        bean.add("user", user);
        JsonObject contentData = new JsonObject();
        contentData.addProperty("contentText", Store.str(c, "content"));
        bean.add("contentData", contentData);
        return bean;
    }

    /** The tasks of this action not yet completed, completed now, as the app's popups read them. */
    private static JsonArray completeTasks(Store store, String action, String userId) {
        JsonArray done = new JsonArray();
        for (JsonObject task : Store.where(store.all("tasks"), "action", action)) {
            String taskId = Store.str(task, "taskId");
            boolean completed = false;
            for (JsonObject c : Store.where(store.all("task_completions"), "taskId", taskId)) {
                completed |= userId.equals(Store.str(c, "userId"));
            }
            if (completed) {
                continue;
            }
            JsonObject completion = new JsonObject();
            completion.addProperty("taskId", taskId);
            completion.addProperty("userId", userId);
            store.add("task_completions", completion);
            done.add(taskBean(task, true));
        }
        return done;
    }

    private static JsonObject taskBean(JsonObject task, boolean done) {
        JsonObject bean = new JsonObject();
        bean.addProperty("taskId", num(task, "taskId"));
        bean.addProperty("needPopup", true);
        bean.addProperty("done", done);
        bean.addProperty("popupMsg", Store.str(task, "popupMsg"));
        bean.addProperty("coin", num(task, "coin"));
        return bean;
    }

    private static int num(JsonObject record, String field) {
        Double value = Store.number(record, field);
        return value == null ? 0 : value.intValue();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
