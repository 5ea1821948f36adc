package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ralvadex.news.activity.ChatListActivity;
import com.ralvadex.news.model.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralvadex.news.NewsDetailTestSupport.awaitText;
import static com.ralvadex.news.NewsDetailTestSupport.open;

/**
 * Group chats (nothing in the app opens the news copy; the personal centre's list does this job):
 * a user's groups, as the server lists them for the user's page, under the fading title.
 */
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
    public void pageListsTheUsersGroupChats() throws Exception {
        String answer = NewsDetailTestSupport.get("/app-biz-svc/user/chatinfo?userId=1002");
        ChatInfo chats = new Gson().fromJson(new JsonParser().parse(answer).getAsJsonObject().get("data"), ChatInfo.class);
        ChatListActivity page = open(host, () -> ChatListActivity.start(host, chats, "", 0, 1002));
        View root = page.getWindow().getDecorView();
        awaitText(root, "新能源车主交流");
    }
}
