package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in backend, short videos (the video host, /app-video/api/v1/video/small/...): the
 * recommended list, a user's, a car series' and a topic's videos, videos by id, one video seen by a
 * user (like and follow state), likes, deleting one's own video, reports, shares, watch progress,
 * an adviser's phone, the ask-price state, the detail page's car window, the topics; hot topics and
 * activity banners (/usecar/GetUseCarByTagsType), live users, the upload signature, long-video
 * rights. Records: short_videos (the backend's video fields; praiseBase likes before this run,
 * sellerPhone/sellerId of dealer videos, serialId), short_video_topics, short_video_tags; written:
 * video_praises (userId, videoId), video_reports, video_shares, video_progress. Comments on a video
 * are the shared comments (productId "9", objectId the video id); follows are the attentions.
 */
final class ShortVideo implements Routes.Module {
    private static final String BASE = "/app-video/api/v1/video/small/";

    @Override
    public void register(Routes routes, final Store store) {
        routes.on(BASE + "get_recommend_list", req -> {
            List<JsonObject> videos = Store.sort(store.all("short_videos"), "createrTime", true);
            return list(store, page(videos, req.integer("pageNum", 1), req.integer("pageSize", 10)), req.str("userId"));
        });
        routes.on(BASE + "get_video_list", req -> {
            List<JsonObject> videos = store.all("short_videos");
            String userId = req.str("userId");
            String serialId = req.str("serialId");
            String owner = req.str("ownerId");
            if (owner == null) {
                owner = userId;
            }
            if (serialId != null && !serialId.isEmpty()) {
                videos = Store.where(videos, "serialId", serialId);
            } else if (owner != null && !owner.isEmpty()) {
                videos = Store.where(videos, "userId", owner);
            }
            videos = Store.sort(videos, "createrTime", true);
            return list(store, page(videos, req.integer("pageNum", 1), req.integer("pageSize", 20)), userId);
        });
        routes.on(BASE + "get_serial_small_video_list", req -> {
            List<JsonObject> videos = Store.sort(Store.where(store.all("short_videos"), "serialId", req.str("serialId")), "createrTime", true);
            return list(store, page(videos, req.integer("pageNum", 1), req.integer("pageSize", 20)), req.str("userId"));
        });
        routes.on(BASE + "get_topic_video_list", req -> {
            List<JsonObject> videos = Store.sort(Store.where(store.all("short_videos"), "topicId", req.str("topicId")), "createrTime", true);
            return items(store, page(videos, req.integer("pageNum", 1), req.integer("pageSize", 20)), req.str("userId"));
        });
        routes.on(BASE + "get_video_by_ids", req -> {
            List<JsonObject> found = new ArrayList<>();
            String ids = req.str("", "id", "ids");
            for (String id : ids.split(",")) {
                JsonObject video = store.byId("short_videos", "id", id.trim());
                if (video != null) {
                    found.add(video);
                }
            }
            return items(store, found, req.str("userId"));
        });
        routes.on(BASE + "get_video_detail", req -> {
            JsonObject video = store.byId("short_videos", "id", req.str("id"));
            if (video == null) {
                throw new Routes.Fail(0, "视频已删除");
            }
            return item(store, video, req.str("userId"));
        });
        routes.on(BASE + "praise", req -> {
            String userId = req.str("userId");
            String videoId = req.str("videoId");
            JsonObject video = store.byId("short_videos", "id", videoId);
            if (video == null) {
                throw new Routes.Fail(0, "视频已删除");
            }
            if (userId == null || userId.isEmpty() || "0".equals(userId)) {
                throw new Routes.Fail(0, "请先登录");
            }
            store.remove("video_praises", "userId", userId, "videoId", videoId);
            if (req.integer("praise", 1) == 1) {
                JsonObject praise = new JsonObject();
                praise.addProperty("userId", userId);
                praise.addProperty("videoId", videoId);
                store.add("video_praises", praise);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("ups", praises(store, video));
            return answer;
        });
        routes.on(BASE + "delete", req -> {
            JsonObject video = store.byId("short_videos", "id", req.str("videoId"));
            if (video == null) {
                throw new Routes.Fail(0, "视频已删除");
            }
            if (!Store.str(video, "userId").equals(req.str("userId"))) {
                throw new Routes.Fail(0, "只能删除自己的视频");
            }
            store.remove("short_videos", "id", req.str("videoId"));
            return true;
        });
        routes.on(BASE + "report", req -> {
            store.add("video_reports", req.fields());
            return true;
        });
        routes.on(BASE + "share", req -> {
            store.add("video_shares", req.fields());
            return true;
        });
        routes.on(BASE + "progress", req -> {
            store.remove("video_progress", "userId", req.str("userId"), "videoId", req.str("videoId"));
            store.add("video_progress", req.fields());
            return true;
        });
        routes.on(BASE + "get_video_phone", req -> {
            for (JsonObject video : Store.where(store.all("short_videos"), "userId", req.str("userId"))) {
                String phone = Store.str(video, "sellerPhone");
                if (phone != null && !phone.isEmpty()) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("phone", phone);
                    answer.addProperty("sellerId", Store.str(video, "sellerId"));
                    return answer;
                }
            }
            return new JsonObject();
        });
        routes.on(BASE + "get_sale_detail", req -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("sellerName", "销售顾问");
            answer.addProperty("dealerName", "");
            return answer;
        });
        routes.on(BASE + "get_ask_state", req -> {
            String modelId = req.str("modelId");
            JsonObject answer = new JsonObject();
            boolean show = modelId != null && !modelId.isEmpty() && store.byId("serials", "serialID", modelId) != null;
            answer.addProperty("isShow", show ? 1 : 0);
            if (show) {
                answer.addProperty("schema", "ralvadex.yicheapp://drarono.app/xuanche.askprice?serialId=" + modelId);
            }
            return answer;
        });
        routes.on(BASE + "get_detail_config", req -> {
            JsonObject alert = new JsonObject();
            JsonArray ids = new JsonArray();
            ids.add("6001");
            alert.add("videoID", ids);
            alert.addProperty("ImageUrl", "");
            alert.addProperty("heading", "安驰A3 限时优惠");
            alert.addProperty("subheading", "到店试驾送保养");
            alert.addProperty("urlschema", "ralvadex.yicheapp://drarono.app/xuanche.askprice?serialId=2001");
            JsonObject answer = new JsonObject();
            answer.add("VideoDetAlert", alert);
            return answer;
        });
        routes.on(BASE + "get_topic_list", req -> page(store.all("short_video_topics"), req.integer("pageNum", 1), 20));
        routes.on("/app-video/api/v1/video/long_video_rights", req -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("longVideo", false);
            answer.addProperty("maxSeconds", 60);
            return answer;
        });
        routes.on("/usecar/GetUseCarByTagsType", req -> Store.where(store.all("short_video_tags"), "tagType", req.str("tagType")));
        routes.on("/liveapp/live/livevideousersbystate", req -> {
            JsonObject answer = new JsonObject();
            answer.add("list", new JsonArray());
            return answer;
        });
        routes.on("/tencent-cloud/lite-av/get-upload-signature", req -> {
            JsonObject answer = new JsonObject();
            // The signature here is one fixed string, whereas a Tencent Cloud VOD upload signature
            // is computed for each request and signed with the account's secret key.
            answer.addProperty("signature", "stub-signature");
            return answer;
        });
    }

    private static List<JsonObject> page(List<JsonObject> all, int pageNum, int size) {
        return Store.page(all, Math.max(1, pageNum), Math.max(1, size));
    }

    private static int praises(Store store, JsonObject video) {
        JsonElement base = video.get("praiseBase");
        return (base == null ? 0 : base.getAsInt())
                + Store.where(store.all("video_praises"), "videoId", Store.str(video, "id")).size();
    }

    /** A video as the app reads it, seen by userId (like and follow state, live counts). */
    private static JsonObject item(Store store, JsonObject video, String userId) {
        JsonObject out = video.deepCopy();
        String id = Store.str(video, "id");
        out.addProperty("praiseNumber", praises(store, video));
        out.addProperty("commentNumber", Store.where(Store.where(store.all("comments"), "productId", "9"), "objectId", id).size());
        boolean signedIn = userId != null && !userId.isEmpty() && !"0".equals(userId);
        out.addProperty("praise", signedIn && !Store.where(Store.where(store.all("video_praises"), "userId", userId), "videoId", id).isEmpty());
        out.addProperty("attention", signedIn && !Store.where(Store.where(store.all("attentions"), "userId", userId),
                "friendId", Store.str(video, "userId")).isEmpty());
        return out;
    }

    private static JsonArray items(Store store, List<JsonObject> videos, String userId) {
        JsonArray array = new JsonArray();
        for (JsonObject video : videos) {
            array.add(item(store, video, userId));
        }
        return array;
    }

    private static JsonObject list(Store store, List<JsonObject> videos, String userId) {
        JsonObject answer = new JsonObject();
        answer.add("list", items(store, videos, userId));
        answer.add("operations", new JsonArray());
        return answer;
    }
}
