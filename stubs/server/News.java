/*
 * Answers the news-list routes from the shared Store. register hands the route table to six groups
 * of handlers. Each handler reads whole collections with store.all, narrows them with Store.where,
 * and orders them with Store.sort; the item lists put the newest publishTime first. pageOf then
 * cuts the result with Store.page, using page and pageSize (1 and 20 when absent). Follow state
 * comes from the attentions records through follows, which focusnews and the author rows share.
 * The program-follow and support writes first remove the user's record for that item and add one
 * back only when the flag is 1, its default. Writes that need a user go through signedIn, which
 * fails on a missing or empty userId before anything is stored.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in backend of the news lists (newsapi host, /appnews/...): the home page's tabs and
 * extras, the recommend feed and the channel lists, categories and areas, the focus feed (news of
 * the users one follows), the live tab, the auto-show blocks, topics (chosen, hot, active,
 * special), column programmes, authors and recommended users, the user's history and collection,
 * likes, reports, price asks; and the red-packet rain's next time (gateway). Every answer is
 * computed from the records and the request (the user named by userId).
 *
 * Records: news_tabs (id, name, value, weight: higher first, shown: on the strip, else among the other tabs;
 * news_tab_cities: cityIds and cover), news_config (one: publishButtons, liveTab, liveStatus,
 * floatingBall, topAd), news_items (News: id, type, title, user, coverImgs ...; channels: the
 * channel ids it is in, "0" the recommend feed; categoryId/categoryType: an original category (0) or an area column (1);
 * topicId; programId; liveTab), news_autoshow_blocks (source: tab|list|page, showId, page, and the
 * block), news_topics (id, kind: choice|hot|active, name, cover, summary, pv), news_special_topics
 * (id, title, content, img, groups: groupId, groupName, newsIds), news_columns (columnId, name,
 * programs), news_programs (id, columnId, name, cover, authorIds), news_authors (uid, showname,
 * avatarpath, fanscount, authorIds: the authors they work with, columnIds, recommend: offered to
 * follow), attentions (userId follows friendId, shared with the personal centre); written:
 * news_history (userId, newsId, type: article|video|live, time), news_collections (userId, newsId,
 * createTime), news_supports (userId, newsId), news_reports, news_inquiries, news_program_follows.
 */
final class News implements Routes.Module {

    @Override
    public void register(Routes routes, final Store store) {
        registerHome(routes, store);
        registerLists(routes, store);
        registerTopics(routes, store);
        registerColumns(routes, store);
        registerUsers(routes, store);
        registerActions(routes, store);
    }

    // ------------------------------------------------------------------ home

    private void registerHome(Routes routes, final Store store) {
        routes.on("/appnews/index/tabs", req -> {
            JsonArray shown = new JsonArray();
            JsonArray others = new JsonArray();
            for (JsonObject tab : Store.sort(store.all("news_tabs"), "weight", true)) {
                JsonObject bean = Store.pick(tab, "id", "name", "value", "weight", "url", "tabImage");
                if (tab.has("shown") && tab.get("shown").getAsBoolean()) {
                    shown.add(bean);
                } else {
                    others.add(bean);
                }
            }
            JsonObject tabs = new JsonObject();
            tabs.add("tabs", shown);
            tabs.add("otherTabs", others);
            JsonArray cityIds = new JsonArray();
            String cover = "";
            for (JsonObject extra : store.all("news_tab_cities")) {
                if (extra.has("cityIds")) {
                    cityIds = extra.getAsJsonArray("cityIds");
                }
                if (extra.has("cover")) {
                    cover = Store.str(extra, "cover");
                }
            }
            tabs.add("cityIds", cityIds);
            tabs.addProperty("cover", cover);
            return tabs;
        });
        routes.on("/appnews/index/config", req -> {
            List<JsonObject> config = store.all("news_config");
            return config.isEmpty() ? new JsonObject() : config.get(0);
        });
        routes.on("/provider-red-packets/red-packet-rain/get-time", req -> {
            JsonObject time = new JsonObject();
            List<JsonObject> rain = store.all("red_packet_rain");
            long next = 0;
            for (JsonObject r : rain) {
                Double at = Store.number(r, "nextTime");
                if (at != null) {
                    next = at.longValue();
                }
            }
            time.addProperty("time", next);
            return time;
        });
    }

