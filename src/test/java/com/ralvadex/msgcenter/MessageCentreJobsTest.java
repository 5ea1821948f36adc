/*
 * Drives the message centre's pages under Robolectric against the server that PersonalTestSupport
 * starts. Before each test it signs in and takes a shared host activity to open pages from. Most
 * tests open one page through its static start method and wait for a label that only loaded
 * content shows. The home-tab test instead mounts the service's fragment in a bare
 * FragmentActivity. The chat test first reconnects the chat SDK and sends messages through the
 * private chat helper, so the message tab has conversations to list. The share test follows the
 * pick, the confirm dialog and the send through to the intent that opens the chat.
 */
package com.ralvadex.msgcenter;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.ralvadex.libcommon.services.BusinessService;
import com.ralvadex.libcommon.services.ModuleServiceManager;
import com.ralvadex.msgcenter.activity.ChatShareActivity;
import com.ralvadex.msgcenter.activity.CreateGroupChatActivity;
import com.ralvadex.msgcenter.activity.InteractiveMessageActivity;
import com.ralvadex.msgcenter.activity.MsgCenterIndexActivity;
import com.ralvadex.msgcenter.activity.NewsSettingActivity;
import com.ralvadex.msgcenter.activity.UserMessageListFragmentActivity;
import com.ralvadex.news.NewsDetailTestSupport;
import com.ralvadex.personalcenter.PersonalTestSupport;
import com.ralvadex.rongyun.activity.ConversationGroupActivity;
import com.ralvadex.rongyun.activity.ConversationSingleActivity;
import com.ralvadex.rongyun.util.ChatHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;

import static com.ralvadex.personalcenter.PersonalTestSupport.awaitShows;
import static com.ralvadex.personalcenter.PersonalTestSupport.open;

/** The message centre's pages, opened as the home shell and the callers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MessageCentreJobsTest {

    /**
     * Activity that every test opens its pages from; it is reassigned in setUp before each test,
     * so no page reference carries over between tests.
     */
    private Activity host;

    /**
     * Runs in this order: the support is started, the user signs in, and only then is the host
     * taken, so pages opened from it start after sign-in.
     */
    @Before
    public void setUp() throws Exception {
        PersonalTestSupport.start();
        PersonalTestSupport.signIn("chemi_wang", "car2024");
        host = PersonalTestSupport.host();
    }

    /** msgcenter.core gives the home shell the message tab, listing the user's message groups. */
    @Test
    public void messageTabListsGroups() throws Exception {
        // The casts here and on the next line throw ClassCastException if the module manager hands
        // back another type.
        BusinessService service = (BusinessService) ModuleServiceManager.getMsgCenterService();
        MsgCenterIndexFragment tab = (MsgCenterIndexFragment) service.getHomeTabContainer();
        FragmentActivity shell = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists before awaitShows
        // starts looking; a plain commit would leave the transaction pending on the main looper.
        shell.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Passes only once each of the three group labels shows in the shell.
        awaitShows(shell, "互动消息", "系统通知", "车型群聊");
    }

    /** After the user has chatted with another user and in a car group, the message tab lists both chats by name. */
    @Test
    public void messageTabListsTheUsersChats() throws Exception {
        // The chat SDK has to be connected before a conversation page can send, so the test polls
        // until the SDK reports 1001 as its current user.
        ChatHelper.reconnect();
        PersonalTestSupport.await(() -> "1001".equals(RongIM.getInstance().getCurrentUserId()));
        // One-to-one chat with user 1003, opened through its start method with an empty last
        // argument.
        chat(open(host, () -> ConversationSingleActivity.start(host, "1003", "小李爱车", "")), "周末一起去看车吗");
        // The car group chat is opened by route instead; its id 9001 is the same group the share
        // test expects the chat to carry.
        chat(PersonalTestSupport.openRoute(host, "ralvadex.yicheapp://selectcar/conversationgroup?id=9001"), "大家好");
        MsgCenterIndexActivity page = open(host, () -> MsgCenterIndexActivity.start(host));
        // Each pass re-measures the page so the tab's list lays out any new rows. It then checks
        // for the interaction group and both chat names. A null list view means it is not inflated
        // yet, so the poll keeps going.
        PersonalTestSupport.await(() -> {
            PersonalTestSupport.measure(page);
            View tab = page.findViewById(R.id.msg_tab_rv);
            return tab != null && PersonalTestSupport.shows(tab, "互动消息")
                    && PersonalTestSupport.shows(tab, "小李爱车") && PersonalTestSupport.shows(tab, "朗逸车友群");
        });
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
        // The shared content carries one image address, passed as a list alongside the article id,
        // title and the last two arguments.
        java.util.ArrayList<String> images = new java.util.ArrayList<>();
        images.add("https://image.example/n.jpg");
        ChatShareActivity page = open(host, () -> ChatShareActivity.start(host, "5001", "朗逸新车评测", images, "1", "看点"));
        // Waits for the recent-chats header and the server's group before clicking, since the
        // click needs that row on screen.
        awaitShows(page, "最近聊天", "朗逸车友群");
        org.junit.Assert.assertTrue(PersonalTestSupport.clickText(page.getWindow().getDecorView(), "朗逸车友群"));
        // The confirm dialog has to show both the shared title and the chosen group before its
        // send key is pressed.
        PersonalTestSupport.awaitDialogShows("朗逸新车评测");
        PersonalTestSupport.awaitDialogShows("朗逸车友群");
        org.junit.Assert.assertTrue(PersonalTestSupport.clickText(PersonalTestSupport.latestDialog(), "发送"));
        // Drains the main looper so work posted by the send click runs before the started intent
        // is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.content.Intent chat = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        org.junit.Assert.assertNotNull("the chat did not open", chat);
        org.junit.Assert.assertEquals(ConversationGroupActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed through the id query parameter of its data uri, which must be the
        // group 9001.
        org.junit.Assert.assertEquals("9001", chat.getData().getQueryParameter("id"));
        // The share page finishes itself once it has handed off to the chat.
        org.junit.Assert.assertTrue(page.isFinishing());
    }

    /** Writes the text in the chat page, once it shows its conversation, and sends it. */
    private static void chat(Activity page, String text) throws Exception {
        // Polls until the conversation fragment exists and has a view, returning null until then
        // so await keeps waiting. The first EditText in that view is taken as the message input.
        EditText input = PersonalTestSupport.await(() -> {
            ConversationFragment chat = PersonalTestSupport.fragment(page, ConversationFragment.class);
            return chat == null || chat.getView() == null ? null : NewsDetailTestSupport.first(chat.getView(), EditText.class);
        });
        input.setText(text);
        // The send key is looked up by its text inside the input's parent, so it has to sit in the
        // same container as the field.
        org.junit.Assert.assertTrue(PersonalTestSupport.clickText((View) input.getParent(), "发送"));
        // An emptied input is taken as the sign that the message went out.
        PersonalTestSupport.await(() -> input.getText().length() == 0);
    }
}
