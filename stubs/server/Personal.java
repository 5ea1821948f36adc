/*
 * Registers request handlers on a Routes table for the personal-centre, welfare, account,
 * feedback, interest and message calls; each handler reads and changes records in the one Store it
 * is given. The register method wires up eight groups of routes, and the handlers share private
 * helpers. The user helper finds the caller or fails with a login prompt, follows checks the
 * attentions records, and addCoins works with balance to keep a coin ledger whose balance is added
 * up again from the user's coin_records on each call. Some flows need their calls in a set order:
 * a phone change needs the token from checkold before bindnew, and cancellation needs the token
 * from the agreement call before sendcode; checkCode accepts only the newest code sent to a mobile
 * and then removes that mobile's codes. Failed checks throw Routes.Fail with a code and a message.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Stand-in backend of the personal centre and the message centre (app gateway paths
 * /app-biz-svc/user/..., /friend/..., /feedback/..., /msg/..., /chatgroup/create|cargroups|uploadlogo,
 * /task-svc/welfare|prize|coin/...), plus the account service's /user/ChangeAlias, SetRealName and
 * SetContact. Every answer is computed from the records and the request (the user named by userId).
 * Records: users (UserId, NickName, UserAvatar, Mobile, gender, surname), personal_homepages (userId,
 * summary, backgroundPath, type, authStatus, hasProject, hasComment, orgUserId, cityName,
 * showLocation, serialId, serialName), attentions (userId follows friendId; the comments' follow
 * writes them too), personal_blacklist, personal_members (categoryId, userId), personal_services,
 * personal_mocards (userId, ...), welfare_sign (the sign-in card), welfare_centers (task packages
 * with subTasks), welfare_cover, welfare_items, welfare_signs and coin_records (per user),
 * welfare_prizes (taskId, source, gid, ...), prize_claims, app_versions, cancel_agreement,
 * user_bindings, receive_addresses (userId, ...), feedback_faqs, feedback_types, feedbacks (userId,
 * content, replies), interest_pages, interest_saves, own_cars (userId, ownerId, ...),
 * car_footprints (userId, serialId, time), order_tabs, msg_groups, user_messages (userId, msgGroup, unRead, replied, ...), chat_groups
 * (chatType 1: car-model groups), personal_misc (invite text, customer phone, coupon).
 * SMS codes go to sms_codes like the sign-in's (GET /stub/sms?mobile= shows the latest).
 */
final class Personal implements Routes.Module {

    private static final Random RANDOM = new Random();

    @Override
    public void register(Routes routes, final Store store) {
        registerHomepage(routes, store);
        registerRelations(routes, store);
        registerTab(routes, store);
        registerWelfare(routes, store);
        registerAccount(routes, store);
        registerFeedback(routes, store);
        registerInterest(routes, store);
        registerMessages(routes, store);
    }

    // ------------------------------------------------------------------ homepage