    // ------------------------------------------------------------------ news lists

    private void registerLists(Routes routes, final Store store) {
        routes.on("/appnews/index/recommend", req -> page(inChannel(store, "0"), req));
        routes.on("/appnews/news/channel", req -> page(inChannel(store, req.str("0", "channelId")), req));
        routes.on("/appnews/news/category", req -> {
            List<JsonObject> items = Store.where(store.all("news_items"), "categoryId", req.str("categoryId"));
            String type = req.str("type");
            if (type != null && !type.isEmpty()) {
                items = Store.where(items, "categoryType", type);
            }
            return page(items, req);
        });
        routes.on("/appnews/user/focusnews", req -> {
            Set<String> followed = follows(store, req.str("userId"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : store.all("news_items")) {
                JsonObject user = item.has("user") && item.get("user").isJsonObject() ? item.getAsJsonObject("user") : null;
                if (user != null && followed.contains(Store.str(user, "uid"))) {
                    items.add(item);
                }
            }
            return page(Store.sort(items, "publishTime", true), req);
        });
        routes.on("/appnews/live/list", req -> {
            List<JsonObject> rooms = new ArrayList<>();
            String tab = req.str("-2", "tab");
            String serialId = req.str("0", "serialId");
            for (JsonObject item : store.all("news_items")) {
                if (!"9".equals(Store.str(item, "type"))) {
                    continue;
                }
                JsonElement tabs = item.get("liveTabs");
                boolean inTab = "-2".equals(tab);
                if (tabs != null && tabs.isJsonArray()) {
                    for (JsonElement t : tabs.getAsJsonArray()) {
                        inTab |= tab.equals(t.getAsString());
                    }
                }
                boolean inSerial = "0".equals(serialId) || serialId.equals(Store.str(item, "serialId"));
                if (inTab && inSerial) {
                    rooms.add(item);
                }
            }
            return page(rooms, req);
        });
        routes.on("/appnews/autoshow/blocks", req -> {
            List<JsonObject> blocks = Store.where(store.all("news_autoshow_blocks"), "source", req.str("tab", "source"));
            String showId = req.str("showId");
            if (showId != null && !showId.isEmpty()) {
                blocks = Store.where(blocks, "showId", showId);
            }
            blocks = Store.where(blocks, "page", String.valueOf(req.integer("page", 1)));
            JsonArray answer = new JsonArray();
            for (JsonObject block : blocks) {
                JsonObject copy = block.deepCopy();
                copy.remove("source");
                copy.remove("showId");
                copy.remove("page");
                answer.add(copy);
            }
            return answer;
        });
        routes.on("/appnews/user/history", req -> {
            String userId = signedIn(req);
            String type = req.str("article", "type");
            List<JsonObject> seen = Store.sort(Store.where(Store.where(store.all("news_history"), "userId", userId),
                    "type", type), "time", true);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject record : seen) {
                JsonObject item = store.byId("news_items", "id", Store.str(record, "newsId"));
                if (item != null) {
                    items.add(item);
                }
            }
            return pageOf(items, req.integer("currentPage", req.integer("page", 1)), req.integer("pageSize", 20));
        });
        routes.on("/appnews/user/collections", req -> {
            String userId = signedIn(req);
            List<JsonObject> saved = Store.sort(Store.where(store.all("news_collections"), "userId", userId),
                    "createTime", true);
            String lastId = req.str("", "lastId");
            JsonArray answer = new JsonArray();
            int size = req.integer("pageSize", 20);
            for (JsonObject record : saved) {
                String createTime = Store.str(record, "createTime");
                if (!lastId.isEmpty() && createTime.compareTo(lastId) >= 0) {
                    continue;
                }
                JsonObject item = store.byId("news_items", "id", Store.str(record, "newsId"));
                JsonObject album = store.byId("news_albums", "id", Store.str(record, "newsId"));
                item = item == null && album != null ? NewsDetail.albumItem(album) : item;
                if (item != null && answer.size() < size) {
                    JsonObject copy = item.deepCopy();
                    copy.addProperty("createTime", createTime);
                    answer.add(copy);
                }
            }
            return answer;
        });
        routes.on("/appnews/user/collections/delete", req -> {
            String userId = signedIn(req);
            int removed = store.remove("news_collections", "userId", userId, "newsId", req.str("id"));
            if (removed == 0) {
                throw new Routes.Fail(0, "未收藏");
            }
            return removed;
        });
    }

