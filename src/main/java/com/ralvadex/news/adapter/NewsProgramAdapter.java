/*
 * Shows a list of program items as rows with a title and a cover image, and opens the detail
 * screen for a tapped row. setItems replaces the list and refreshes. Every created row uses this
 * adapter as its click listener, and each bind stores the row's position in the item view's tag.
 * onClick reads that tag back and checks it against the current list. It then reports the tap to
 * analytics and starts the detail activity with the item's id and type.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.activity.NewsDetialActivity;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.Program;
import com.ralvadex.news.untils.NewsTools;

import java.util.List;

public class NewsProgramAdapter extends RecyclerView.Adapter<NewsProgramAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Null until setItems runs; getItemCount treats null or empty as zero rows, so no bind happens
     * before then.
     */
    private List<Program.ProgramItem> programItems;

    public NewsProgramAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Program.ProgramItem> items) {
        this.programItems = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_detail_program, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // All rows share one listener, so the tap is matched to its row only through the tag set
        // in bindHolder.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NewsProgramAdapter.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(NewsProgramAdapter.ViewHolder holder, int position) {
        holder.bind(programItems.get(position));
        // Reset on every bind because a recycled view still carries the tag of the row it showed
        // before.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(programItems) ? 0 : programItems.size();
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() == null) return;
        // The tag may date from an older list, so the range check keeps get from throwing: with 3
        // items, tags 0 to 2 pass and 3 is ignored.
        int position = (int) v.getTag();
        if (!CollectionUtils.isEmpty(programItems) && position >= 0 && position < programItems.size()) {
            Program.ProgramItem item = programItems.get(position);
            if (item == null) return;
            // Position is sent one-based, so the first row reports 1; an entity type of 20 sends
            // one label and any other value the second.
            AnalyticsTracker.create().setId(item.entityId).setSection("jiemuqu")
                    .setPosition(position + 1)
                    .setType(item.entityType == 20 ? "news" : "yichehao_news")
                    .send();
            if (item != null) {
                NewsDetialActivity.startNewsDetail(context, item.entityId, item.entityType, 0);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.news_image)
        ImageView mIamgeView;
        @BindView(R2.id.news_title)
        TextView mRecommendView;
        ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        public void bind(Program.ProgramItem programItem) {
            if (programItem == null) {
                return;
            }
            //赋值
            mRecommendView.setText(programItem.title);
            // Only the first cover is loaded, requested at size 240 with 8 dp rounding; without a
            // cover the image view is left as it was.
            if (!CollectionUtils.isEmpty(programItem.cover)) {
                ImageLoader.displayImage(NewsTools.compressImageUrl(programItem.cover.get(0),240), ResourceUtils.dp2px(8.0F), mIamgeView);
            }

        }
    }
}
