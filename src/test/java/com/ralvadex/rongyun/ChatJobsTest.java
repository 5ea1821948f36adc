/*
 * Runs the chat screens under Robolectric through the entry points the app uses: activity start
 * helpers, router URIs and service calls. Each test signs a user in with MediaTestSupport and,
 * where a connection is needed, reconnects the chat client and waits for the SDK's current user
 * id. It then opens screens with open and polls with await until the server's answers reach the
 * views. Results are checked on the views, on the messages the chat SDK stores, or on the server's
 * JSON read back over HTTP through get, members and joined. The static helpers open, fragment,
 * messages, text and find carry the shared mechanics that the tests build on.
 */
package com.ralvadex.rongyun;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvadex.msgcenter.MsgCenterBundle;
import com.ralvadex.rongyun.activity.ConversationGroupActivity;
import com.ralvadex.rongyun.activity.ConversationSingleActivity;
import com.ralvadex.rongyun.activity.GroupChatAddUsersActivity;
import com.ralvadex.rongyun.activity.GroupChatIntroActivity;
import com.ralvadex.rongyun.activity.GroupChatUsersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;

import static com.ralvadex.rongyun.MediaTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat's jobs, started the way the program starts them and answered by the stand-in backend
 * and the RongCloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ChatJobsTest {

    /**
     * Launches every first screen: open reads the intent that this activity's shadow recorded as
     * started next.
     */
    private Activity host;

    /**
     * Runs before each test. The server is started first because it sets the API base property
     * that later calls and the get helper read. Logout comes before any sign-in, and the msg
     * module is registered with the router, so its URIs and service paths resolve.
     */
    @Before
    public void startTheChat() throws Exception {
        MediaTestSupport.start();
        com.ralvadex.rongyun.util.ChatHelper.logout();
        new MsgCenterBundle().bind(RuntimeEnvironment.getApplication(), false);
        com.drarono.router.Router.addModules("msg");
        // setup() drives the bare activity to resumed, so its shadow can record the activities the
        // tests start from it.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What one user writes in a private chat is in the other user's chat with them. */
    @Test
    public void privateChatCarriesMessagesBetweenUsers() throws Exception {
        // The await below is how the test knows the reconnect has finished for this account, since
        // it checks the SDK's current user id rather than any return value.
        MediaTestSupport.signIn("chemi_wang", "car2024");
        com.ralvadex.rongyun.util.ChatHelper.reconnect();
        await(() -> "1001".equals(RongIM.getInstance().getCurrentUserId()));

        // The title passed to start is what the header shows, so it is asserted directly with no
        // wait.
        ConversationSingleActivity chat = open(host, () -> ConversationSingleActivity.start(host, "1003", "小李爱车", ""));
        assertEquals("小李爱车", ((TextView) chat.findViewById(com.ralvadex.rongyun.R.id.title_header_txt)).getText().toString());
        assertTrue(chat.findViewById(com.ralvadex.rongyun.R.id.title_header_txt).isShown());
        // fragment returns null until the conversation fragment has a view, and await keeps
        // polling until then.
        ConversationFragment fragment = await(() -> fragment(chat));
        EditText input = find(fragment.getView(), EditText.class);
        input.setText("周末一起去看车吗");
        // find returns the first Button in a depth-first walk, which the test takes as the send
        // key.
        find(fragment.getView(), Button.class).performClick();
        // The count reaches 1 once the sent message is in the list's adapter.
        await(() -> messages(fragment) == 1);

        // Switches to user 1003. The awaited id is what shows that the reconnect belongs to the
        // new user and not the first one.
        MediaTestSupport.signIn("xiao_li", "li123456");
        com.ralvadex.rongyun.util.ChatHelper.logout();
        com.ralvadex.rongyun.util.ChatHelper.reconnect();
        await(() -> "1003".equals(RongIM.getInstance().getCurrentUserId()));
        ConversationSingleActivity reply = open(host, () -> ConversationSingleActivity.start(host, "1001", "车迷小王", ""));
        ConversationFragment other = await(() -> fragment(reply));
        // The message written by 1001 has to reach 1003's conversation with 1001 before its text
        // is read.
        await(() -> messages(other) == 1);
        assertEquals("周末一起去看车吗", text(other));
        // the chat's last load (the other user's info, then the block state, which hides the subtitle) has come
        await(() -> reply.findViewById(com.ralvadex.rongyun.R.id.title_sub_txt).getVisibility() == View.GONE);
    }

    /** A user joins a car group from its link, sees its name and notice, chats, and opens its info page. */
    @Test
    public void groupChatJoinsTheGroupAndOpensItsInfo() throws Exception {
        MediaTestSupport.signIn("xiao_li", "li123456");
        com.ralvadex.rongyun.util.ChatHelper.reconnect();
        await(() -> "1003".equals(RongIM.getInstance().getCurrentUserId()));

        // The URI's id=9001 selects the group. The title is awaited because it arrives with the
        // group's data.
        ConversationGroupActivity group = open(host, () -> com.drarono.router.Router
                .buildWithUri("ralvadex.yicheapp://selectcar/conversationgroup?id=9001").go(host));
        TextView title = (TextView) group.findViewById(com.ralvadex.rongyun.R.id.title_header_txt);
        await(() -> "朗逸车友群".equals(title.getText().toString()));
        assertTrue(title.isShown());
        ConversationFragment fragment = await(() -> fragment(group));
        // Checked after the chat is open: the server's joined list for 1003 must now hold group
        // 9001.
        assertTrue(joined(9001, "1003"));

        find(fragment.getView(), EditText.class).setText("大家好");
        find(fragment.getView(), Button.class).performClick();
        await(() -> messages(fragment) == 1);

        // The group chat started the intro page, so open must read the next intent from group and
        // not from host.
        GroupChatIntroActivity info = open(group, () -> group.findViewById(com.ralvadex.rongyun.R.id.right_img_btn).performClick());
        TextView name = (TextView) info.findViewById(com.ralvadex.rongyun.R.id.tv_chat_title);
        await(() -> "朗逸车友群".equals(name.getText().toString()));
        // This label is for a member who is not the owner; the owner's page shows a different one
        // later in the next test.
        assertEquals("退出群聊", ((TextView) info.findViewById(com.ralvadex.rongyun.R.id.tv_dissolve)).getText().toString());
        // the members, asked for after the info: the three and the new member
        android.widget.GridView members = (android.widget.GridView) info.findViewById(com.ralvadex.rongyun.R.id.gv_members);
        await(() -> members.getAdapter().getCount() == 4);
    }

    /** The owner opens the members, adds a followed user, then edits the notice. */
    @Test
    public void ownerManagesMembersAndNotice() throws Exception {
        // The group is first seen as user 1001, a plain member, and later as user 1002 through the
        // same route, so the two role labels can be compared.
        MediaTestSupport.signIn("chemi_wang", "car2024");
        GroupChatIntroActivity info = open(host, () -> com.ralvadex.libcommon.tools.UrlRouter
                .route("rong_a_groupchat_intro").with("group_id", "9002").go(host));
        await(() -> "新能源车主交流".equals(((TextView) info.findViewById(com.ralvadex.rongyun.R.id.tv_chat_title)).getText().toString()));
        assertEquals("退出群聊", ((TextView) info.findViewById(com.ralvadex.rongyun.R.id.tv_dissolve)).getText().toString());

        // The member count is part of the title text, so awaiting the exact string also checks
        // that two members came back.
        GroupChatUsersActivity users = open(info, () -> info.findViewById(com.ralvadex.rongyun.R.id.tv_look_all).performClick());
        TextView count = (TextView) users.findViewById(com.ralvadex.rongyun.R.id.tv_tittle);
        await(() -> "群成员(2)".equals(count.getText().toString()));

        MediaTestSupport.signIn("lao_zhao", "zhao8888");
        GroupChatIntroActivity own = open(host, () -> com.ralvadex.libcommon.tools.UrlRouter
                .route("rong_a_groupchat_intro").with("group_id", "9002").go(host));
        // Awaited because the label depends on the signed-in user's role, which is known only once
        // the group info has loaded.
        await(() -> "解散群聊".equals(((TextView) own.findViewById(com.ralvadex.rongyun.R.id.tv_dissolve)).getText().toString()));
        android.widget.GridView members = (android.widget.GridView) own.findViewById(com.ralvadex.rongyun.R.id.gv_members);
        await(() -> members.getAdapter().getCount() == 4);
        // With the two members listed above, the owner's grid holds 4 cells; the cell at position
        // 2, right after the members, starts the add page.
        GroupChatAddUsersActivity add = open(own, () -> members.performItemClick(null, 2, 2));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView)
                add.findViewById(com.ralvadex.rongyun.R.id.rv_user_list);
        // The add page lists one followed user.
        await(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView that is never attached creates no view holders. Measuring and laying it
        // out here makes findViewHolderForAdapterPosition return row 0 instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.ralvadex.rongyun.R.id.button_focus).performClick();
        // The server's member list, read over HTTP, is the proof that the add was stored and not
        // only shown.
        await(() -> members(9002).contains("车迷小王"));

        com.ralvadex.rongyun.activity.UpdateNoticeGroupChatActivity notice = open(own,
                () -> own.findViewById(com.ralvadex.rongyun.R.id.tv_group_notice).performClick());
        ((EditText) notice.findViewById(com.ralvadex.rongyun.R.id.edit)).setText("周六上午十点充电站集合");
        notice.findViewById(com.ralvadex.rongyun.R.id.right_tv_btn).performClick();
        // await takes the Boolean true from isFinishing as done, so the save has finished before
        // the intro page is checked.
        await(notice::isFinishing);
        await(() -> "周六上午十点充电站集合".equals(((TextView) own.findViewById(com.ralvadex.rongyun.R.id.tv_group_notice)).getText().toString()));
        // The new notice must be in the server's group info as well as on screen.
        assertTrue(get("/app-biz-svc/chatgroup/info?groupId=9002").contains("周六上午十点充电站集合"));
    }

    /** The owner opens the group's management from its chat: its admin listed, only users not in it offered to add. */
    @Test
    public void ownerOpensTheGroupsManagementFromTheChat() throws Exception {
        MediaTestSupport.signIn("chemi_wang", "car2024");
        com.ralvadex.rongyun.util.ChatHelper.reconnect();
        await(() -> "1001".equals(RongIM.getInstance().getCurrentUserId()));
        ConversationGroupActivity group = open(host, () -> com.drarono.router.Router
                .buildWithUri("ralvadex.yicheapp://selectcar/conversationgroup?id=9001").go(host));
        // await stops on any non-null value, so reading the private memberModels field by
        // reflection waits until the chat has loaded its members. Only then is the menu button's
        // visibility checked.
        await(() -> org.robolectric.util.ReflectionHelpers.getField(group, "memberModels"));
        View button = group.findViewById(com.ralvadex.rongyun.R.id.right_img_btn);
        assertEquals(View.VISIBLE, button.getVisibility());

        GroupChatIntroActivity info = open(group, button::performClick);
        android.widget.GridView managers = (android.widget.GridView) info.findViewById(com.ralvadex.rongyun.R.id.gv_managers);
        // The managers grid holds 3 cells for this group.
        await(() -> managers.getAdapter().getCount() == 3);
        assertEquals("管理员", ((TextView) info.findViewById(com.ralvadex.rongyun.R.id.tv_manager_tittle)).getText().toString());
        android.widget.GridView members = (android.widget.GridView) info.findViewById(com.ralvadex.rongyun.R.id.gv_members);
        // Here the members grid holds 5 cells, and the add cell is at position 3.
        await(() -> members.getAdapter().getCount() == 5);
        GroupChatAddUsersActivity add = open(info, () -> members.performItemClick(null, 3, 3));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView)
                add.findViewById(com.ralvadex.rongyun.R.id.rv_user_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        for (com.ralvadex.rongyun.model.UserFollow follow : ((com.ralvadex.rongyun.adapter.GroupChatAddUserAdapter) list.getAdapter()).getUserFollows()) {
            // zhou_ge (1004) is in the group already, xiao_li (1003) is not
            assertEquals(follow.user.userId == 1004, follow.isAdd);
        }
    }

    /** Sharing an article to a group: the group picked among the user's groups gets it in its chat, which opens. */
    @Test
    public void sharingToAGroupSendsTheContentIntoItsChat() throws Exception {
        // Shares as user 1002. The bundle carries only a content type and a title, under the
        // ShareKey names.
        MediaTestSupport.signIn("lao_zhao", "zhao8888");
        com.ralvadex.rongyun.util.ChatHelper.reconnect();
        await(() -> "1002".equals(RongIM.getInstance().getCurrentUserId()));
        android.os.Bundle share = new android.os.Bundle();
        share.putString(com.ralvadex.rongyun.model.ShareKey.contentType, "20");
        share.putString(com.ralvadex.rongyun.model.ShareKey.contentTitle, "朗逸新车评测");
        com.ralvadex.rongyun.activity.SelectGroupActivity page = open(host,
                () -> com.ralvadex.rongyun.activity.SelectGroupActivity.start(host, share));
        android.support.v7.widget.RecyclerView groups = (android.support.v7.widget.RecyclerView)
                page.findViewById(com.ralvadex.rongyun.R.id.selectGroupRecyclerView);
        // Two groups are listed, and their order is not fixed by the test. So the row for 9002 is
        // picked by its group id: index 0 if the first entry is 9002, otherwise 1.
        await(() -> groups.getAdapter().getItemCount() == 2);
        java.util.List<com.ralvadex.rongyun.model.JoinedGroupChatModel> joined =
                ((com.ralvadex.rongyun.adapter.SelectGroupAdapter) groups.getAdapter()).getData();
        page.onItemClick(null, "9002".equals(joined.get(0).getGroupId()) ? 0 : 1);
        // onItemClick raises a confirm dialog, and its positive button performs the send.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.ralvadex.rongyun.R.id.positiveButton).performClick();
        // getNextStartedActivity returns null until the chat is started, so await polls until an
        // intent appears.
        Intent chat = await(() -> shadowOf(page).getNextStartedActivity());
        assertEquals(ConversationGroupActivity.class.getName(), chat.getComponent().getClassName());
        java.util.List<io.rong.imlib.model.Message> sent = RongIM.getInstance()
                .getMessages(io.rong.imlib.model.Conversation.ConversationType.GROUP, "9002");
        // The first message stored for group 9002 must be a share message whose content is the
        // shared title.
        assertEquals("朗逸新车评测", ((com.ralvadex.rongyun.custom_message.ShareNewsMessageContent) sent.get(0).getContent()).getContent());
    }

    /** From a private chat the user opens its settings and blocks the other user. */
    @Test
    public void privateChatSettingsBlockTheOtherUser() throws Exception {
        // User 1004 chats with 1001, and the server's block state for that pair is read over HTTP.
        MediaTestSupport.signIn("zhou_ge", "zhou6666");
        com.ralvadex.rongyun.util.ChatHelper.reconnect();
        await(() -> "1004".equals(RongIM.getInstance().getCurrentUserId()));
        ConversationSingleActivity chat = open(host, () -> ConversationSingleActivity.start(host, "1001", "车迷小王", ""));
        com.ralvadex.rongyun.activity.SingleChatSettingActivity settings = open(chat,
                () -> chat.findViewById(com.ralvadex.rongyun.R.id.right_img_btn).performClick());
        assertEquals("车迷小王", ((TextView) settings.findViewById(com.ralvadex.rongyun.R.id.txt_user_name)).getText().toString());
        android.widget.ToggleButton toggle = (android.widget.ToggleButton) settings.findViewById(com.ralvadex.rongyun.R.id.toggle);
        // The server's state is awaited as false before the click, so the later true can only come
        // from this click.
        await(() -> get("/app-biz-svc/chat/blockstate?userId=1004&targetId=1001").contains("false"));
        toggle.performClick();
        await(() -> get("/app-biz-svc/chat/blockstate?userId=1004&targetId=1001").contains("true"));
        // The toggle must end up checked as well as the server state changing.
        await(toggle::isChecked);
        // the chat hears of the block when the server's answer has come (the toggle flips itself on the click)
        await(() -> chat.findViewById(com.ralvadex.rongyun.R.id.img_subtitle).getVisibility() == android.view.View.VISIBLE);
    }

    /** The dealer chat: the adviser's name and dealer, the car picker, and the intent sent as a message. */
    @Test
    public void dealerChatSendsThePurchaseIntentForThePickedCar() throws Exception {
        // openDealerChat uses the service call, so the title and subtitle come from the adviser
        // and dealer names given as parameters.
        MediaTestSupport.signIn("chemi_wang", "car2024");
        com.ralvadex.rongyun.util.ChatHelper.reconnect();
        await(() -> "1001".equals(RongIM.getInstance().getCurrentUserId()));
        com.ralvadex.rongyun.activity.ConversationActivity chat = openDealerChat();
        assertEquals("王顾问", ((TextView) chat.findViewById(com.ralvadex.rongyun.R.id.title_header_txt)).getText().toString());
        assertEquals("北京大众4S店", ((TextView) chat.findViewById(com.ralvadex.rongyun.R.id.title_sub_txt)).getText().toString());
        ConversationFragment fragment = await(() -> fragment(chat));
        // The intent key is looked up by polling because it appears in the fragment's view only
        // after the fragment has loaded.
        View intent = await(() -> fragment.getView().findViewById(com.ralvadex.rongyun.R.id.rong_intent_tv));
        intent.performClick();
        // The key's click shows a dialog. Its default car name is filled in later, so that name is
        // awaited.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView carName = (TextView) dialog.findViewById(com.ralvadex.rongyun.R.id.tv_car_name);
        await(() -> "朗逸 2023款 1.5L 自动风尚版".equals(carName.getText().toString()));

        // The type picker is started by the dealer chat, so open reads the intent from chat; the
        // dialog has no activity of its own.
        Activity types = open(chat, () -> dialog.findViewById(com.ralvadex.rongyun.R.id.rl_middle_cartype).performClick());
        android.support.v7.widget.RecyclerView typeList = (android.support.v7.widget.RecyclerView) types.findViewById(com.ralvadex.rongyun.R.id.rong_ry_type_list);
        await(() -> typeList.getAdapter().getItemCount() == 2);
        // Laid out by hand so that the row holder at position 0 exists to click.
        typeList.measure(0, 0);
        typeList.layout(0, 0, 1080, 1920);
        Activity cars = open(types, () -> typeList.findViewHolderForAdapterPosition(0).itemView.performClick());
        android.support.v7.widget.RecyclerView carList = (android.support.v7.widget.RecyclerView) cars.findViewById(com.ralvadex.rongyun.R.id.rong_ry_payment_list);
        assertEquals(2, carList.getAdapter().getItemCount());
        carList.measure(0, 0);
        carList.layout(0, 0, 1080, 1920);
        // Picking the second car, at position 1, changes the dialog's car name to that car.
        carList.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> "朗逸 2023款 1.5L 自动满逸版".equals(carName.getText().toString()));

        dialog.findViewById(com.ralvadex.rongyun.R.id.tv_commit).performClick();
        await(() -> messages(fragment) == 1);
        // Besides the fragment's list, the SDK must hold exactly one message in the private
        // conversation with 2001.
        assertEquals(1, RongIM.getInstance().getMessages(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "2001").size());
        // the commit's statistics event, the click's last work, has reached the server
        await(() -> get("/stub/events?type=click").contains("goucheyixiangtijiao"));
    }

    /** A dealer's chat opened from a dealer page (no adviser, no dealer id as a number) shows the dealer. */
    @Test
    public void aVendorChatOpensWithTheDealersName() throws Exception {
        // Opens a dealer's chat from the dealer service call. The dealer id is the string
        // "100861", and every other parameter is empty.
        MediaTestSupport.signIn("chemi_wang", "car2024");
        com.ralvadex.rongyun.util.ChatHelper.reconnect();
        await(() -> "1001".equals(RongIM.getInstance().getCurrentUserId()));
        com.ralvadex.rongyun.activity.ConversationActivity chat = open(host, () -> com.drarono.router.Router.callMethod()
                .setServicePath("ralvadex://draronoApp/msgcenter.core").setMethodValue("openVendorChat")
                .addMethodParams("activity", host).addMethodParams("vendorId", "100861").addMethodParams("vendorName", "北京大众4S店")
                .addMethodParams("vendorCityId", "201").addMethodParams("serialId", "").addMethodParams("carId", "")
                .addMethodParams("subscribeUrl", "").addMethodParams("micLogo", "").addMethodParams("headIcon", "")
                .addMethodParams("tuanType", "").addMethodParams("directSale", "").addMethodParams("vendorSource", "")
                .addMethodParams("initMsg", "").execute());
        // The header shows the dealer name that was passed in.
        assertEquals("北京大众4S店", ((TextView) chat.findViewById(com.ralvadex.rongyun.R.id.title_header_txt)).getText().toString());
        await(() -> fragment(chat));
    }

    /** Pushes while the app is away: a group's are dropped unless group pushes are on; an adviser's carry his name. */
    @Test
    public void chatPushesFollowTheGroupSettingAndNameTheAdviser() throws Exception {
        MediaTestSupport.signIn("chemi_wang", "car2024");
        com.ralvadex.rongyun.util.ChatHelper.reconnect();
        await(() -> "1001".equals(RongIM.getInstance().getCurrentUserId()));
        // Builds the adviser record by hand. imUserID 2001 is the chat target that the private
        // push below comes from.
        com.ralvadex.rongyun.model.SalesConsultant adviser = new com.ralvadex.rongyun.model.SalesConsultant();
        adviser.imUserID = 2001;
        adviser.SCId = 77;
        adviser.SCName = "王顾问";
        adviser.SCMobile = "13911112222";
        adviser.VendorId = 100861;
        adviser.VendorName = "北京大众4S店";
        Activity page = open(host, () -> com.ralvadex.rongyun.activity.ConversationActivity.start(host, adviser));
        // Opening the chat with this adviser stores the record under "2001", which the push check
        // later relies on.
        await(() -> chat.SalerDetailDao.getInstance().find("2001") != null);
        // the chat's default car (asked for the dealer as the chat opens) has come
        await(() -> fragment(page) != null && org.robolectric.util.ReflectionHelpers.getField(fragment(page), "selectedCarName") != null);

        android.app.NotificationManager manager = (android.app.NotificationManager) host.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        com.ralvadex.rongyun.util.IMNotificationReceiver receiver = new com.ralvadex.rongyun.util.IMNotificationReceiver();
        // With the group-push flag off, a group push must post no notification.
        com.ralvadex.libcommon.tools.BundleStore.getInstance().putBoolean("KEY_GROUP_CHAT", false);
        receiver.onNotificationMessageArrived(host, new io.rong.push.notification.PushNotificationMessage(
                io.rong.push.RongPushClient.ConversationType.GROUP, "9001", "新能源车友群", "周六充电站集合"));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        // With the flag on, the same push posts one, so the count goes from 0 to 1.
        com.ralvadex.libcommon.tools.BundleStore.getInstance().putBoolean("KEY_GROUP_CHAT", true);
        receiver.onNotificationMessageArrived(host, new io.rong.push.notification.PushNotificationMessage(
                io.rong.push.RongPushClient.ConversationType.GROUP, "9001", "新能源车友群", "周六充电站集合"));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // This push names its sender only as "2001". The notification, found by tag "PRIVATE:2001"
        // and id 0, must still be titled with the adviser's name from the stored record.
        receiver.onNotificationMessageArrived(host, new io.rong.push.notification.PushNotificationMessage(
                io.rong.push.RongPushClient.ConversationType.PRIVATE, "2001", "2001", "朗逸到店了"));
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        assertEquals("王顾问", shadowOf(manager).getNotification("PRIVATE:2001", 0).extras.getString(android.app.Notification.EXTRA_TITLE));
    }

    /**
     * Opens the chat with adviser 2001 through the message center's service call, started from
     * host.
     */
    private com.ralvadex.rongyun.activity.ConversationActivity openDealerChat() throws Exception {
        return open(host, () -> com.drarono.router.Router.callMethod()
                .setServicePath("ralvadex://draronoApp/msgcenter.core").setMethodValue("openMsgCenter")
                .addMethodParams("activity", host).addMethodParams("targetId", "2001").addMethodParams("scId", "77")
                .addMethodParams("scName", "王顾问").addMethodParams("scMobile", "13911112222")
                .addMethodParams("vendorId", "100861").addMethodParams("vendorName", "北京大众4S店")
                .addMethodParams("scAvatar", "").addMethodParams("popular", "").addMethodParams("extra", "")
                .addMethodParams("carId", "").addMethodParams("serialId", "").execute());
    }

    /**
     * Reads the first page, up to 50 members, of the group's member list as raw JSON.
     */
    private String members(int groupId) throws Exception {
        return get("/app-biz-svc/chatgroup/members?groupId=" + groupId + "&page=1&size=50");
    }

    /**
     * Fetches a server path as text. The base URL comes from the property MediaTestSupport.start
     * sets. The \A delimiter makes Scanner return the whole body as one token, and an empty body
     * throws NoSuchElementException.
     */
    private String get(String path) throws Exception {
        java.net.URL url = new java.net.URL(System.getProperty(carmodel.presenter.HttpClientManager.API_BASE) + path);
        try (java.io.InputStream in = url.openStream()) {
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Whether the server lists the group among the user's groups. */
    private boolean joined(int groupId, String userId) throws Exception {
        // Matches the raw JSON text: it finds the group only when its id is written as the quoted
        // string "groupId":"<id>".
        java.net.URL url = new java.net.URL(System.getProperty(carmodel.presenter.HttpClientManager.API_BASE)
                + "/app-biz-svc/chatgroup/joined?userId=" + userId);
        try (java.io.InputStream in = url.openStream()) {
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("\"groupId\":\"" + groupId + "\"");
        }
    }

    /**
     * Works like Runnable, but it can throw checked exceptions from the start helpers and router
     * calls.
     */
    interface Starter {
        void run() throws Exception;
    }

    /**
     * Runs the starter, then builds and sets up the activity named by the next intent the from
     * activity's shadow recorded. If the starter started nothing from that activity, the intent is
     * null and getComponent throws. The result is cast unchecked to the caller's type.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, Starter starter) throws Exception {
        starter.run();
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the first ConversationFragment whose view exists, or null so that await keeps
     * polling. The activity has to be a support FragmentActivity, or the cast fails.
     */
    static ConversationFragment fragment(Activity activity) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity)
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationFragment && f.getView() != null) {
                return (ConversationFragment) f;
            }
        }
        return null;
    }

    /**
     * Counts the rows of the first ListView found in the fragment's view, which is taken as the
     * message list.
     */
    static int messages(ConversationFragment fragment) {
        ListView list = find(fragment.getView(), ListView.class);
        return list.getAdapter().getCount();
    }

    /**
     * Builds row 0 with no recycled view and returns the text of its second child, index 1. This
     * ties the helper to the row layout's child order.
     */
    static String text(ConversationFragment fragment) {
        ListView list = find(fragment.getView(), ListView.class);
        View row = list.getAdapter().getView(0, null, list);
        return ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A private chat waiting for the connection opened again for another user while disconnected loads that user's chat. */
    @Test
    public void aChatOpenedAgainWhileDisconnectedLoadsTheNewConversation() throws Exception {
        // No reconnect is done here, so the chat opens while the chat client has no connection.
        MediaTestSupport.signIn("chemi_wang", "car2024");
        ConversationSingleActivity.start(host, "1003", "小李爱车", "");
        // The controller is kept so that the second start can be delivered to this same activity
        // with newIntent.
        org.robolectric.android.controller.ActivityController<ConversationSingleActivity> controller =
                Robolectric.buildActivity(ConversationSingleActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        ConversationSingleActivity chat = controller.get();
        await(() -> fragment(chat) != null && "1003".equals(fragment(chat).getTargetId()));

        // Logs out, then delivers a start for 1004 to the open chat; its fragment must switch its
        // target from 1003 to 1004.
        com.ralvadex.rongyun.util.ChatHelper.logout();
        ConversationSingleActivity.start(host, "1004", "周哥", "");
        controller.newIntent(shadowOf(host).getNextStartedActivity());
        await(() -> fragment(chat) != null && "1004".equals(fragment(chat).getTargetId()));
    }

    /** A user signs out while the chat token is on its way: the next user's chat connects as that user. */
    @Test
    public void signingOutWhileTheTokenIsAskedForConnectsTheNextUser() throws Exception {
        // Logs out right after the reconnect, before it can finish. The connection must still end
        // up for 1003, the user who signed in next, and not for 1001.
        MediaTestSupport.signIn("chemi_wang", "car2024");
        com.ralvadex.rongyun.util.ChatHelper.reconnect();
        com.ralvadex.rongyun.util.ChatHelper.logout();
        MediaTestSupport.signIn("xiao_li", "li123456");
        com.ralvadex.rongyun.util.ChatHelper.reconnect();
        await(() -> "1003".equals(RongIM.getInstance().getCurrentUserId()));
    }

    /** A phone message read back from the JSON it is sent as keeps the business info and the sender. */
    @Test
    public void aPhoneMessageReadBackKeepsItsBusinessInfo() {
        // Encodes the message to its sent form, then builds a new one from those bytes with the
        // decoding constructor.
        com.ralvadex.rongyun.custom_message.DraronoSendPhoneMessageContent sent =
                com.ralvadex.rongyun.custom_message.DraronoSendPhoneMessageContent.obtain(false, "13911112222", "提交电话号码", "dealer", "4");
        sent.setUserInfo(new io.rong.imlib.model.UserInfo("1001", "车迷小王", null));
        com.ralvadex.rongyun.custom_message.DraronoSendPhoneMessageContent got =
                new com.ralvadex.rongyun.custom_message.DraronoSendPhoneMessageContent(sent.encode());
        // The business info "dealer" and the sender id must both survive the round trip.
        assertEquals("dealer", got.getBusinfo());
        assertEquals("1001", got.getUserInfo().getUserId());
    }

    /** The album grid in a list that leaves its height open is as tall as its two rows of images. */
    @Test
    public void anAlbumGridInAListIsAsTallAsItsRows() {
        com.ralvadex.rongyun.view.ItemSubViewAlbum album = new com.ralvadex.rongyun.view.ItemSubViewAlbum(host);
        album.setData(new String[]{"a.jpg", "b.jpg", "c.jpg", "d.jpg"});
        // UNSPECIFIED height with an EXACTLY 1080 width is the measure a list gives its rows.
        int open = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        album.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), open);
        int cell = com.ralvadex.libcommon.tools.ResourceUtils.dp2px(109f);
        // Four images make two rows, so the height is two 109dp cells plus 4dp.
        assertEquals(2 * cell + com.ralvadex.libcommon.tools.ResourceUtils.dp2px(4f), album.getMeasuredHeight());
    }
}
