/*
 * Registers search endpoints on Routes under one base path, plus one review path. Each handler
 * reads its parameters from Req and records from Store tables, ranks them against the keyword with
 * rank, pages them with Store.page and reshapes them into answer objects. Ranking scores each
 * keyword word per field, with earlier fields weighing more, and drops records scoring zero. The
 * follow, price-subscription and praise handlers toggle: they remove a matching record if one
 * exists, else add one. Those tables feed later answers, since user, serialCard and masterCard
 * read search_follows, price_subscriptions and review_praises.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in backend, the search endpoints (search host /app_search/api/v1/...): hot words, the
 * suggestions of a typed text, the results of a keyword by tab (all, cars, pictures, videos,
 * articles, users, answers), forum posts and forums, following a user, price-cut subscriptions of a
 * series, the loan button of a series card, and liking a review. Results are ranked by how well the
 * keyword matches (rank): series and brands (serials, masterbrands), contents (search_contents),
 * users (users), forums and posts (search_forums, search_posts), used cars (usedcars).
 * Records: search_contents, search_forums, search_posts, search_hot, serials, masterbrands, users,
 * usedcars, clue_dealers (shared); written: search_follows, price_subscriptions, review_praises.
 */
final class Search implements Routes.Module {

    private static final String BASE = "/app_search/api/v1/";
    private static final List<String> VIDEO_TYPES = Arrays.asList("2", "4", "33");
    private static final List<String> ARTICLE_TYPES = Arrays.asList("20", "21", "38");
    private static final List<String> ANSWER_TYPES = Collections.singletonList("40");

    @Override
    public void register(Routes routes, final Store store) {
        routes.on(BASE + "search/hot_words", req -> {
            JsonObject hot = new JsonObject();
            hot.add("words", hot(store).get("words"));
            return hot;
        });
        routes.on(BASE + "search/hot_car_words", req -> hot(store).get("regions"));
        routes.on(BASE + "search/people_scan", req -> hot(store).get("people"));
        routes.on(BASE + "search/think", req -> think(store, req.str("keyword")));
        routes.on(BASE + "search/used_car_think", req -> {
            JsonArray words = new JsonArray();
            for (JsonObject serial : rank(store.all("serials"), req.str("keyword"), "name", "brandName")) {
                if (!Store.where(store.all("usedcars"), "brandID", Store.str(serial, "serialID")).isEmpty()) {
                    words.add(thinkWord(serial));
                }
            }
            return words;
        });
        routes.on(BASE + "search/result", req -> result(store, req));
        routes.on(BASE + "search/forum", req -> forum(store, req));
        routes.on(BASE + "search/related_forum", req -> relatedForums(store, req));
        routes.on(BASE + "user/follow", req -> {
            String friendId = req.str("friendId");
            if (store.byId("users", "UserId", friendId) == null) {
                throw new Routes.Fail(0, "用户不存在");
            }
            JsonObject answer = new JsonObject();
            if (store.remove("search_follows", "friendId", friendId) > 0) {
                answer.addProperty("attentionType", 0);
            } else {
                JsonObject follow = new JsonObject();
                follow.addProperty("friendId", friendId);
                store.add("search_follows", follow);
                answer.addProperty("attentionType", 1);
            }
            return answer;
        });
        routes.on(BASE + "search/bottom_button", req -> {
            JsonObject serial = serial(store, req.str("serialId"));
            JsonObject loan = new JsonObject();
            loan.addProperty("flag", "1");
            loan.addProperty("text", "贷款购车");
            loan.addProperty("showText", Store.str(serial, "name") + " 低首付购车");
            loan.addProperty("schema", "ralvadex.yicheapp://drarono.app/xuanche.applyforaloanchose?serialId="
                    + Store.str(serial, "serialID") + "&cityId=" + req.str("", "cityId"));
            JsonObject answer = new JsonObject();
            answer.add("loan", loan);
            return answer;
        });
        routes.on(BASE + "reduce/add_subscribe", req -> {
            JsonObject serial = serial(store, req.str("serialId"));
            String serialId = Store.str(serial, "serialID");
            String cityId = req.str("", "cityId");
            if (Store.where(store.all("price_subscriptions"), "serialId", serialId).isEmpty()) {
                JsonObject subscription = new JsonObject();
                subscription.addProperty("serialId", serialId);
                subscription.addProperty("cityId", cityId);
                store.add("price_subscriptions", subscription);
            }
            JsonArray vendors = new JsonArray();
            for (JsonObject dealer : Store.where(store.all("clue_dealers"), "cid", cityId)) {
                if (dealer.has("serialIds") && dealer.get("serialIds").toString().matches(".*\\b" + serialId + "\\b.*")) {
                    vendors.add(Store.pick(dealer, "id", "venderName", "addr", "tel400", "downPrice"));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 0);
            answer.add("vendorList", vendors);
            return answer;
        });
        routes.on(BASE + "reduce/delete_subscribe", req -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", store.remove("price_subscriptions", "serialId", req.str("serialId")) > 0 ? 0 : 1);
            return answer;
        });
        routes.on("/app_review/api/v1/review/update_praise_status", req -> {
            String topicId = req.str("topicId");
            if (store.remove("review_praises", "topicId", topicId) > 0) {
                return "0";
            }
            JsonObject praise = new JsonObject();
            praise.addProperty("topicId", topicId);
            store.add("review_praises", praise);
            return "1";
        });
    }

