/*
 * Answers the app's car-review calls from the in-memory Store. register binds each path to a
 * handler that reads reviews, tags, series, cars, praises and follows, then shapes the JSON the
 * app reads, encrypting review texts through sealed. Other readers see only reviews and follow-ups
 * whose checkStatus is 1, while their authors see their own in any state. Writes go through fill
 * and fillFollowUp, which check the form and reset checkStatus to 0, so every new or edited review
 * or follow-up stays hidden from others until its status becomes 1.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Endpoints of the car reviews (interaction_evaluation) on the mapi host, /app_review/api/v1/review/...:
 * a series' rating head and tag tabs, pages of its reviews (by tag, car, hottest or newest), one
 * user's reviews, a review with its follow-ups, other reviews with pictures, the review form's
 * tags, the check of the chosen car, writing and editing reviews and follow-ups (new posts are
 * "in moderation": checkStatus 0, shown to their author only), the cars of a series with their
 * review counts; beside them the pictures' upload (koubeiapi /api/app/uploadimage), the old form's check of
 * the user's review of a series (koubeiapi /api/app/CheckUserPublishState), the form's
 * texts (resource service /portalapp/getresourcebygroup by groupname), the series' price card
 * (/app_carmodel/api/v1/depreciate/getSerialPriceInfo) and its videos.
 * Records: reviews (id, serialId, trimId, carType, userId, title, rating 0-10, purchase*, fuel*,
 * useTime, publishTime, checkStatus, isDigest, isRecommend, ding, postCount, topicImages, picList,
 * guid, tagInfoList, addTopicList, content), review_tags (tagId, tagName, tagRemark, tagType 0
 * required/1 details, carType 0 all/1 fuel/2 electric, pos), resource_groups (groupname, data),
 * review_videos (serialId, videoId, title, picture, duration). Praises come from review_praises
 * (update_praise_status, the search module's endpoint), follows from attentions; users, series,
 * cars and price cuts from users, serials, clue_cars and price_reduces. The reader is the userId
 * parameter, else the user of the sign-in cookie (0 none).
 */
final class Evaluation implements Routes.Module {

    private static final String R = "/app_review/api/v1/review/";
    /** CipherUtils.KEY_PRIMARY of the app: review texts (content, addContent, tags' content) go out encrypted. */
    static final String TEXT_KEY = "YOUR_PRIMARY_KEY";
    /** Tab ids of the rating head besides the tags: all (hottest first) and newest first. */
    private static final int TAB_ALL = 0;
    private static final int TAB_NEWEST = -1;

