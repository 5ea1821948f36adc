/*
 * Registers the chat, group-chat and follow routes on Routes, and each handler reads request
 * fields and answers from the shared Store collections. A route that acts as the caller resolves
 * userId through signedIn, which throws Routes.Fail when no users record matches. A group lookup
 * throws Routes.Fail in the same way when groupId is null or unknown. A manager change or a new
 * notice removes the existing record and adds a new one, so the rewritten record goes to wherever
 * Store.add places it. Member rows are ranked 0 for the creator, 1 for a member whose admin flag
 * is true and 2 for others, then sorted ascending by that rank before paging.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in backend, the chat endpoints (app gateway, /app-biz-svc/chat and /chatgroup): the chat
 * token of a user (the user id before "@"), users' names and avatars, a dealer's car models,
 * blocking in private chats, group chats (info, members, joining, leaving, dissolving, removing,
 * adding members and managers, the notice), the groups a user is in and the users a user follows.
 * Chat ids of users are their user ids. Records: users (shared), chat_groups (groupId, groupName,
 * groupLogo, chatType, modelId, modelName, notice, shortId, creatorId, operationList),
 * chat_group_members (groupId, userId, admin), chat_follows (userId, followId), dealer_car_types
 * (vendorId, csName, coverImg, minReferPrice, maxReferPrice, maxPromotion, carList); written:
 * chat_blocks (userId, targetId).
 */
final class Chat implements Routes.Module {

