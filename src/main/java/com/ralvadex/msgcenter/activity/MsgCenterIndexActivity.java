/*
 * Entry screen of the message center, reachable by the route "user/carchat" through a login
 * interceptor. It hosts one index fragment in a container, reusing the one the fragment manager
 * restored after recreation instead of adding a second copy. Its title bar's right icon asks that
 * fragment to show a mark-all-read dialog, but only when the fragment's first child page is a
 * `MessageTabFragment`.
 */
package com.ralvadex.msgcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.tools.CollectionUtil;
import com.ralvadex.msgcenter.MsgCenterIndexFragment;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.fragment.MessageTabFragment;
import com.sudi.route.annotation.ActivityRouter;

@ActivityRouter(
        path = "user/carchat",
        interceptor = "uri_login_interceptor",
        name = "Msg.MsgCenterIndexActivity"
)
public class MsgCenterIndexActivity extends MsgBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_index_activity);
        // After a configuration change or process restore, the fragment manager has already
        // re-added the index fragment. Adding another would stack two copies in the container.
        Object existing = getSupportFragmentManager().findFragmentById(R.id.msg_fl_index_contain);
        boolean restored = existing instanceof MsgCenterIndexFragment;
        MsgCenterIndexFragment fragment = restored
                ? (MsgCenterIndexFragment) existing : MsgCenterIndexFragment.newInstance();
        if (!restored) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.msg_fl_index_contain, fragment)
                    .commitAllowingStateLoss();
        }

        titleStyle().defaultStyle()
                .setTitle("消息")
                .setRightIcon(R.drawable.msg_ico_clear_)
                .setRightClickListener(view -> {
                    if (fragment == null) {
                        return;
                    }
                    // An empty or null child list, or a first child of another type, makes the
                    // click do nothing.
                    if (!CollectionUtil.isEmpty(fragment.fragments)) {
                        if (fragment.fragments.get(0) instanceof MessageTabFragment) {
                            fragment.showMarkAllReadDialog();
                        }
                    }
                });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MsgCenterIndexActivity.class));
    }

}
