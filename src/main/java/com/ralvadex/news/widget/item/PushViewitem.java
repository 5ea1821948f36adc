/*
 * Shows a white push prompt with a close image, an open button and a content container, and lets
 * callers show or hide that container. Every constructor calls initView after super, so the three
 * bound fields are set and both click listeners are registered before any public method can run.
 * The visibility of the container is the only state the two public methods share.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;

public class PushViewitem extends LinearLayout implements View.OnClickListener {

    private Context mContext;

    @BindView(R2.id.push_close_im)
    protected ImageView mClosePush;

    @BindView(R2.id.new_push_open_btn)
    protected Button mOpenPush;

    @BindView(R2.id.content)
    protected RelativeLayout mRelativeLayout;

    public PushViewitem(Context context) {
        super(context);
        initView(context);
    }

    public PushViewitem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PushViewitem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflation has to come before ButterKnife.bind, because binding looks up the close image,
     * open button and container by id inside the layout just attached to this view.
     */
    private void initView(Context context) {
        this.mContext = context;
        ResourceUtils.inflate(R.layout.news_recommend_push_item,this,true);
        ButterKnife.bind(this);
        this.setBackgroundColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
        // Both the close image and the open button route their clicks to this view's onClick.
        mClosePush.setOnClickListener(this);
        mOpenPush.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so the container stops taking up layout space as
     * well as disappearing.
     */
    public void setPushItemShow(boolean isShow) {
        mRelativeLayout.setVisibility(isShow? VISIBLE : GONE);
    }

    /**
     * Returns false instead of throwing when the container field is null, for example after its
     * binding has been unbound.
     */
    public boolean isPushItemShow() {
        return mRelativeLayout != null && mRelativeLayout.getVisibility() == VISIBLE;
    }
}