    // ------------------------------------------------------------------ topics

    private void registerTopics(Routes routes, final Store store) {
        routes.on("/appnews/topic/choice", req -> {
            JsonArray answer = new JsonArray();
            for (JsonObject topic : Store.where(store.all("news_topics"), "kind", "choice")) {
                answer.add(Store.pick(topic, "id", "name", "cover", "pv"));
            }
            return answer;
        });
        routes.on("/appnews/topic/hot", req -> topicPage(store, req, "hot"));
        routes.on("/appnews/topic/active", req -> topicPage(store, req, "active"));
        routes.on("/appnews/topic/special", req -> {
            JsonObject topic = store.byId("news_special_topics", "id", req.str("topicId"));
            if (topic == null) {
                throw new Routes.Fail(0, "专题不存在");
            }
            JsonObject answer = Store.pick(topic, "id", "title", "content", "img", "shareData");
            JsonArray groups = new JsonArray();
            for (JsonElement g : topic.getAsJsonArray("groups")) {
                JsonObject group = g.getAsJsonObject();
                JsonObject out = Store.pick(group, "groupId", "groupName");
                JsonArray list = new JsonArray();
                for (JsonElement id : group.getAsJsonArray("newsIds")) {
                    JsonObject item = store.byId("news_items", "id", id.getAsString());
                    if (item != null) {
                        list.add(item);
                    }
                }
                out.add("list", list);
                groups.add(out);
            }
            answer.add("groups", groups);
            return answer;
        });
    }

