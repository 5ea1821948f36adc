/*
 * Adapter that lists SummarizeBeen entries as avatar-plus-message rows, inflating
 * carmodel_view_filpper_adapter_item and caching the two child views in a tagged ViewHolder. The
 * message comes from msg, and the avatar from userLogoPath formatted with the thumbnail suffix and
 * loaded cacheably by ImageLoader3.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;
import com.ralvadex.carmodel.utils.ImageUrlUtils;

import java.util.List;

public class SummarizeAdapter extends BaseAdapter {
    private Context context;
    private List<SummarizeBeen> summaries;


    public SummarizeAdapter(Context context, List<SummarizeBeen> summaries) {
        this.context = context;
        this.summaries = summaries;
    }

    @Override
    public int getCount() {
        // Zero rows whenever CollectionUtils.isEmpty reports the list empty.
        return !CollectionUtils.isEmpty(summaries) ? summaries.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated only when no recycled view is passed; otherwise its tag is read
        // back as the holder, the same holder class ChatListAdapter uses for this layout.
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(this.context, R.layout.carmodel_view_filpper_adapter_item, null);
            holder.avatarView = (ImageView) view.findViewById(R.id.riv_icon);
            holder.messageView = (TextView) view.findViewById(R.id.tv_message_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.messageView.setText(summaries.get(i).msg);
        ImageLoader3.load(ImageUrlUtils.formatImageUrl(summaries.get(i).userLogoPath
                , ImageUrlUtils.thumbSuffix)).setCacheable(true).into(holder.avatarView);
        return view;
    }

    static class ViewHolder {
        public ImageView avatarView;
        public TextView messageView;

    }
}
