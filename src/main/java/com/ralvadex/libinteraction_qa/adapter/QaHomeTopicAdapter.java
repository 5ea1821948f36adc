/*
 * Binds topic tiles, each with a title and a rounded cover image. The fallback cover cycles
 * through four colours by position, so neighbouring tiles without an image still look different.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.QaHomeTopSortDetail;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class QaHomeTopicAdapter extends CommonRecycleViewAdapter<QaHomeTopSortDetail> {
    /**
     * The constructor is package-private, so only classes in this adapter package can create this
     * adapter.
     */
    QaHomeTopicAdapter(Context context, List<QaHomeTopSortDetail> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, int position,
                        QaHomeTopSortDetail item) {
        TextView tvHomeTopicName = (TextView) holder.findView(R.id.qa_tv_home_topic_name);
        ImageView ivHomeCovert = (ImageView) holder.findView(R.id.qa_iv_home_topic_covert);
        String name = item.title;
        tvHomeTopicName.setText(StringUtils.isEmpty(name) ? "" : name);

        // The colour repeats every four rows: position 5 gives index 1, which is yellow, and
        // position 8 gives index 0, which is blue.
        int index = position % 4;
        int defaultCover;
        if (index == 0) {
            defaultCover = R.drawable.interaction_qa_zt_blue;
        } else if (index == 1) {
            defaultCover = R.drawable.interaction_qa_zt_yellow;
        } else if (index == 2) {
            defaultCover = R.drawable.interaction_qa_zt_red;
        } else if (index == 3) {
            defaultCover = R.drawable.interaction_qa_zt_purple;
        } else {
            // Not reached for non-negative positions, since position % 4 is then always 0 to 3.
            defaultCover = R.drawable.interaction_qa_zt_blue;
        }

        String coverPath = item.coverImage;
        // The colour cover serves both as the placeholder while loading and as the image when
        // loading fails, such as for a null path.
        ImageLoader.load(coverPath)
                .corner(ResourceUtils.getDimensionPixelSize(R.dimen.x12))
                .placeholder(defaultCover)
                .error(defaultCover)
                .into(ivHomeCovert);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.interaction_qa_home_topic_item;
    }

}