    private Object topicPage(Store store, Req req, String kind) {
        JsonObject topic = store.byId("news_topics", "id", req.str("topicId"));
        if (topic == null || !kind.equals(Store.str(topic, "kind")) && !"choice".equals(Store.str(topic, "kind"))) {
            throw new Routes.Fail(0, "话题不存在");
        }
        JsonObject answer = new JsonObject();
        JsonObject info = Store.pick(topic, "id", "name", "cover", "summary", "shareData");
        // the page's header formats the count itself: a number, not the record's text ("3.2万")
        String pv = Store.str(topic, "pv");
        info.addProperty("pv", pv.endsWith("万") ? Math.round(Double.parseDouble(pv.replace("万", "")) * 10000) : Long.parseLong(pv));
        answer.add("topicInfo", info);
        List<JsonObject> items = Store.sort(Store.where(store.all("news_items"), "topicId", Store.str(topic, "id")),
                "publishTime", true);
        if ("active".equals(kind)) {
            // the active topic's page lists its items in two columns: as grid cards (NewsItemViewFactory.GRID_*)
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject item : items) {
                JsonObject card = item.deepCopy();
                int type = Store.number(item, "type").intValue();
                card.addProperty("viewType", type == 2 || type == 4 ? 72 : 71);
                cards.add(card);
            }
            items = cards;
        }
        answer.add("list", pageOf(items, req.integer("page", 1), req.integer("pageSize", 20)));
        return answer;
    }

    // ------------------------------------------------------------------ columns

    private void registerColumns(Routes routes, final Store store) {
        routes.on("/appnews/column/list", req -> {
            JsonArray answer = new JsonArray();
            for (JsonObject column : store.all("news_columns")) {
                JsonObject out = new JsonObject();
                JsonObject channel = new JsonObject();
                channel.add("id", column.get("columnId"));
                channel.add("name", column.get("name"));
                out.add("channel", channel);
                JsonArray programs = new JsonArray();
                for (JsonObject program : Store.where(store.all("news_programs"), "columnId", Store.str(column, "columnId"))) {
                    programs.add(program(store, program, req.str("userId")));
                }
                out.add("programList", programs);
                answer.add(out);
            }
            return answer;
        });
        routes.on("/appnews/column/program/info", req -> {
            JsonObject program = store.byId("news_programs", "id", req.str("programId"));
            if (program == null) {
                throw new Routes.Fail(0, "节目不存在");
            }
            return program(store, program, req.str("userId"));
        });
        routes.on("/appnews/column/program", req -> {
            JsonObject answer = new JsonObject();
            List<JsonObject> items = Store.sort(Store.where(store.all("news_items"), "programId", req.str("programId")),
                    "publishTime", true);
            answer.add("list", pageOf(items, req.integer("page", 1), req.integer("pageSize", 20)));
            return answer;
        });
        routes.on("/appnews/column/follow", req -> {
            String userId = signedIn(req);
            String programId = req.str("programId");
            store.remove("news_program_follows", "userId", userId, "programId", programId);
            if (req.integer("follow", 1) == 1) {
                JsonObject follow = new JsonObject();
                follow.addProperty("userId", userId);
                follow.addProperty("programId", programId);
                store.add("news_program_follows", follow);
                return "1";
            }
            return "0";
        });
    }

    private JsonObject program(Store store, JsonObject program, String userId) {
        JsonObject out = Store.pick(program, "id", "columnId", "name", "cover", "summary", "shareData");
        JsonArray authors = new JsonArray();
        JsonElement ids = program.get("authorIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject author = store.byId("news_authors", "uid", id.getAsString());
                if (author != null) {
                    authors.add(Store.pick(author, "uid", "showname", "avatarpath"));
                }
            }
        }
        out.add("userList", authors);
        boolean followed = userId != null && !Store.where(Store.where(store.all("news_program_follows"), "userId", userId),
                "programId", Store.str(program, "id")).isEmpty();
        out.addProperty("subscribeState", followed ? 1 : 0);
        return out;
    }

    // ------------------------------------------------------------------ users

    private void registerUsers(Routes routes, final Store store) {
        routes.on("/appnews/user/authors", req -> {
            List<JsonObject> authors = new ArrayList<>();
            String authorId = req.str("authorId");
            String columnId = req.str("columnId");
            for (JsonObject author : store.all("news_authors")) {
                if (authorId != null && contains(author.get("authorIds"), authorId)
                        || columnId != null && contains(author.get("columnIds"), columnId)) {
                    authors.add(withFollow(store, author, req.str("userId")));
                }
            }
            return pageOf(authors, req.integer("page", 1), req.integer("pageSize", 20));
        });
        routes.on("/appnews/user/recommend", req -> {
            List<JsonObject> recommended = new ArrayList<>();
            for (JsonObject author : store.all("news_authors")) {
                if (author.has("recommend") && author.get("recommend").getAsBoolean()) {
                    recommended.add(withFollow(store, author, req.str("userId")));
                }
            }
            if ("focus".equals(req.str("from"))) {
                JsonObject row = new JsonObject();
                JsonArray users = new JsonArray();
                for (JsonObject author : recommended) {
                    JsonObject user = new JsonObject();
                    user.add("uid", author.get("uid"));
                    user.add("showName", author.get("showname"));
                    user.add("avatarPath", author.get("avatarpath"));
                    user.add("desc", author.get("desc"));
                    user.add("followType", author.get("followType"));
                    users.add(user);
                }
                row.add("userList", users);
                return row;
            }
            return pageOf(recommended, req.integer("page", 1), req.integer("pageSize", 20));
        });
    }

    private JsonObject withFollow(Store store, JsonObject author, String userId) {
        JsonObject out = Store.pick(author, "uid", "showname", "avatarpath", "fanscount", "desc", "url", "columnId", "roles");
        boolean followed = userId != null && follows(store, userId).contains(Store.str(author, "uid"));
        out.addProperty("followType", followed ? 1 : 0);
        out.addProperty("followtype", followed ? 1 : 0);
        return out;
    }

    // ------------------------------------------------------------------ writes

    private void registerActions(Routes routes, final Store store) {
        routes.on("/appnews/news/support", req -> {
            String userId = signedIn(req);
            String newsId = req.str("newsId");
            store.remove("news_supports", "userId", userId, "newsId", newsId);
            if (req.integer("support", 1) == 1) {
                JsonObject support = new JsonObject();
                support.addProperty("userId", userId);
                support.addProperty("newsId", newsId);
                store.add("news_supports", support);
            }
            return Store.where(store.all("news_supports"), "newsId", newsId).size();
        });
        routes.on("/appnews/news/report", req -> {
            JsonObject report = req.fields();
            store.add("news_reports", report);
            return "举报成功";
        });
        routes.on("/appnews/inquiry", req -> {
            if (req.str("serialId") == null || req.str("mobile") == null) {
                throw new Routes.Fail(0, "请填写手机号");
            }
            store.add("news_inquiries", req.fields());
            return "询价成功";
        });
        routes.on("/appnews/user/publishenable", req -> {
            JsonObject enable = new JsonObject();
            enable.addProperty("enable", req.str("userId") != null ? 1 : 0);
            return enable;
        });
        routes.on("/appnews/user/groupchats", req -> {
            JsonArray chats = new JsonArray();
            String userId = req.str("userId");
            if (userId == null) {
                return chats;
            }
            for (JsonObject member : Store.where(store.all("chat_group_members"), "userId", userId)) {
                JsonObject chat = new JsonObject();
                chat.add("groupId", member.get("groupId"));
                chats.add(chat);
            }
            return chats;
        });
        routes.on("/appnews/user/favcar", req -> {
            JsonObject fav = new JsonObject();
            fav.addProperty("code", req.str("userId") != null ? 1 : 0);
            return fav;
        });
    }

    // ------------------------------------------------------------------ helpers

    private static List<JsonObject> inChannel(Store store, String channelId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : store.all("news_items")) {
            if (contains(item.get("channels"), channelId)) {
                items.add(item);
            }
        }
        return Store.sort(items, "publishTime", true);
    }

    private static JsonArray page(List<JsonObject> records, Req req) {
        return pageOf(records, req.integer("page", 1), req.integer("pageSize", 20));
    }

    private static JsonArray pageOf(List<JsonObject> records, int page, int size) {
        JsonArray answer = new JsonArray();
        for (JsonObject record : Store.page(records, page, size)) {
            answer.add(record);
        }
        return answer;
    }

    private static boolean contains(JsonElement list, String value) {
        if (list == null || !list.isJsonArray() || value == null) {
            return false;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            if (value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static Set<String> follows(Store store, String userId) {
        Set<String> followed = new HashSet<>();
        if (userId == null) {
            return followed;
        }
        for (JsonObject attention : Store.where(store.all("attentions"), "userId", userId)) {
            followed.add(Store.str(attention, "friendId"));
        }
        return followed;
    }

    private static String signedIn(Req req) {
        String userId = req.str("userId");
        if (userId == null || userId.isEmpty()) {
            throw new Routes.Fail(0, "请先登录");
        }
        return userId;
    }
}