    @Override
    public void register(Routes routes, final Store store) {
        routes.on("/app-biz-svc/chat/token", req -> {
            JsonObject user = user(store, req.str("userId"));
            if (user == null) {
                throw new Routes.Fail(0, "用户不存在");
            }
            return Store.str(user, "UserId") + "@chat";
        });
        routes.on("/app-biz-svc/chat/userinfo", req -> {
            JsonObject user = user(store, req.str("targetId"));
            if (user == null) {
                throw new Routes.Fail(0, "用户不存在");
            }
            JsonObject info = new JsonObject();
            info.addProperty("userId", user.get("UserId").getAsInt());
            info.addProperty("nickName", Store.str(user, "NickName"));
            info.addProperty("userAvatar", Store.str(user, "UserAvatar"));
            return info;
        });
        routes.on("/app-biz-svc/chat/cartypes", req -> Store.where(store.all("dealer_car_types"), "vendorId", req.str("vendorId")));
        routes.on("/app-biz-svc/chat/blockstate", req -> blocked(store, req.str("userId"), req.str("targetId")));
        routes.on("/app-biz-svc/chat/block", req -> {
            String me = signedIn(store, req);
            String target = req.str("targetId");
            store.remove("chat_blocks", "userId", me, "targetId", target);
            if (req.integer("block", 0) == 1) {
                JsonObject block = new JsonObject();
                block.addProperty("userId", me);
                block.addProperty("targetId", target);
                store.add("chat_blocks", block);
            }
            return true;
        });

        routes.on("/app-biz-svc/chatgroup/info", req -> info(store, group(store, req.str("groupId"))));
        routes.on("/app-biz-svc/chatgroup/members", req -> {
            JsonObject group = group(store, req.str("groupId"));
            List<JsonObject> members = members(store, group, req.str("keyword"));
            JsonObject page = new JsonObject();
            page.addProperty("total", members.size());
            JsonArray list = new JsonArray();
            for (JsonObject member : Store.page(members, req.integer("page", 1), req.integer("size", 20))) {
                list.add(member);
            }
            page.add("list", list);
            return page;
        });
        routes.on("/app-biz-svc/chatgroup/joined", req -> {
            JsonArray groups = new JsonArray();
            for (JsonObject membership : Store.where(store.all("chat_group_members"), "userId", req.str("userId"))) {
                JsonObject group = store.byId("chat_groups", "groupId", Store.str(membership, "groupId"));
                if (group != null) {
                    groups.add(Store.pick(group, "groupId", "groupName", "groupLogo"));
                }
            }
            return groups;
        });
        routes.on("/app-biz-svc/chatgroup/join", req -> {
            JsonObject group = group(store, req.str("groupId"));
            String me = signedIn(store, req);
            if (membership(store, group, me) == null) {
                addMember(store, Store.str(group, "groupId"), me, false);
            }
            return true;
        });
        routes.on("/app-biz-svc/chatgroup/quit", req -> {
            JsonObject group = group(store, req.str("groupId"));
            String me = signedIn(store, req);
            if (me.equals(Store.str(group, "creatorId"))) {
                throw new Routes.Fail(0, "群主不能退出群聊");
            }
            store.remove("chat_group_members", "groupId", Store.str(group, "groupId"), "userId", me);
            return true;
        });
        routes.on("/app-biz-svc/chatgroup/dissolve", req -> {
            JsonObject group = group(store, req.str("groupId"));
            if (!signedIn(store, req).equals(Store.str(group, "creatorId"))) {
                throw new Routes.Fail(0, "只有群主能解散群聊");
            }
            store.remove("chat_group_members", "groupId", Store.str(group, "groupId"));
            store.remove("chat_groups", "groupId", Store.str(group, "groupId"));
            return true;
        });
        routes.on("/app-biz-svc/chatgroup/removeusers", req -> {
            JsonObject group = group(store, req.str("groupId"));
            String me = signedIn(store, req);
            JsonObject mine = membership(store, group, me);
            boolean owner = me.equals(Store.str(group, "creatorId"));
            if (!owner && (mine == null || !mine.get("admin").getAsBoolean())) {
                throw new Routes.Fail(0, "没有权限");
            }
            for (String userId : ids(req.str("userIds"))) {
                if (!userId.equals(Store.str(group, "creatorId"))) {
                    store.remove("chat_group_members", "groupId", Store.str(group, "groupId"), "userId", userId);
                }
            }
            return true;
        });
        routes.on("/app-biz-svc/chatgroup/addusers", req -> {
            JsonObject group = group(store, req.str("groupId"));
            JsonObject answer = new JsonObject();
            int added = 0;
            for (String userId : ids(req.str("userIds"))) {
                if (user(store, userId) != null && membership(store, group, userId) == null) {
                    addMember(store, Store.str(group, "groupId"), userId, false);
                    added++;
                }
            }
            answer.addProperty("code", added > 0 ? 0 : 1);
            answer.addProperty("msg", added > 0 ? "ok" : "已在群中");
            return answer;
        });
        routes.on("/app-biz-svc/chatgroup/addmanagers", req -> {
            JsonObject group = group(store, req.str("groupId"));
            for (String userId : ids(req.str("userIds"))) {
                if (membership(store, group, userId) != null) {
                    store.remove("chat_group_members", "groupId", Store.str(group, "groupId"), "userId", userId);
                    addMember(store, Store.str(group, "groupId"), userId, true);
                }
            }
            return true;
        });
        routes.on("/app-biz-svc/chatgroup/notice", req -> {
            JsonObject group = group(store, req.str("groupId"));
            String me = signedIn(store, req);
            JsonObject mine = membership(store, group, me);
            if (!me.equals(Store.str(group, "creatorId")) && (mine == null || !mine.get("admin").getAsBoolean())) {
                throw new Routes.Fail(0, "没有权限");
            }
            JsonObject changed = group.deepCopy();
            changed.addProperty("notice", req.str("notice"));
            store.remove("chat_groups", "groupId", Store.str(group, "groupId"));
            store.add("chat_groups", changed);
            return true;
        });

        routes.on("/app-biz-svc/friend/follows", req -> {
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject follow : Store.where(store.all("chat_follows"), "userId", req.str("userId"))) {
                JsonObject user = user(store, Store.str(follow, "followId"));
                if (user != null) {
                    users.add(user);
                }
            }
            users = Store.search(users, req.str("keyword"), "NickName");
            JsonArray list = new JsonArray();
            for (JsonObject user : Store.page(users, req.integer("page", 1), req.integer("size", 20))) {
                JsonObject msg = new JsonObject();
                msg.addProperty("userId", user.get("UserId").getAsInt());
                msg.addProperty("nickName", Store.str(user, "NickName"));
                msg.addProperty("userAvatar", Store.str(user, "UserAvatar"));
                JsonObject row = new JsonObject();
                row.add("user", msg);
                list.add(row);
            }
            return list;
        });
    }

    private static JsonObject user(Store store, String userId) {
        return userId == null || userId.isEmpty() ? null : store.byId("users", "UserId", userId);
    }

    /** The user a write is made as; failure when unknown. */
    private static String signedIn(Store store, Req req) {
        JsonObject user = user(store, req.str("userId"));
        if (user == null) {
            throw new Routes.Fail(0, "请先登录");
        }
        return Store.str(user, "UserId");
    }

    private static boolean blocked(Store store, String userId, String targetId) {
        return !Store.where(Store.where(store.all("chat_blocks"), "userId", userId), "targetId", targetId).isEmpty();
    }

    private static JsonObject group(Store store, String groupId) {
        JsonObject group = groupId == null ? null : store.byId("chat_groups", "groupId", groupId);
        if (group == null) {
            throw new Routes.Fail(0, "群聊不存在");
        }
        return group;
    }

    private static JsonObject membership(Store store, JsonObject group, String userId) {
        List<JsonObject> found = Store.where(Store.where(store.all("chat_group_members"), "groupId",
                Store.str(group, "groupId")), "userId", userId);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void addMember(Store store, String groupId, String userId, boolean admin) {
        JsonObject member = new JsonObject();
        member.addProperty("groupId", groupId);
        member.addProperty("userId", Integer.parseInt(userId));
        member.addProperty("admin", admin);
        store.add("chat_group_members", member);
    }

    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        if (text != null) {
            for (String id : text.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    /** The group's info: its record, the member count and the creator as a user. */
    private static JsonObject info(Store store, JsonObject group) {
        JsonObject info = group.deepCopy();
        info.addProperty("userCount", Store.where(store.all("chat_group_members"), "groupId", Store.str(group, "groupId")).size());
        JsonObject owner = user(store, Store.str(group, "creatorId"));
        if (owner != null) {
            JsonObject creator = new JsonObject();
            creator.addProperty("userId", Store.str(owner, "UserId"));
            creator.addProperty("rongId", Store.str(owner, "UserId"));
            creator.addProperty("showName", Store.str(owner, "NickName"));
            creator.addProperty("avatarPath", Store.str(owner, "UserAvatar"));
            info.add("creator", creator);
        }
        return info;
    }

    /** The group's members as rows, the creator first, then the managers; keyword filters names. */
    private static List<JsonObject> members(Store store, JsonObject group, String keyword) {
        List<JsonObject> rows = new ArrayList<>();
        String creatorId = Store.str(group, "creatorId");
        for (JsonObject membership : Store.where(store.all("chat_group_members"), "groupId", Store.str(group, "groupId"))) {
            JsonObject user = user(store, Store.str(membership, "userId"));
            if (user == null) {
                continue;
            }
            String name = Store.str(user, "NickName");
            if (keyword != null && !keyword.isEmpty() && !name.contains(keyword)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", user.get("UserId").getAsInt());
            row.addProperty("rongId", Store.str(user, "UserId"));
            JsonElement admin = membership.get("admin");
            row.addProperty("admin", admin != null && admin.getAsBoolean());
            JsonObject info = new JsonObject();
            info.addProperty("showName", name);
            info.addProperty("avatarPath", Store.str(user, "UserAvatar"));
            row.add("userInfo", info);
            int rank = Store.str(user, "UserId").equals(creatorId) ? 0 : (row.get("admin").getAsBoolean() ? 1 : 2);
            row.addProperty("rank", rank);
            rows.add(row);
        }
        return Store.sort(rows, "rank", false);
    }
}
