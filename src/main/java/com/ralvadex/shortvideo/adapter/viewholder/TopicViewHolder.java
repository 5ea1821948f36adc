/*
 * Binds a topic card in the RecommendVideosAdapter list. It loads the cover with 16 dp rounded
 * corners and shows a fixed rounded drawable while the image loads or if it fails. It shows the
 * extra top image only when the item has a title, then sizes the cover from the screen width and
 * sets the title. A click on the card goes to onItemAction with the item as the view's tag, but
 * only when a listener is set.
 */
package com.ralvadex.shortvideo.adapter.viewholder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.adapter.RecommendVideosAdapter;
import com.ralvadex.shortvideo.database.model.VideoData;
import carmodel.presenter.ImageLoader;

public class TopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private int position;
    private VideoData video;
    private RecommendVideosAdapter.OnActionListener listener;
    private ImageView imageView;
    private TextView titleView;
    private ImageView topImageView;

    public TopicViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_base);
        titleView = itemView.findViewById(R.id.tv_title);
        topImageView = itemView.findViewById(R.id.iv_top_image_item);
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

        ImageLoader.load(video.getImage())
                .placeholder(R.drawable.shortvideo_shape_red_radus_16_bg)
                .error(R.drawable.shortvideo_shape_red_radus_16_bg)
                .radius(ResourceUtils.dp2px(16))
                .into(imageView);

        // A null title and an empty title both hide the top image. The title view is still given
        // that same value further down.
        if (video.getTitle() == null || video.getTitle().isEmpty()) {
            topImageView.setVisibility(View.GONE);
        } else {
            topImageView.setVisibility(View.VISIBLE);
        }

        adjustCoverSize(imageView);

        titleView.setText(video.getTitle());

    }

    /**
     * Sizing is the same as for the task card. The parent must be a ConstraintLayout for the cast
     * to work. If 50 dp is 150 px, a 1080 px screen gives a cover 465 px wide and 479 px tall,
     * since 465 * 162 / 157 truncates to 479.
     */
    private void adjustCoverSize(final ImageView imageView){
        Context context = imageView.getContext();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        //单排两列，左右padding=24，两列间距=2
        int width = (ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context, 50))/2;
        layoutParams.width = width;
        layoutParams.height = width * 162/157;
        imageView.setLayoutParams(layoutParams);
    }
}
