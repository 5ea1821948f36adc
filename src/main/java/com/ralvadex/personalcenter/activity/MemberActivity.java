/*
 * Hosts a MemberFragment for the user id passed in the "id" extra, under a fixed title text and a
 * back button that finishes the screen.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.fragemnt.MemberFragment;

public class MemberActivity extends BasePersonalCenterActivity {
    @BindView(R2.id.center_txt)
    TextView mCenterTxt;
    @BindView(R2.id.left_img_btn)
    ImageView mBackView;

    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, MemberActivity.class);
        // The key must match the "id" read in onCreate.
        intent.putExtra("id", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_fragment);
        mCenterTxt.setText("机构作者");
        // A missing extra yields id 0, which is still passed to the fragment.
        replaceFragment(R.id.content, MemberFragment.newInstance(getIntent().getIntExtra("id", 0)));
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
