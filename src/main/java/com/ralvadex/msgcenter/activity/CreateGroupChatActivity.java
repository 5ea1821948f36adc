/*
 * Hosts group-chat creation as a two-step flow in one fragment container. On create, a creation
 * fragment is added with the signed-in user's id, or the screen closes with a toast when no user
 * id is available. `showGroupSuccess` then swaps in a success fragment carrying the new group's
 * ids. Activity results are passed on to the creation fragment, which is kept in a field for that
 * reason.
 */
package com.ralvadex.msgcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.ToastUtil;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.fragment.CreateGroupChatFragment;
import com.ralvadex.msgcenter.fragment.CreateGroupSuccessFragment;
import com.ralvadex.msgcenter.model.CreateGroupChatModel;
import com.ralvadex.libcommon.commentsystem.util.UserUtil;

public class CreateGroupChatActivity extends BPBaseActivity {

    private FragmentTransaction fragmentTransaction;
    private CreateGroupChatFragment chatFragment;

    public static void start(Context context) {
        // The bundle is empty, so the started activity receives no extras.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, CreateGroupChatActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_create_group_chat);
        Bundle bundle = new Bundle();
        // -1 is treated as "no user". In that case no fragment is added, a failure toast is shown
        // and the activity finishes.
        if (UserUtil.getUserId() != -1) {
            // The creation fragment gets an array that starts with just the current user's id
            // under "userIdArray".
            bundle.putIntArray("userIdArray", new int[]{UserUtil.getUserId()});
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            chatFragment = CreateGroupChatFragment.newInstance(bundle);
            fragmentTransaction.add(R.id.createGroupContainer, chatFragment);
            // Commits even after state has been saved, so adding the fragment never throws on a
            // late call, though the change can be lost if state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            ToastUtil.show("获取用户失败！");
            finish();
        }
    }

    /**
     * Replaces whatever is in `createGroupContainer`, normally the creation fragment, with the
     * success page. The page gets `groupId` and `shortId` from the model.
     */
    public void showGroupSuccess(CreateGroupChatModel createGroupChatModel) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", createGroupChatModel.groupId);
        bundle.putString("shortId", createGroupChatModel.shortId);
        CreateGroupSuccessFragment createGroupSuccessFragment = CreateGroupSuccessFragment.newInstance(bundle);
        fragmentTransaction.replace(R.id.createGroupContainer, createGroupSuccessFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void onViewClick(View view) {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded whenever `chatFragment` was created, even after it has been
        // replaced by the success page. It stays null when the user-id check failed.
        if (chatFragment != null) {
            chatFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
