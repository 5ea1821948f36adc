/*
 * Shows a section heading row in the auto show list. The layout is inflated and bound once at
 * construction, and bindData fills it from an AutoShowTitleModel. A "more" label appears only when
 * the model has a more URL, and tapping it passes the model to the action handler. The row sets
 * its own RecyclerView layout params, so it is meant to sit inside a RecyclerView.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.autoshow.AutoShowTitleModel;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;

public class ItemViewAutoTitle extends FrameLayout implements AutoShowItemView<IAutoShowData> {

    @BindView(R2.id.auto_title)
    TextView mItemTitleNameTv;
    @BindView(R2.id.auto_more)
    TextView mItemTitleMoreTv;

    public ItemViewAutoTitle(Context context) {
        this(context, null);
    }

    public ItemViewAutoTitle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewAutoTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the inflated layout to this view. ButterKnife.bind must follow so that the two
        // TextView fields point at the new children.
        LayoutInflater.from(getContext()).inflate(R.layout.news_autoshow_item_titile, this, true);
        ButterKnife.bind(this);
        // The row fills the parent width at a fixed 70 dp height, with 20 dp side padding set
        // below.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                ResourceUtils.dp2px(70.0F)));
        setPadding(ResourceUtils.dp2px(20.0F),
                0,
                ResourceUtils.dp2px(20.0F),
                0);
    }


    @Override
    public void bindData(int position, final IAutoShowData data, final AutoShowItemActionHandler clickHandler) {
        // Null or non-title data returns early and leaves the text and listener from any earlier
        // bind untouched.
        if (null == data || !(data instanceof AutoShowTitleModel)) return;
        final AutoShowTitleModel titleModel = (AutoShowTitleModel) data;
        mItemTitleNameTv.setText(titleModel.title);
        String moreUrl = titleModel.moreUrl;
        // A null or empty moreUrl hides the more label. The click listener below is set either
        // way.
        mItemTitleMoreTv.setVisibility(StringUtils.isEmpty(moreUrl) ? GONE : VISIBLE);
        mItemTitleMoreTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHandler.onTitleMoreClick(getContext(), titleModel);
            }
        });

    }

    @Override
    public View getView() {
        return this;
    }
}
