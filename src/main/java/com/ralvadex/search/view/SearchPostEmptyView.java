/*
 * A FrameLayout that holds an empty-result message for forum post search and starts hidden.
 * setData shows it with the keywords formatted into a string resource when there are no posts, and
 * hides it otherwise.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchForumBean;

public class SearchPostEmptyView extends FrameLayout {
    private TextView emptyText;
    private View rootView;

    public SearchPostEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public SearchPostEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(@NonNull Context context) {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ResourceUtils.inflate(context, R.layout.search_forum_post_empty, this, true);
        rootView = findViewById(R.id.empty_rootView);
        emptyText = findViewById(R.id.tv_loading_tips);
        // Hidden until setData finds no posts.
        rootView.setVisibility(GONE);
    }

    public void setData(SearchForumBean.Post forumTopicInfos, String keywords) {
        // A null bean and a bean whose postList is null or empty are treated alike. Each call sets
        // visibility both ways, so the view hides again once results arrive.
        if (forumTopicInfos == null || CollectionUtils.isEmpty(forumTopicInfos.postList)) {
            emptyText.setText(ResourceUtils.getString(R.string.search_post_empty, keywords));
            rootView.setVisibility(VISIBLE);
        } else {
            rootView.setVisibility(GONE);
        }
    }
}
