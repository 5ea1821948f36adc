/*
 * Opens a chat list screen for one user. start packs a ChatInfo, an avatar URL, a follow type and
 * a user id into the intent. onCreate rebuilds a UserInfo from those extras, shows it in the title
 * view and hosts a ChatListFragment built from the ChatInfo and the user. The extra keys written
 * in start must match the ones read in onCreate, and setTitleAlpha lets other code fade the title.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.fragment.ChatListFragment;
import com.ralvadex.news.model.ChatInfo;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.widget.comm.TitleChatView;
import com.drarono.autofast.R;

public class ChatListActivity extends BaseNewsFragmentActivity {

    @BindView(com.ralvadex.news.R2.id.title)
    TitleChatView mTitleUserInfo;

    /**
     * model must be Serializable, because onCreate reads it back with getSerializableExtra and a
     * cast.
     */
    public static void start(Context c, ChatInfo model, String imageUrl, int followtype, int uid) {
        Intent intent = new Intent(c, ChatListActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("imageurl", imageUrl);
        intent.putExtra("followtype", followtype);
        intent.putExtra("userid", uid);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(com.ralvadex.news.R.layout.news_activity_chatlist);
        UserInfo user = new UserInfo();
        // A missing user id or follow type defaults to 0, and a missing image URL leaves
        // avatarpath null.
        user.uid = getIntent().getIntExtra("userid", 0);
        user.followType = getIntent().getIntExtra("followtype", 0);
        user.avatarpath = getIntent().getStringExtra("imageurl");
        mTitleUserInfo.bindUser(user, true);
        ChatInfo model = (ChatInfo) getIntent().getSerializableExtra("model");
        // The fragment gets the same UserInfo instance that was bound into the title view.
        addFragment(com.ralvadex.news.R.id.content, ChatListFragment.newInstance(model, user));
    }

    public void setTitleAlpha(float value) {
        mTitleUserInfo.setAlpha(value);
    }
}
