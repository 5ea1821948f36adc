/*
 * Holds one image card in the RecommendVideosAdapter list. bind records the position, item and
 * listener, loads the item's image with 16 dp rounded corners, and makes the whole card clickable.
 * A click is reported through onItemAction only when a listener was given, with the item attached
 * as the clicked view's tag.
 */
package com.ralvadex.shortvideo.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.adapter.RecommendVideosAdapter;
import com.ralvadex.shortvideo.database.model.VideoData;
import carmodel.presenter.ImageLoader;

public class ADViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private int position;
    private VideoData video;
    private RecommendVideosAdapter.OnActionListener listener;
    private ImageView imageView;


    public ADViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_base);
    }

    @Override
    public void onClick(View v) {
        // The position passed on is the one saved at the last bind, not one read again from the
        // adapter.
        if(listener != null){
            v.setTag(video);
            listener.onItemAction(v, position);
        }
    }

    public void bind(int position, VideoData video, RecommendVideosAdapter.OnActionListener listener){
        this.position = position;
        this.video = video;
        this.listener = listener;

        itemView.setTag(video);
        itemView.setOnClickListener(this);
        ImageLoader.load(video.getImage())
                .radius(ResourceUtils.dp2px(16))
                .into(imageView);



    }
}
