/*
 * Lays out hot topics as fixed-size tiles and fills each with a title, a visit count and a
 * background colour that cycles by position. The tile size is computed once from the screen width
 * in the constructor. inflateTopicViewHolder builds each row and registers this adapter as its
 * click listener. bindTopicViewHolder fills the row and tags it with its position. onClick turns
 * that tag back into an index into topicList and passes the item and the index to the
 * OnTopicClickListener.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.News;

import java.util.ArrayList;
import java.util.List;

public class ItemHotTopicListAdapter extends RecyclerView.Adapter implements  View.OnClickListener {

    private Context context;
    private List<News> topicList = new ArrayList<>();
	private OnTopicClickListener topicClickListener;
	private boolean loadingFlag;

    private final int screenWidth;
    private final int itemWidth;
    private final int itemHeight;
	private final int spacing;

	public ItemHotTopicListAdapter(Context context) {
        this.context = context;
        screenWidth = ResourceUtils.getScreenWidth();
        // Three tiles share the width left after subtracting dp(64), and the height keeps a 104:95
        // ratio. Example: with a screen width of 1080 and dp(64) returning 192, itemWidth is
        // (1080-192)/3 = 296, and itemHeight is (int)(296*104/95) = 324.
        itemWidth = (screenWidth - ResourceUtils.dp(64)) / 3;
        itemHeight = (int) (itemWidth * 1.0f * 104 / 95);
		spacing = ResourceUtils.dp(6);
	}

	/**
	 * A refresh is requested for any non-null list. A null list makes getItemCount throw.
	 */
	public void setTopicList(List<News> topicList) {
        this.topicList = topicList;
        if (this.topicList == null) return;
        notifyDataSetChanged();
    }

    public ItemHotTopicListAdapter setTopicClickListener(OnTopicClickListener listener) {
        topicClickListener = listener;
        return this;
    }

    public ViewHolder inflateTopicViewHolder(ViewGroup parent, int viewType) {

        View view = ResourceUtils.inflate(parent.getContext(), R.layout.news_adapter_item_hot_topic_list, parent, false);
		// The click listener is set once per created holder rather than on each bind, because it
		// is the same for every row.
		ViewHolder viewHolder = new ViewHolder(view, itemWidth, itemHeight,spacing);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    public void bindTopicViewHolder(ViewHolder topicViewHolder, int position) {
		topicViewHolder.bindTopic(topicList.get(position), position);
		// The tag is the adapter position at bind time, and onClick uses it as the list index.
		topicViewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return topicList.size();
    }

    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        if (object == null) return;
        // The Integer tag set in bindTopicViewHolder is unboxed into the item's index in
        // topicList.
        int index = (int) object;
        News topicItem = topicList.get(index);

        if (topicClickListener != null) {
            topicClickListener.onTopicClick(topicItem, index);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindTopicViewHolder((ViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateTopicViewHolder(parent, viewType);
	}

	public interface OnTopicClickListener {
		void onTopicClick(News topicItem, int index);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_topic_root)
        RelativeLayout mRoot;

        @BindView(R.id.news_topic_bg)
        ImageView mTopicBg;

        @BindView(R.id.news_topic_name)
        TextView mTopicName;

        @BindView(R.id.news_topic_visit_count)
        TextView mTopicVisitCount;

        ViewHolder(View itemView, int itemWidth, int itemHeight, int spacing) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Replacing mRoot's layout params gives every tile the size computed in the adapter,
            // whatever the layout file says. ButterKnife.bind must run first so that mRoot is set.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            mRoot.setLayoutParams(layoutParams);
        }

		public void bindTopic(News topic, int position) {
			// A null topic leaves the previous title and visit count on a recycled tile, but the
			// background below is still reset.
			if (topic != null) {
				String name = carmodel.presenter.StringUtils.nullToEmpty(topic.getTitle());
				mTopicName.setText(name);
				// The count is turned into a string and a fixed suffix is appended. Example: 250
				// gives "250次围观".
				String visitCountStr = carmodel.presenter.StringUtils.nullToEmpty(topic.getVisitCount() + "");
				mTopicVisitCount.setText(visitCountStr + "次围观");
			}
			// Colours repeat every three positions: 0 is blue, 1 is yellow and 2 is red. Example:
			// position 4 gives 4 % 3 = 1, so the tile is yellow.
			int i = position % 3;
			if (i == 0) {
				mTopicBg.setBackgroundResource(R.drawable.news_list_hot_topic_blue_bg);
			} else if (i == 1) {
				mTopicBg.setBackgroundResource(R.drawable.news_list_hot_topic_yellow_bg);
			} else {
				mTopicBg.setBackgroundResource(R.drawable.news_list_hot_topic_red_bg);
			}
		}
	}
}
