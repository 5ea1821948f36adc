/*
 * Puts the chat module's seven activity routes into the router's shared route map, and removes the
 * same seven keys again. Router reaches this class from the module name "rongyun". The group chat
 * entry is keyed by its class name and carries a URI. Each other entry uses one bare route name as
 * its key and as both string arguments. Because the route map keeps insertion order, these entries
 * are tried in the order they are put here, after the routes of modules added earlier.
 */
package com.drarono.router;

import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

/**
 * The chat's pages (their @ActivityRouter values). The group chat answers its module URI; the
 * others are opened by their bare route names.
 */
public class RongyunRouteInfoTable implements RouteInfoTable {
    @Override
    public void handle(Map<String, RouteInfo> map) {
        // This is the only entry here whose route string is a full URI with scheme and host. It is
        // also the class that RongyunTargetInterceptors puts behind the login interceptor.
        map.put("com.ralvadex.rongyun.activity.ConversationGroupActivity", RouteInfo.build(com.ralvadex.rongyun.activity.ConversationGroupActivity.class, "com.ralvadex.rongyun.activity.ConversationGroupActivity", "ralvadex.yicheapp://selectcar/conversationgroup", ""));
        // The key and both string arguments are the same bare name, so the matching key in remove
        // below must be changed along with it.
        map.put("rong_a_conversation_single", RouteInfo.build(com.ralvadex.rongyun.activity.ConversationSingleActivity.class, "com.ralvadex.rongyun.activity.ConversationSingleActivity", "rong_a_conversation_single", "rong_a_conversation_single"));
        map.put("rong_a_groupchat_intro", RouteInfo.build(com.ralvadex.rongyun.activity.GroupChatIntroActivity.class, "com.ralvadex.rongyun.activity.GroupChatIntroActivity", "rong_a_groupchat_intro", "rong_a_groupchat_intro"));
        map.put("rong_a_groupchat_users", RouteInfo.build(com.ralvadex.rongyun.activity.GroupChatUsersActivity.class, "com.ralvadex.rongyun.activity.GroupChatUsersActivity", "rong_a_groupchat_users", "rong_a_groupchat_users"));
        map.put("rong_a_groupchat_addusers", RouteInfo.build(com.ralvadex.rongyun.activity.GroupChatAddUsersActivity.class, "com.ralvadex.rongyun.activity.GroupChatAddUsersActivity", "rong_a_groupchat_addusers", "rong_a_groupchat_addusers"));
        map.put("rong_a_update_notice", RouteInfo.build(com.ralvadex.rongyun.activity.UpdateNoticeGroupChatActivity.class, "com.ralvadex.rongyun.activity.UpdateNoticeGroupChatActivity", "rong_a_update_notice", "rong_a_update_notice"));
        map.put("rong_a_singlechat_setting", RouteInfo.build(com.ralvadex.rongyun.activity.SingleChatSettingActivity.class, "com.ralvadex.rongyun.activity.SingleChatSettingActivity", "rong_a_singlechat_setting", "rong_a_singlechat_setting"));
    }

    @Override
    public void remove(Map<String, RouteInfo> map) {
        // Removes by the same keys that handle used; an entry whose key differs from handle's
        // would survive uninstall.
        map.remove("com.ralvadex.rongyun.activity.ConversationGroupActivity");
        map.remove("rong_a_conversation_single");
        map.remove("rong_a_groupchat_intro");
        map.remove("rong_a_groupchat_users");
        map.remove("rong_a_groupchat_addusers");
        map.remove("rong_a_update_notice");
        map.remove("rong_a_singlechat_setting");
    }
}