    private void registerHomepage(Routes routes, final Store store) {
        routes.on("/app-biz-svc/user/homepage", req -> {
            JsonObject user = user(store, req.str("userId"));
            String visitor = req.str("", "visitorId");
            JsonObject page = store.byId("personal_homepages", "userId", req.str("userId"));
            JsonObject info = new JsonObject();
            int uid = user.get("UserId").getAsInt();
            info.addProperty("mediaUid", uid);
            info.addProperty("meidaName", Store.str(user, "NickName"));
            info.addProperty("avator", Store.str(user, "UserAvatar"));
            info.addProperty("gender", num(user, "gender"));
            String[] copied = {"summary", "backgroundPath", "authenUrl", "link", "serialName", "cityName", "communityLevel"};
            for (String f : copied) {
                info.addProperty(f, page == null ? "" : nz(Store.str(page, f)));
            }
            String[] numbers = {"type", "authStatus", "hasProject", "hasComment", "hasAnswer", "hasForumTopic", "orgUserId",
                    "memberCount", "approveCount", "serialId", "showLocation", "authenCarMasterId"};
            for (String f : numbers) {
                info.addProperty(f, page == null ? 0 : num(page, f));
            }
            info.addProperty("hasVideo", page != null && "true".equals(Store.str(page, "hasVideo")));
            info.addProperty("showCityName", page != null && num(page, "showLocation") == 1 ? nz(Store.str(page, "cityName")) : "");
            info.addProperty("fanCount", Store.where(store.all("attentions"), "friendId", String.valueOf(uid)).size());
            info.addProperty("followCount", Store.where(store.all("attentions"), "userId", String.valueOf(uid)).size());
            boolean follows = follows(store, visitor, String.valueOf(uid));
            info.addProperty("followStatus", follows ? 1 : 0);
            info.addProperty("isfollow", follows);
            info.addProperty("blackStatus", Store.where(Store.where(store.all("personal_blacklist"), "userId", visitor),
                    "friendId", String.valueOf(uid)).isEmpty() ? 0 : 1);
            return info;
        });

        routes.on("/app-biz-svc/user/recommendusers", req -> {
            String owner = req.str("", "userId");
            String visitor = req.str("", "visitorId");
            JsonArray list = new JsonArray();
            for (JsonObject u : store.all("users")) {
                String id = Store.str(u, "UserId");
                if (id.equals(owner) || id.equals(visitor)) {
                    continue;
                }
                JsonObject r = new JsonObject();
                r.addProperty("uid", u.get("UserId").getAsInt());
                r.addProperty("showName", Store.str(u, "NickName"));
                r.addProperty("avatarPath", Store.str(u, "UserAvatar"));
                JsonObject page = store.byId("personal_homepages", "userId", id);
                r.addProperty("authstatus", page == null ? 0 : num(page, "authStatus"));
                r.addProperty("attentionstatus", follows(store, visitor, id) ? 1 : 0);
                r.addProperty("desc", page == null ? "" : nz(Store.str(page, "summary")));
                list.add(r);
            }
            return list;
        });

        routes.on("/app-biz-svc/user/chatinfo", req -> {
            JsonArray groups = new JsonArray();
            for (JsonObject g : Store.where(store.all("chat_groups"), "creatorId", req.str("userId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("groupId", Store.str(g, "groupId"));
                row.addProperty("groupName", Store.str(g, "groupName"));
                row.addProperty("groupLogo", nz(Store.str(g, "groupLogo")));
                row.addProperty("totalCount", Store.where(store.all("chat_group_members"), "groupId", Store.str(g, "groupId")).size());
                groups.add(row);
            }
            JsonObject info = new JsonObject();
            info.add("groupInfoList", groups);
            return info;
        });

        routes.on("/app-biz-svc/user/uploadbackground", req -> {
            JsonObject user = user(store, req.str("userId"));
            if (req.uploads.isEmpty()) {
                throw new Routes.Fail(2, "请选择图片");
            }
            String url = keepUpload(store, req.uploads.get(0));
            JsonObject page = homepage(store, Store.str(user, "UserId"));
            page.addProperty("backgroundPath", url);
            return url;
        });

        routes.on("/app-biz-svc/friend/blacklist", req -> {
            user(store, req.str("userId"));
            String userId = req.str("userId");
            String friendId = req.str("friendId");
            boolean black = "1".equals(req.str("black"));
            store.remove("personal_blacklist", "userId", userId, "friendId", friendId);
            JsonObject result = new JsonObject();
            if (black) {
                JsonObject b = new JsonObject();
                b.addProperty("userId", userId);
                b.addProperty("friendId", friendId);
                store.add("personal_blacklist", b);
                store.remove("attentions", "userId", userId, "friendId", friendId);
            }
            result.addProperty("blacklistType", black ? 1 : 0);
            result.addProperty("attentionType", follows(store, userId, friendId) ? 1 : 0);
            return result;
        });

        routes.on("/app-biz-svc/user/members", req -> {
            String visitor = req.str("", "visitorId");
            List<JsonObject> rows = Store.where(store.all("personal_members"), "categoryId", req.str("categoryId"));
            JsonArray list = new JsonArray();
            for (JsonObject m : Store.page(rows, req.integer("page", 1), req.integer("size", 20))) {
                JsonObject u = store.byId("users", "UserId", Store.str(m, "userId"));
                if (u == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("userId", u.get("UserId").getAsInt());
                row.addProperty("showName", Store.str(u, "NickName"));
                row.addProperty("avatar", Store.str(u, "UserAvatar"));
                row.addProperty("isfollow", follows(store, visitor, Store.str(u, "UserId")) ? 1 : 0);
                list.add(row);
            }
            JsonObject model = new JsonObject();
            model.add("memberList", list);
            model.addProperty("total", rows.size());
            return model;
        });
    }

    // ------------------------------------------------------------------ follows and fans

    private void registerRelations(Routes routes, final Store store) {
        routes.on("/app-biz-svc/friend/followlist", req -> relationList(store, req, true));
        routes.on("/app-biz-svc/friend/fanslist", req -> relationList(store, req, false));

        routes.on("/app-biz-svc/friend/cancelattention", req -> {
            String friendId = req.str("friendId");
            if (friendId == null || friendId.isEmpty()) {
                throw new Routes.Fail(0, "关注的用户不存在");
            }
            String userId = req.str("", "userId");
            if (userId.isEmpty()) {
                store.remove("attentions", "friendId", friendId);
            } else {
                store.remove("attentions", "userId", userId, "friendId", friendId);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("attentionType", 0);
            return bean;
        });
    }

    private static JsonArray relationList(Store store, Req req, boolean followsOf) {
        String userId = req.str("userId");
        user(store, userId);
        String visitor = req.str("", "visitorId");
        List<JsonObject> rows = Store.sort(Store.where(store.all("attentions"), followsOf ? "userId" : "friendId", userId), "id", true);
        JsonArray list = new JsonArray();
        for (JsonObject a : Store.page(rows, req.integer("page", 1), req.integer("size", 20))) {
            String other = Store.str(a, followsOf ? "friendId" : "userId");
            JsonObject u = store.byId("users", "UserId", other);
            if (u == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", u.get("UserId").getAsInt());
            row.addProperty("showName", Store.str(u, "NickName"));
            row.addProperty("avatarPath", Store.str(u, "UserAvatar"));
            row.addProperty("fansCount", String.valueOf(Store.where(store.all("attentions"), "friendId", other).size()));
            JsonObject page = store.byId("personal_homepages", "userId", other);
            row.addProperty("bigVType", page == null ? 0 : num(page, "authStatus"));
            row.addProperty("identityCarLogo", "");
            row.addProperty("attentionType", follows(store, visitor, other) ? 1 : 0);
            list.add(row);
        }
        return list;
    }

    // ------------------------------------------------------------------ personal tab and small pages

    private void registerTab(Routes routes, final Store store) {
        routes.on("/app-biz-svc/user/services", req -> array(store.all("personal_services")));

        routes.on("/app-biz-svc/user/mocard", req -> {
            JsonObject card = store.byId("personal_mocards", "userId", req.str("userId"));
            if (card == null) {
                JsonObject none = new JsonObject();
                none.addProperty("flag", 0);
                none.addProperty("copyWriter", "开通车主会员，享专属权益");
                none.addProperty("btnCopyWriter", "去开通");
                none.addProperty("detailUrl", "https://m.autoportal.example/member/index.html");
                return none;
            }
            return card;
        });

        routes.on("/app-biz-svc/user/ordertabs", req -> {
            JsonObject order = new JsonObject();
            order.add("orderTabs", array(store.all("order_tabs")));
            return order;
        });

        routes.on("/app-biz-svc/user/invitetext", req -> misc(store, "inviteText"));
        routes.on("/app-biz-svc/app/customerphone", req -> misc(store, "customerPhone"));

        routes.on("/app-biz-svc/app/upgrade", req -> {
            String client = req.str("", "clientVersion");
            JsonObject newest = null;
            for (JsonObject v : store.all("app_versions")) {
                if (compareVersions(Store.str(v, "version"), client) > 0
                        && (newest == null || compareVersions(Store.str(v, "version"), Store.str(newest, "version")) > 0)) {
                    newest = v;
                }
            }
            if (newest == null) {
                throw new Routes.Fail(0, "已是最新版本");
            }
            return newest;
        });

        routes.on("/app-biz-svc/coupon/info", req -> {
            JsonObject info = new JsonObject();
            info.addProperty("image", misc(store, "couponImage"));
            return info;
        });

        routes.on("/app-biz-svc/coupon/obtain", req -> {
            user(store, req.str("userId"));
            if (!String.valueOf(req.str("", "mobile")).matches("1[3-9]\\d{9}")) {
                throw new Routes.Fail(0, "请先绑定手机号");
            }
            store.add("coupon_claims", req.fields());
            JsonObject info = new JsonObject();
            info.addProperty("title", "领取成功");
            info.addProperty("message", "已为" + req.str("", "userName") + "领取" + req.str("1", "number") + "张购车券");
            return info;
        });

        routes.on("/app-biz-svc/push/settings", req -> {
            store.remove("push_settings", "deviceId", req.str("", "deviceId"));
            store.add("push_settings", req.fields());
            return "ok";
        });

        // ---- car-model footprints: the series a user looked at, newest first ----
        routes.on("/app_carmodel/api/v1/car/get_foot_prints", req -> {
            List<JsonObject> seen = Store.sort(Store.where(store.all("car_footprints"), "userId", req.str("userId")), "time", true);
            JsonArray list = new JsonArray();
            for (JsonObject f : Store.page(seen, req.integer("pageIndex", 1), req.integer("pageSize", 20))) {
                JsonObject serial = store.byId("serials", "serialID", Store.str(f, "serialId"));
                if (serial != null) {
                    JsonObject bean = new JsonObject();
                    bean.add("serialId", serial.get("serialID"));
                    bean.add("serialName", serial.get("name"));
                    bean.add("imageUrl", serial.get("picture"));
                    bean.add("priceRange", serial.get("dealerPrice"));
                    list.add(bean);
                }
            }
            return list;
        });

        // ---- own cars ----
        routes.on("/app-biz-svc/user/owncar/list", req -> array(Store.where(store.all("own_cars"), "userId", req.str("userId"))));

        routes.on("/app-biz-svc/user/owncar/violation", req -> {
            JsonObject car = ownCar(store, req.str("userId"), req.str("ownerId"));
            JsonObject v = new JsonObject();
            int count = num(car, "violationCount");
            v.addProperty("violationCount", count);
            v.addProperty("queried", 1);
            v.addProperty("violationMessage", count > 0 ? count + "条违章" : "无违章");
            return v;
        });

        routes.on("/app-biz-svc/user/owncar/setdefault", req -> {
            JsonObject car = ownCar(store, req.str("userId"), req.str("ownerId"));
            for (JsonObject c : Store.where(store.all("own_cars"), "userId", req.str("userId"))) {
                c.addProperty("isdefault", false);
            }
            car.addProperty("isdefault", true);
            return "ok";
        });

        routes.on("/app-biz-svc/user/owncar/delete", req -> {
            ownCar(store, req.str("userId"), req.str("ownerId"));
            store.remove("own_cars", "userId", req.str("userId"), "ownerId", req.str("ownerId"));
            return "ok";
        });
    }

    // ------------------------------------------------------------------ welfare centre, coins, prizes

    private void registerWelfare(Routes routes, final Store store) {
        routes.on("/task-svc/welfare/home", req -> {
            String userId = req.str("", "userId");
            JsonObject page = new JsonObject();
            page.add("signTask", signCard(store, userId));
            List<JsonObject> covers = store.all("welfare_cover");
            if (!covers.isEmpty()) {
                page.add("cover", covers.get(0));
            }
            page.add("welfareItems", array(store.all("welfare_items")));
            JsonArray centers = new JsonArray();
            for (JsonObject c : store.all("welfare_centers")) {
                JsonObject center = c.deepCopy();
                JsonArray subs = new JsonArray();
                int done = 0;
                JsonArray templates = c.has("subTasks") ? c.getAsJsonArray("subTasks") : new JsonArray();
                for (JsonElement e : templates) {
                    JsonObject sub = e.getAsJsonObject().deepCopy();
                    String taskId = Store.str(sub, "taskId");
                    boolean awarded = !Store.where(Store.where(store.all("task_rewards"), "userId", userId), "taskId", taskId).isEmpty();
                    sub.addProperty("award", awarded);
                    sub.addProperty("done", awarded || "true".equals(Store.str(sub, "done")));
                    if (awarded) {
                        done++;
                    }
                    subs.add(sub);
                }
                center.add("subTasks", subs);
                center.addProperty("process", templates.size() == 0 ? 0 : done * 100 / templates.size());
                boolean opened = !Store.where(Store.where(store.all("opened_packages"), "userId", userId), "packageId",
                        Store.str(c, "packageId")).isEmpty();
                center.addProperty("needOpen", "true".equals(Store.str(c, "needOpen")) && !opened);
                centers.add(center);
            }
            page.add("centers", centers);
            return page;
        });

        routes.on("/task-svc/welfare/sign", req -> {
            String userId = req.str("userId");
            user(store, userId);
            String today = today();
            if (!Store.where(Store.where(store.all("welfare_signs"), "userId", userId), "day", today).isEmpty()) {
                throw new Routes.Fail(0, "今天已经签到过了");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("userId", userId);
            sign.addProperty("day", today);
            store.add("welfare_signs", sign);
            int times = Store.where(store.all("welfare_signs"), "userId", userId).size();
            JsonObject card = store.all("welfare_sign").isEmpty() ? new JsonObject() : store.all("welfare_sign").get(0);
            int coins = signCoins(card, times);
            addCoins(store, userId, coins, "签到奖励");
            JsonObject data = new JsonObject();
            data.addProperty("score", balance(store, userId));
            data.addProperty("progress", Math.min(times, 7));
            data.addProperty("isSigned", true);
            data.addProperty("signedTimes", times);
            data.addProperty("tipTitle", "签到成功");
            data.addProperty("tipContent", "获得" + coins + "车币，已连续签到" + times + "天");
            JsonObject action = new JsonObject();
            action.addProperty("text", "知道了");
            action.addProperty("action", "");
            data.add("tipAction", action);
            JsonObject seven = new JsonObject();
            seven.addProperty("actionStatus", times >= 7 ? 1 : 0);
            seven.addProperty("canLottery", times >= 7);
            seven.addProperty("action", "");
            seven.addProperty("actionText", times >= 7 ? "去抽奖" : "连续签到7天可抽奖");
            seven.addProperty("actionType", times >= 7 ? 2 : 0);
            data.add("sevenDaySignIn", seven);
            return data;
        });

        routes.on("/task-svc/welfare/opentask", req -> {
            user(store, req.str("userId"));
            store.add("opened_tasks", req.fields());
            return "ok";
        });

        routes.on("/task-svc/welfare/openpackage", req -> {
            user(store, req.str("userId"));
            store.add("opened_packages", req.fields());
            return "ok";
        });

        routes.on("/task-svc/welfare/reward", req -> {
            String userId = req.str("userId");
            user(store, userId);
            String taskId = req.str("taskId");
            JsonObject sub = subTask(store, taskId);
            if (sub == null) {
                throw new Routes.Fail(0, "任务不存在");
            }
            if (!Store.where(Store.where(store.all("task_rewards"), "userId", userId), "taskId", taskId).isEmpty()) {
                throw new Routes.Fail(0, "奖励已领取");
            }
            JsonObject reward = new JsonObject();
            reward.addProperty("userId", userId);
            reward.addProperty("taskId", taskId);
            store.add("task_rewards", reward);
            int coins = num(sub, "prizeCount");
            addCoins(store, userId, coins, Store.str(sub, "taskName"));
            JsonObject data = new JsonObject();
            data.addProperty("coin", coins);
            data.addProperty("tipTitle", "领取成功");
            data.addProperty("tipContent", "获得" + coins + "车币");
            return data;
        });

        routes.on("/task-svc/coin/records", req -> {
            String userId = req.str("userId");
            user(store, userId);
            List<JsonObject> records = Store.sort(Store.where(store.all("coin_records"), "userId", userId), "id", true);
            JsonObject info = new JsonObject();
            info.addProperty("coins", balance(store, userId));
            info.addProperty("expiringCoins", 0);
            info.addProperty("expireDate", "");
            info.add("records", array(Store.page(records, req.integer("page", 1), req.integer("pageSize", 20))));
            return info;
        });

        routes.on("/task-svc/prize/detail", req -> {
            user(store, req.str("userId"));
            JsonObject prize = prize(store, req.str("taskId"), req.str("source"));
            return prize;
        });

        routes.on("/task-svc/prize/claimitem", req -> {
            user(store, req.str("userId"));
            prize(store, req.str("taskId"), req.str("source"));
            if (empty(req.str("name")) || empty(req.str("phone")) || empty(req.str("address"))) {
                throw new Routes.Fail(0, "请填写收货信息");
            }
            claimOnce(store, req);
            return "ok";
        });

        routes.on("/task-svc/prize/smscode", req -> {
            String phone = req.str("", "phone");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new Routes.Fail(0, "请输入正确的手机号");
            }
            return sendCode(store, phone);
        });

        routes.on("/task-svc/prize/claimvirtual", req -> {
            user(store, req.str("userId"));
            prize(store, req.str("taskId"), req.str("source"));
            checkCode(store, req.str("phone"), req.str("code"));
            claimOnce(store, req);
            return "ok";
        });
    }

    private static JsonObject signCard(Store store, String userId) {
        JsonObject card = store.all("welfare_sign").isEmpty() ? new JsonObject() : store.all("welfare_sign").get(0).deepCopy();
        int times = Store.where(store.all("welfare_signs"), "userId", userId).size();
        boolean signedToday = !Store.where(Store.where(store.all("welfare_signs"), "userId", userId), "day", today()).isEmpty();
        card.addProperty("score", balance(store, userId));
        card.addProperty("signedTimes", times);
        card.addProperty("isSigned", signedToday);
        card.addProperty("token", userId.isEmpty() ? "" : "sign-" + userId);
        JsonObject seven = card.has("sevenDaySignIn") ? card.getAsJsonObject("sevenDaySignIn") : new JsonObject();
        seven.addProperty("progress", Math.min(times, 7));
        card.add("sevenDaySignIn", seven);
        return card;
    }

    private static int signCoins(JsonObject card, int times) {
        if (card.has("sevenDaySignIn") && card.getAsJsonObject("sevenDaySignIn").has("list")) {
            JsonArray days = card.getAsJsonObject("sevenDaySignIn").getAsJsonArray("list");
            if (days.size() > 0) {
                return days.get((times - 1) % days.size()).getAsJsonObject().get("amount").getAsInt();
            }
        }
        return 5;
    }

    private static JsonObject subTask(Store store, String taskId) {
        for (JsonObject c : store.all("welfare_centers")) {
            if (!c.has("subTasks")) {
                continue;
            }
            for (JsonElement e : c.getAsJsonArray("subTasks")) {
                if (taskId != null && taskId.equals(Store.str(e.getAsJsonObject(), "taskId"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject prize(Store store, String taskId, String source) {
        List<JsonObject> found = Store.where(Store.where(store.all("welfare_prizes"), "taskId", taskId), "source", source);
        if (found.isEmpty()) {
            throw new Routes.Fail(0, "奖品不存在");
        }
        return found.get(0);
    }

    private static void claimOnce(Store store, Req req) {
        List<JsonObject> claims = Store.where(Store.where(Store.where(store.all("prize_claims"), "userId", req.str("userId")),
                "taskId", req.str("taskId")), "source", req.str("source"));
        if (!claims.isEmpty()) {
            throw new Routes.Fail(0, "奖品已领取");
        }
        store.add("prize_claims", req.fields());
    }

    private static void addCoins(Store store, String userId, int coins, String description) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("description", description);
        r.addProperty("create_time", now());
        r.addProperty("trade_type", 1);
        r.addProperty("occur_coins", coins);
        r.addProperty("remain_coins", balance(store, userId) + coins);
        store.add("coin_records", r);
    }

    private static int balance(Store store, String userId) {
        int sum = 0;
        for (JsonObject r : Store.where(store.all("coin_records"), "userId", userId)) {
            sum += num(r, "trade_type") == 2 ? -num(r, "occur_coins") : num(r, "occur_coins");
        }
        return userId == null || userId.isEmpty() ? 0 : sum;
    }

    // ------------------------------------------------------------------ account: phone, cancellation, bindings, area, addresses

    private void registerAccount(Routes routes, final Store store) {
        routes.on("/app-biz-svc/user/verify/sendoldcode", req -> {
            JsonObject user = user(store, req.str("userId"));
            String mobile = Store.str(user, "Mobile");
            if (empty(mobile)) {
                throw new Routes.Fail(0, "账号未绑定手机号");
            }
            return sendCode(store, mobile);
        });

        routes.on("/app-biz-svc/user/verify/checkold", req -> {
            JsonObject user = user(store, req.str("userId"));
            checkCode(store, Store.str(user, "Mobile"), req.str("code"));
            String token = "change-" + Store.str(user, "UserId") + "-" + RANDOM.nextInt(1000000);
            JsonObject t = new JsonObject();
            t.addProperty("userId", Store.str(user, "UserId"));
            t.addProperty("token", token);
            store.add("phone_change_tokens", t);
            return token;
        });

        routes.on("/app-biz-svc/user/verify/sendnewcode", req -> {
            user(store, req.str("userId"));
            String mobile = req.str("", "mobile");
            if (!mobile.matches("1[3-9]\\d{9}")) {
                throw new Routes.Fail(0, "请输入正确的手机号");
            }
            if (store.byId("users", "Mobile", mobile) != null) {
                throw new Routes.Fail(0, "该手机号已绑定其他账号");
            }
            return sendCode(store, mobile);
        });

        routes.on("/app-biz-svc/user/verify/bindnew", req -> {
            JsonObject user = user(store, req.str("userId"));
            if (Store.where(Store.where(store.all("phone_change_tokens"), "userId", req.str("userId")), "token",
                    req.str("token")).isEmpty()) {
                throw new Routes.Fail(0, "请先验证原手机号");
            }
            checkCode(store, req.str("mobile"), req.str("code"));
            user.addProperty("Mobile", req.str("mobile"));
            store.remove("phone_change_tokens", "userId", req.str("userId"));
            return "ok";
        });

        routes.on("/app-biz-svc/user/cancel/agreement", req -> {
            JsonObject user = user(store, req.str("userId"));
            JsonObject agreement = store.all("cancel_agreement").isEmpty() ? new JsonObject()
                    : store.all("cancel_agreement").get(0).deepCopy();
            String token = "cancel-" + Store.str(user, "UserId") + "-" + RANDOM.nextInt(1000000);
            JsonObject t = new JsonObject();
            t.addProperty("userId", Store.str(user, "UserId"));
            t.addProperty("token", token);
            store.add("cancel_tokens", t);
            agreement.addProperty("token", token);
            return agreement;
        });

        routes.on("/app-biz-svc/user/cancel/sendcode", req -> {
            JsonObject user = user(store, req.str("userId"));
            if (Store.where(Store.where(store.all("cancel_tokens"), "userId", req.str("userId")), "token", req.str("token")).isEmpty()) {
                throw new Routes.Fail(0, "请先阅读注销须知");
            }
            String mobile = Store.str(user, "Mobile");
            if (empty(mobile)) {
                throw new Routes.Fail(0, "账号未绑定手机号");
            }
            return sendCode(store, mobile);
        });

        routes.on("/app-biz-svc/user/cancel/verify", req -> {
            JsonObject user = user(store, req.str("userId"));
            checkCode(store, Store.str(user, "Mobile"), req.str("code"));
            JsonObject answer = new JsonObject();
            if (!Store.where(store.all("own_cars"), "userId", req.str("userId")).isEmpty()
                    && Store.where(store.all("cancelled_users"), "UserId", req.str("userId")).isEmpty()
                    && "true".equals(Store.str(user, "keepOnCancel"))) {
                answer.addProperty("cancelStatus", 2);
                answer.addProperty("title", "暂时无法注销");
                answer.addProperty("content", "账号下还有进行中的服务，请联系客服处理");
                return answer;
            }
            JsonObject gone = new JsonObject();
            gone.addProperty("UserId", Store.str(user, "UserId"));
            store.add("cancelled_users", gone);
            store.remove("users", "UserId", Store.str(user, "UserId"));
            answer.addProperty("cancelStatus", 1);
            answer.addProperty("title", "注销成功");
            answer.addProperty("content", "");
            return answer;
        });

        routes.on("/app-biz-svc/user/bindings", req -> {
            user(store, req.str("userId"));
            JsonArray types = new JsonArray();
            for (JsonObject b : Store.where(store.all("user_bindings"), "userId", req.str("userId"))) {
                types.add(Store.str(b, "type"));
            }
            return types;
        });

        routes.on("/app-biz-svc/user/bindthird", req -> {
            user(store, req.str("userId"));
            if (empty(req.str("openId"))) {
                throw new Routes.Fail(0, "授权失败");
            }
            store.remove("user_bindings", "userId", req.str("userId"), "type", req.str("type"));
            store.add("user_bindings", req.fields());
            return "ok";
        });

        routes.on("/app-biz-svc/user/unbindthird", req -> {
            user(store, req.str("userId"));
            if (store.remove("user_bindings", "userId", req.str("userId"), "type", req.str("type")) == 0) {
                throw new Routes.Fail(0, "未绑定该账号");
            }
            return "ok";
        });

        routes.on("/app-biz-svc/user/area", req -> {
            JsonObject user = user(store, req.str("userId"));
            JsonObject page = homepage(store, Store.str(user, "UserId"));
            if (!empty(req.str("cityName"))) {
                page.addProperty("cityName", req.str("cityName"));
                page.addProperty("cityId", req.str("", "cityId"));
            }
            if (!empty(req.str("showLocation"))) {
                page.addProperty("showLocation", Integer.parseInt(req.str("showLocation")));
            }
            return "ok";
        });

        routes.on("/app-biz-svc/user/address/list", req -> {
            user(store, req.str("userId"));
            List<JsonObject> list = new ArrayList<>(Store.where(store.all("receive_addresses"), "userId", req.str("userId")));
            list = Store.sort(list, "defaultAddress", true);
            return array(list);
        });

        routes.on("/app-biz-svc/user/address/add", req -> {
            user(store, req.str("userId"));
            JsonObject address = addressFields(req);
            if (num(address, "defaultAddress") == 1) {
                clearDefault(store, req.str("userId"));
            }
            return store.add("receive_addresses", address);
        });

        routes.on("/app-biz-svc/user/address/edit", req -> {
            user(store, req.str("userId"));
            JsonObject old = addressOf(store, req.str("userId"), req.str("id"));
            JsonObject address = addressFields(req);
            if (num(address, "defaultAddress") == 1) {
                clearDefault(store, req.str("userId"));
            }
            for (String key : address.keySet()) {
                old.add(key, address.get(key));
            }
            return old;
        });

        routes.on("/app-biz-svc/user/address/delete", req -> {
            user(store, req.str("userId"));
            addressOf(store, req.str("userId"), req.str("id"));
            store.remove("receive_addresses", "userId", req.str("userId"), "id", req.str("id"));
            return "ok";
        });

        // the account service's contact, nickname and real name (sent without a user id: kept as sent)
        routes.on("/user/SetContact", req -> {
            store.add("contacts", req.fields());
            return status("ok");
        });
        routes.on("/user/ChangeAlias", req -> {
            String alias = req.str("", "alias");
            if (alias.trim().isEmpty()) {
                throw new Routes.Fail(0, "昵称不能为空");
            }
            if (alias.length() > 20) {
                throw new Routes.Fail(0, "昵称最多20个字");
            }
            store.add("aliases", req.fields());
            return status("ok");
        });
        routes.on("/user/SetRealName", req -> {
            if (empty(req.str("name"))) {
                throw new Routes.Fail(0, "请输入真实姓名");
            }
            store.add("real_names", req.fields());
            return status("ok");
        });
    }

    private static JsonObject addressFields(Req req) {
        JsonObject a = new JsonObject();
        String[] texts = {"receiverName", "receiverMobile", "provinceName", "cityName", "districtName", "streetName", "address"};
        String[] numbers = {"provinceId", "cityId", "districtId", "streetId", "defaultAddress"};
        for (String t : texts) {
            if (req.str(t) != null) {
                a.addProperty(t, req.str(t));
            }
        }
        for (String n : numbers) {
            if (!empty(req.str(n))) {
                a.addProperty(n, Integer.parseInt(req.str(n)));
            }
        }
        if (empty(req.str("receiverName")) || empty(req.str("receiverMobile")) || empty(req.str("address"))) {
            throw new Routes.Fail(0, "请填写完整的收货信息");
        }
        a.addProperty("userId", req.str("userId"));
        return a;
    }

    private static JsonObject addressOf(Store store, String userId, String id) {
        List<JsonObject> found = Store.where(Store.where(store.all("receive_addresses"), "userId", userId), "id", id);
        if (found.isEmpty()) {
            throw new Routes.Fail(0, "地址不存在");
        }
        return found.get(0);
    }

    private static void clearDefault(Store store, String userId) {
        for (JsonObject a : Store.where(store.all("receive_addresses"), "userId", userId)) {
            a.addProperty("defaultAddress", 0);
        }
    }

    // ------------------------------------------------------------------ feedback

    private void registerFeedback(Routes routes, final Store store) {
        routes.on("/app-biz-svc/feedback/faqs", req -> {
            int lastId = req.integer("lastId", 0);
            JsonArray page = new JsonArray();
            for (JsonObject f : Store.sort(store.all("feedback_faqs"), "id", false)) {
                if (num(f, "id") > lastId && page.size() < 10) {
                    page.add(f);
                }
            }
            return page;
        });

        routes.on("/app-biz-svc/feedback/types", req -> {
            JsonArray types = new JsonArray();
            for (JsonObject t : store.all("feedback_types")) {
                types.add(Store.str(t, "name"));
            }
            return types;
        });

        routes.on("/app-biz-svc/feedback/history", req -> {
            user(store, req.str("userId"));
            List<JsonObject> mine = Store.sort(Store.where(store.all("feedbacks"), "userId", req.str("userId")), "id", true);
            int offset = req.integer("offset", 0);
            int size = req.integer("size", 20);
            JsonArray list = new JsonArray();
            for (int i = offset; i < mine.size() && i < offset + size; i++) {
                list.add(historyRow(mine.get(i)));
            }
            return list;
        });

        routes.on("/app-biz-svc/feedback/detail", req -> {
            user(store, req.str("userId"));
            List<JsonObject> found = Store.where(Store.where(store.all("feedbacks"), "userId", req.str("userId")), "id", req.str("id"));
            if (found.isEmpty()) {
                throw new Routes.Fail(0, "反馈不存在");
            }
            JsonObject f = found.get(0);
            JsonObject detail = new JsonObject();
            JsonObject main = new JsonObject();
            main.add("content", contentList(Store.str(f, "content")));
            main.addProperty("createtime", Store.str(f, "createtime"));
            main.addProperty("images", nz(Store.str(f, "images")));
            detail.add("mainfeedback", main);
            JsonArray replies = new JsonArray();
            if (f.has("replies")) {
                for (JsonElement e : f.getAsJsonArray("replies")) {
                    JsonObject r = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("content", contentList(Store.str(r, "content")));
                    row.addProperty("images", nz(Store.str(r, "images")));
                    row.addProperty("datatype", num(r, "datatype"));
                    row.addProperty("createtime", Store.str(r, "createtime"));
                    replies.add(row);
                }
            }
            detail.add("detaillist", replies);
            f.addProperty("haveNewReply", false);
            return detail;
        });

        routes.on("/app-biz-svc/feedback/submit", req -> {
            String userId = req.str("userId");
            user(store, userId);
            String content = req.str("", "content").trim();
            if (content.isEmpty()) {
                throw new Routes.Fail(0, "请输入反馈内容");
            }
            List<String> urls = new ArrayList<>();
            for (Req.Upload u : req.uploads) {
                urls.add(keepUpload(store, u));
            }
            String images = String.join(",", urls);
            String threadId = req.str("id");
            if (!empty(threadId)) {
                List<JsonObject> found = Store.where(Store.where(store.all("feedbacks"), "userId", userId), "id", threadId);
                if (found.isEmpty()) {
                    throw new Routes.Fail(0, "反馈不存在");
                }
                JsonObject f = found.get(0);
                JsonArray replies = f.has("replies") ? f.getAsJsonArray("replies") : new JsonArray();
                JsonObject r = new JsonObject();
                r.addProperty("content", content);
                r.addProperty("images", images);
                r.addProperty("datatype", 1);
                r.addProperty("createtime", now());
                replies.add(r);
                f.add("replies", replies);
                return historyRow(f);
            }
            JsonObject f = new JsonObject();
            f.addProperty("userId", userId);
            f.addProperty("content", content);
            f.addProperty("contact", req.str("", "contact"));
            f.addProperty("type", req.str("", "type"));
            f.addProperty("images", images);
            f.addProperty("createtime", now());
            f.add("replies", new JsonArray());
            store.add("feedbacks", f);
            return historyRow(f);
        });
    }

    private static JsonObject historyRow(JsonObject f) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.str(f, "id"));
        row.addProperty("content", Store.str(f, "content"));
        row.addProperty("createtime", Store.str(f, "createtime"));
        row.addProperty("haveNewReply", "true".equals(Store.str(f, "haveNewReply")));
        return row;
    }

    private static JsonArray contentList(String text) {
        JsonArray list = new JsonArray();
        JsonObject c = new JsonObject();
        c.addProperty("content", nz(text));
        list.add(c);
        return list;
    }

    // ------------------------------------------------------------------ interest onboarding

    private void registerInterest(Routes routes, final Store store) {
        routes.on("/app-biz-svc/user/interest/pages", req -> {
            if (store.all("interest_pages").isEmpty()) {
                throw new Routes.Fail(0, "暂无数据");
            }
            return store.all("interest_pages").get(0);
        });

        routes.on("/app-biz-svc/user/interest/task", req -> interestTask(store, req.str("", "userId")));

        routes.on("/app-biz-svc/user/interest/save", req -> {
            String userId = req.str("userId");
            user(store, userId);
            JsonElement selections = JsonParser.parseString(req.str("[]", "selections"));
            if (!selections.isJsonArray() || selections.getAsJsonArray().size() == 0) {
                throw new Routes.Fail(0, "请选择感兴趣的内容");
            }
            boolean first = Store.where(store.all("interest_saves"), "userId", userId).isEmpty();
            store.remove("interest_saves", "userId", userId);
            JsonObject save = new JsonObject();
            save.addProperty("userId", userId);
            save.add("selections", selections);
            save.addProperty("defaultPage", req.str("0", "defaultPage"));
            store.add("interest_saves", save);
            JsonObject task = interestTask(store, userId);
            if (first) {
                addCoins(store, userId, task.get("coins").getAsInt(), "完善兴趣标签");
                task.addProperty("done", true);
            } else {
                task.addProperty("coins", 0);
            }
            return task;
        });

        // What the second interest page sends: priceType = the body the user picked (8 SUV, 3 sedan,
        // -1 any), level = the budget (1 under 100k, 2 100-200k, 3 over 200k, 8 luxury brands, -1
        // any), energy 6 = new energy only; series on sale, hottest first.
        routes.on("/app-biz-svc/user/interest/recommendcars", req -> {
            int body = req.integer("priceType", -1);
            int budget = req.integer("level", -1);
            int energy = req.integer("energy", -1);
            List<JsonObject> serials = new ArrayList<>();
            for (JsonObject s : store.all("serials")) {
                if (!"true".equals(Store.str(s, "onSale"))) {
                    continue;
                }
                int level = num(s, "level");
                if (body == 8 && level != 8 || body == 3 && (level < 1 || level > 6)) {
                    continue;
                }
                double minPrice = s.has("minPrice") ? s.get("minPrice").getAsDouble() : 0;
                if (budget == 1 && minPrice >= 10 || budget == 2 && (minPrice < 10 || minPrice >= 20)
                        || budget == 3 && minPrice < 20 || budget == 8 && !"true".equals(Store.str(s, "luxury"))) {
                    continue;
                }
                if (energy == 6 && num(s, "fuel") == 1) {
                    continue;
                }
                serials.add(s);
            }
            serials = Store.sort(serials, "hotOrder", false);
            JsonArray list = new JsonArray();
            for (JsonObject s : Store.page(serials, req.integer("page", 1), req.integer("pageSize", 18))) {
                JsonObject car = new JsonObject();
                car.addProperty("csId", num(s, "serialID"));
                car.addProperty("csShowName", Store.str(s, "name"));
                car.addProperty("dealerPrice", nz(Store.str(s, "minPrice")) + "-" + nz(Store.str(s, "maxPrice")));
                car.addProperty("image", nz(Store.str(s, "picture")));
                car.addProperty("followType", store.byId("favourites", "serialId", Store.str(s, "serialID")) != null ? 2 : 0);
                list.add(car);
            }
            return list;
        });
    }

    private static JsonObject interestTask(Store store, String userId) {
        JsonObject task = new JsonObject();
        task.addProperty("taskId", "interest");
        task.addProperty("coins", 20);
        task.addProperty("done", !empty(userId) && !Store.where(store.all("interest_saves"), "userId", userId).isEmpty());
        return task;
    }

    // ------------------------------------------------------------------ messages and car chats

    private void registerMessages(Routes routes, final Store store) {
        routes.on("/app-biz-svc/msg/groups", req -> {
            String userId = req.str("", "userId");
            JsonArray list = new JsonArray();
            for (JsonObject g : Store.sort(store.all("msg_groups"), "msgGroup", false)) {
                List<JsonObject> mine = Store.sort(Store.where(Store.where(store.all("user_messages"), "userId", userId),
                        "msgGroup", Store.str(g, "msgGroup")), "createTime", true);
                JsonObject row = new JsonObject();
                row.addProperty("msgGroup", num(g, "msgGroup"));
                row.addProperty("msgGroupName", Store.str(g, "msgGroupName"));
                row.addProperty("unreadCount", Store.where(mine, "unRead", "1").size());
                if (!mine.isEmpty()) {
                    row.add("topMsg", message(mine.get(0)));
                }
                list.add(row);
            }
            return list;
        });

        routes.on("/app-biz-svc/msg/list", req -> {
            List<JsonObject> mine = Store.where(Store.where(store.all("user_messages"), "userId", req.str("", "userId")),
                    "msgGroup", req.str("msgGroup"));
            if ("1".equals(req.str("unreplied"))) {
                mine = Store.where(mine, "replied", "0");
            }
            mine = Store.sort(mine, "userMsgId", true);
            int lastId = req.integer("lastMsgId", 0);
            int size = req.integer("size", 20);
            JsonArray list = new JsonArray();
            for (JsonObject m : mine) {
                if ((lastId == 0 || num(m, "userMsgId") < lastId) && list.size() < size) {
                    list.add(message(m));
                }
            }
            return list;
        });

        routes.on("/app-biz-svc/msg/read", req -> {
            int n = 0;
            for (JsonObject m : Store.where(Store.where(store.all("user_messages"), "userId", req.str("", "userId")),
                    "msgGroup", req.str("msgGroup"))) {
                if (num(m, "unRead") == 1) {
                    m.addProperty("unRead", 0);
                    n++;
                }
            }
            return n;
        });

        routes.on("/app-biz-svc/msg/readall", req -> {
            int n = 0;
            for (JsonObject m : Store.where(store.all("user_messages"), "userId", req.str("", "userId"))) {
                if (num(m, "unRead") == 1) {
                    m.addProperty("unRead", 0);
                    n++;
                }
            }
            return n;
        });

        routes.on("/app-biz-svc/msg/aistatus", req -> {
            JsonObject s = new JsonObject();
            s.addProperty("aiStatus", empty(req.str("userId")) || "0".equals(req.str("userId")) ? 0 : 1);
            return s;
        });

        routes.on("/app-biz-svc/chatgroup/cargroups", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : Store.where(store.all("chat_groups"), "chatType", "1")) {
                JsonObject row = new JsonObject();
                row.addProperty("groupId", Store.str(g, "groupId"));
                row.addProperty("groupName", Store.str(g, "groupName"));
                row.addProperty("groupLogo", nz(Store.str(g, "groupLogo")));
                String initial = Store.str(g, "initial");
                row.addProperty("initial", empty(initial) ? "#" : initial);
                row.addProperty("cookedNumber",
                        Store.where(store.all("chat_group_members"), "groupId", Store.str(g, "groupId")).size() + "");
                list.add(row);
            }
            return list;
        });

        routes.on("/app-biz-svc/chatgroup/uploadlogo", req -> {
            if (req.uploads.isEmpty()) {
                throw new Routes.Fail(0, "请选择群头像");
            }
            return keepUpload(store, req.uploads.get(0));
        });

        routes.on("/app-biz-svc/chatgroup/create", req -> {
            String name = req.str("", "groupName").trim();
            if (name.isEmpty()) {
                throw new Routes.Fail(0, "请输入群名称");
            }
            String[] ids = req.str("", "userIds").split(",");
            if (ids.length == 0 || ids[0].isEmpty()) {
                throw new Routes.Fail(0, "请选择群成员");
            }
            long next = 9001;
            for (JsonObject g : store.all("chat_groups")) {
                next = Math.max(next, Long.parseLong(Store.str(g, "groupId")) + 1);
            }
            JsonObject group = new JsonObject();
            group.addProperty("groupId", String.valueOf(next));
            group.addProperty("groupName", name);
            group.addProperty("groupLogo", req.str("", "groupLogo"));
            group.addProperty("chatType", 2);
            group.addProperty("notice", req.str("", "notice"));
            group.addProperty("shortId", String.valueOf(10080000 + next));
            group.addProperty("creatorId", Integer.parseInt(ids[0].trim()));
            group.add("operationList", new JsonArray());
            store.add("chat_groups", group);
            for (String id : ids) {
                JsonObject member = new JsonObject();
                member.addProperty("groupId", String.valueOf(next));
                member.addProperty("userId", id.trim());
                store.add("chat_group_members", member);
            }
            JsonObject created = new JsonObject();
            created.addProperty("groupId", String.valueOf(next));
            created.addProperty("shortId", Store.str(group, "shortId"));
            return created;
        });
    }

    private static JsonObject message(JsonObject m) {
        JsonObject row = m.deepCopy();
        row.remove("userId");
        return row;
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject user(Store store, String userId) {
        JsonObject user = empty(userId) ? null : store.byId("users", "UserId", userId);
        if (user == null) {
            throw new Routes.Fail(0, "请先登录");
        }
        return user;
    }

    static boolean follows(Store store, String userId, String friendId) {
        return !empty(userId) && !Store.where(Store.where(store.all("attentions"), "userId", userId), "friendId", friendId).isEmpty();
    }

    /** The homepage record of a user (made when the user has none). */
    private static JsonObject homepage(Store store, String userId) {
        JsonObject page = store.byId("personal_homepages", "userId", userId);
        if (page == null) {
            page = new JsonObject();
            page.addProperty("userId", userId);
            store.add("personal_homepages", page);
        }
        return page;
    }

    private static JsonObject ownCar(Store store, String userId, String ownerId) {
        List<JsonObject> found = Store.where(Store.where(store.all("own_cars"), "userId", userId), "ownerId", ownerId);
        if (found.isEmpty()) {
            throw new Routes.Fail(0, "车辆不存在");
        }
        return found.get(0);
    }

    private static String misc(Store store, String key) {
        JsonObject m = store.byId("personal_misc", "key", key);
        return m == null ? "" : Store.str(m, "value");
    }

    private static String keepUpload(Store store, Req.Upload upload) {
        JsonObject record = new JsonObject();
        record.addProperty("fileName", upload.fileName);
        record.addProperty("bytes", java.util.Base64.getEncoder().encodeToString(upload.content));
        store.add("uploads", record);
        return StubServer.baseUrl() + "/stub/uploads/" + Store.str(record, "id");
    }

    private static JsonObject sendCode(Store store, String mobile) {
        JsonObject code = new JsonObject();
        code.addProperty("mobile", mobile);
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        store.add("sms_codes", code);
        System.out.println("stand-in SMS to " + mobile + ": " + Store.str(code, "code"));
        return code.deepCopy();
    }

    private static void checkCode(Store store, String mobile, String code) {
        if (empty(code)) {
            throw new Routes.Fail(2, "请输入验证码");
        }
        List<JsonObject> codes = Store.sort(Store.where(store.all("sms_codes"), "mobile", mobile), "id", true);
        if (empty(mobile) || codes.isEmpty() || !code.equals(Store.str(codes.get(0), "code"))) {
            throw new Routes.Fail(0, "验证码错误");
        }
        store.remove("sms_codes", "mobile", mobile);
    }

    private static JsonObject status(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", 1);
        o.addProperty("Message", message);
        return o;
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        for (JsonObject r : records) {
            a.add(r);
        }
        return a;
    }

    private static int compareVersions(String a, String b) {
        String[] x = nz(a).split("\\.");
        String[] y = nz(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int num(JsonObject record, String field) {
        Double value = Store.number(record, field);
        return value == null ? 0 : value.intValue();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
