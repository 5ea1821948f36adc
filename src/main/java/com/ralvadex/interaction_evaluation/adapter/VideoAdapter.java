/*
 * Shows video entries as a cover image and a title, using one layout for every row. convert finds
 * both views in the row, loads the item's picture into the image through ImageLoader with a
 * transform sized 8 dp, and sets the title text.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.VideoInfo;
import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libcommon.tools.ResourceUtils;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class VideoAdapter extends CommonRecycleViewAdapter<VideoInfo> {

    public VideoAdapter(Context context, List<VideoInfo> dataList) {
        super(context, dataList);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, int position, VideoInfo item) {
        ImageView convert = (ImageView) holder.findView(R.id.evaluate_iv_convert);
        TextView name = (TextView) holder.findView(R.id.evaluate_tv_name);
        // dp2px converts the 8 dp into pixels for the current screen density before the value is
        // passed to transform.
        ImageLoader.load(item.picture).transform(ResourceUtils.dp2px(8.0F)).into(convert);
        name.setText(item.title);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every view type maps to this same layout.
        return R.layout.interaction_evaluation_item_video;
    }
}
