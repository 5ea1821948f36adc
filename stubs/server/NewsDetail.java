/*
 * Serves the detail, video, album and live routes from the same Store collections that the list
 * routes read, so supports, collections and history written here feed those lists. Items are
 * looked up through item, which gives null for a null id. first merges fields, preferring a detail
 * or extra record over the list item. Opening an article, video, album or live room calls read,
 * which replaces the user's earlier history record for that item and type with one stamped by now;
 * a null, empty or "0" userId leaves no record. Praise and collect remove the existing record
 * before adding one, and a praise drops the user's dislike while a dislike drops the praise. Live
 * handlers find the room through live, which fails when the room is missing, and likes adds the
 * stored zan counts to the record's own likes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in backend of the news detail and media pages (newsapi host): article and partner article
 * (/appnews/detail/...: the article, the reader's state of it, news to read next, praise, collect,
 * share, star rating), videos (/appnews/video/...: a video, the user's watched videos, a
 * collection's videos, videos to play after one, a car's video manual and a series' manual video
 * list), albums (/appnews/album/...: an author's album, related albums), live rooms
 * (/appnews/live/...: a room, its comments and messages, likes, share text, cars, first watch,
 * vertical rooms, reminders, lives after one, red packets, a user's own lives). Every answer is
 * computed from the records and the request (the user named by userId).
 *
 * Records: news_items (the lists' items, news1's: title, user, type, publishTime, counts ...) are the
 * articles and videos; news_details (newsId, summary, source, content: the body cards {type 1 text,
 * 2 image with style [{width,height}], 3 video, 4 table, 5 list, 6 vote, 7 legend, 8 desc,
 * 9 statement}, vendor, relateSerialId, cover) add an article's body; news_videos (videoId, summary,
 * resource, mp4Link, programId ...) a video's extras; news_video_collections (collectionId, videoIds);
 * news_video_guides (carId, groups: [{type 1|3, title, serialId, collectionId, videos}]);
 * news_video_manual_tabs (serialId, speciVideo, speciVideoIds, maxCount); news_albums (id, title,
 * user, albums [{imageUrl, content}], relatedBrand, publishTime); news_lives (liveid, title, status
 * 1 coming 2 live 3 ended 4 replay, screenType, userInfo, totalvisit, likes, summary, coverimg,
 * begintime, mp4url, hdlurl, serialId, carId, dealerId, pushurl, shareConfig); live_comments
 * (liveId, barrageId, showName, text; shared with the live host's pages); comments (the comment
 * system's, shared: objectId = the article or video id); attentions (follows, shared).
 * Written: news_supports (userId, newsId; shared with the lists' likes), news_dislikes,
 * news_collections (userId, newsId, createTime; the collection list reads them), news_history
 * (userId, newsId, type article|video|live, time; the history lists read them), news_shares,
 * news_star_ratings (userId, newsId, star), news_live_zans (liveId, count), news_live_reminds
 * (userId, liveId), news_live_watches (userId, liveId).
 */
final class NewsDetail implements Routes.Module {
    /** Labels of the five star levels of a car video's rating. */
    private static final String[][] STAR_LABELS = {
            {"讲解不清", "画质差"}, {"内容一般"}, {"还不错"}, {"讲解清楚", "很实用"}, {"非常专业", "强烈推荐"}};

    @Override
    public void register(Routes routes, Store store) {
        registerArticles(routes, store);
        registerActions(routes, store);
        registerVideos(routes, store);
        registerAlbums(routes, store);
        registerLives(routes, store);
    }

    // ------------------------------------------------------------------ articles

