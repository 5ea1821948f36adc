/*
 * Opens a chat list screen for one user. The static start method packs a chat item, an avatar
 * path, a follow type and a user id into intent extras. onCreate reads them back into a User that
 * feeds both the title bar and the list fragment placed in the content container. Callers can fade
 * the title bar through setTitleAlpha.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.fragemnt.ChatListFragment;
import com.ralvadex.personalcenter.model.ChatInfo;
import com.ralvadex.personalcenter.view.TitleChatView;
import com.drarono.autofast.R;
import com.drarono.viewmodel.user.model.User;

public class ChatListActivity extends BasePersonalCenterActivity {
    @BindView(R.layout.carmodel_taoche_layout_taoche_caritem_flag)
    TitleChatView mTitleUserInfo;

    /**
     * The argument named type is stored under "followtype" and params under "userid". onCreate
     * reads item back with getSerializableExtra and a cast, so it must arrive as a Serializable.
     */
    public static void start(Context context, ChatInfo item, String imagePath, int type, int params){
        Intent intent = new Intent(context, ChatListActivity.class);
        intent.putExtra("model", item);
        intent.putExtra("imageurl", imagePath);
        intent.putExtra("followtype",type);
        intent.putExtra("userid",params);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.personalcenter.R.layout.personcenter_activity_chatlist);
        User user=new User();
        // Missing int extras fall back to 0, so a launch that skips start gives a uid and
        // followType of 0.
        user.uid=getIntent().getIntExtra("userid",0);
        user.followType=getIntent().getIntExtra("followtype",0);
        user.avatarpath=getIntent().getStringExtra("imageurl");
        mTitleUserInfo.bind(user, true);
        ChatInfo item= (ChatInfo) getIntent().getSerializableExtra("model");
        replaceFragment(com.ralvadex.personalcenter.R.id.content, ChatListFragment.newInstance(item,user));
    }
    /**
     * Follows View.setAlpha, where 0 is fully transparent and 1 is opaque.
     */
    public void setTitleAlpha(float alpha) {
        this.mTitleUserInfo.setAlpha(alpha);
    }
}
