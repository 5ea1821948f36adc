/*
 * Hosts MemberFragment for one institutional author under the title 机构作者, reading the author id
 * from the "id" extra written by start. onCreate sets the shared fragment layout, fills the title,
 * adds the fragment and makes the back icon close the screen.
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
import com.ralvadex.news.fragment.MemberFragment;
import com.drarono.autofast.R;

public class MemberActivity extends BaseNewsFragmentActivity {

    @BindView(R.id.center_txt)
    TextView mCenterTxt;
    @BindView(R.id.left_img_btn)
    ImageView mBackView;

    public static void start(Context context, int id) {
        Intent s = new Intent(context, MemberActivity.class);
        s.putExtra("id", id);
        context.startActivity(s);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCenterTxt and mBackView are used right after this call, so they must already be bound
        // to views by then.
        setContentLayout(com.ralvadex.news.R.layout.news_activity_fragment);
        mCenterTxt.setText("机构作者");
        // A missing "id" extra falls back to 0.
        addFragment(com.ralvadex.news.R.id.content, MemberFragment.newInstance(getIntent().getIntExtra("id", 0)));
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