    // ---------------------------------------------------------------- ranking

    /**
     * The records matching the keyword, best first. Each word of the keyword (and the keyword
     * whole) scores in each field: equal 100, at the start 50, inside 20, times the field's weight
     * (the first field weighs most). Records scoring nothing are left out; an empty keyword finds
     * nothing.
     */
    static List<JsonObject> rank(List<JsonObject> records, String keyword, String... fields) {
        List<String> words = words(keyword);
        final Map<JsonObject, Integer> scores = new IdentityHashMap<>();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            int score = 0;
            for (int f = 0; f < fields.length; f++) {
                String value = Store.str(record, fields[f]);
                if (value == null) {
                    continue;
                }
                value = value.toLowerCase(Locale.ROOT);
                int weight = fields.length - f;
                for (String original : words) {
                    String word = original.toLowerCase(Locale.ROOT);
                    if (value.equals(word)) {
                        score += 100 * weight;
                    } else if (value.startsWith(word)) {
                        score += 50 * weight;
                    } else if (value.contains(word)) {
                        score += 20 * weight;
                    }
                }
            }
            if (score > 0) {
                scores.put(record, score);
                found.add(record);
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return scores.get(b) - scores.get(a);
            }
        });
        return found;
    }

    private static List<String> words(String keyword) {
        List<String> words = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return words;
        }
        String whole = keyword.trim();
        words.add(whole);
        for (String part : whole.split("\\s+")) {
            if (!part.isEmpty() && !part.equals(whole)) {
                words.add(part);
            }
        }
        return words;
    }

    // ---------------------------------------------------------------- words

    private static JsonObject hot(Store store) {
        List<JsonObject> hot = store.all("search_hot");
        return hot.isEmpty() ? new JsonObject() : hot.get(0);
    }

    private static JsonArray think(Store store, String keyword) {
        JsonArray words = new JsonArray();
        for (JsonObject serial : Store.page(rank(store.all("serials"), keyword, "name", "brandName"), 1, 8)) {
            words.add(thinkWord(serial));
        }
        return words;
    }

    private static JsonObject thinkWord(JsonObject serial) {
        JsonObject word = new JsonObject();
        word.add("id", serial.get("serialID"));
        word.add("name", serial.get("name"));
        word.addProperty("showname", Store.str(serial, "name") + "  " + Store.str(serial, "dealerPrice"));
        word.addProperty("type", 1);
        return word;
    }

    // ---------------------------------------------------------------- results

    /**
     * The results of a keyword for one tab, chosen by source (else by type): quanbu (0) all,
     * car / xinche (1) series, pic (2) pictures, (3) videos, news (4) articles, yichehao (5) users,
     * answer (7) answers. Lists are paged by pageindex and pagesize.
     */
    private static JsonObject result(Store store, Req req) {
        String keyword = req.str("keyword");
        int page = req.integer("pageindex", 1);
        int size = Math.max(1, req.integer("pagesize", 20));
        String source = req.str("", "source");
        String type = req.str("", "type");
        JsonObject result = new JsonObject();
        JsonArray words = new JsonArray();
        for (String word : words(keyword)) {
            words.add(word);
        }
        result.add("words", words);
        List<JsonObject> serials = rank(store.all("serials"), keyword, "name", "brandName", "levelName");
        if ("car".equals(source) || "xinche".equals(source) || source.isEmpty() && "1".equals(type)) {
            serials = filterSerials(serials, req);
            result.add("carData", cars(Store.page(serials, page, size)));
            if (page == 1) {
                result.add("carFilter", hot(store).get("carFilter"));
            }
        } else if ("pic".equals(source) || source.isEmpty() && "2".equals(type)) {
            result.add("photoData", photos(Store.page(serials, page, size)));
            if (page == 1 && !serials.isEmpty()) {
                result.add("photoCard", photoCard(serials.get(0)));
            }
        } else if (source.isEmpty() && "3".equals(type)) {
            // filtertype 2 long videos, 3 short videos, else all
            String filter = req.str("", "filtertype");
            List<String> kinds = "2".equals(filter) ? Arrays.asList("2", "4") : "3".equals(filter) ? Collections.singletonList("33") : VIDEO_TYPES;
            result.add("informationData", contents(store, Store.page(contentsOf(store, keyword, kinds), page, size)));
        } else if ("news".equals(source) || source.isEmpty() && "4".equals(type)) {
            result.add("informationData", contents(store, Store.page(contentsOf(store, keyword, ARTICLE_TYPES), page, size)));
        } else if ("yichehao".equals(source) || source.isEmpty() && "5".equals(type)) {
            result.add("userData", users(store, Store.page(usersOf(store, keyword), page, size)));
        } else if ("answer".equals(source) || source.isEmpty() && "7".equals(type)) {
            result.add("informationData", contents(store, Store.page(contentsOf(store, keyword, ANSWER_TYPES), page, size)));
        } else {
            all(store, keyword, page, size, serials, result);
        }
        return result;
    }

    /** The "all" tab: on page 1 the brand, the best series and its card, users, a forum; contents paged. */
    private static void all(Store store, String keyword, int page, int size, List<JsonObject> serials, JsonObject result) {
        result.add("informationData", contents(store, Store.page(contentsOf(store, keyword, null), page, size)));
        if (page != 1) {
            return;
        }
        List<JsonObject> masters = rank(store.all("masterbrands"), keyword, "name");
        if (!masters.isEmpty()) {
            JsonObject master = masters.get(0);
            result.add("masterData", masterCard(store, master));
            JsonArray usedCars = new JsonArray();
            for (JsonObject car : Store.where(store.all("usedcars"), "mainBrandId", Store.str(master, "masterId"))) {
                usedCars.add(usedCar(car));
            }
            result.add("masterUsedCarList", usedCars);
        }
        if (!serials.isEmpty()) {
            JsonObject best = serials.get(0);
            result.add("serialData", serialCard(store, best));
            result.add("carData", cars(Store.page(serials, 1, 5)));
            List<JsonObject> related = new ArrayList<>(Store.where(store.all("serials"), "masterId", Store.str(best, "masterId")));
            related.remove(best);
            result.add("relateSerials", cars(Store.page(related, 1, 3)));
            result.add("photoData", photos(Store.page(serials, 1, 3)));
        }
        List<JsonObject> users = usersOf(store, keyword);
        if (!users.isEmpty()) {
            JsonObject ych = new JsonObject();
            ych.add("user", users(store, users.subList(0, 1)).get(0));
            ych.add("newsList", contents(store, Store.page(Store.where(store.all("search_contents"), "userId",
                    Store.str(users.get(0), "UserId")), 1, 3)));
            result.add("ychUserData", ych);
            result.add("userData", users(store, Store.page(users, 1, 5)));
        }
        List<JsonObject> forums = rank(store.all("search_forums"), keyword, "forumName");
        if (!forums.isEmpty()) {
            JsonObject forum = new JsonObject();
            forum.add("forumId", forums.get(0).get("id"));
            forum.add("forumName", forums.get(0).get("forumName"));
            forum.add("imagePath", forums.get(0).get("imagePath"));
            result.add("forumData", forum);
        }
    }

    /**
     * The car tab's price range (pricerange low-high in 10k yuan; "0-0" is any price) and order
     * (sorttype 2 cheapest first, 3 dearest first, else best match).
     */
    private static List<JsonObject> filterSerials(List<JsonObject> serials, Req req) {
        List<JsonObject> out = serials;
        String range = req.str("pricerange");
        if (range != null && range.contains("-") && !"0-0".equals(range)) {
            String[] bounds = range.split("-");
            out = Store.between(out, "minPrice", parse(bounds[0]), bounds.length > 1 ? parse(bounds[1]) : null);
        }
        String order = req.str("sorttype");
        if ("2".equals(order) || "3".equals(order)) {
            out = Store.sort(out, "minPrice", "3".equals(order));
        }
        return out;
    }

    private static List<JsonObject> contentsOf(Store store, String keyword, List<String> types) {
        List<JsonObject> found = rank(store.all("search_contents"), keyword, "title", "serialName", "content");
        if (types == null) {
            return found;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject content : found) {
            if (types.contains(Store.str(content, "type"))) {
                out.add(content);
            }
        }
        return out;
    }

    private static List<JsonObject> usersOf(Store store, String keyword) {
        return rank(store.all("users"), keyword, "NickName", "UserName");
    }

    // ---------------------------------------------------------------- forums

    private static JsonObject forum(Store store, Req req) {
        String keyword = req.str("keyword");
        List<JsonObject> posts = rank(store.all("search_posts"), keyword, "title");
        List<JsonObject> forums = rank(store.all("search_forums"), keyword, "forumName");
        String forumId = req.str("forumid");
        if (forumId != null && !forumId.isEmpty()) {
            posts = Store.where(posts, "forumId", forumId);
        }
        if ("3".equals(req.str("sort"))) {
            posts = Store.sort(posts, "createTime", true);
        }
        JsonObject post = new JsonObject();
        post.add("postList", posts(store, Store.page(posts, req.integer("pageindex", 1), Math.max(1, req.integer("pagesize", 20)))));
        JsonArray words = new JsonArray();
        for (String word : words(keyword)) {
            words.add(word);
        }
        post.add("destinedList", words);
        JsonObject forumList = new JsonObject();
        forumList.add("queryForumList", forums(forums));
        forumList.add("relatedForumList", forums(Store.page(forums, 1, 3)));
        JsonObject answer = new JsonObject();
        answer.add("post", post);
        answer.add("forumList", forumList);
        return answer;
    }

    private static JsonObject relatedForums(Store store, Req req) {
        List<JsonObject> forums = rank(store.all("search_forums"), req.str("keyword"), "forumName");
        int page = req.integer("pageindex", 1);
        int size = Math.max(1, req.integer("pagesize", 20));
        JsonObject forumList = new JsonObject();
        forumList.add("relatedForumList", forums(Store.page(forums, page, size)));
        forumList.add("queryForumList", new JsonArray());
        JsonObject answer = new JsonObject();
        answer.add("forumList", forumList);
        return answer;
    }

    private static JsonArray forums(List<JsonObject> forums) {
        JsonArray out = new JsonArray();
        for (JsonObject forum : forums) {
            out.add(Store.pick(forum, "id", "forumName", "imagePath"));
        }
        return out;
    }

    private static JsonArray posts(Store store, List<JsonObject> posts) {
        JsonArray out = new JsonArray();
        for (JsonObject post : posts) {
            JsonObject p = Store.pick(post, "id", "forumId", "title", "createTime", "repliesNum", "imgNum", "imgList",
                    "postType", "isDaily");
            JsonObject forum = store.byId("search_forums", "id", Store.str(post, "forumId"));
            if (forum != null) {
                p.add("forumName", forum.get("forumName"));
            }
            JsonObject user = store.byId("users", "UserId", Store.str(post, "userId"));
            if (user != null) {
                p.add("user", user(store, user));
            }
            out.add(p);
        }
        return out;
    }

    // ---------------------------------------------------------------- shapes

    private static JsonArray cars(List<JsonObject> serials) {
        JsonArray out = new JsonArray();
        for (JsonObject serial : serials) {
            out.add(car(serial));
        }
        return out;
    }

    private static JsonObject car(JsonObject serial) {
        JsonObject car = new JsonObject();
        car.add("serialId", serial.get("serialID"));
        car.add("serialName", serial.get("name"));
        car.add("imageUrl", serial.get("picture"));
        car.add("priceRange", serial.get("dealerPrice"));
        car.addProperty("saleState", "true".equals(Store.str(serial, "onSale")) ? 0 : 2);
        car.addProperty("enquirySchema", "ralvadex.yicheapp://drarono.app/xuanche.askprice?serialId=" + Store.str(serial, "serialID"));
        return car;
    }

    private static JsonObject masterCard(Store store, JsonObject master) {
        String masterId = Store.str(master, "masterId");
        List<JsonObject> serials = Store.where(store.all("serials"), "masterId", masterId);
        JsonObject group = new JsonObject();
        group.add("groupName", master.get("name"));
        group.add("list", cars(serials));
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject card = new JsonObject();
        card.addProperty("id", masterId);
        card.add("name", master.get("name"));
        card.add("logoUrl", master.get("logoUrl"));
        card.addProperty("saleCarCount", Store.where(serials, "onSale", "true").size());
        card.add("serialList", groups);
        return card;
    }

    /** The card of a series: its styles, configuration, owner reviews, dealers and used cars. */
    private static JsonObject serialCard(Store store, JsonObject serial) {
        String serialId = Store.str(serial, "serialID");
        JsonObject card = new JsonObject();
        card.add("carData", car(serial));
        card.addProperty("subscribeStatus", Store.where(store.all("price_subscriptions"), "serialId", serialId).isEmpty() ? 0 : 1);
        card.addProperty("minCarPriceText", Store.str(serial, "minPrice") + "万");
        card.addProperty("isLocalPrice", false);
        card.addProperty("minPriceCarId", Integer.parseInt(serialId) * 10 + 1);
        JsonArray styles = new JsonArray();
        String[][] trims = {{"1", "1.5L 自动舒适型", "minPrice"}, {"2", "1.5T 自动豪华型", "maxPrice"}};
        for (String[] trim : trims) {
            JsonObject style = new JsonObject();
            style.addProperty("carId", Integer.parseInt(serialId) * 10 + Integer.parseInt(trim[0]));
            style.addProperty("carName", trim[1]);
            style.addProperty("year", "2024款");
            style.addProperty("referPrice", Store.str(serial, trim[2]) + "万");
            styles.add(style);
        }
        card.add("styleList", styles);
        JsonArray properties = new JsonArray();
        properties.add(property("级别", Store.str(serial, "levelName")));
        properties.add(property("指导价", Store.str(serial, "dealerPrice")));
        properties.add(property("经销商", Store.str(serial, "dealerCount") + "家"));
        card.add("properties", properties);
        List<JsonObject> reviews = Store.where(Store.where(store.all("search_contents"), "serialId", serialId), "type", "30");
        if (!reviews.isEmpty()) {
            JsonObject reviewData = new JsonObject();
            reviewData.addProperty("rating", 4.5);
            reviewData.addProperty("topicCount", reviews.size());
            JsonArray list = new JsonArray();
            for (JsonObject review : reviews) {
                JsonObject r = new JsonObject();
                r.addProperty("id", Store.str(review, "id"));
                r.add("title", review.get("title"));
                r.add("content", review.get("content"));
                r.addProperty("ding", Store.where(store.all("review_praises"), "topicId", Store.str(review, "id")).size());
                list.add(r);
            }
            reviewData.add("reviewList", list);
            card.add("reviewData", reviewData);
        }
        JsonArray dealers = new JsonArray();
        for (JsonObject dealer : store.all("clue_dealers")) {
            if (dealer.has("serialIds") && dealer.get("serialIds").toString().matches(".*\\b" + serialId + "\\b.*")) {
                JsonObject d = new JsonObject();
                d.addProperty("dealerId", Store.str(dealer, "id"));
                d.add("dealerName", dealer.get("venderName"));
                d.add("address", dealer.get("addr"));
                d.add("tel", dealer.get("tel400"));
                d.add("price", serial.get("dealerPrice"));
                dealers.add(d);
            }
        }
        card.add("dealerList", dealers);
        JsonArray usedCars = new JsonArray();
        for (JsonObject used : Store.where(store.all("usedcars"), "brandID", serialId)) {
            usedCars.add(Store.pick(used, "ucarID", "carName", "carFullName", "imageURL", "disPlayPrice", "financialPrice",
                    "drivingMileage", "buyCarDate_New", "cityName", "brandID", "brandName"));
        }
        card.add("usedCarList", usedCars);
        return card;
    }

    private static JsonObject property(String name, String value) {
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        p.addProperty("value", value);
        return p;
    }

    private static JsonObject usedCar(JsonObject car) {
        JsonObject u = new JsonObject();
        u.add("uCarId", car.get("ucarID"));
        u.add("carName", car.get("carName"));
        u.add("serialName", car.get("brandName"));
        u.add("carYear", car.get("buyCarDate_New"));
        u.add("coverUrl", car.get("imageURL"));
        u.add("displayPrice", car.get("disPlayPrice"));
        u.add("financialPrice", car.get("financialPrice"));
        u.add("licenseDate", car.get("buyCarDate_New"));
        u.add("drivingMileage", car.get("drivingMileage"));
        u.addProperty("source", "search");
        return u;
    }

    private static JsonArray photos(List<JsonObject> serials) {
        JsonArray out = new JsonArray();
        for (JsonObject serial : serials) {
            String serialId = Store.str(serial, "serialID");
            JsonObject photo = new JsonObject();
            photo.addProperty("id", Long.parseLong(serialId) * 100);
            photo.addProperty("type", 36);
            photo.addProperty("title", Store.str(serial, "name") + " 外观图片");
            photo.add("serialId", serial.get("serialID"));
            photo.addProperty("imgCount", 3);
            JsonArray images = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                JsonObject image = new JsonObject();
                image.addProperty("id", Long.parseLong(serialId) * 100 + i);
                image.addProperty("type", 1);
                image.addProperty("url", "https://img.autoportal.example/serial/" + serialId + "_" + i + ".jpg");
                image.addProperty("proportion", "4:3");
                images.add(image);
            }
            photo.add("images", images);
            photo.addProperty("url", "https://img.autoportal.example/serial/" + serialId + "_1.jpg");
            out.add(photo);
        }
        return out;
    }

    private static JsonObject photoCard(JsonObject serial) {
        String serialId = Store.str(serial, "serialID");
        JsonObject card = new JsonObject();
        card.add("serialId", serial.get("serialID"));
        JsonArray groups = new JsonArray();
        // the album's groups the card shows: 6 exterior, 7 front row, 8 back row
        String[] titles = {"外观", "前排", "后排"};
        for (int i = 0; i < titles.length; i++) {
            JsonObject group = new JsonObject();
            group.addProperty("groupId", i + 6);
            group.addProperty("title", titles[i]);
            group.addProperty("url", "https://img.autoportal.example/serial/" + serialId + "_" + (i + 1) + ".jpg");
            group.addProperty("photoCount", 12);
            groups.add(group);
        }
        card.add("albumGroup", groups);
        return card;
    }

    private static JsonArray contents(Store store, List<JsonObject> contents) {
        JsonArray out = new JsonArray();
        for (JsonObject content : contents) {
            JsonObject c = content.deepCopy();
            c.remove("userId");
            JsonObject user = store.byId("users", "UserId", Store.str(content, "userId"));
            if (user != null) {
                c.add("user", user(store, user));
            }
            out.add(c);
        }
        return out;
    }

    private static JsonArray users(Store store, List<JsonObject> users) {
        JsonArray out = new JsonArray();
        for (JsonObject user : users) {
            out.add(user(store, user));
        }
        return out;
    }

    /** A user as search shows it (no account fields): follows counted from search_follows. */
    private static JsonObject user(Store store, JsonObject user) {
        String uid = Store.str(user, "UserId");
        JsonObject u = new JsonObject();
        u.addProperty("uid", Integer.parseInt(uid));
        u.add("showname", user.get("NickName"));
        u.add("avatarpath", user.get("UserAvatar"));
        boolean followed = !Store.where(store.all("search_follows"), "friendId", uid).isEmpty();
        u.addProperty("followType", followed ? 1 : 0);
        u.addProperty("fanscount", followed ? 1 : 0);
        u.addProperty("opusCount", Store.where(store.all("search_contents"), "userId", uid).size());
        return u;
    }

    private static JsonObject serial(Store store, String serialId) {
        JsonObject serial = store.byId("serials", "serialID", serialId);
        if (serial == null) {
            throw new Routes.Fail(0, "车系不存在");
        }
        return serial;
    }

    private static Double parse(String value) {
        try {
            return value == null || value.isEmpty() ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
