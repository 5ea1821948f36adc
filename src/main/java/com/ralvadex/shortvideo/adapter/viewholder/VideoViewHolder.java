/*
 * Binds a video card in the RecommendVideosAdapter list. The cover gets a fixed column width and a
 * height chosen from the source image's aspect ratio. The title, author avatar and name, topic
 * label, audit mark, play count and ad mark are then filled in. One click handler serves two
 * views: a tap on the topic label goes to onItemClick, while a tap anywhere else on the card goes
 * to onItemAction. In both cases the item is set as the tapped view's tag, and nothing happens
 * when no listener is set.
 */
package com.ralvadex.shortvideo.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.adapter.RecommendVideosAdapter;
import com.ralvadex.shortvideo.database.model.VideoData;
import carmodel.presenter.ImageLoader;

public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private int position;
    private VideoData video;
    private RecommendVideosAdapter.OnActionListener listener;
    private ImageView imageView;
    private TextView carView;
    private TextView descView;
    private TextView playTimesView;
    private ImageView userAvatarView;
    private TextView topicView;
    private TextView userNameView;
    private View adView;
    private TextView auditView;

    public VideoViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_base);
        carView = itemView.findViewById(R.id.tv_car);
        descView = itemView.findViewById(R.id.tv_desc);
        playTimesView = itemView.findViewById(R.id.tv_play_times);
        userAvatarView= itemView.findViewById(R.id.civ_user);
        topicView = itemView.findViewById(R.id.tv_topic);
        userNameView = itemView.findViewById(R.id.tv_name);
        adView = itemView.findViewById(R.id.tv_ad);
        auditView = itemView.findViewById(R.id.tv_audit);
    }

    @Override
    public void onClick(View v) {

        if(listener != null){
            v.setTag(video);
            // itemView and topicView share this handler, so comparing the clicked view with
            // topicView decides which callback fires.
            if(v == topicView){
                listener.onItemClick(v, position);
            }else {
                listener.onItemAction(v, position);
            }
        }
    }

    public void bind(int position, VideoData video, RecommendVideosAdapter.OnActionListener listener) {
        this.position = position;
        this.video = video;
        this.listener = listener;

        itemView.setTag(video);
        itemView.setOnClickListener(this);

        // This must run after this.video is set, because adjustImageLayout ends in loadImage,
        // which reads the video field.
        adjustImageLayout( VideoViewHolder.this,video);

        descView.setText(video.getTitle());

        ImageLoader.load(video.getUserImage())
                .circle(true)
                .into(userAvatarView);
        userNameView.setText(video.getUserName());

        topicView.setText(video.getTopicName());
        // A topicId of 0 hides the label, but its click listener is still attached.
        topicView.setVisibility(video.getTopicId() == 0 ? View.GONE : View.VISIBLE);
        topicView.setOnClickListener(this);

        auditView.setVisibility(video.isAudit() ? View.VISIBLE : View.GONE);

        playTimesView.setVisibility(View.VISIBLE);
        // The view count is turned into a string before ResourceUtils.formatCount formats it for
        // display.
        playTimesView.setText(ResourceUtils.formatCount(video.getViewNumber() + ""));

        if(video.isAd()){
            adView.setVisibility(View.VISIBLE);
        }else{
            adView.setVisibility(View.GONE);
        }
    }


    /**
     * The width is half of the screen width minus 50 dp, plus 2 px. The parent must be a
     * FrameLayout because of the cast. If 50 dp is 150 px, a 1080 px screen gives (1080 - 150) / 2
     * + 2 = 467 px.
     */
    private void adjustImageLayout(final VideoViewHolder holder, final VideoData video) {

        FrameLayout.LayoutParams imageLayout = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams();
        Context context = holder.imageView.getContext();
        //单排两列，左右padding=24，两列间距=2
        imageLayout.width = (ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context,50))/2+2;


        //宽高未知，默认16:9
        boolean isFitCenter = false;
        // With a width of 467 px this fallback box is 467 * 16 / 9 = 830 px tall, and the image is
        // cropped to fill it.
        if (video.getImageWidth() <= 0 || video.getImageHight() <= 0) {
            imageLayout.height = imageLayout.width * 16/9;
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            float w_h = video.getImageWidth()*1.0f / video.getImageHight();
            // An image narrower than 9:16 is held to that same tall box and cropped. An image
            // wider than it is tall gets a 3:4 box scaled to fit without cropping: for 1920x1080
            // that is 467 * 4 / 3 = 622 px.
            if (w_h < 9f / 16f) {
                imageLayout.height = imageLayout.width * 16/9;
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }else if(w_h > 1){
                imageLayout.height = imageLayout.width * 4/3;
                isFitCenter = true;
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                // Between those bounds the box follows the image exactly: a 720x1080 image gives
                // 1080 * 467 / 720 = 700 px.
                imageLayout.height = video.getImageHight() * imageLayout.width / video.getImageWidth();
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        holder.imageView.setLayoutParams(imageLayout);
        loadImage(isFitCenter);
    }


    /**
     * Fit-center images load without cropping or rounded corners; all others are center-cropped
     * with 16 dp corners. Although the method is public, it reads the video field, so a bind must
     * have run first.
     */
    public void loadImage(boolean isFitCenter) {
        if(isFitCenter){
            ImageLoader.load(video.getImageUrl()).into(imageView);
        }else{
            ImageLoader.load(video.getImageUrl())
                    .centerCrop(true)
                    .radius(ResourceUtils.dp2px(16))
                    .into(imageView);
        }

    }

}
