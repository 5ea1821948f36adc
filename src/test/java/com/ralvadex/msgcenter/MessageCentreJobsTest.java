package com.ralvadex.msgcenter;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.ralvadex.libcommon.services.BusinessService;
import com.ralvadex.libcommon.services.ModuleServiceManager;
import com.ralvadex.msgcenter.activity.ChatShareActivity;
import com.ralvadex.msgcenter.activity.CreateGroupChatActivity;
import com.ralvadex.msgcenter.activity.InteractiveMessageActivity;
import com.ralvadex.msgcenter.activity.MsgCenterIndexActivity;
import com.ralvadex.msgcenter.activity.NewsSettingActivity;
import com.ralvadex.msgcenter.activity.UserMessageListFragmentActivity;
import com.ralvadex.personalcenter.PersonalTestSupport;
import com.ralvadex.rongyun.activity.ConversationGroupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralvadex.personalcenter.PersonalTestSupport.awaitShows;
import static com.ralvadex.personalcenter.PersonalTestSupport.open;

/** The message centre's pages, opened as the home shell and the callers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MessageCentreJobsTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        PersonalTestSupport.start();
        PersonalTestSupport.signIn("chemi_wang", "car2024");
        host = PersonalTestSupport.host();
    }

    /** msgcenter.core gives the home shell the message tab, listing the user's message groups. */
    @Test
    public void messageTabListsGroups() throws Exception {
        BusinessService service = (BusinessService) ModuleServiceManager.getMsgCenterService();
        MsgCenterIndexFragment tab = (MsgCenterIndexFragment) service.getHomeTabContainer();
        FragmentActivity shell = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shell.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        awaitShows(shell, "互动消息", "系统通知", "车型群聊");
    }

    @Test
    public void messageCentrePage() throws Exception {
        MsgCenterIndexActivity page = open(host, () -> MsgCenterIndexActivity.start(host));
        awaitShows(page, "互动消息");
    }

    @Test
    public void oneGroupsMessages() throws Exception {
        UserMessageListFragmentActivity page = open(host, () -> UserMessageListFragmentActivity.start(host, 4, "活动消息"));
        awaitShows(page, "五一购车节开启");
    }

    @Test
    public void interactionMessages() throws Exception {
        InteractiveMessageActivity page = open(host, () -> InteractiveMessageActivity.start(host));
        awaitShows(page, "回复了你的评论");
    }

    @Test
    public void groupSettings() throws Exception {
        NewsSettingActivity page = open(host, () -> NewsSettingActivity.start(host, 2));
        awaitShows(page, "消息免打扰");
    }

    @Test
    public void createGroupChat() throws Exception {
        CreateGroupChatActivity page = open(host, () -> CreateGroupChatActivity.start(host));
        awaitShows(page, "群名称");
    }

    /** Share to chat: the user's group chats from the server; "send" opens the chat carrying the content. */
    @Test
    public void shareToGroupChat() throws Exception {
        java.util.ArrayList<String> images = new java.util.ArrayList<>();
        images.add("https://image.example/n.jpg");
        ChatShareActivity page = open(host, () -> ChatShareActivity.start(host, "5001", "朗逸新车评测", images, "1", "看点"));
        awaitShows(page, "最近聊天", "朗逸车友群");
        org.junit.Assert.assertTrue(PersonalTestSupport.clickText(page.getWindow().getDecorView(), "朗逸车友群"));
        PersonalTestSupport.awaitDialogShows("朗逸新车评测");
        PersonalTestSupport.awaitDialogShows("朗逸车友群");
        org.junit.Assert.assertTrue(PersonalTestSupport.clickText(PersonalTestSupport.latestDialog(), "发送"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.content.Intent chat = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        org.junit.Assert.assertNotNull("the chat did not open", chat);
        org.junit.Assert.assertEquals(ConversationGroupActivity.class.getName(), chat.getComponent().getClassName());
        org.junit.Assert.assertEquals("9001", chat.getData().getQueryParameter("id"));
        org.junit.Assert.assertTrue(page.isFinishing());
    }
}
