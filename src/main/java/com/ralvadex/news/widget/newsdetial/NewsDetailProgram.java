/*
 * Renders one program card in a news detail list: a title row, a subscribe button and a horizontal
 * strip of the program's items. Every constructor runs initView, which inflates the layout, binds
 * the views and wires the title click and the scroll listener. setDataToView then stores the
 * Program and callback that those listeners read. Until setDataToView has received a Program,
 * title clicks do nothing and exposure reports send nothing. Exposure events go out each time the
 * strip stops scrolling, one per visible item.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.NewsProgramAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.Program;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.widget.view.FocusCloumButton;

public class NewsDetailProgram extends LinearLayout implements INewsDetailView {

    /**
     * Last Program passed to setDataToView; the title click and reportVisibleItems both read it
     * and bail out while it is null.
     */
    private Program program;

    private NewsProgramAdapter adapter;
    private Context context;

    /**
     * Callback from the latest setDataToView with a Program; while it is null, title clicks are
     * ignored.
     */
    private NewsDetailCallback callback;

    @BindView(R2.id.program_title)
    TextView mColumTxt;
    @BindView(R2.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.focus_btn)
    FocusCloumButton mFocusBtn;

    public NewsDetailProgram(Context context) {
        super(context);
        initView(context);
    }

    public NewsDetailProgram(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewsDetailProgram(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setViewTheme(int themeMode) {

    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with this as the root puts the layout's children directly under this
        // LinearLayout, so ButterKnife.bind on the next line can find their ids; binding before
        // inflating would find none.
        inflate(getContext(), R.layout.news_detail_program, this);
        ButterKnife.bind(this);
        setPadding(ResourceUtils.dip2px(20), 0, 0, 0);
        // The card takes the full width and its content's height.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        adapter = new NewsProgramAdapter(this.context);
        // reportVisibleItems casts the layout manager back to LinearLayoutManager, and that cast
        // holds because a horizontal, non-reversed LinearLayoutManager is installed here.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);

        mColumTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are set only by setDataToView, so a tap before data binding is
                // ignored rather than failing.
                if (program == null || callback == null) {
                    return;
                }
                /**
                 *   详情页 点击查看全部 视频/文章列表 埋点
                 **/
                AnalyticsTracker.create()
                        .setProgramId(program.id)
                        .setActionType(1)
                        .setType("show")
                        .send();
                // The analytics event is sent first; then the program's id goes to the callback to
                // open the full list.
                callback.openProgramList(program.id);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE)//滑动停止后上报当前可见项
                {
                    // Reporting only at SCROLL_STATE_IDLE skips items passed over mid-scroll;
                    // every stop re-sends whatever is then on screen, so the same item can be
                    // reported more than once.
                    reportVisibleItems();
                }
            }
        });
        setTag("NewsDetailProgram");
    }

    @Override
    public void setDataToView(int i, INewDetailData model, NewsDetailCallback callback) {
        // Any model other than Program is ignored, and the card keeps its previous content.
        if (model instanceof Program) {
            Program program = (Program) model;
            this.program = program;
            this.callback = callback;
            mColumTxt.setText(program.name);//节目名称
            mFocusBtn.setPosition(i);
            mFocusBtn.setProgramInfo(program.id);//关注/取消关注接口参数
            // Content type 20 maps to the "news" reference type and every other value to
            // "yichehao_news"; the callback is dereferenced here, so it must be non-null whenever
            // a Program is passed.
            mFocusBtn.setReftype(callback.getContentType() == 20 ? "news" : "yichehao_news");
            mFocusBtn.setState(program.programSubscribed ? FocusCloumButton.State.STATE_FOCUSED : FocusCloumButton.State.STATE_NON_FOCUS);//是否关注

            // With no items the strip is hidden, and the adapter keeps whatever items it held
            // before.
            if (!CollectionUtils.isEmpty(program.items)) {
                adapter.setItems(program.items);//节目列表信息
                mRecyclerView.setVisibility(VISIBLE);
            } else {
                mRecyclerView.setVisibility(GONE);
            }
        }
    }

    /**
     * Sends one exposure event per item from the layout manager's first to its last visible
     * position, inclusive. Positions are reported 1-based: if items 0 to 2 are on screen, the
     * events carry positions 1, 2 and 3. Any exception is caught and printed, so reporting cannot
     * crash the view.
     */
    public void reportVisibleItems() {
        if (mRecyclerView == null) {
            return;
        }
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            // Both calls return RecyclerView.NO_POSITION (-1) when nothing is laid out; the loop
            // then runs once with i = -1, and the i >= 0 check returns.
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            for (int i = firstPosition; i <= lastPosition; i++) {
                // The first failed check ends the whole method, not just this iteration.
                if (i >= 0 && program != null && !CollectionUtils.isEmpty(program.items)) {
                    // Entity type 20 is reported as "news" and anything else as "yichehao_news",
                    // the same split setDataToView uses for the reference type.
                    Program.ProgramItem p = program.items.get(i);
                    /**
                     *    节目区 Item 曝光埋点
                     **/
                    AnalyticsTracker.create()
                            .setEntityId(p.entityId)
                            .setPosition(i + 1)
                            .setType(p.entityType == 20 ? "news" : "yichehao_news")
                            .setSection("jiemuqu")
                            .sendExposure();
                } else {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
