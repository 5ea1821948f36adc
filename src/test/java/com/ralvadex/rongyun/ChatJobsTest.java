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
import com.ralvadex.rongyun.activity.ConversationSingleActivity;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat's jobs, started the way the program starts them and answered by the stand-in backend
 * and the RongCloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ChatJobsTest {

    private Activity host;

    @Before
    public void startTheChat() throws Exception {
        MediaTestSupport.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What one user writes in a private chat is in the other user's chat with them. */
    @Test
    public void privateChatCarriesMessagesBetweenUsers() throws Exception {
        MediaTestSupport.signIn("chemi_wang", "car2024");
        new MsgCenterBundle().bind(RuntimeEnvironment.getApplication(), false);
        await(() -> "1001".equals(RongIM.getInstance().getCurrentUserId()));

        ConversationSingleActivity chat = open(host, () -> ConversationSingleActivity.start(host, "1003", "小李爱车", ""));
        assertEquals("小李爱车", ((TextView) chat.findViewById(com.ralvadex.rongyun.R.id.title_header_txt)).getText().toString());
        ConversationFragment fragment = await(() -> fragment(chat));
        EditText input = find(fragment.getView(), EditText.class);
        input.setText("周末一起去看车吗");
        find(fragment.getView(), Button.class).performClick();
        await(() -> messages(fragment) == 1);

        MediaTestSupport.signIn("xiao_li", "li123456");
        com.ralvadex.rongyun.util.ChatHelper.logout();
        com.ralvadex.rongyun.util.ChatHelper.reconnect();
        await(() -> "1003".equals(RongIM.getInstance().getCurrentUserId()));
        ConversationSingleActivity reply = open(host, () -> ConversationSingleActivity.start(host, "1001", "车迷小王", ""));
        ConversationFragment other = await(() -> fragment(reply));
        await(() -> messages(other) == 1);
        assertEquals("周末一起去看车吗", text(other));
    }

    interface Starter {
        void run() throws Exception;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, Starter starter) throws Exception {
        starter.run();
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    static ConversationFragment fragment(Activity activity) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity)
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationFragment && f.getView() != null) {
                return (ConversationFragment) f;
            }
        }
        return null;
    }

    static int messages(ConversationFragment fragment) {
        ListView list = find(fragment.getView(), ListView.class);
        return list.getAdapter().getCount();
    }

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
}
