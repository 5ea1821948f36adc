/*
 * Shows a contact handle from a LiveModel next to a copy icon. A tap logs an analytics event,
 * copies the handle text to the clipboard and, if a particular external app is installed, launches
 * it. initView inflates the layout and lets ButterKnife fill the annotated fields, so bindModel
 * works only after construction. The done flag switches between white text on a rounded
 * translucent background and dark text on no background.
 */
package com.ralvadex.news.widget.live;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.untils.ClipboardHelper;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.drarono.autofast.R;

public class LiveAnchorView extends RelativeLayout {

    /**
     * These fields are package-private so that the binding class can assign them.
     */
    @BindView(com.ralvadex.news.R2.id.tv_anchor)
    TextView tvAnchor;
    @BindView(com.ralvadex.news.R2.id.tv_wechat_name)
    TextView tvWechatName;
    @BindView(com.ralvadex.news.R2.id.rl_wechat)
    RelativeLayout rlWechat;

    private Context context;
    private LiveModel model;
    private LiveActionListener listener;

    public LiveAnchorView(Context context) {
        super(context);
        initView(context);
    }

    public LiveAnchorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveAnchorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, com.ralvadex.news.R.layout.news_live_anchor, this);
        ButterKnife.bind(this);
    }

    /**
     * A null model leaves the view untouched. Both schemes set the matching copy icon at the
     * text's end with 6dp padding. Each call replaces the click listener.
     */
    public void bindModel(final LiveModel model, LiveActionListener listener, boolean done) {
        if (model == null) {
            return;
        }
        if (done) {
            rlWechat.setBackground(ColorUtils.getDrawable(com.ralvadex.news.R.drawable.news_rectangle_corners_66000000_100));
            tvWechatName.setTextColor(ColorUtils.getColor(com.ralvadex.news.R.color.news_comm_color_FFFFFF));
            tvAnchor.setTextColor(ColorUtils.getColor(com.ralvadex.news.R.color.news_comm_color_FFFFFF));
            tvAnchor.setCompoundDrawablesWithIntrinsicBounds(null, null, ColorUtils.getDrawable(com.ralvadex.news.R.drawable.news_live_icon_copy_white), null);
            tvAnchor.setCompoundDrawablePadding(ResourceUtils.dp2px(6.0F));
        } else {
            rlWechat.setBackground(null);
            tvWechatName.setTextColor(ColorUtils.getColor(com.ralvadex.news.R.color.news_comm_color_222222));
            tvAnchor.setTextColor(ColorUtils.getColor(com.ralvadex.news.R.color.news_comm_color_222222));
            tvAnchor.setCompoundDrawablesWithIntrinsicBounds(null, null, ColorUtils.getDrawable(com.ralvadex.news.R.drawable.news_live_icon_copy_black), null);
            tvAnchor.setCompoundDrawablePadding(ResourceUtils.dp2px(6.0F));
        }
        tvAnchor.setText(model.weChat);
        rlWechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.create().setEventName("weixinhao").send();
                //复制微信号
                new ClipboardHelper(context, tvAnchor).copyText();
                //启动微信
                getWechat();
            }
        });

    }

    /**
     * Does nothing if the package is not installed; the copy to the clipboard has already happened
     * by then. Otherwise it builds a MAIN/LAUNCHER intent aimed at that app's launcher activity.
     * FLAG_ACTIVITY_NEW_TASK lets it start from any Context.
     */
    public void getWechat() {
        if (ImageUrlUtils.isAppInstalled(context, "com.tencent.mm")) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setComponent(cmp);
            context.startActivity(intent);
        }
    }
}
