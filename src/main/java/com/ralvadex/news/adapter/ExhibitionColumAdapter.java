/*
 * Shows AutoShowCommonFiled entries as rows with an image and a title, and routes row taps to an
 * AutoShowItemActionHandler. bindItem fills each row, stores its position as the row's tag and
 * registers the adapter itself as the click listener. onClick reads that tag back, checks it
 * against the current list and passes the context, the item's url and the position to the handler.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowCommonFiled;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionColumAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<AutoShowCommonFiled> items = new ArrayList<>();
    private AutoShowItemActionHandler itemClickListener;
    /**
     * Used only to pass to the handler on click; inflation takes the parent's context instead.
     */
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExhibitionViewHolder viewHolder = (ExhibitionViewHolder) holder;
        bindItem(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createExhibitionViewHolder(parent, viewType);
    }

    public ExhibitionColumAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(AutoShowItemActionHandler listener) {
        this.itemClickListener = listener;
    }

    public ExhibitionViewHolder createExhibitionViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_autoshow_exhibition, parent, false);
        return new ExhibitionViewHolder(view);
    }

    public void bindItem(ExhibitionViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so a bad item leaves the row with
        // whatever earlier steps or a previous binding set on it.
        try {
            AutoShowCommonFiled item = items.get(position);
            ImageLoader.load(item.image, ResourceUtils.dp(0.0F), holder.carImage);
            holder.carName.setText(item.title);

            holder.rootView.setOnClickListener(this);
            // The tag holds the position at bind time. setItems calls notifyDataSetChanged, so the
            // tags are rewritten whenever the list is replaced.
            holder.rootView.setTag(position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<AutoShowCommonFiled> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<AutoShowCommonFiled> getItems() {
        return items;
    }

    class ExhibitionViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private ImageView carImage;
        private TextView carName;

        ExhibitionViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.carImage = itemView.findViewById(R.id.car_image);
            this.carName = itemView.findViewById(R.id.car_name);
        }
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        // A tag outside the current list is ignored rather than letting items.get throw.
        if (CollectionUtils.isEmpty(items) || position<0 || position>=items.size()) {
            return;
        }
        AutoShowCommonFiled item = items.get(position);
        if(item==null) return;
        // With no handler set, taps are dropped after the checks.
        if (itemClickListener != null) {
            itemClickListener.handleClick(context, item.url, position);
        }

    }
}
