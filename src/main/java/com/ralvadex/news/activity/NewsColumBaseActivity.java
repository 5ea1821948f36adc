/*
 * Abstract base for column screens. onCreate sets the shared layout, colours the bound title text
 * and makes the back image finish the activity. Subclasses call super.onCreate and then set the
 * title through getColumnTitle, so mCenterTxt and mBackView must already be bound when
 * setContentLayout returns.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.base.BaseNewsFragmentActivity;

public abstract class NewsColumBaseActivity extends BaseNewsFragmentActivity {

    @BindView(R2.id.center_txt)
    TextView mCenterTxt;
    @BindView(R2.id.left_img_btn)
    ImageView mBackView;
    /**
     * Values passed as the third NewCloumnFragment argument; NewsColumnActivity uses MODE_NORMAL.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_ALTERNATE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.news_activity_fragment);
        mCenterTxt.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Maps a subclass-specific int code to the title text shown in mCenterTxt.
     */
    protected abstract String getColumnTitle(int type);
}
