/*
 * Shows a horizontal row of related forums above search results and stays hidden until
 * setRelateForums gets a non-empty list. It shows at most seven forums, each with a cover image
 * and a name cut to six characters. Tapping a forum logs the click with the stored pfrom and opens
 * that forum. The more view appears when there are seven or more forums, and its click handler
 * comes from the caller through setMoreOnClick.
 */
package com.ralvadex.search.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchForumBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.superadapter.SuperAdapter;
import com.ralvadex.search.superadapter.SuperViewHolder;
import com.ralvadex.search.utils.StringTruncateUtils;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import carmodel.presenter.ImageLoader;

public class SearchForumHeaderView extends FrameLayout {
    private View rootView;
    private View moreView;
    private RelateForumAdapter relateAdapter;
    /**
     * Source tag used in item click tracking. Each setRelateForums call overwrites it, even when
     * the list turns out empty.
     */
    private String pfrom;

    public SearchForumHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public SearchForumHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ResourceUtils.inflate(context, R.layout.search_view_relate_forum, this, true);
        rootView = findViewById(R.id.rootView);
        moreView = findViewById(R.id.tv_more);
        RecyclerView relateForumList = findViewById(R.id.rv_relate_forum);
        relateForumList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        relateForumList.addItemDecoration(new SpaceItemDecoration(0, 0, ResourceUtils.dp(20.0F),  0));
        relateAdapter = new RelateForumAdapter(context);
        relateForumList.setAdapter(relateAdapter);
        // The item is looked up again at click time, so clicks on positions with no item are
        // ignored. position+1 makes the tracked position 1-based. The context must be an Activity
        // for the cast, and the forum id is parsed as an int.
        relateAdapter.setOnItemClickListener((view, viewType, position) -> {
            if (relateAdapter == null || relateAdapter.getItem(position) == null) {
                return;
            }
            SearchForumBean.Forum forum = relateAdapter.getItem(position);
            SearchStatistics.trackForumClick(pfrom, "luntan", forum.id, DTypeEnum.getValueByKey(10007), "luntan", position+1, "search");
            SearchNavigator.openForum((Activity) context, Integer.parseInt(forum.id), forum.forumName);
        });
        // Hidden until setRelateForums supplies forums.
        rootView.setVisibility(GONE);
    }

    public void setMoreOnClick(OnClickListener o) {
        // A null listener is ignored, so any earlier listener stays in place.
        if (o == null) {
            return;
        }
        moreView.setOnClickListener(o);
    }

    public void setRelateForums(SearchForumBean.Forum forum, String pfrom) {
        this.pfrom = pfrom;
        if (forum == null|| CollectionUtils.isEmpty(forum.relatedForumList)) {
            rootView.setVisibility(GONE);
            return;
        }
        // The threshold is seven: exactly seven forums shows all of them plus the more view, and
        // more than seven shows the first seven.
        moreView.setVisibility(forum.relatedForumList.size() >= 7 ? VISIBLE : GONE);
        // Example: 10 related forums pass subList(0, 7). subList is a view backed by the bean's
        // list.
        relateAdapter.setData(forum.relatedForumList.subList(0, forum.relatedForumList.size() <= 7 ? forum.relatedForumList.size() : 7));
        rootView.setVisibility(VISIBLE);
    }


    private class RelateForumAdapter extends SuperAdapter<SearchForumBean.Forum> {
        private RelateForumAdapter(Context context) {
            super(context, R.layout.search_item_relate_forum);
        }

        @Override
        public void convert(SuperViewHolder holder, int viewType, int position, SearchForumBean.Forum forum) {
            // Each item is 24% of the screen width, so about four fit across with the 20dp
            // spacing.
            holder.itemView.getLayoutParams().width = (int) (ResourceUtils.screenWidth()*0.24);
            ImageLoader.load(forum.imagePath).into((ImageView) holder.getView(R.id.iv_forum_cover));
            holder.setText(R.id.tv_forum_name, StringTruncateUtils.truncate(forum.forumName, 6));
        }
    }
}