    @Override
    public void register(Routes routes, final Store store) {
        // ---- lists ----
        routes.on(R + "get_car_rating", req -> rating(store, required(req, "serialId")));
        routes.on(R + "get_review_list", req -> {
            String reader = reader(store, req);
            List<JsonObject> found = new ArrayList<>();
            int tagId = req.integer("tagId", TAB_ALL);
            int cTagId = req.integer("cTagId", 0);
            String carId = req.str("carId");
            for (JsonObject review : visible(store, reader)) {
                if (!same(Store.str(review, "serialId"), req.str("serialId"))) {
                    continue;
                }
                if (!zero(carId) && !same(Store.str(review, "trimId"), carId)) {
                    continue;
                }
                if (tagId > 0 && !hasTag(review, tagId)) {
                    continue;
                }
                if (cTagId > 0 && !hasTag(review, cTagId)) {
                    continue;
                }
                found.add(review);
            }
            sort(store, found, tagId == TAB_NEWEST);
            return list(store, page(req, found), reader);
        });
        routes.on(R + "get_user_reviews", req -> {
            String userId = required(req, "userId");
            String reader = reader(store, req, "readerId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject review : store.all("reviews")) {
                if (!same(Store.str(review, "userId"), userId)) {
                    continue;
                }
                if (!zero(req.str("serialId")) && !same(Store.str(review, "serialId"), req.str("serialId"))) {
                    continue;
                }
                if (num(review, "checkStatus") != 1 && !same(userId, reader)) {
                    continue;
                }
                found.add(review);
            }
            sort(store, found, true);
            return list(store, found, reader);
        });
        routes.on(R + "getPicTopicBySerialId", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject review : visible(store, "0")) {
                if (same(Store.str(review, "serialId"), req.str("serialId"))
                        && !same(Store.str(review, "id"), req.str("currentTopicId"))
                        && !empty(Store.str(review, "topicImages"))) {
                    found.add(review);
                }
            }
            sort(store, found, false);
            return list(store, found.size() > 6 ? found.subList(0, 6) : found, reader(store, req));
        });

        // ---- one review ----
        routes.on(R + "getTopicsByIds", req -> {
            JsonObject review = readable(store, required(req, "topicId"), reader(store, req));
            return condition(store, review, reader(store, req), true);
        });
        routes.on(R + "getAddTopicsByIds", req -> {
            String addTopicId = required(req, "addTopicId");
            for (JsonObject review : store.all("reviews")) {
                for (JsonObject add : followUps(review)) {
                    if (same(Store.str(add, "addTopicId"), addTopicId)) {
                        if (!same(Store.str(review, "userId"), reader(store, req))) {
                            throw new Routes.Fail(0, "只能编辑自己的追评");
                        }
                        JsonObject bean = condition(store, review, reader(store, req), true);
                        bean.addProperty("addContent", sealed(Store.str(add, "addContent")));
                        bean.addProperty("addTopicImages", str(add, "addTopicImages"));
                        bean.addProperty("addPicList", str(add, "addPicList"));
                        bean.addProperty("addVideoId", str(add, "addVideoId"));
                        bean.addProperty("guid", str(add, "guid"));
                        bean.addProperty("checkStatus", num(add, "checkStatus"));
                        bean.addProperty("lastOpReason", str(add, "lastOpReason"));
                        return bean;
                    }
                }
            }
            throw new Routes.Fail(0, "追评不存在");
        });

        // ---- the form ----
        routes.on(R + "get_tags_list", req -> {
            JsonObject bean = new JsonObject();
            JsonArray result = new JsonArray();
            for (JsonObject tag : store.all("review_tags")) {
                result.add(tag);
            }
            bean.add("result", result);
            return bean;
        });
        routes.on(R + "pub_check_new", req -> {
            String reader = signedIn(store, req);
            String serialId = required(req, "serialId");
            JsonObject bean = new JsonObject();
            bean.addProperty("canPub", 1);
            bean.addProperty("carType", carType(store, serialId));
            bean.addProperty("reviewType", 1);
            bean.addProperty("firstReviewId", 0);
            for (JsonObject review : store.all("reviews")) {
                if (same(Store.str(review, "userId"), reader) && same(Store.str(review, "trimId"), req.str("carId"))) {
                    // the reader reviewed this car already: what follows is a follow-up to it
                    bean.addProperty("reviewType", 2);
                    bean.addProperty("firstReviewId", Store.number(review, "id").longValue());
                    break;
                }
            }
            return bean;
        });
        routes.on(R + "addTopicApply", req -> {
            String reader = signedIn(store, req);
            String trimId = required(req, "trimId");
            for (JsonObject review : store.all("reviews")) {
                if (same(Store.str(review, "userId"), reader) && same(Store.str(review, "trimId"), trimId)) {
                    throw new Routes.Fail(33003, "每个车型仅能发布一篇点评");
                }
            }
            JsonObject review = new JsonObject();
            fill(store, review, req);
            review.addProperty("userId", Integer.parseInt(reader));
            review.addProperty("ding", 0);
            review.addProperty("postCount", 0);
            review.addProperty("isDigest", 0);
            review.addProperty("isRecommend", 0);
            review.add("addTopicList", new JsonArray());
            store.add("reviews", review);
            return saved(review);
        });
        routes.on(R + "resaveTopicApply", req -> {
            JsonObject review = own(store, required(req, "topicId"), signedIn(store, req));
            fill(store, review, req);
            return saved(review);
        });
        routes.on(R + "addToTopic", req -> {
            JsonObject review = own(store, required(req, "topicId"), signedIn(store, req));
            JsonObject add = new JsonObject();
            long max = 91000;
            for (JsonObject r : store.all("reviews")) {
                for (JsonObject a : followUps(r)) {
                    Double id = Store.number(a, "addTopicId");
                    max = Math.max(max, id == null ? 0 : id.longValue());
                }
            }
            add.addProperty("addTopicId", String.valueOf(max + 1));
            fillFollowUp(add, req);
            review.getAsJsonArray("addTopicList").add(add);
            JsonObject bean = new JsonObject();
            bean.addProperty("topicId", Store.str(add, "addTopicId"));
            bean.addProperty("guid", Store.str(add, "guid"));
            return bean;
        });
        routes.on(R + "resaveAddTopic", req -> {
            JsonObject review = own(store, required(req, "topicId"), signedIn(store, req));
            for (JsonObject add : followUps(review)) {
                if (same(Store.str(add, "addTopicId"), req.str("addTopicId"))) {
                    fillFollowUp(add, req);
                    JsonObject bean = new JsonObject();
                    bean.addProperty("topicId", Store.str(add, "addTopicId"));
                    bean.addProperty("guid", Store.str(add, "guid"));
                    return bean;
                }
            }
            throw new Routes.Fail(0, "追评不存在");
        });
        routes.on(R + "get_serial_cars", req -> serialCars(store, required(req, "serialId")));
        routes.on(R + "get_serial_videos", req -> {
            JsonArray videos = new JsonArray();
            for (JsonObject video : Store.where(store.all("review_videos"), "serialId", req.str("serialId"))) {
                videos.add(video);
            }
            JsonObject bean = new JsonObject();
            bean.add("videos", videos);
            return bean;
        });
        routes.on("/api/app/uploadimage", req -> {
            if (req.uploads.isEmpty()) {
                throw new Routes.Fail(0, "请选择图片");
            }
            Req.Upload upload = req.uploads.get(0);
            JsonObject record = new JsonObject();
            record.addProperty("fileName", upload.fileName);
            record.addProperty("bytes", java.util.Base64.getEncoder().encodeToString(upload.content));
            store.add("uploads", record);
            JsonObject image = new JsonObject();
            image.addProperty("url", StubServer.baseUrl() + "/stub/uploads/" + Store.str(record, "id"));
            image.addProperty("width", 0);
            image.addProperty("height", 0);
            JsonArray images = new JsonArray();
            images.add(image);
            return images;
        });
        // the old review form's check (koubeiapi): the reader's own reviews of the series, their text plain and
        // their rating in stars as the form fills them in
        routes.on("/api/app/CheckUserPublishState", req -> {
            String reader = signedIn(store, req);
            JsonArray result = new JsonArray();
            for (JsonObject review : store.all("reviews")) {
                if (same(Store.str(review, "userId"), reader) && same(Store.str(review, "serialId"), req.str("serialId"))) {
                    JsonObject topic = topicInfo(store, review, reader, false);
                    topic.addProperty("topicId", Store.number(review, "id").longValue());
                    topic.addProperty("content", str(review, "content"));
                    topic.addProperty("rating", num(review, "rating") / 2.0);
                    topic.addProperty("topicImagesPath", str(review, "topicImages"));
                    JsonObject bean = new JsonObject();
                    bean.add("topicInfo", topic);
                    result.add(bean);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("result", result);
            return answer;
        });
        routes.on("/portalapp/getresourcebygroup", req -> {
            JsonObject group = store.byId("resource_groups", "groupname", req.str("groupname"));
            JsonElement data = group == null ? null : group.get("data");
            return data == null ? new JsonObject() : data;
        });
        routes.on("/app_carmodel/api/v1/depreciate/getSerialPriceInfo", req -> {
            String serialId = required(req, "serialId");
            JsonObject serial = store.byId("serials", "serialID", serialId);
            if (serial == null) {
                throw new Routes.Fail(0, "车系不存在");
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("serialId", serialId);
            bean.addProperty("serialName", Store.str(serial, "name"));
            bean.addProperty("image", str(serial, "picture"));
            bean.addProperty("referPriceRange", str(serial, "dealerPrice"));
            JsonObject cut = store.byId("price_reduces", "serialID", serialId);
            bean.addProperty("cutPrice", cut == null ? "" : Store.str(cut, "reducePrice") + "万");
            bean.addProperty("enquirySchema", "ralvadex.yicheapp://drarono.app/xuanche.askprice?serialId=" + serialId
                    + "&cityId=" + req.str("", "cityId"));
            return bean;
        });
    }

    // ---- reading ----

    private static String reader(Store store, Req req) {
        return reader(store, req, "userId");
    }

    /** The reader named by this parameter, else the user of the sign-in cookie, else "0". */
    private static String reader(Store store, Req req, String param) {
        String id = req.str(param);
        JsonObject user = empty(id) ? Login.cookieUser(store, req) : null;
        return user != null ? Store.str(user, "UserId") : empty(id) ? "0" : id;
    }

    private static String required(Req req, String name) {
        String value = req.str(name);
        if (empty(value)) {
            throw new Routes.Fail(0, "缺少参数 " + name);
        }
        return value;
    }

    private static String signedIn(Store store, Req req) {
        String reader = reader(store, req);
        if (zero(reader)) {
            throw new Routes.Fail(102, "请先登录");
        }
        return reader;
    }

    /** Reviews that passed moderation, and the reader's own whatever their state. */
    private static List<JsonObject> visible(Store store, String reader) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject review : store.all("reviews")) {
            if (num(review, "checkStatus") == 1 || same(Store.str(review, "userId"), reader)) {
                found.add(review);
            }
        }
        return found;
    }

    private static JsonObject readable(Store store, String topicId, String reader) {
        JsonObject review = store.byId("reviews", "id", topicId);
        if (review == null || (num(review, "checkStatus") != 1 && !same(Store.str(review, "userId"), reader))) {
            throw new Routes.Fail(0, "点评不存在");
        }
        return review;
    }

    private static JsonObject own(Store store, String topicId, String reader) {
        JsonObject review = store.byId("reviews", "id", topicId);
        if (review == null) {
            throw new Routes.Fail(0, "点评不存在");
        }
        if (!same(Store.str(review, "userId"), reader)) {
            throw new Routes.Fail(0, "只能修改自己的点评");
        }
        return review;
    }

    private static boolean hasTag(JsonObject review, int tagId) {
        for (JsonObject tag : objects(review, "tagInfoList")) {
            if (num(tag, "tagId") == tagId && !empty(Store.str(tag, "content"))) {
                return true;
            }
        }
        return false;
    }

    /** Newest first, or hottest first (praises, then newest). */
    private static void sort(final Store store, List<JsonObject> reviews, final boolean newest) {
        Collections.sort(reviews, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if (!newest) {
                    int byDing = Integer.compare(ding(store, b), ding(store, a));
                    if (byDing != 0) {
                        return byDing;
                    }
                }
                return String.valueOf(str(b, "publishTime")).compareTo(String.valueOf(str(a, "publishTime")));
            }
        });
    }

    private static List<JsonObject> page(Req req, List<JsonObject> records) {
        return Store.page(records, req.integer("currentPage", req.integer("pageIndex", 1)), req.integer("pageSize", 10));
    }

    private static int praises(Store store, JsonObject review) {
        return Store.where(store.all("review_praises"), "topicId", Store.str(review, "id")).size();
    }

    private static int ding(Store store, JsonObject review) {
        return num(review, "ding") + praises(store, review);
    }

    // ---- answers ----

    private static JsonObject list(Store store, List<JsonObject> reviews, String reader) {
        JsonArray list = new JsonArray();
        for (JsonObject review : reviews) {
            list.add(condition(store, review, reader, false));
        }
        JsonObject bean = new JsonObject();
        bean.add("list", list);
        return bean;
    }

    /** A review as the lists and the review page read it: its fields, topicInfo and user. */
    private static JsonObject condition(Store store, JsonObject review, String reader, boolean detail) {
        JsonObject topic = topicInfo(store, review, reader, detail);
        JsonObject bean = new JsonObject();
        for (Map.Entry<String, JsonElement> e : topic.entrySet()) {
            if (!"addTopicList".equals(e.getKey()) && !"videoId".equals(e.getKey())) {
                bean.add(e.getKey(), e.getValue());
            }
        }
        // a list row's video id is a number (the review page's topicInfo keeps it as text)
        Double videoId = Store.number(review, "videoId");
        bean.addProperty("videoId", videoId == null ? 0 : videoId.longValue());
        bean.addProperty("topicId", Store.number(review, "id").longValue());
        bean.add("topicInfo", topic);
        bean.add("user", user(store, Store.str(review, "userId"), reader));
        bean.addProperty("haveAddTopic", followUps(review).isEmpty() ? 0 : 1);
        bean.addProperty("addTopicCount", followUps(review).size());
        bean.addProperty("informationType", 0);
        return bean;
    }

    private static JsonObject topicInfo(Store store, JsonObject review, String reader, boolean detail) {
        JsonObject topic = new JsonObject();
        String serialId = Store.str(review, "serialId");
        JsonObject serial = store.byId("serials", "serialID", serialId);
        JsonObject car = store.byId("clue_cars", "carId", Store.str(review, "trimId"));
        topic.addProperty("id", Store.str(review, "id"));
        topic.addProperty("serialId", serialId);
        topic.addProperty("serialName", serial == null ? "" : Store.str(serial, "name"));
        topic.addProperty("trimId", Store.str(review, "trimId"));
        String carName = str(review, "carName");
        if (empty(carName) && car != null) {
            carName = Store.str(car, "year") + "款 " + Store.str(car, "name");
        }
        topic.addProperty("carName", carName);
        // the car-model pages' review beans name the car by year and base name
        topic.addProperty("carYear", car == null ? "" : Store.str(car, "year") + "款");
        topic.addProperty("carBaseName", car == null ? "" : Store.str(car, "name"));
        topic.addProperty("carType", num(review, "carType") == 0 ? 1 : num(review, "carType"));
        topic.addProperty("title", str(review, "title"));
        topic.addProperty("content", sealed(str(review, "content")));
        topic.addProperty("createTime", str(review, "publishTime"));
        topic.addProperty("purchaseDate", str(review, "purchaseDate"));
        topic.addProperty("purchasePrice", str(review, "purchasePrice"));
        topic.addProperty("purchaseCityId", num(review, "purchaseCityId"));
        topic.addProperty("fuelValue", str(review, "fuelValue"));
        topic.addProperty("useTime", str(review, "useTime"));
        Double rating = Store.number(review, "rating");
        topic.addProperty("rating", rating == null ? 0 : rating);
        topic.addProperty("isDigest", num(review, "isDigest"));
        topic.addProperty("isRecommend", num(review, "isRecommend"));
        topic.addProperty("isAuthen", 0);
        topic.addProperty("isDing", praises(store, review) > 0);
        topic.addProperty("ding", ding(store, review));
        topic.addProperty("postCount", num(review, "postCount"));
        topic.addProperty("checkStatus", num(review, "checkStatus"));
        topic.addProperty("lastOpReason", str(review, "lastOpReason"));
        topic.addProperty("guid", str(review, "guid"));
        topic.addProperty("topicImages", str(review, "topicImages"));
        topic.addProperty("picList", str(review, "picList"));
        topic.addProperty("shareUrl", "https://m.autoportal.example/koubei/" + Store.str(review, "id") + ".html");
        topic.addProperty("metaUrl", str(review, "metaUrl"));
        topic.addProperty("metaDuration", num(review, "metaDuration"));
        topic.addProperty("videoId", str(review, "videoId"));
        topic.addProperty("videoImage", str(review, "videoImage"));
        topic.addProperty("videoWholeUrl", str(review, "videoWholeUrl"));
        JsonArray tags = new JsonArray();
        for (JsonObject tag : objects(review, "tagInfoList")) {
            tags.add(sealed(tag, "content"));
        }
        topic.add("tagInfoList", tags);
        if (detail) {
            JsonArray adds = new JsonArray();
            boolean author = same(Store.str(review, "userId"), reader);
            for (JsonObject add : followUps(review)) {
                if (num(add, "checkStatus") == 1 || author) {
                    adds.add(sealed(add, "addContent"));
                }
            }
            topic.add("addTopicList", adds);
        }
        return topic;
    }

    private static JsonObject user(Store store, String userId, String reader) {
        JsonObject record = empty(userId) ? null : store.byId("users", "UserId", userId);
        JsonObject user = new JsonObject();
        user.addProperty("uid", record == null ? 0 : Store.number(record, "UserId").intValue());
        user.addProperty("username", record == null ? "" : Store.str(record, "UserName"));
        user.addProperty("showname", record == null ? "" : Store.str(record, "NickName"));
        user.addProperty("avatarpath", record == null ? "" : str(record, "UserAvatar"));
        boolean following = !zero(reader) && !Store.where(Store.where(store.all("attentions"), "friendId", userId),
                "userId", reader).isEmpty();
        user.addProperty("followType", following ? 1 : 0);
        return user;
    }

    private static JsonObject saved(JsonObject review) {
        JsonObject bean = new JsonObject();
        bean.addProperty("topicId", Store.str(review, "id"));
        bean.addProperty("guid", Store.str(review, "guid"));
        return bean;
    }

    /** The rating head: score out of 5 (the reviews' 0-10 halved), level, reviewers, tag tabs, similar series. */
    private static JsonObject rating(Store store, String serialId) {
        List<JsonObject> passed = Store.where(Store.where(store.all("reviews"), "serialId", serialId), "checkStatus", "1");
        JsonObject bean = new JsonObject();
        bean.addProperty("serialId", Integer.parseInt(serialId));
        double score = average(passed);
        bean.addProperty("rating", passed.isEmpty() ? "" : String.format(Locale.ROOT, "%.1f", score));
        bean.addProperty("levelRating", passed.isEmpty() ? "暂无评分" : score >= 4.5 ? "优秀" : score >= 4 ? "良好" : "一般");
        bean.addProperty("authorCount", passed.size());
        bean.addProperty("dataType", 0);
        JsonArray tags = new JsonArray();
        tags.add(tab(TAB_ALL, "全部", 0, passed.size()));
        tags.add(tab(TAB_NEWEST, "最新", 1, passed.size()));
        for (JsonObject tag : store.all("review_tags")) {
            int count = 0;
            for (JsonObject review : passed) {
                if (hasTag(review, num(tag, "tagId"))) {
                    count++;
                }
            }
            if (count > 0) {
                tags.add(tab(num(tag, "tagId"), Store.str(tag, "tagName"), num(tag, "pos"), count));
            }
        }
        bean.add("tagList", tags);
        // the series of the same level with reviews, best rated first (5 at most)
        JsonObject serial = store.byId("serials", "serialID", serialId);
        List<Object[]> similar = new ArrayList<>();
        for (JsonObject other : store.all("serials")) {
            if (serial != null && !same(Store.str(other, "level"), Store.str(serial, "level"))) {
                continue;
            }
            List<JsonObject> reviews = Store.where(Store.where(store.all("reviews"), "serialId",
                    Store.str(other, "serialID")), "checkStatus", "1");
            if (!reviews.isEmpty()) {
                similar.add(new Object[]{other, average(reviews)});
            }
        }
        Collections.sort(similar, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                return Double.compare((Double) b[1], (Double) a[1]);
            }
        });
        JsonArray scores = new JsonArray();
        for (int i = 0; i < similar.size() && i < 5; i++) {
            JsonObject s = (JsonObject) similar.get(i)[0];
            JsonObject item = new JsonObject();
            item.addProperty("serialId", Store.number(s, "serialID").intValue());
            item.addProperty("serialName", Store.str(s, "name"));
            item.addProperty("rating", String.format(Locale.ROOT, "%.1f", (Double) similar.get(i)[1]));
            scores.add(item);
        }
        bean.add("scoreList", scores);
        return bean;
    }

    private static double average(List<JsonObject> reviews) {
        if (reviews.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (JsonObject review : reviews) {
            Double r = Store.number(review, "rating");
            sum += r == null ? 0 : r;
        }
        return Math.round(sum / reviews.size() / 2 * 10) / 10.0;
    }

    private static JsonObject tab(int tagId, String name, int pos, int count) {
        JsonObject tab = new JsonObject();
        tab.addProperty("tagId", tagId);
        tab.addProperty("tagName", name);
        tab.addProperty("pos", pos);
        tab.addProperty("tagTopicCount", count);
        tab.addProperty("isDefault", pos == 0 ? 1 : 0);
        return tab;
    }

    private static JsonObject serialCars(Store store, String serialId) {
        Map<String, List<JsonObject>> byYear = new LinkedHashMap<>();
        List<JsonObject> cars = Store.sort(Store.where(store.all("clue_cars"), "serialId", serialId), "year", true);
        for (JsonObject car : cars) {
            String year = Store.str(car, "year");
            if (!byYear.containsKey(year)) {
                byYear.put(year, new ArrayList<JsonObject>());
            }
            byYear.get(year).add(car);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byYear.entrySet()) {
            JsonObject section = new JsonObject();
            section.addProperty("year", Integer.parseInt(e.getKey()));
            JsonArray carList = new JsonArray();
            for (JsonObject car : e.getValue()) {
                JsonObject item = new JsonObject();
                item.addProperty("carId", Store.number(car, "carId").intValue());
                item.addProperty("carName", Store.str(car, "name"));
                item.addProperty("year", Integer.parseInt(e.getKey()));
                item.addProperty("referPrice", Store.str(car, "referPrice"));
                item.addProperty("saleStatus", 1);
                item.addProperty("topicCount", Store.where(Store.where(store.all("reviews"), "trimId",
                        Store.str(car, "carId")), "checkStatus", "1").size());
                carList.add(item);
            }
            section.add("carList", carList);
            list.add(section);
        }
        JsonObject bean = new JsonObject();
        bean.add("list", list);
        return bean;
    }

    // ---- writing ----

    /** The review's fields from the form (json: serialId, trimId, rating, purchase*, fuel*, content, picList, tagInfoList, videoId, title). */
    private static void fill(Store store, JsonObject review, Req req) {
        int rating = req.integer("rating", 0);
        if (rating < 1 || rating > 10) {
            throw new Routes.Fail(0, "请选择评分");
        }
        JsonObject body = req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject() : new JsonObject();
        JsonArray tags = body.has("tagInfoList") && body.get("tagInfoList").isJsonArray()
                ? body.getAsJsonArray("tagInfoList") : new JsonArray();
        String content = req.str("", "content");
        if (content.trim().isEmpty() && tags.size() == 0) {
            throw new Routes.Fail(0, "点评内容不能为空");
        }
        String trimId = required(req, "trimId");
        JsonObject car = store.byId("clue_cars", "carId", trimId);
        // the old review form names only the car: its series is the car's
        String serialId = empty(req.str("serialId")) && car != null ? Store.str(car, "serialId") : required(req, "serialId");
        review.addProperty("serialId", serialId);
        review.addProperty("trimId", trimId);
        review.addProperty("carType", carType(store, serialId));
        review.addProperty("carName", car != null ? Store.str(car, "year") + "款 " + Store.str(car, "name") : req.str("", "carName"));
        review.addProperty("title", req.str("", "title"));
        review.addProperty("rating", rating);
        review.addProperty("purchaseDate", req.str("", "purchaseDate"));
        review.addProperty("purchasePrice", req.str("", "purchasePrice"));
        review.addProperty("purchaseCityId", req.str("", "purchaseCityId"));
        review.addProperty("fuelValue", req.str("", "fuelValue"));
        review.addProperty("fuelUnit", req.str("", "fuelUnit"));
        review.addProperty("content", content);
        review.addProperty("topicImages", join(body, "picList"));
        review.addProperty("picList", join(body, "picList"));
        review.add("tagInfoList", tags);
        review.addProperty("videoId", req.str("", "videoId"));
        review.addProperty("publishTime", now());
        review.addProperty("checkStatus", 0);
        review.addProperty("lastOpReason", "");
        review.addProperty("guid", UUID.randomUUID().toString());
    }

    private static void fillFollowUp(JsonObject add, Req req) {
        String content = req.str("", "content");
        if (content.trim().length() < 30) {
            throw new Routes.Fail(0, "至少输入30个字才可发布");
        }
        JsonObject body = req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject() : new JsonObject();
        add.addProperty("addContent", content);
        add.addProperty("addCreateTime", now());
        add.addProperty("addTopicImages", join(body, "picList"));
        add.addProperty("addPicList", join(body, "picList"));
        add.addProperty("addVideoId", req.str("", "addVideoId"));
        add.addProperty("checkStatus", 0);
        add.addProperty("guid", UUID.randomUUID().toString());
    }

    /** Review texts go out encrypted as the app reads them (CipherUtils.decryptPrimary, the key the app holds). */
    private static String sealed(String text) {
        return empty(text) ? text : ClueCipher.encrypt(text, TEXT_KEY);
    }

    private static JsonObject sealed(JsonObject record, String field) {
        JsonObject copy = record.deepCopy();
        if (copy.has(field) && copy.get(field).isJsonPrimitive()) {
            copy.addProperty(field, sealed(copy.get(field).getAsString()));
        }
        return copy;
    }

    private static List<JsonObject> followUps(JsonObject review) {
        if (!review.has("addTopicList") || !review.get("addTopicList").isJsonArray()) {
            review.add("addTopicList", new JsonArray());
        }
        return objects(review, "addTopicList");
    }

    private static int carType(Store store, String serialId) {
        JsonObject serial = store.byId("serials", "serialID", serialId);
        // fuel 16 is the electric series (晨星小白)
        return serial != null && num(serial, "fuel") == 16 ? 2 : 1;
    }

    // ---- values ----

    private static List<JsonObject> objects(JsonObject record, String field) {
        List<JsonObject> list = new ArrayList<>();
        if (record.has(field) && record.get(field).isJsonArray()) {
            for (JsonElement e : record.getAsJsonArray(field)) {
                if (e.isJsonObject()) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }

    private static String join(JsonObject body, String field) {
        StringBuilder joined = new StringBuilder();
        // the old review form sends its pictures as the text of a JSON array
        if (body.has(field) && body.get(field).isJsonPrimitive() && body.get(field).getAsString().startsWith("[")) {
            body = body.deepCopy();
            body.add(field, new com.google.gson.JsonParser().parse(body.get(field).getAsString()));
        }
        if (body.has(field) && body.get(field).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(field)) {
                if (e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
                    joined.append(joined.length() > 0 ? "," : "").append(e.getAsString());
                }
            }
        } else if (body.has(field) && body.get(field).isJsonPrimitive()) {
            joined.append(body.get(field).getAsString());
        }
        return joined.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static String str(JsonObject record, String field) {
        String value = Store.str(record, field);
        return value == null ? "" : value;
    }

    private static int num(JsonObject record, String field) {
        Double value = Store.number(record, field);
        return value == null ? 0 : value.intValue();
    }

    private static boolean same(String a, String b) {
        if (empty(a) || empty(b)) {
            return false;
        }
        if (a.equals(b)) {
            return true;
        }
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static boolean zero(String id) {
        return empty(id) || "0".equals(id);
    }
}
