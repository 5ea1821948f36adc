/*
 * Minimal card holder for RecommendVideosAdapter items. bind stores the position, item and
 * listener and makes the whole card clickable, but sets no image or text. A click goes to
 * onItemAction with the item set as the clicked view's tag, and it is ignored when no listener has
 * been given.
 */
package com.ralvadex.shortvideo.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.adapter.RecommendVideosAdapter;
import com.ralvadex.shortvideo.database.model.VideoData;

public class OtherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private int position;
    private VideoData video;
    private RecommendVideosAdapter.OnActionListener listener;
    private ImageView imageView ;
    private TextView titleView;

    public OtherViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_base);
        titleView = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void onClick(View v) {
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

    }
}