    private void registerArticles(Routes routes, final Store store) {
        routes.on("/appnews/detail/news", req -> {
            String newsId = req.str("newsId");
            JsonObject item = item(store, newsId);
            JsonObject detail = newsId == null ? null : store.byId("news_details", "newsId", newsId);
            if (item == null && detail == null) {
                throw new Routes.Fail(0, "文章不存在或已删除");
            }
            JsonObject base = item == null ? new JsonObject() : item;
            JsonObject out = new JsonObject();
            out.addProperty("newsId", newsId);
            out.addProperty("title", first(detail, base, "title"));
            out.addProperty("publishTime", first(detail, base, "publishTime"));
            out.addProperty("source", first(detail, base, "source"));
            String summary = first(detail, base, "summary");
            out.addProperty("summary", summary);
            out.addProperty("contentType", req.integer("type", intOf(base, "type", 1)));
            out.addProperty("uniqueId", "news_" + newsId);
            out.addProperty("url", "https://news.autoportal.example/news/" + newsId + ".html");
            JsonElement user = base.get("user");
            if (detail != null && detail.has("user")) {
                user = detail.get("user");
            }
            if (user != null) {
                out.add("user", user);
            }
            for (String field : new String[]{"vendor", "relateSerialId", "program", "schema", "remind"}) {
                if (detail != null && detail.has(field)) {
                    out.add(field, detail.get(field));
                }
            }
            if (detail != null && detail.has("content")) {
                out.add("content", detail.get("content"));
            } else {
                // An item without a body record: its summary (or title) as the one text card.
                JsonArray cards = new JsonArray();
                JsonObject card = new JsonObject();
                card.addProperty("type", 1);
                card.addProperty("content", summary == null || summary.isEmpty() ? first(detail, base, "title") : summary);
                cards.add(card);
                out.add("content", cards);
            }
            out.add("cover", base.has("coverImgs") ? base.get("coverImgs") : new JsonArray());
            out.add("shareData", share(first(detail, base, "title"), summary,
                    "https://news.autoportal.example/news/" + newsId + ".html", ""));
            read(store, req.str("userId"), newsId, "article");
            return out;
        });
        routes.on("/appnews/detail/dynamic", req -> dynamic(store, req.str("newsId"), req.str("userId")));
        routes.on("/appnews/detail/recommend", req -> {
            String newsId = req.str("newsId");
            JsonObject self = item(store, newsId);
            boolean video = self != null && isVideo(self);
            JsonArray out = new JsonArray();
            for (JsonObject item : Store.sort(store.all("news_items"), "publishTime", true)) {
                String id = Store.str(item, "id");
                if (id.equals(newsId) || isVideo(item) != video || "9".equals(Store.str(item, "type"))) {
                    continue;
                }
                if (out.size() == 5) {
                    break;
                }
                JsonObject recommend = new JsonObject();
                recommend.addProperty("contentId", id);
                recommend.addProperty("title", Store.str(item, "title"));
                recommend.addProperty("type", intOf(item, "type", 1));
                if (item.has("user")) {
                    recommend.add("user", item.get("user"));
                }
                JsonArray covers = item.has("coverImgs") ? item.getAsJsonArray("coverImgs") : new JsonArray();
                recommend.add("cover", covers);
                recommend.addProperty("picCover", covers.size() > 0 ? covers.get(0).getAsString() : "");
                recommend.addProperty("playCount", intOf(item, "visitCount", 0));
                recommend.addProperty("duration", seconds(Store.str(item, "duration")));
                if (item.has("mp4Link")) {
                    recommend.addProperty("filePath", Store.str(item, "mp4Link"));
                }
                out.add(recommend);
            }
            return out;
        });
    }

    /** The reader's state of an item: praise, dislike, collect, author followed, counts. */
    private static JsonObject dynamic(Store store, String newsId, String userId) {
        JsonObject item = item(store, newsId);
        JsonObject out = new JsonObject();
        out.addProperty("ups", ups(store, newsId));
        out.addProperty("downs", Store.where(store.all("news_dislikes"), "newsId", newsId).size());
        out.addProperty("voteUp", mine(store, "news_supports", userId, newsId));
        out.addProperty("voteDown", mine(store, "news_dislikes", userId, newsId));
        out.addProperty("favorited", mine(store, "news_collections", userId, newsId));
        out.addProperty("comments", Store.where(store.all("comments"), "objectId", newsId).size());
        out.addProperty("pvs", item == null ? 0 : intOf(item, "visitCount", 0));
        String authorId = null;
        if (item != null && item.has("user") && item.get("user").isJsonObject()) {
            authorId = Store.str(item.getAsJsonObject("user"), "uid");
        }
        out.addProperty("followed", follows(store, userId, authorId));
        out.addProperty("programSubscribed", false);
        return out;
    }

    // ------------------------------------------------------------------ praise, collect, share, rating

