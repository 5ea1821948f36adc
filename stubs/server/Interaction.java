/*
 * Serves the question-and-answer pages from qa_* Store records. The reader is the userId
 * parameter, with an empty value or "-1" treated as "0"; writes go through signedIn, which fails
 * for "0". A post is visible when its veryfyStatus is 1 or when it belongs to the reader. List
 * routes take visibleQuestions sorted by id, filter and page them (page 1, size 20 by default).
 * summaries then pairs each question with the first entry of answersOf, which puts the adopted
 * answer ahead of the rest. Saving with an existing id deletes the old record and stores a deep
 * copy with veryfyStatus reset to 0 and signGood to false. Ids compare through same, which also
 * matches numerically equal strings such as "5" and "5.0".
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
 * Endpoints of the Q&A (libinteraction_qa) on the mapi host, /app_news/api/v1/question/... and
 * /app_news/api/v1/answer/...: lists (by series, tag, topic, asker), a question with its answers,
 * asking, answering (new posts are "under review", shown to their author only), adopting, praising,
 * deleting, photo uploads, and the series Q&A summary the car-model pages read.
 * Records: qa_questions (id, title, content, userId, serialId, carId, photos, veryfyStatus, signGood,
 * tagId, topicIds, bestAnswerId, time), qa_answers (id, questionId, userId, content, photos,
 * veryfyStatus, signGood, time), qa_topics (id, title, describe, coverImage, serialId, type,
 * remainTime), qa_tags (id, serialId, name, shownInGraph), qa_majors (userId, serialId, slogan);
 * posted: qa_praises (answerId, userId), uploads. Users, series, cars and brands come from the shared
 * users, serials, clue_cars and masterbrands. The reader is the userId parameter (0 none).
 */
final class Interaction implements Routes.Module {

    private static final String Q = "/app_news/api/v1/question/";
    private static final String A = "/app_news/api/v1/answer/";

