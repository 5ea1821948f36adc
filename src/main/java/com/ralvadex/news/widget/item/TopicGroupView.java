/*
 * Lays topic groups out in a flexbox-wrapped RecyclerView and passes a tapped tag's group to the
 * list's NewsItemListener. initView only inflates the layout and binds the recycler view. Each
 * bindData stores the listener and, for a TopicGroupModel, installs a fresh adapter and
 * FlexboxLayoutManager with this view as the tag listener. onTagClick forwards to whichever
 * listener the most recent bindData supplied.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.TopicGroupAdapter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TopicGroupBean;
import com.ralvadex.news.model.TopicGroupModel;
import com.google.android.flexbox.FlexboxLayoutManager;

public class TopicGroupView extends LinearLayout implements  TopicGroupAdapter.OnTagClickListener,NewsItemView{

    @BindView(R2.id.rv_tag)
    RecyclerView mRvTag;
    private Context mContext;
    /**
     * Holds the listener from the latest bindData and may be null until then.
     */
    private NewsItemListener callback;



    public TopicGroupView(Context context) {
        super(context);
        initView(context);
    }

    public TopicGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopicGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.news_item_topic_group, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void bindData(int position, INewsData obj, NewsItemListener listener) {
        // The listener is stored before the model check, so a null or mismatched model still
        // replaces the callback while the previously bound tags stay on screen.
        callback = listener;
        if (obj == null || !(obj instanceof TopicGroupModel)) {
            return;
        }
        TopicGroupModel topicGroupModel = (TopicGroupModel) obj;
        // Because the adapter and layout manager are recreated on every bind, nothing carries over
        // between rebinds, but the whole tag list is rebuilt each time.
        TopicGroupAdapter topicGroupAdapter = new TopicGroupAdapter();
        mRvTag.setLayoutManager(new FlexboxLayoutManager(mContext));
        mRvTag.setAdapter(topicGroupAdapter);
        topicGroupAdapter.setGroups(topicGroupModel.getGroupList());
        topicGroupAdapter.setOnTagClickListener(this);
    }

    @Override
    public void onTagClick(TopicGroupBean groupBean) {
        // A tap is dropped when the latest bindData passed no listener.
        if (callback != null) {
            callback.onTagClick(groupBean);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
