/*
 * Shows a titled grid of point videos in a news detail list and opens the tapped entry through the
 * callback. initView inflates and binds the layout and installs the item click listener.
 * setDataToView attaches the adapter, loads a PointVideoModel's list and stores the callback that
 * the listener reads.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.PointVideoAdapter;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.model.itemmodel.PointVideoModel;
import com.ralvadex.carmodel.widget.NoScrollGridView;

public class OtherPointVideoView extends LinearLayout implements INewsDetailView {

    private Context context;

    private NewsDetailCallback callback;
    private PointVideoAdapter adapter;

    @BindView(R2.id.otherPointVideoGv)
    NoScrollGridView mNoScrollGridView;
    @BindView(R2.id.otherPointVideoTv)
    TextView mTitleTv;

    public OtherPointVideoView(Context context) {
        // The one- and two-argument constructors chain to the three-argument one, so initView runs
        // once per instance.
        this(context, null);
    }

    public OtherPointVideoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public OtherPointVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getView() {
        return this;
    }

    private void initView(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_detail_other_video_view, this);
        ButterKnife.bind(this);
        setPadding(ResourceUtils.dp2px(20), 0, ResourceUtils.dp2px(20), 0);
        // The adapter is created here but attached to the grid only in setDataToView.
        adapter = new PointVideoAdapter(this.context);
        mNoScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Items are read back from the grid's adapter and cast to NewsRecommend, so that
                // adapter must hold NewsRecommend objects.
                NewsRecommend recommend = (NewsRecommend) adapterView.getAdapter().getItem(position);
                if (callback != null) {
                    // The type is overwritten with 37 before the item goes to the callback;
                    // without a callback the tap is ignored and the item is left unchanged.
                    recommend.type = 37;
                    callback.openRecommend(OtherPointVideoView.this.context, recommend);
                }
            }
        });
    }

    @Override
    public void setDataToView(int position, INewDetailData model, NewsDetailCallback callback) {
        // A null model returns before the callback is stored, so the previous callback stays in
        // use.
        if (model == null) {
            return;
        }
        this.callback = callback;
        if (model instanceof PointVideoModel) {
            PointVideoModel mode = (PointVideoModel) model;
            mNoScrollGridView.setAdapter(adapter);
            adapter.setData(mode.mList);
        }
    }

    @Override
    public void setViewTheme(int theme) {
        // Only theme 1 changes anything, and no other value reverts a dark look that has already
        // been applied.
        if (theme == 1) {
            adapter.setThemeMode(theme);
            mTitleTv.setTextColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
        }
    }
}