    private void registerActions(Routes routes, final Store store) {
        routes.on("/appnews/detail/praise", req -> {
            String userId = signedIn(req);
            String newsId = req.str("newsId");
            int action = req.integer("action", 1);
            // 1 praise, 0 take it back, 2 dislike, 3 take the dislike back; praising drops a dislike.
            if (action == 1 || action == 0) {
                store.remove("news_supports", "userId", userId, "newsId", newsId);
                if (action == 1) {
                    store.remove("news_dislikes", "userId", userId, "newsId", newsId);
                    store.add("news_supports", pair(userId, newsId));
                }
            } else {
                store.remove("news_dislikes", "userId", userId, "newsId", newsId);
                if (action == 2) {
                    store.remove("news_supports", "userId", userId, "newsId", newsId);
                    store.add("news_dislikes", pair(userId, newsId));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("voteUp", mine(store, "news_supports", userId, newsId));
            out.addProperty("ups", ups(store, newsId));
            out.addProperty("voteDown", mine(store, "news_dislikes", userId, newsId));
            out.addProperty("downs", Store.where(store.all("news_dislikes"), "newsId", newsId).size());
            return out;
        });
        routes.on("/appnews/detail/collect", req -> {
            String userId = signedIn(req);
            String newsId = req.str("newsId");
            store.remove("news_collections", "userId", userId, "newsId", newsId);
            if ("1".equals(req.str("1", "action"))) {
                JsonObject record = pair(userId, newsId);
                record.addProperty("type", req.str("", "type"));
                record.addProperty("title", req.str("", "title"));
                record.addProperty("createTime", now());
                store.add("news_collections", record);
                return "收藏成功";
            }
            return "已取消收藏";
        });
        routes.on("/appnews/detail/share", req -> {
            JsonObject record = pair(req.str("", "userId"), req.str("newsId"));
            record.addProperty("time", now());
            store.add("news_shares", record);
            return String.valueOf(Store.where(store.all("news_shares"), "newsId", req.str("newsId")).size());
        });
        routes.on("/appnews/detail/starlevel", req -> {
            String newsId = req.str("newsId");
            String userId = req.str("userId");
            if ("POST".equals(req.method)) {
                signedIn(req);
                int star = Math.max(1, Math.min(5, req.integer("star", 5)));
                store.remove("news_star_ratings", "userId", userId, "newsId", newsId);
                JsonObject rating = pair(userId, newsId);
                rating.addProperty("star", star);
                store.add("news_star_ratings", rating);
            }
            return starLevel(store, newsId, userId);
        });
    }

    /** A video's rating: the average star (and its labels), the user's own star, how many rated. */
    private static JsonObject starLevel(Store store, String newsId, String userId) {
        List<JsonObject> ratings = Store.where(store.all("news_star_ratings"), "newsId", newsId);
        double sum = 0;
        int own = 0;
        for (JsonObject r : ratings) {
            int star = intOf(r, "star", 0);
            sum += star;
            if (userId != null && userId.equals(Store.str(r, "userId"))) {
                own = star;
            }
        }
        JsonObject out = new JsonObject();
        int average = ratings.isEmpty() ? 0 : (int) Math.round(sum / ratings.size());
        out.add("starResult", starBean(average));
        out.addProperty("starCount", own);
        out.addProperty("starDialogCount", own);
        out.addProperty("totalCount", ratings.size());
        JsonArray levels = new JsonArray();
        for (int star = 1; star <= 5; star++) {
            levels.add(starBean(star));
        }
        out.add("starList", levels);
        return out;
    }

    private static JsonObject starBean(int star) {
        JsonObject bean = new JsonObject();
        bean.addProperty("star", star);
        JsonArray labels = new JsonArray();
        if (star > 0) {
            for (String label : STAR_LABELS[star - 1]) {
                labels.add(label);
            }
        }
        bean.add("labels", labels);
        return bean;
    }

    // ------------------------------------------------------------------ videos

    private void registerVideos(Routes routes, final Store store) {
        routes.on("/appnews/video/detail", req -> {
            String videoId = req.str("videoId");
            JsonObject item = item(store, videoId);
            if (item == null || !isVideo(item)) {
                throw new Routes.Fail(0, "视频不存在或已删除");
            }
            String userId = req.str("userId");
            JsonObject out = videoDetail(store, item, userId);
            read(store, userId, videoId, "video");
            return out;
        });
        routes.on("/appnews/video/history", req -> {
            JsonArray out = new JsonArray();
            String userId = req.str("userId");
            if (userId == null || userId.isEmpty() || "0".equals(userId)) {
                return out;
            }
            String current = req.str("", "videoId");
            List<String> seen = new ArrayList<>();
            for (JsonObject record : Store.sort(Store.where(Store.where(store.all("news_history"), "userId", userId),
                    "type", "video"), "time", true)) {
                String id = Store.str(record, "newsId");
                JsonObject item = item(store, id);
                if (item == null || id.equals(current) || seen.contains(id)) {
                    continue;
                }
                seen.add(id);
                JsonObject bean = new JsonObject();
                bean.addProperty("contentId", id);
                bean.addProperty("title", Store.str(item, "title"));
                bean.addProperty("duration", Store.str(item, "duration"));
                bean.addProperty("type", intOf(item, "type", 2));
                bean.add("cover", item.has("coverImgs") ? item.get("coverImgs") : new JsonArray());
                out.add(bean);
            }
            return out;
        });
        routes.on("/appnews/video/collection", req -> {
            String collectionId = req.str("collectionId");
            JsonObject collection = collectionId == null ? null
                    : store.byId("news_video_collections", "collectionId", collectionId);
            if (collection == null) {
                throw new Routes.Fail(0, "合集不存在");
            }
            List<JsonObject> videos = new ArrayList<>();
            for (JsonElement id : collection.getAsJsonArray("videoIds")) {
                JsonObject item = item(store, id.getAsString());
                if (item != null) {
                    videos.add(item);
                }
            }
            return playList(store, Store.page(videos, req.integer("page", 1), req.integer("pageSize", 10)),
                    req.str("userId"));
        });
        routes.on("/appnews/video/continuous", req -> {
            String videoId = req.str("", "videoId");
            List<JsonObject> videos = new ArrayList<>();
            for (JsonObject item : Store.sort(store.all("news_items"), "publishTime", true)) {
                if (isVideo(item) && !videoId.equals(Store.str(item, "id"))) {
                    videos.add(item);
                }
            }
            return playList(store, Store.page(videos, req.integer("page", 1), req.integer("pageSize", 10)),
                    req.str("userId"));
        });
        routes.on("/appnews/video/guide", req -> {
            JsonObject guide = store.byId("news_video_guides", "carId", req.str("carId"));
            JsonArray out = new JsonArray();
            if (guide == null) {
                return out;
            }
            List<JsonObject> groups = new ArrayList<>();
            for (JsonElement group : guide.getAsJsonArray("groups")) {
                groups.add(group.getAsJsonObject());
            }
            for (JsonObject group : Store.page(groups, req.integer("page", 1), req.integer("pageSize", 10))) {
                out.add(group);
            }
            return out;
        });
        routes.on("/appnews/video/manualtab", req -> {
            JsonObject tab = store.byId("news_video_manual_tabs", "serialId", req.str("serialId"));
            if (tab == null) {
                JsonObject none = new JsonObject();
                none.addProperty("speciVideo", false);
                none.add("speciVideoIds", new JsonArray());
                none.addProperty("maxCount", 70);
                return none;
            }
            return Store.pick(tab, "speciVideo", "speciVideoIds", "maxCount");
        });
    }

    private static JsonObject videoDetail(Store store, JsonObject item, String userId) {
        String videoId = Store.str(item, "id");
        JsonObject extra = store.byId("news_videos", "videoId", videoId);
        JsonObject out = new JsonObject();
        out.addProperty("videoId", videoId);
        out.addProperty("title", Store.str(item, "title"));
        String mp4 = first(extra, item, "mp4Link");
        out.addProperty("filePath", mp4);
        out.addProperty("url", "https://news.autoportal.example/video/" + videoId + ".html");
        out.addProperty("videoType", intOf(item, "type", 2));
        JsonArray covers = item.has("coverImgs") ? item.getAsJsonArray("coverImgs") : new JsonArray();
        out.addProperty("imageUrl", covers.size() > 0 ? covers.get(0).getAsString() : "");
        out.addProperty("summary", first(extra, item, "summary"));
        out.addProperty("publishTime", Store.str(item, "publishTime"));
        out.addProperty("totalVisit", intOf(item, "visitCount", 0));
        out.addProperty("commentCount", Store.where(store.all("comments"), "objectId", videoId).size());
        int ups = ups(store, videoId);
        out.addProperty("praiseNum", ups);
        out.addProperty("digsCount", ups);
        out.addProperty("digsStatus", mine(store, "news_supports", userId, videoId));
        out.addProperty("uniqueId", "video_" + videoId);
        if (item.has("user")) {
            out.add("user", item.get("user"));
        }
        if (extra != null && extra.has("resource")) {
            out.add("resource", extra.get("resource"));
        } else if (mp4 != null) {
            JsonArray resource = new JsonArray();
            JsonObject quality = new JsonObject();
            quality.addProperty("name", "HD");
            quality.addProperty("title", "超清");
            quality.addProperty("url", mp4);
            quality.addProperty("index", 2);
            resource.add(quality);
            out.add("resource", resource);
        }
        if (extra != null && extra.has("program")) {
            out.add("program", extra.get("program"));
        }
        out.add("shareData", share(Store.str(item, "title"), first(extra, item, "summary"),
                "https://news.autoportal.example/video/" + videoId + ".html", out.get("imageUrl").getAsString()));
        return out;
    }

    /** Videos as rows of the continuous-play lists. */
    private static JsonArray playList(Store store, List<JsonObject> videos, String userId) {
        JsonArray out = new JsonArray();
        for (JsonObject item : videos) {
            JsonObject detail = videoDetail(store, item, userId);
            JsonObject row = new JsonObject();
            row.addProperty("videoId", Store.str(item, "id"));
            row.addProperty("type", intOf(item, "type", 2));
            row.addProperty("videoType", intOf(item, "type", 2));
            row.addProperty("title", Store.str(item, "title"));
            row.addProperty("filePath", Store.str(detail, "filePath"));
            row.add("resource", detail.has("resource") ? detail.get("resource") : new JsonArray());
            row.addProperty("picCover", Store.str(detail, "imageUrl"));
            row.addProperty("description", Store.str(detail, "summary"));
            row.addProperty("commentCount", detail.get("commentCount").getAsInt());
            row.addProperty("digsCount", detail.get("digsCount").getAsInt());
            row.addProperty("digsStatus", detail.get("digsStatus").getAsBoolean());
            row.addProperty("totalVisit", intOf(item, "visitCount", 0));
            row.addProperty("publishTime", Store.str(item, "publishTime"));
            row.addProperty("originalDuration", Store.str(item, "duration"));
            row.addProperty("uniqueId", "video_" + Store.str(item, "id"));
            row.addProperty("url", Store.str(detail, "url"));
            if (item.has("user")) {
                row.add("user", item.get("user"));
            }
            row.add("shareData", detail.get("shareData"));
            out.add(row);
        }
        return out;
    }

    // ------------------------------------------------------------------ albums

    private void registerAlbums(Routes routes, final Store store) {
        routes.on("/appnews/album/detail", req -> {
            JsonObject album = store.byId("news_albums", "id", req.str("id"));
            if (album == null) {
                throw new Routes.Fail(0, "图集不存在或已删除");
            }
            JsonObject out = album.deepCopy();
            out.addProperty("id", Store.str(album, "id"));
            out.addProperty("uniqueId", "album_" + Store.str(album, "id"));
            String cover = "";
            JsonArray pages = album.has("albums") ? album.getAsJsonArray("albums") : new JsonArray();
            if (pages.size() > 0) {
                cover = Store.str(pages.get(0).getAsJsonObject(), "imageUrl");
            }
            out.add("shareData", share(Store.str(album, "title"), "[图集]" + Store.str(album, "title"),
                    "https://news.autoportal.example/album/" + Store.str(album, "id") + ".html", cover));
            read(store, req.str("userId"), Store.str(album, "id"), "album");
            return out;
        });
        routes.on("/appnews/album/related", req -> {
            String albumId = req.str("", "albumId");
            String serialId = req.str("", "serialId");
            List<JsonObject> same = new ArrayList<>();
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject album : Store.sort(store.all("news_albums"), "publishTime", true)) {
                if (albumId.equals(Store.str(album, "id"))) {
                    continue;
                }
                JsonObject brand = album.has("relatedBrand") ? album.getAsJsonObject("relatedBrand") : null;
                boolean sameSerial = !serialId.isEmpty() && brand != null && serialId.equals(Store.str(brand, "serialId"));
                (sameSerial ? same : others).add(album);
            }
            same.addAll(others);
            JsonArray list = new JsonArray();
            for (JsonObject album : Store.page(same, req.integer("page", 1), 10)) {
                list.add(albumItem(album));
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });
    }

    /** An album as a news list's row (type 23): its first three pictures and their count. */
    static JsonObject albumItem(JsonObject album) {
        JsonObject news = new JsonObject();
        news.addProperty("id", Store.str(album, "id"));
        news.addProperty("newsId", Store.str(album, "id"));
        news.addProperty("type", 23);
        news.addProperty("title", Store.str(album, "title"));
        news.addProperty("publishTime", Store.str(album, "publishTime"));
        JsonArray covers = new JsonArray();
        JsonArray pages = album.has("albums") ? album.getAsJsonArray("albums") : new JsonArray();
        for (int i = 0; i < Math.min(3, pages.size()); i++) {
            covers.add(Store.str(pages.get(i).getAsJsonObject(), "imageUrl"));
        }
        news.add("coverImgs", covers);
        news.addProperty("imgCount", pages.size());
        if (album.has("user")) {
            news.add("user", album.get("user"));
        }
        return news;
    }

    // ------------------------------------------------------------------ live rooms

    private void registerLives(Routes routes, final Store store) {
        routes.on("/appnews/live/detail", req -> {
            JsonObject live = live(store, req.str("liveId"));
            String userId = req.str("userId");
            read(store, userId, Store.str(live, "liveid"), "live");
            return liveBean(store, live, userId);
        });
        routes.on("/appnews/live/info", req -> liveBean(store, live(store, req.str("liveId")), req.str("userId")));
        routes.on("/appnews/live/comments", req -> {
            String liveId = req.str("liveId");
            int lastId = req.integer("lastId", 0);
            int size = req.integer("size", 20);
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : Store.sort(Store.where(store.all("live_comments"), "liveId", liveId), "barrageId", false)) {
                if (lastId <= 0 || intOf(c, "barrageId", 0) < lastId) {
                    comments.add(c);
                }
            }
            // The latest page (or the page before lastId), oldest first.
            JsonArray out = new JsonArray();
            for (JsonObject c : comments.subList(Math.max(0, comments.size() - size), comments.size())) {
                out.add(chatMsg(c));
            }
            return out;
        });
        routes.on("/appnews/live/comment", req -> {
            JsonObject live = live(store, req.str("liveId"));
            String text = req.str("", "text", "content");
            if (text.trim().isEmpty()) {
                throw new Routes.Fail(0, "评论内容不能为空");
            }
            String liveId = Store.str(live, "liveid");
            JsonObject comment = new JsonObject();
            comment.addProperty("liveId", Long.parseLong(liveId));
            comment.addProperty("barrageId", maxBarrage(store, liveId) + 1);
            comment.addProperty("showName", req.str("网友", "showName"));
            comment.addProperty("text", text);
            comment.addProperty("userId", req.str("0", "userId"));
            store.add("live_comments", comment);
            JsonObject back = new JsonObject();
            back.addProperty("barrageId", comment.get("barrageId").getAsInt());
            return back;
        });
        routes.on("/appnews/live/messages", req -> {
            JsonObject live = live(store, req.str("liveId"));
            String liveId = Store.str(live, "liveid");
            int afterId = req.integer("afterId", 0);
            int max = maxBarrage(store, liveId);
            JsonArray out = new JsonArray();
            if (afterId <= 0) {
                // The first poll: the room's counts, and the cursor past the comments the list loaded.
                JsonObject visit = new JsonObject();
                visit.addProperty("count", intOf(live, "totalvisit", 0));
                visit.addProperty("barrageId", max);
                out.add(message("totalvisit", visit));
                JsonObject support = new JsonObject();
                support.addProperty("total", likes(store, live));
                support.addProperty("barrageId", max);
                out.add(message("support", support));
                return out;
            }
            for (JsonObject c : Store.sort(Store.where(store.all("live_comments"), "liveId", liveId), "barrageId", false)) {
                if (intOf(c, "barrageId", 0) > afterId) {
                    out.add(message("barrage", chatMsg(c)));
                }
            }
            return out;
        });
        routes.on("/appnews/live/zan", req -> {
            JsonObject live = live(store, req.str("liveId"));
            JsonObject zan = new JsonObject();
            zan.addProperty("liveId", Store.str(live, "liveid"));
            zan.addProperty("count", Math.max(1, req.integer("count", 1)));
            store.add("news_live_zans", zan);
            return likes(store, live);
        });
        routes.on("/appnews/live/shareconfig", req -> {
            JsonObject live = live(store, req.str("liveId"));
            JsonObject out = new JsonObject();
            String text = Store.str(live, "shareConfig");
            out.addProperty("isConfig", text != null && !text.isEmpty());
            out.addProperty("configContent", text == null ? "" : text);
            return out;
        });
        routes.on("/appnews/live/carinfo", req -> {
            JsonObject out = new JsonObject();
            String serialId = req.str("", "serialId");
            JsonObject serial = serialId.isEmpty() ? null : store.byId("serials", "serialID", serialId);
            out.addProperty("isShow", serial == null ? 0 : 1);
            out.addProperty("schema", serial == null ? ""
                    : "ralvadex.yicheapp://drarono.app/xuanche.chexing?serialId=" + serialId);
            return out;
        });
        routes.on("/appnews/live/cars", req -> {
            JsonArray out = new JsonArray();
            String ids = req.str("", "serialIds");
            for (String id : ids.split(",")) {
                JsonObject serial = id.trim().isEmpty() ? null : store.byId("serials", "serialID", id.trim());
                if (serial == null) {
                    continue;
                }
                JsonObject car = new JsonObject();
                car.addProperty("serialId", id.trim());
                car.addProperty("serialName", Store.str(serial, "name"));
                car.addProperty("whiteImg", Store.str(serial, "picture"));
                car.addProperty("referPrice", Store.str(serial, "dealerPrice"));
                car.addProperty("schema", "ralvadex.yicheapp://drarono.app/xuanche.chexing?serialId=" + id.trim());
                car.addProperty("type", 1);
                out.add(car);
            }
            return out;
        });
        routes.on("/appnews/live/firstwatch", req -> {
            JsonObject live = live(store, req.str("liveId"));
            String userId = req.str("userId");
            JsonObject out = new JsonObject();
            String liveId = Store.str(live, "liveid");
            boolean first = userId == null || Store.where(Store.where(store.all("news_live_watches"), "userId", userId),
                    "liveId", liveId).isEmpty();
            if (userId != null && first) {
                JsonObject watch = new JsonObject();
                watch.addProperty("userId", userId);
                watch.addProperty("liveId", liveId);
                store.add("news_live_watches", watch);
            }
            out.addProperty("isFirst", first ? 1 : 0);
            return out;
        });
        routes.on("/appnews/live/rooms", req -> {
            int afterId = req.integer("afterId", 0);
            JsonArray out = new JsonArray();
            for (JsonObject live : Store.sort(store.all("news_lives"), "liveid", false)) {
                int id = intOf(live, "liveid", 0);
                int status = intOf(live, "status", 0);
                if (id > afterId && (status == 2 || status == 4) && out.size() < 5) {
                    out.add(liveBean(store, live, req.str("userId")));
                }
            }
            return out;
        });
        routes.on("/appnews/live/remind", req -> {
            String userId = signedIn(req);
            String liveId = Store.str(live(store, req.str("liveId")), "liveid");
            store.remove("news_live_reminds", "userId", userId, "liveId", liveId);
            JsonObject remind = new JsonObject();
            remind.addProperty("userId", userId);
            remind.addProperty("liveId", liveId);
            store.add("news_live_reminds", remind);
            return "预约成功";
        });
        routes.on("/appnews/live/remind/state", req -> {
            String userId = signedIn(req);
            String liveId = Store.str(live(store, req.str("liveId")), "liveid");
            return Store.where(Store.where(store.all("news_live_reminds"), "userId", userId), "liveId", liveId).isEmpty() ? 0 : 1;
        });
        routes.on("/appnews/live/recommend", req -> {
            String liveId = req.str("", "liveId");
            String serialId = req.str("", "serialId");
            List<JsonObject> same = new ArrayList<>();
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject live : Store.sort(store.all("news_lives"), "begintime", true)) {
                if (liveId.equals(Store.str(live, "liveid"))) {
                    continue;
                }
                (serialId.equals(Store.str(live, "serialId")) ? same : others).add(live);
            }
            same.addAll(others);
            JsonArray out = new JsonArray();
            for (JsonObject live : same.subList(0, Math.min(4, same.size()))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", Store.str(live, "liveid"));
                bean.addProperty("title", Store.str(live, "title"));
                bean.addProperty("type", 9);
                bean.addProperty("status", intOf(live, "status", 0));
                JsonArray covers = new JsonArray();
                covers.add(Store.str(live, "coverimg") == null ? "" : Store.str(live, "coverimg"));
                bean.add("coverImgs", covers);
                bean.addProperty("visitCount", intOf(live, "totalvisit", 0));
                bean.addProperty("beginTime", Store.str(live, "begintime"));
                if (live.has("userInfo")) {
                    bean.add("user", live.get("userInfo"));
                }
                out.add(bean);
            }
            return out;
        });
        routes.on("/appnews/live/redpackage", req -> {
            JsonObject live = live(store, req.str("liveId"));
            return live.has("redPackage") ? live.get("redPackage") : null;
        });
        routes.on("/appnews/live/mine", req -> {
            String userId = signedIn(req);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject live : Store.sort(store.all("news_lives"), "begintime", true)) {
                JsonObject host = live.has("userInfo") ? live.getAsJsonObject("userInfo") : null;
                if (host != null && userId.equals(Store.str(host, "uid"))) {
                    mine.add(live);
                }
            }
            int page = req.integer("page", 1);
            int size = req.integer("length", req.integer("pageSize", 20));
            JsonArray videos = new JsonArray();
            for (JsonObject live : Store.page(mine, page, size)) {
                JsonObject bean = Store.pick(live, "title", "coverimg", "begintime", "screenType", "status",
                        "pushurl", "relativetime");
                bean.addProperty("liveid", Store.str(live, "liveid"));
                bean.addProperty("totalvisit", String.valueOf(intOf(live, "totalvisit", 0)));
                bean.addProperty("likes", String.valueOf(likes(store, live)));
                JsonObject share = new JsonObject();
                share.addProperty("newsId", Store.str(live, "liveid"));
                share.addProperty("title", Store.str(live, "title"));
                share.addProperty("img", Store.str(live, "coverimg"));
                share.addProperty("link", "https://news.autoportal.example/live/" + Store.str(live, "liveid") + ".html");
                share.addProperty("content", Store.str(live, "summary"));
                bean.add("shareData", share);
                videos.add(bean);
            }
            JsonObject out = new JsonObject();
            out.add("videos", videos);
            out.addProperty("hasNext", page * size < mine.size());
            out.addProperty("total", mine.size());
            return out;
        });
    }

    private static JsonObject live(Store store, String liveId) {
        JsonObject live = liveId == null ? null : store.byId("news_lives", "liveid", liveId);
        if (live == null) {
            throw new Routes.Fail(0, "直播不存在");
        }
        return live;
    }

    /** A room for the app: the record with its likes in total and whether the user follows its host. */
    private static JsonObject liveBean(Store store, JsonObject live, String userId) {
        JsonObject bean = live.deepCopy();
        bean.remove("shareConfig");
        bean.remove("redPackage");
        bean.addProperty("likes", likes(store, live));
        int status = intOf(live, "status", 0);
        bean.addProperty("livestatus", status);
        bean.addProperty("livingStatus", status == 2);
        // The records hold the start in seconds; a room's pages read it in milliseconds.
        bean.addProperty("begintime", live.has("begintime") ? live.get("begintime").getAsLong() * 1000L : 0L);
        String hostId = live.has("userInfo") ? Store.str(live.getAsJsonObject("userInfo"), "uid") : null;
        bean.addProperty("isFollows", follows(store, userId, hostId));
        String liveId = Store.str(live, "liveid");
        bean.add("shareData", share(Store.str(live, "title"), Store.str(live, "summary"),
                "https://news.autoportal.example/live/" + liveId + ".html", Store.str(live, "coverimg")));
        return bean;
    }

    private static int likes(Store store, JsonObject live) {
        int likes = intOf(live, "likes", 0);
        for (JsonObject zan : Store.where(store.all("news_live_zans"), "liveId", Store.str(live, "liveid"))) {
            likes += intOf(zan, "count", 0);
        }
        return likes;
    }

    private static int maxBarrage(Store store, String liveId) {
        int max = 0;
        for (JsonObject c : Store.where(store.all("live_comments"), "liveId", liveId)) {
            max = Math.max(max, intOf(c, "barrageId", 0));
        }
        return max;
    }

    private static JsonObject chatMsg(JsonObject comment) {
        JsonObject msg = Store.pick(comment, "barrageId", "showName", "text");
        msg.addProperty("id", Store.str(comment, "barrageId"));
        msg.addProperty("userId", intOf(comment, "userId", 0));
        return msg;
    }

    private static JsonObject message(String type, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.add("data", data);
        return message;
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject item(Store store, String id) {
        return id == null ? null : store.byId("news_items", "id", id);
    }

    private static boolean isVideo(JsonObject item) {
        String type = Store.str(item, "type");
        return "2".equals(type) || "4".equals(type) || "37".equals(type) || "45".equals(type);
    }

    /** The field of the first record that has it (detail records override list items). */
    private static String first(JsonObject preferred, JsonObject fallback, String field) {
        if (preferred != null && preferred.has(field) && !preferred.get(field).isJsonNull()) {
            return Store.str(preferred, field);
        }
        return fallback == null ? null : Store.str(fallback, field);
    }

    private static int intOf(JsonObject record, String field, int def) {
        Double value = Store.number(record, field);
        return value == null ? def : value.intValue();
    }

    /** "mm:ss" (or "hh:mm:ss") as seconds; 0 when not given. */
    private static int seconds(String duration) {
        if (duration == null || duration.isEmpty()) {
            return 0;
        }
        int total = 0;
        for (String part : duration.split(":")) {
            try {
                total = total * 60 + Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return total;
    }

    /** The item's praises: those its list record counts plus those stored since. */
    private static int ups(Store store, String newsId) {
        JsonObject item = item(store, newsId);
        int base = item == null ? 0 : intOf(item, "supportCount", 0);
        return base + Store.where(store.all("news_supports"), "newsId", newsId).size();
    }

    private static boolean mine(Store store, String collection, String userId, String newsId) {
        if (userId == null || userId.isEmpty() || "0".equals(userId)) {
            return false;
        }
        return !Store.where(Store.where(store.all(collection), "userId", userId), "newsId", newsId).isEmpty();
    }

    private static boolean follows(Store store, String userId, String friendId) {
        if (userId == null || friendId == null) {
            return false;
        }
        return !Store.where(Store.where(store.all("attentions"), "userId", userId), "friendId", friendId).isEmpty();
    }

    private static JsonObject pair(String userId, String newsId) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("newsId", newsId);
        return record;
    }

    private static JsonObject share(String title, String content, String link, String img) {
        JsonObject share = new JsonObject();
        share.addProperty("title", title);
        share.addProperty("content", content == null ? "" : content);
        share.addProperty("link", link);
        share.addProperty("img", img == null ? "" : img);
        return share;
    }

    /** Keeps what the user opened (the history lists read it); nothing for a signed-out reader. */
    private static void read(Store store, String userId, String newsId, String type) {
        if (userId == null || userId.isEmpty() || "0".equals(userId) || newsId == null) {
            return;
        }
        store.remove("news_history", "userId", userId, "newsId", newsId, "type", type);
        JsonObject record = pair(userId, newsId);
        record.addProperty("type", type);
        record.addProperty("time", now());
        store.add("news_history", record);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String signedIn(Req req) {
        String userId = req.str("userId");
        if (userId == null || userId.isEmpty() || "0".equals(userId)) {
            throw new Routes.Fail(0, "请先登录");
        }
        return userId;
    }
}
