/*
 * Hosts MyLiveFragment under the title 我的直播 in the shared fragment layout, with the back icon
 * closing the screen. start passes no extras, because the fragment is created without arguments.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.fragment.MyLiveFragment;
import com.drarono.autofast.R;

public class MyLiveActivity extends BaseNewsFragmentActivity {

    @BindView(R.id.center_txt)
    TextView mCenterTxt;
    @BindView(R.id.left_img_btn)
    ImageView mBackView;

    public static void start(Context context) {
        Intent s = new Intent(context, MyLiveActivity.class);
        context.startActivity(s);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and back views are used right after this call, so they must already be bound
        // by then.
        setContentLayout(com.ralvadex.news.R.layout.news_activity_fragment);
        mCenterTxt.setText("我的直播");
        addFragment(com.ralvadex.news.R.id.content, MyLiveFragment.newInstance());
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
