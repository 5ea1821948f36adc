package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.ralvadex.news.activity.ChatListActivity;
import com.ralvadex.news.model.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static com.ralvadex.news.NewsDetailTestSupport.awaitText;
import static com.ralvadex.news.NewsDetailTestSupport.open;

/** Group chats list (news): a user's group chats handed to the page, under its fading title. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ChatListJobTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsDetailTestSupport.start();
        host = NewsDetailTestSupport.host();
    }

    @Test
    public void pageListsTheGroupChats() throws Exception {
        ChatInfo chats = new ChatInfo();
        chats.groupInfoList = new ArrayList<>();
        chats.groupInfoList.add(group("g1", "安驰A3车友群", 58));
        chats.groupInfoList.add(group("g2", "周末自驾群", 12));
        ChatListActivity page = open(host, () -> ChatListActivity.start(host, chats, "", 0, 1002));
        View root = page.getWindow().getDecorView();
        awaitText(root, "安驰A3车友群");
        awaitText(root, "周末自驾群");
    }

    private static ChatInfo.ChatInfoList group(String id, String name, int members) {
        ChatInfo.ChatInfoList group = new ChatInfo.ChatInfoList();
        group.groupId = id;
        group.groupName = name;
        group.totalCount = members;
        return group;
    }
}
