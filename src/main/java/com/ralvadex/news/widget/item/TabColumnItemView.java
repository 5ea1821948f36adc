/*
 * Shows a horizontal, divided list of programs taken from a TabColumnItemViewModel and opens the
 * matching screen when one is tapped. Each constructor calls initView after super. initView
 * inflates the layout, binds the recycler view, and sets up the divider, layout manager, adapter
 * and click listener once. Later bindData calls only swap the list the adapter holds. A tapped
 * item whose id is -1111 opens a column list by its columnId; any other item opens program details
 * by id and sends a "show" event with a one-based position.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.activity.ColumnListActivity;
import com.ralvadex.news.activity.ProgramDetailActivity;
import com.ralvadex.news.adapter.TabColumnItemViewAdapter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.ProgramListBean;
import com.ralvadex.news.model.TabColumnItemViewModel;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;

public class TabColumnItemView extends FrameLayout implements NewsItemView {

    @BindView(R2.id.recycle_view)
    RecyclerView mRecyclerView;
    private TabColumnItemViewAdapter adapter;
    private Context mContext;

    /**
     * Has to run before bindData, which relies on the adapter created here.
     */
    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.news_item_tab_column_item_view, this, true);
        ButterKnife.bind(this);
        // The HORIZONTAL orientation matches the horizontal layout manager below, so the splitter
        // drawable is drawn between neighbouring cards.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(ColorUtils.getDrawable(R.drawable.news_bg_item_splite_10));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // With nested scrolling off, this strip does not dispatch nested-scroll events to an
        // enclosing scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FixedLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new TabColumnItemViewAdapter();
        adapter.setOnItemClickListener(new TabColumnItemViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ProgramListBean bean, int position) {
                // A null bean is ignored: nothing is opened and nothing is tracked.
                if (bean == null) {
                    return;
                }

                // This branch needs mContext to be an Activity, because the cast throws
                // ClassCastException for any other context, and it sends no tracking event.
                if (bean.id == -1111) {
                    // 文章栏目VO
                    ColumnListActivity.start((Activity) mContext,bean.columnId);

                } else {
                    // bean.id + "" turns the numeric id into the String this start method takes;
                    // the event position is one-based, so the first card sends 1.
                    ProgramDetailActivity.start(mContext, bean.id + "");
                    com.ralvadex.news.analytics.AnalyticsTracker.create()
                            .setEvent("show")
                            .setId(bean.id)
                            .setPosition(position + 1)
                            .send();
                }

            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public TabColumnItemView(Context context) {
        super(context);
        initView(context);
    }

    public TabColumnItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabColumnItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void bindData(int position, INewsData obj, NewsItemListener listener) {
        // A null model or any other model type leaves the list that is already shown in place.
        if (obj == null || !(obj instanceof TabColumnItemViewModel)) {
            return;
        }
        TabColumnItemViewModel viewModel = (TabColumnItemViewModel) obj;
        // Compares references, not contents: the adapter receives the list and is redrawn only
        // when the model holds a different list object from the one it already has.
        boolean needUpdate = adapter.getProgramList() == viewModel.list;
        if (!needUpdate) {
            adapter.setProgramList(viewModel.list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
