/*
 * Shows tool items as image tiles and opens each item's URL through the router when tapped.
 * setItems swaps in a new list and refreshes. bindHolder makes this adapter the click listener of
 * each row's root layout and stores the row position in its tag. onClick reads that tag back to
 * find the item, open it and record the tap.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.ItemModel;
import com.ralvadex.news.untils.NewsTools;

import java.util.ArrayList;
import java.util.List;

public class NewsToolAdapter extends RecyclerView.Adapter<NewsToolAdapter.TopicViewHolder2> implements View.OnClickListener {
    private Context context;
    /**
     * Starts empty so counts work before setItems; getItems hands out this same list object.
     */
    private List<ItemModel> items = new ArrayList<>();

    public NewsToolAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TopicViewHolder2 onCreateViewHolder(final ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(NewsToolAdapter.TopicViewHolder2 holder, int position) {
        bindHolder(holder, position);
    }

    public TopicViewHolder2 buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_tool, null);
        return new TopicViewHolder2(view);
    }

    /**
     * Any failure while binding, such as a bad position, is only printed. The row keeps its
     * listener and fresh tag, and its image is cleared.
     */
    public void bindHolder(TopicViewHolder2 holder, int position) {
        holder.rootLayout.setOnClickListener(this);
        holder.rootLayout.setTag(Integer.valueOf(position));
        try {
            ItemModel itemModel = items.get(position);
            // A null item makes the field access throw, which the catch below handles like any
            // other failure.
            ImageLoader.displayImage(NewsTools.compressImageUrl(itemModel.image, 240), ResourceUtils.dp2px(8.0F), holder.imageView);
        } catch (Exception e) {
            holder.imageView.setImageDrawable(null);
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<ItemModel> getItems() {
        return items;
    }

    @Override
    public void onClick(View v) {
        // Reads the tag that bindHolder put on the root layout; the range check guards against a
        // list replaced since that bind.
        int position = (int) v.getTag();
        if (!CollectionUtils.isEmpty(items) && position >= 0 && position < items.size()) {
            ItemModel dataModel = items.get(position);
            if (dataModel == null) return;
            // The URL is opened before the event is sent, and the event uses a one-based position,
            // so the first tile reports 1.
            UrlRouter.open(dataModel.url).go(v.getContext());
            AnalyticsTracker.create().setId(dataModel.id).setSource("tonglanyunyingwei").setPosition(position + 1).send();
        }
    }

    /**
     * Looks up its two views once, at creation, so each bind only changes content and listener.
     */
    class TopicViewHolder2 extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private RelativeLayout rootLayout;

        TopicViewHolder2(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.news_topic_image);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.news_topic_root);

        }
    }
}
