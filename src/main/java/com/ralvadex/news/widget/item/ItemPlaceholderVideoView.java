/*
 * Shows a spacer row in a continuous-play list, with its height fixed once when the view is built.
 * It inflates the same placeholder layout as the video-tab spacer, and its empty bindData leaves
 * that height untouched for the life of the view.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.IContinuousPlayData;

public class ItemPlaceholderVideoView extends LinearLayout implements ContinuousPlayItem {
    @BindView(R2.id.rootLayout)
    RelativeLayout mRootLayout;

    public ItemPlaceholderVideoView(Context context) {
        this(context,null);
    }

    public ItemPlaceholderVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.news_cp_itemivew_placeholder_video, this);
        ButterKnife.bind(this);
        // Height is the screen height minus 338 dp minus the status bar. For example, a 1920 px
        // screen at density 3 with a 72 px status bar gives 1920 - 1014 - 72 = 834 px. The context
        // must be an Activity, or the cast throws ClassCastException.
        int cellHeight = ResourceUtils.getDisplayMetrics().heightPixels
                -ResourceUtils.dp2px(338.0F)
                -ResourceUtils.getStatusBarHeight((Activity) getContext());
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT,cellHeight);
        mRootLayout.setLayoutParams(layoutParams1);
    }

    /**
     * Nothing here depends on the data, because the height was already set during construction.
     */
    @Override
    public void bindData(int position, IContinuousPlayData data, ContinuousPlayListener clickListener){

    }

    @Override
    public View getView() {
        return this;
    }
}
