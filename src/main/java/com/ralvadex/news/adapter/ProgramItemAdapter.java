/*
 * Lists ProgramBean.ItemsBean entries as clickable rows with a rounded cover, a title and an
 * optional episode label. The row whose entityId matches the selected id gets a highlighted title.
 * Every created row shares this adapter as its click listener. onBindViewHolder stores the bound
 * item in the row's tag, and onClick reads it back, records its entityId as the selection and
 * forwards it to the ItemClickListener. Neither setItems, setSelection nor onClick notifies the
 * RecyclerView, so callers must refresh it themselves.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.ProgramBean;

import java.util.List;

public class ProgramItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    private List<ProgramBean.ItemsBean> items;
    private ItemClickListener itemClickListener;
    private String selectedId;
    private int position;

    public ProgramItemAdapter() {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_video_by_ta_item, null);
        ViewHolder holder = new ViewHolder(view);
        // One listener serves all rows; it tells them apart only through the tag set during
        // binding.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.bind(items.get(index), selectedId, position);
        // The tag is rewritten on every bind, so a recycled row reports its current item when
        // clicked.
        holder.itemView.setTag(items.get(index));
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }

    public void setItems(List<ProgramBean.ItemsBean> items) {
        this.items = items;
    }

    public List<ProgramBean.ItemsBean> getItems() {
        return items;
    }

    public ProgramItemAdapter setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        ProgramBean.ItemsBean data = (ProgramBean.ItemsBean) v.getTag();
        // The selection changes here, but the highlight only moves once rows are bound again.
        this.selectedId = data.entityId;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(data);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_video_bg)
        ImageView mIvVideoBg;

        @BindView(R2.id.tv_video_time)
        TextView mTvVideoTime;

        @BindView(R2.id.tv_title)
        TextView mTvTitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public boolean bind(ProgramBean.ItemsBean itemsBean, String selectedId, int position) {
            mTvTitle.setText(itemsBean.title);
            // TextUtils.equals treats two null ids as equal, so a null selection highlights items
            // whose entityId is also null.
            boolean isSelected = TextUtils.equals(selectedId, itemsBean.entityId);
            mTvTitle.setSelected(isSelected);
            // A positive count shows the label, for example 3 gives "第3". Zero or less uses GONE,
            // so the label takes no space.
            if (itemsBean.temMsg > 0) {
                mTvVideoTime.setVisibility(View.VISIBLE);
                mTvVideoTime.setText("第" + itemsBean.temMsg);
            } else {
                mTvVideoTime.setVisibility(View.GONE);
            }

            // Only the first cover entry is used. If the list is empty or its first path is empty,
            // the loader is still called with an empty path and the same 8dp radius, rather than
            // being skipped.
            if (!CollectionUtils.isEmpty(itemsBean.cover) && !TextUtils.isEmpty(itemsBean.cover.get(0))) {
                ImageLoader.loadRoundImage(itemsBean.cover.get(0), ScreenUtils.dp2px(8.0F),
                        mIvVideoBg);
            } else {
                ImageLoader.loadRoundImage("",
                        ScreenUtils.dp2px(8.0F),
                        mIvVideoBg);
            }
            // Tells the caller whether this row is highlighted; onBindViewHolder ignores the
            // value.
            return isSelected;
        }

    }

    /**
     * Stores both values for later binds without refreshing the list.
     */
    public void setSelection(String vid, int tomId) {
        this.selectedId = vid;
        this.position = tomId;
    }

    public interface ItemClickListener {
        void onItemClick(ProgramBean.ItemsBean itemsBean);
    }
}
