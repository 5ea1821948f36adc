/*
 * Shows program covers from a list of ProgramListBean and reports each tap to a single
 * OnItemClickListener. onBindViewHolder stores each row's position as its view tag. The adapter
 * itself is set as every row's click listener, and onClick reads that tag back to look up the bean
 * through getProgramAt. The list is held by reference only, and setProgramList does not notify, so
 * the caller must refresh the adapter after setting it.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.ProgramListBean;

import java.util.List;

public class TabColumnItemViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private OnItemClickListener onItemClickListener;

    private List<ProgramListBean> programList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's XML layout_* attributes are not applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_tab_column_list_item_view, null);
        ViewHolder vh = new ViewHolder(itemView);
        vh.itemView.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.bindProgram(programList.get(position));
        vh.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Yields 0 until a non-empty list is set.
        return !CollectionUtils.isEmpty(programList) ? programList.size() : 0;
    }

    public void setProgramList(List<ProgramListBean> programList) {
        this.programList = programList;
    }

    public List<ProgramListBean> getProgramList() {
        return programList;
    }

    public TabColumnItemViewAdapter setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag != null) {
            // A listener must be set before any row is clicked. getProgramAt can hand it a null
            // bean when the tagged position lies outside the current list.
            int pos = (int) tag;
            onItemClickListener.onItemClick(getProgramAt(pos), pos);
        }
    }

    public ProgramListBean getProgramAt(int pos) {
        if (CollectionUtils.isEmpty(programList) || pos < 0 || pos >= programList.size()) {
            return null;
        }
        return programList.get(pos);
    }

    public interface OnItemClickListener {
        void onItemClick(ProgramListBean bean, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        ImageView mIvCover;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindProgram(ProgramListBean bean) {
            // id -1111 marks the "more" entry, which shows a local icon
            if (bean.id != -1111) {
                // Other entries load their cover URL through ImageLoader.display, with an 8dp
                // value converted to pixels.
                ImageLoader.display(bean.cover, ResourceUtils.dp2px(8.0F), mIvCover);
            } else {
                mIvCover.setImageDrawable(ColorUtils.getDrawable(R.drawable.news_ico_program_more));
            }
        }
    }
}
