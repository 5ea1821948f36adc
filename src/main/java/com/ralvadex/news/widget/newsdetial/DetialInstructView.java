/*
 * Shows a titled strip of instruction videos that scrolls sideways inside a news detail list, and
 * reports exposure analytics for the items on screen. setDataToView stores the video list and the
 * callback, passes source details and the videos to VideoInstructAdapter, and sets the title.
 * reportVisibleVideos later reads that same list and callback to send one exposure event for each
 * visible position. Exposure is reported each time the strip stops scrolling, so setDataToView has
 * to run first; until then the video list is unset and nothing is sent.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.VideoInstructAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.VideoDetailInstruct;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;

import java.util.List;

public class DetialInstructView extends LinearLayout implements INewsDetailView {

    @BindView(R2.id.tv_title)
    TextView mTitleView;
    @BindView(R2.id.recycle_view)
    RecyclerView mRecyclerView;
    private VideoInstructAdapter adapter;
    private FixedLinearLayoutManager layoutManager;
    private Context context;
    private VideoDetailInstruct instructData;
    private List<VideoDetailInstruct.VideoDetailInstructModel.InstructVideo> instructVideos;
    private NewsDetailCallback viewParams;
    private int contentType;

    public DetialInstructView(Context context) {
        super(context);
        init(context);
    }

    public DetialInstructView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetialInstructView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated into this view before binding, because ButterKnife looks up the title
     * and recycler among the inflated children; the steps after binding use mRecyclerView and need
     * those fields set.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_video_instruct, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        // RecyclerView.LayoutParams sizes this view as a RecyclerView item, full width and as tall
        // as its content.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(ResourceUtils.dip2px(0f), ResourceUtils.dip2px(16f), 0, ResourceUtils.dip2px(0f));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // With clipping off, the 20dp left and 8dp right padding only insets the first and last
        // items, and items still scroll through the padded area.
        mRecyclerView.setClipToPadding(false);
        mRecyclerView.setPadding(ResourceUtils.dp2px(20f), 0,ResourceUtils.dp2px(8f), 0);
        // The gap between cards comes from a divider whose drawable is a transparent rectangle
        // 12dp wide, so it adds a 12dp gap and draws nothing visible.
        DividerItemDecoration spacesItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.HORIZONTAL);
        GradientDrawable verticalDrawable = new GradientDrawable();
        verticalDrawable.setSize(ResourceUtils.dp2px(12f), 0);
        verticalDrawable.setShape(GradientDrawable.RECTANGLE);
        verticalDrawable.setColor(Color.TRANSPARENT);
        spacesItemDecoration.setDrawable(verticalDrawable);
        adapter = new VideoInstructAdapter(context);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is sent once per scroll, when the motion settles, rather than on every
                // scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleVideos();
                }
            }
        });
        setTag("DetialInstructView");
    }

    /**
     * 上报视频说明书中可见区域数据
     */
    public void reportVisibleVideos() {
        try {
            LinearLayoutManager ltm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // Both positions come from the layout manager; with no items they are
            // RecyclerView.NO_POSITION (-1), so the check below fails and the method returns at
            // once.
            int first = ltm.findFirstVisibleItemPosition();
            int last = ltm.findLastVisibleItemPosition();
            while (first <= last) {
                int pop = first;
                // The loop stops altogether at the first position outside the video list. For
                // example, with three videos and positions 2 to 4 visible, index 2 is reported and
                // then index 3 returns.
                if (pop >= 0 && !CollectionUtils.isEmpty(instructVideos) && pop < instructVideos
                        .size()){
                    VideoDetailInstruct.VideoDetailInstructModel.InstructVideo video = instructVideos.get(pop);
                    // shortVideoId is preferred; videoId is used when that is missing, empty or
                    // parses to zero or less. A non-numeric id throws NumberFormatException, which
                    // the catch below absorbs.
                    long vid = TextUtils.isEmpty(video.shortVideoId) ? 0 : Long.parseLong(video.shortVideoId);
                    if (vid <= 0){
                        vid = Long.parseLong(video.videoId);
                    }
                    // The position is sent 1-based, so list index 2 goes out as 3. Page type 1
                    // from setDataToView selects the page name "shipinshuomingshu", and any other
                    // type selects "xinwen".
                    AnalyticsTracker.create().setObjectId(vid)
                            .setCardName("video_manual")
                            .setPageName(contentType == 1?"shipinshuomingshu":"xinwen")
                            .setContentId(viewParams.getContentId())
                            .setPosition(pop + 1)
                            .setContentType(ContentTypeMapper.getTypeName(viewParams.getContentType()))
                            .sendExposure();

                }else {
                    return;
                }
                first++;
            }
        } catch (Exception e) {
            // Any exception, such as a non-numeric id, ends the whole pass, and videos after the
            // failing one are not reported.
            e.printStackTrace();
        }

    }

    @Override
    public void setDataToView(int viewType, INewDetailData modelData, NewsDetailCallback viewParams) {
        // Data of any other type is ignored, and the view stays as it was.
        if (modelData != null && modelData instanceof VideoDetailInstruct) {
            instructData = (VideoDetailInstruct) modelData;
            this.viewParams = viewParams;
            instructVideos = instructData.mVideoList;
            // viewParams is dereferenced here without a null check, so callers must pass a
            // callback along with the data.
            contentType = viewParams.getPageType();
            // The adapter gets source flag 1 for page type 1 and 0 for every other type, along
            // with the series id and the callback's content type and id.
            adapter.setSourceInfo(contentType == 1 ? 1 : 0, instructData.mSeriesId, this
                    .viewParams.getContentType(), this.viewParams.getContentId());
            // A null or empty list is not passed on, so the adapter keeps whatever videos it
            // already had.
            if (!CollectionUtils.isEmpty(instructVideos)) {
                adapter.setVideos(instructVideos);
            }
            // The title is the series name followed by a fixed string resource; with no series
            // name, the current title text is left unchanged.
            if (!TextUtils.isEmpty(instructData.serialName)) {
                mTitleView.setText(instructData.serialName + ResourceUtils.getString(R.string
                        .news_video_instruct_title));
            }
        }
    }

    @Override
    public void setViewTheme(int theme) {
        // Only theme 1 changes anything, turning the title white; other themes keep the current
        // colour, and nothing here turns it back.
        if (theme == 1) {
            mTitleView.setTextColor(ColorUtils.getColor(R.color.news_comm_color_FFFFFF));
        }
    }

    @Override
    public View getView() {
        return this;
    }

}