    @Override
    public void register(Routes routes, final Store store) {
        // ---- lists ----
        routes.on(Q + "question_list", req -> summaries(store, page(req, filter(store, req)), reader(req)));
        // the series summary page of the car models: the same questions as {list}
        routes.on(Q + "summary_question_list", req -> {
            JsonObject page = new JsonObject();
            page.add("list", summaries(store, page(req, filter(store, req)), reader(req)));
            return page;
        });
        routes.on(Q + "summary_head", req -> summaryHead(store, req));
        routes.on(Q + "home_top", req -> homeTop(store, req));
        routes.on(Q + "high_quality", req -> {
            List<JsonObject> good = new ArrayList<>();
            for (JsonObject q : visibleQuestions(store, "0")) {
                if (bool(q, "signGood") && !answersOf(store, q, "0").isEmpty()) {
                    good.add(q);
                }
            }
            return summaries(store, page(req, good), reader(req));
        });
        routes.on(Q + "topic", req -> {
            JsonObject topic = store.byId("qa_topics", "id", req.str("topicId"));
            if (topic == null) {
                throw new Routes.Fail(0, "话题不存在");
            }
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject q : visibleQuestions(store, reader(req))) {
                if (hasTopic(q, Store.str(topic, "id"))) {
                    questions.add(q);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("topic", topicBean(store, topic));
            answer.add("list", summaries(store, page(req, questions), reader(req)));
            return answer;
        });
        routes.on(Q + "user_questions", req -> {
            String target = req.str("targetId");
            JsonArray list = new JsonArray();
            for (JsonObject q : page(req, Store.where(visibleQuestions(store, reader(req)), "userId", target))) {
                list.add(question(store, q, reader(req)));
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
        routes.on(A + "user_answers", req -> {
            String reader = reader(req);
            List<JsonObject> answers = new ArrayList<>();
            for (JsonObject a : sorted(store.all("qa_answers"))) {
                JsonObject q = questionOf(store, a);
                if (q != null && same(Store.str(a, "userId"), req.str("targetId")) && visible(a, reader)) {
                    answers.add(a);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject a : page(req, answers)) {
                JsonObject pair = new JsonObject();
                pair.add("question", question(store, questionOf(store, a), reader));
                pair.add("answer", answer(store, a, reader, null));
                list.add(pair);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });

        // ---- a question ----
        routes.on(Q + "detail", req -> question(store, existing(store, req), reader(req)));
        routes.on(Q + "answer_list", req -> {
            JsonObject q = existing(store, req);
            JsonArray list = new JsonArray();
            for (JsonObject a : page(req, answersOf(store, q, reader(req)))) {
                list.add(answer(store, a, reader(req), null));
            }
            return list;
        });
        routes.on(Q + "related", req -> {
            JsonObject q = existing(store, req);
            JsonArray list = new JsonArray();
            for (JsonObject other : visibleQuestions(store, "0")) {
                if (list.size() < 5 && !Store.str(other, "id").equals(Store.str(q, "id"))
                        && same(Store.str(other, "serialId"), Store.str(q, "serialId"))) {
                    list.add(question(store, other, reader(req)));
                }
            }
            return list;
        });
        routes.on(Q + "clue_card", req -> {
            JsonObject q = existing(store, req);
            JsonObject car = car(store, q);
            if (car == null) {
                throw new Routes.Fail(0, "问题没有车型");
            }
            JsonObject serial = store.byId("serials", "serialID", Store.str(q, "serialId"));
            JsonObject card = new JsonObject();
            card.addProperty("questionId", Store.str(q, "id"));
            card.add("car", car);
            card.addProperty("referPrice", serial == null ? "" : Store.str(serial, "dealerPrice"));
            card.addProperty("downPrice", "");
            card.addProperty("loanState", 1);
            return card;
        });
        routes.on(Q + "answer_state", req -> {
            JsonObject q = existing(store, req);
            JsonObject state = new JsonObject();
            state.addProperty("isAnswered", answeredBy(store, q, reader(req)));
            return state;
        });
        routes.on(Q + "adopt", req -> {
            JsonObject q = existing(store, req);
            if (!Store.str(q, "userId").equals(signedIn(req))) {
                throw new Routes.Fail(0, "只有提问者可以采纳");
            }
            JsonObject a = store.byId("qa_answers", "id", req.str("answerId"));
            if (a == null || !Store.str(a, "questionId").equals(Store.str(q, "id"))) {
                throw new Routes.Fail(0, "回答不存在");
            }
            q.addProperty("bestAnswerId", Store.str(a, "id"));
            return "ok";
        });
        routes.on(Q + "delete", req -> {
            JsonObject q = existing(store, req);
            if (!Store.str(q, "userId").equals(signedIn(req))) {
                throw new Routes.Fail(0, "只能删除自己的问题");
            }
            store.remove("qa_answers", "questionId", Store.str(q, "id"));
            store.remove("qa_questions", "id", Store.str(q, "id"));
            return "ok";
        });
        routes.on(Q + "first_car", req -> {
            for (JsonObject car : Store.sort(store.all("clue_cars"), "carId", false)) {
                if (same(Store.str(car, "serialId"), req.str("serialId"))) {
                    JsonObject first = new JsonObject();
                    first.addProperty("carId", Store.number(car, "carId").intValue());
                    first.addProperty("carName", Store.str(car, "name"));
                    return first;
                }
            }
            throw new Routes.Fail(0, "车系没有车款");
        });
        routes.on(Q + "related_search", req -> {
            String keyword = req.str("keyword");
            JsonArray list = new JsonArray();
            int max = req.integer("pageSize", 10);
            for (JsonObject q : Store.search(visibleQuestions(store, "0"), keyword, "title", "content")) {
                if (list.size() < max && (empty(req.str("serialId")) || same(Store.str(q, "serialId"), req.str("serialId")))) {
                    list.add(question(store, q, reader(req)));
                }
            }
            return list;
        });
        routes.on(Q + "majors", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : Store.where(store.all("qa_majors"), "serialId", req.str("serialId"))) {
                JsonObject user = user(store, Store.str(m, "userId"));
                JsonObject major = new JsonObject();
                major.addProperty("userId", Store.str(m, "userId"));
                major.addProperty("showname", user == null ? "" : user.get("showname").getAsString());
                major.addProperty("avatarpath", user == null ? "" : user.get("avatarpath").getAsString());
                major.addProperty("slogan", Store.str(m, "slogan"));
                list.add(major);
            }
            return list;
        });

        // ---- asking ----
        routes.on(Q + "save", req -> {
            String userId = signedIn(req);
            String title = req.str("title");
            if (empty(title) || title.trim().length() < 4) {
                throw new Routes.Fail(2, "问题最少4个字");
            }
            JsonObject old = zero(req.str("questionId")) ? null : store.byId("qa_questions", "id", req.str("questionId"));
            if (old != null && !Store.str(old, "userId").equals(userId)) {
                throw new Routes.Fail(0, "只能编辑自己的问题");
            }
            JsonObject q = new JsonObject();
            if (old != null) {
                q = old.deepCopy();
                store.remove("qa_questions", "id", Store.str(old, "id"));
            }
            q.addProperty("userId", userId);
            q.addProperty("title", title.trim());
            q.addProperty("content", req.str("", "content"));
            q.addProperty("serialId", req.str("", "serialId"));
            q.addProperty("carId", req.str("", "carId"));
            q.add("photos", photos(req));
            q.addProperty("veryfyStatus", 0);
            q.addProperty("signGood", false);
            JsonArray topics = new JsonArray();
            if (!empty(req.str("topicId"))) {
                topics.add(req.str("topicId"));
            }
            q.add("topicIds", topics);
            q.addProperty("time", now());
            return Store.str(store.add("qa_questions", q), "id");
        });
        routes.on(Q + "upload_image", req -> {
            if (req.uploads.isEmpty()) {
                throw new Routes.Fail(2, "请选择图片");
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
            return image;
        });

        // ---- answering ----
        routes.on(A + "save", req -> {
            String userId = signedIn(req);
            String content = req.str("content");
            if (empty(content) || content.trim().length() < 4) {
                throw new Routes.Fail(2, "答案最少4个字");
            }
            JsonObject old = zero(req.str("answerId")) ? null : store.byId("qa_answers", "id", req.str("answerId"));
            JsonObject q = store.byId("qa_questions", "id", old != null ? Store.str(old, "questionId") : req.str("questionId"));
            if (q == null) {
                throw new Routes.Fail(0, "问题不存在");
            }
            if (old != null && !Store.str(old, "userId").equals(userId)) {
                throw new Routes.Fail(0, "只能编辑自己的回答");
            }
            if (old == null && answeredBy(store, q, userId)) {
                throw new Routes.Fail(0, "此问题您已经发表过回答");
            }
            JsonObject a = new JsonObject();
            if (old != null) {
                a = old.deepCopy();
                store.remove("qa_answers", "id", Store.str(old, "id"));
            }
            a.addProperty("questionId", Store.str(q, "id"));
            a.addProperty("userId", userId);
            a.addProperty("content", content.trim());
            a.add("photos", photos(req));
            a.addProperty("veryfyStatus", 0);
            a.addProperty("signGood", false);
            a.addProperty("time", now());
            return Store.str(store.add("qa_answers", a), "id");
        });
        routes.on(A + "edit_info", req -> {
            JsonObject a = store.byId("qa_answers", "id", req.str("answerId"));
            if (a == null) {
                throw new Routes.Fail(0, "回答不存在");
            }
            JsonObject pair = new JsonObject();
            pair.add("question", question(store, questionOf(store, a), reader(req)));
            pair.add("answer", answer(store, a, reader(req), null));
            return pair;
        });
        routes.on(A + "detail", req -> {
            JsonObject a = store.byId("qa_answers", "id", req.str("answerId"));
            if (a == null || !visible(a, reader(req)) || questionOf(store, a) == null) {
                throw new Routes.Fail(0, "回答不存在");
            }
            JsonObject q = questionOf(store, a);
            JsonObject pair = new JsonObject();
            pair.add("question", question(store, q, reader(req)));
            pair.add("answer", answer(store, a, reader(req), answersOf(store, q, reader(req))));
            return pair;
        });
        routes.on(A + "praise", req -> {
            String userId = signedIn(req);
            if (store.byId("qa_answers", "id", req.str("answerId")) == null) {
                throw new Routes.Fail(0, "回答不存在");
            }
            if (Store.where(Store.where(store.all("qa_praises"), "answerId", req.str("answerId")), "userId", userId).isEmpty()) {
                JsonObject praise = new JsonObject();
                praise.addProperty("answerId", req.str("answerId"));
                praise.addProperty("userId", userId);
                store.add("qa_praises", praise);
            }
            return "ok";
        });
        routes.on(A + "delete", req -> {
            JsonObject a = store.byId("qa_answers", "id", req.str("answerId"));
            if (a == null) {
                throw new Routes.Fail(0, "回答不存在");
            }
            if (!Store.str(a, "userId").equals(signedIn(req))) {
                throw new Routes.Fail(0, "只能删除自己的回答");
            }
            store.remove("qa_answers", "id", Store.str(a, "id"));
            return "ok";
        });
    }

    // ---- the reader ----

    private static String reader(Req req) {
        String userId = req.str("userId");
        return empty(userId) || "-1".equals(userId) ? "0" : userId;
    }

    private static String signedIn(Req req) {
        String userId = reader(req);
        if ("0".equals(userId)) {
            throw new Routes.Fail(0, "请先登录");
        }
        return userId;
    }

    /** Passed posts, and the reader's own whatever their state. */
    private static boolean visible(JsonObject post, String reader) {
        return num(post, "veryfyStatus") == 1 || (!"0".equals(reader) && reader.equals(Store.str(post, "userId")));
    }

    // ---- lists ----

    private static List<JsonObject> sorted(List<JsonObject> records) {
        return Store.sort(records, "id", true);
    }

    private static List<JsonObject> visibleQuestions(Store store, String reader) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : sorted(store.all("qa_questions"))) {
            if (visible(q, reader)) {
                list.add(q);
            }
        }
        return list;
    }

    private static List<JsonObject> filter(Store store, Req req) {
        List<JsonObject> list = visibleQuestions(store, reader(req));
        list = Store.where(list, "serialId", req.str("serialId"));
        list = Store.where(list, "carId", req.str("carId"));
        list = Store.where(list, "tagId", req.str("tagId"));
        list = Store.where(list, "userId", req.str("askerId"));
        if (!empty(req.str("masterId"))) {
            List<JsonObject> ofMaster = new ArrayList<>();
            for (JsonObject q : list) {
                JsonObject serial = store.byId("serials", "serialID", Store.str(q, "serialId"));
                if (serial != null && same(Store.str(serial, "masterId"), req.str("masterId"))) {
                    ofMaster.add(q);
                }
            }
            list = ofMaster;
        }
        return list;
    }

    private static List<JsonObject> page(Req req, List<JsonObject> records) {
        return Store.page(records, req.integer("pageIndex", 1), req.integer("pageSize", 20));
    }

    private static List<JsonObject> answersOf(Store store, JsonObject q, String reader) {
        List<JsonObject> answers = new ArrayList<>();
        JsonObject best = null;
        for (JsonObject a : sorted(Store.where(store.all("qa_answers"), "questionId", Store.str(q, "id")))) {
            if (!visible(a, reader)) {
                continue;
            }
            if (Store.str(a, "id").equals(Store.str(q, "bestAnswerId"))) {
                best = a;
            } else {
                answers.add(a);
            }
        }
        if (best != null) {
            answers.add(0, best);
        }
        return answers;
    }

    private static boolean answeredBy(Store store, JsonObject q, String reader) {
        return !"0".equals(reader) && !Store.where(Store.where(store.all("qa_answers"), "questionId", Store.str(q, "id")),
                "userId", reader).isEmpty();
    }

    private static JsonObject questionOf(Store store, JsonObject answer) {
        return store.byId("qa_questions", "id", Store.str(answer, "questionId"));
    }

    private static JsonObject existing(Store store, Req req) {
        JsonObject q = store.byId("qa_questions", "id", req.str("questionId"));
        if (q == null || !visible(q, reader(req))) {
            throw new Routes.Fail(0, "问题不存在");
        }
        return q;
    }

    private static boolean hasTopic(JsonObject q, String topicId) {
        if (!q.has("topicIds") || !q.get("topicIds").isJsonArray()) {
            return false;
        }
        for (JsonElement id : q.getAsJsonArray("topicIds")) {
            if (same(id.getAsString(), topicId)) {
                return true;
            }
        }
        return false;
    }

    /** Each question with the answer shown under it (the adopted one, else the newest). */
    private static JsonArray summaries(Store store, List<JsonObject> questions, String reader) {
        JsonArray list = new JsonArray();
        for (JsonObject q : questions) {
            JsonObject summary = new JsonObject();
            summary.add("question", question(store, q, reader));
            List<JsonObject> answers = answersOf(store, q, reader);
            if (!answers.isEmpty()) {
                summary.add("answer", answer(store, answers.get(0), reader, null));
            }
            summary.addProperty("type", 1);
            list.add(summary);
        }
        return list;
    }

    private static JsonObject summaryHead(Store store, Req req) {
        String reader = reader(req);
        JsonObject head = new JsonObject();
        head.addProperty("hasQA", !"0".equals(reader) && (!Store.where(store.all("qa_questions"), "userId", reader).isEmpty()
                || !Store.where(store.all("qa_answers"), "userId", reader).isEmpty()));
        List<JsonObject> tags = Store.where(store.all("qa_tags"), "serialId", req.str("serialId"));
        List<JsonObject> questions = Store.where(visibleQuestions(store, "0"), "serialId", req.str("serialId"));
        JsonArray tagList = new JsonArray();
        if (!tags.isEmpty() && !empty(req.str("serialId"))) {
            JsonObject all = new JsonObject();
            all.addProperty("id", 0);
            all.addProperty("name", "全部(" + questions.size() + ")");
            all.addProperty("shownInGraph", false);
            all.addProperty("percent", 100);
            tagList.add(all);
            for (JsonObject tag : tags) {
                int count = Store.where(questions, "tagId", Store.str(tag, "id")).size();
                JsonObject bean = new JsonObject();
                bean.addProperty("id", num(tag, "id"));
                bean.addProperty("name", Store.str(tag, "name") + "(" + count + ")");
                bean.addProperty("shownInGraph", bool(tag, "shownInGraph"));
                bean.addProperty("percent", questions.isEmpty() ? 0 : Math.round(count * 100f / questions.size()));
                tagList.add(bean);
            }
        }
        head.addProperty("hasGraph", tagList.size() > 1);
        head.add("tagList", tagList);
        return head;
    }

    private static JsonObject homeTop(Store store, Req req) {
        JsonObject top = new JsonObject();
        JsonArray rows = new JsonArray();
        JsonArray topics = new JsonArray();
        for (JsonObject topic : Store.where(store.all("qa_topics"), "type", "0")) {
            JsonObject detail = new JsonObject();
            detail.addProperty("id", Store.str(topic, "id"));
            detail.addProperty("title", Store.str(topic, "title"));
            detail.addProperty("coverImage", Store.str(topic, "coverImage"));
            topics.add(detail);
        }
        if (topics.size() > 0) {
            JsonObject row = new JsonObject();
            row.addProperty("name", "热门话题");
            row.addProperty("type", 0);
            row.add("list", topics);
            rows.add(row);
        }
        JsonArray cars = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject q : visibleQuestions(store, "0")) {
            String serialId = Store.str(q, "serialId");
            JsonObject serial = empty(serialId) ? null : store.byId("serials", "serialID", serialId);
            if (serial == null || seen.contains(serialId)) {
                continue;
            }
            seen.add(serialId);
            JsonObject detail = new JsonObject();
            detail.addProperty("serialId", serialId);
            detail.addProperty("serialName", Store.str(serial, "name"));
            detail.addProperty("path", Store.str(serial, "picture"));
            JsonArray tags = new JsonArray();
            List<JsonObject> ofSerial = Store.where(visibleQuestions(store, "0"), "serialId", serialId);
            for (JsonObject tag : Store.where(store.all("qa_tags"), "serialId", serialId)) {
                JsonObject qaTag = new JsonObject();
                qaTag.addProperty("tagName", Store.str(tag, "name"));
                qaTag.addProperty("questionCount", Store.where(ofSerial, "tagId", Store.str(tag, "id")).size());
                tags.add(qaTag);
            }
            detail.add("questionTags", tags);
            cars.add(detail);
        }
        if (cars.size() > 0) {
            JsonObject row = new JsonObject();
            row.addProperty("name", "热门车型问答");
            row.addProperty("type", 1);
            row.add("list", cars);
            rows.add(row);
        }
        top.add("list", rows);
        List<JsonObject> unanswered = new ArrayList<>();
        for (JsonObject q : visibleQuestions(store, "0")) {
            if (answersOf(store, q, "0").isEmpty() && !Store.str(q, "userId").equals(reader(req))) {
                unanswered.add(q);
            }
        }
        top.add("likeList", summaries(store, Store.page(unanswered, 1, 5), reader(req)));
        return top;
    }

    // ---- beans as the app reads them ----

    private static JsonObject question(Store store, JsonObject q, String reader) {
        JsonObject info = new JsonObject();
        String id = Store.str(q, "id");
        info.addProperty("questionId", id);
        info.addProperty("title", Store.str(q, "title"));
        info.addProperty("content", Store.str(q, "content"));
        info.addProperty("veryfyStatus", num(q, "veryfyStatus"));
        info.addProperty("veryfyMessage", num(q, "veryfyStatus") == -1 ? Store.str(q, "veryfyMessage") : "");
        info.addProperty("signGood", bool(q, "signGood"));
        info.addProperty("answersCount", answersOf(store, q, "0").size());
        info.addProperty("hasBestAnswer", !empty(Store.str(q, "bestAnswerId")));
        info.addProperty("isAnswered", answeredBy(store, q, reader));
        JsonObject car = car(store, q);
        info.addProperty("hasCar", car != null);
        info.addProperty("askReward", false);
        info.addProperty("createTime", Store.str(q, "time"));
        info.addProperty("guid", "q" + id);
        JsonObject bean = new JsonObject();
        bean.add("info", info);
        bean.add("user", user(store, Store.str(q, "userId")));
        if (car != null) {
            bean.add("car", car);
        }
        bean.add("photos", q.has("photos") ? q.get("photos") : new JsonArray());
        bean.addProperty("shareUrl", "https://m.autoportal.example/wenda/" + id + ".html");
        JsonArray topicList = new JsonArray();
        for (JsonObject topic : store.all("qa_topics")) {
            if (hasTopic(q, Store.str(topic, "id"))) {
                JsonObject t = new JsonObject();
                t.addProperty("id", num(topic, "id"));
                t.addProperty("title", Store.str(topic, "title"));
                t.addProperty("topicType", num(topic, "type") == 1 ? 2 : 1);
                topicList.add(t);
            }
        }
        bean.add("topicList", topicList);
        return bean;
    }

    /** An answer; with the question's visible answers, its previous and next among them. */
    private static JsonObject answer(Store store, JsonObject a, String reader, List<JsonObject> siblings) {
        JsonObject info = new JsonObject();
        String id = Store.str(a, "id");
        JsonObject q = questionOf(store, a);
        info.addProperty("answerId", id);
        info.addProperty("questionId", Store.str(a, "questionId"));
        info.addProperty("content", Store.str(a, "content"));
        info.addProperty("veryfyStatus", num(a, "veryfyStatus"));
        info.addProperty("veryfyMessage", num(a, "veryfyStatus") == -1 ? Store.str(a, "veryfyMessage") : "");
        info.addProperty("signGood", bool(a, "signGood"));
        info.addProperty("isBestAnswer", q != null && id.equals(Store.str(q, "bestAnswerId")));
        info.addProperty("createTime", Store.str(a, "time"));
        List<JsonObject> praises = Store.where(store.all("qa_praises"), "answerId", id);
        info.addProperty("uzan", praises.size());
        info.addProperty("isZan", !Store.where(praises, "userId", reader).isEmpty());
        info.addProperty("ucomment", Store.where(Store.where(store.all("comments"), "productId", "17"), "objectId", id).size());
        info.addProperty("guid", "a" + id);
        String pre = "0";
        String next = "0";
        if (siblings != null) {
            for (int i = 0; i < siblings.size(); i++) {
                if (Store.str(siblings.get(i), "id").equals(id)) {
                    pre = i > 0 ? Store.str(siblings.get(i - 1), "id") : "0";
                    next = i + 1 < siblings.size() ? Store.str(siblings.get(i + 1), "id") : "0";
                }
            }
        }
        info.addProperty("preAnswerId", pre);
        info.addProperty("nextAnswerId", next);
        JsonObject bean = new JsonObject();
        bean.add("info", info);
        JsonObject user = user(store, Store.str(a, "userId"));
        // whether the reader follows the author (1) or not (0)
        user.addProperty("followType", Personal.follows(store, reader, Store.str(a, "userId")) ? 1 : 0);
        bean.add("user", user);
        bean.add("photos", a.has("photos") ? a.get("photos") : new JsonArray());
        return bean;
    }

    private static JsonObject topicBean(Store store, JsonObject topic) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", num(topic, "id"));
        bean.addProperty("title", Store.str(topic, "title"));
        bean.addProperty("describe", Store.str(topic, "describe"));
        bean.addProperty("coverImage", Store.str(topic, "coverImage"));
        bean.addProperty("remainTime", num(topic, "remainTime"));
        JsonObject serial = empty(Store.str(topic, "serialId")) ? null : store.byId("serials", "serialID", Store.str(topic, "serialId"));
        if (serial != null) {
            JsonObject car = new JsonObject();
            car.addProperty("serialId", Store.str(serial, "serialID"));
            car.addProperty("serialName", Store.str(serial, "name"));
            car.addProperty("whiteImg", Store.str(serial, "picture"));
            bean.add("car", car);
        }
        return bean;
    }

    private static JsonObject user(Store store, String userId) {
        JsonObject record = empty(userId) ? null : store.byId("users", "UserId", userId);
        JsonObject user = new JsonObject();
        user.addProperty("uid", record == null ? 0 : Store.number(record, "UserId").intValue());
        user.addProperty("username", record == null ? "" : Store.str(record, "UserName"));
        user.addProperty("showname", record == null ? "" : Store.str(record, "NickName"));
        user.addProperty("avatarpath", record == null || Store.str(record, "UserAvatar") == null ? "" : Store.str(record, "UserAvatar"));
        return user;
    }

    /** The question's car: its series (and car when one was chosen), or null. */
    private static JsonObject car(Store store, JsonObject q) {
        String serialId = Store.str(q, "serialId");
        JsonObject serial = empty(serialId) ? null : store.byId("serials", "serialID", serialId);
        if (serial == null) {
            return null;
        }
        JsonObject master = store.byId("masterbrands", "masterId", Store.str(serial, "masterId"));
        JsonObject car = new JsonObject();
        car.addProperty("masterId", Store.str(serial, "masterId"));
        car.addProperty("masterName", master == null ? "" : Store.str(master, "name"));
        car.addProperty("serialId", serialId);
        car.addProperty("serialName", Store.str(serial, "name"));
        car.addProperty("whiteImg", Store.str(serial, "picture"));
        JsonObject trim = empty(Store.str(q, "carId")) ? null : store.byId("clue_cars", "carId", Store.str(q, "carId"));
        car.addProperty("carId", trim == null ? "" : Store.str(trim, "carId"));
        car.addProperty("carName", trim == null ? "" : Store.str(trim, "name"));
        car.addProperty("carYear", trim == null ? "" : Store.str(trim, "year"));
        return car;
    }

    private static JsonArray photos(Req req) {
        JsonArray photos = new JsonArray();
        if (req.json != null && req.json.isJsonObject() && req.json.getAsJsonObject().has("photos")) {
            for (JsonElement e : req.json.getAsJsonObject().getAsJsonArray("photos")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject photo = new JsonObject();
                photo.addProperty("id", p.has("id") ? p.get("id").getAsInt() : 0);
                photo.addProperty("path", p.has("path") ? p.get("path").getAsString() : "");
                photo.addProperty("width", p.has("width") ? p.get("width").getAsInt() : 0);
                photo.addProperty("height", p.has("height") ? p.get("height").getAsInt() : 0);
                photos.add(photo);
            }
        }
        return photos;
    }

    // ---- values ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static int num(JsonObject record, String field) {
        Double value = Store.number(record, field);
        return value == null ? 0 : value.intValue();
    }

    private static boolean bool(JsonObject record, String field) {
        return record.has(field) && record.get(field).isJsonPrimitive() && record.get(field).getAsBoolean();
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
