/*
 * Binds a task card in the RecommendVideosAdapter list. The cover is sized from the screen width,
 * the title is set, a hint line is shown only when it has text, and the button label falls back to
 * a fixed default. A click anywhere on the card goes to onItemAction with the item as the clicked
 * view's tag, but only when a listener is set.
 */
package com.ralvadex.shortvideo.adapter.viewholder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.adapter.RecommendVideosAdapter;
import com.ralvadex.shortvideo.database.model.VideoData;

public class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private int position;
    private VideoData video;
    /**
     * Unlike the other fields it is package-private, so code in the same package can read or
     * replace it.
     */
    RecommendVideosAdapter.OnActionListener listener;
    private ImageView imageView;
    private TextView titleView;
    private TextView contentView;
    private TextView operateView;

    public TaskViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_base);
        titleView = itemView.findViewById(R.id.tv_title);
        contentView = itemView.findViewById(R.id.tv_content);
        operateView = itemView.findViewById(R.id.tv_operate);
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

        adjustCoverSize(imageView);

        titleView.setText(video.getTitle());

        String hintLanguage = video.getHintLanguage();
        // An empty hint hides the line with GONE so it takes up no space; the text is set either
        // way.
        contentView.setVisibility(StringUtils.isEmpty(hintLanguage) ? View.GONE : View.VISIBLE);
        contentView.setText(hintLanguage);

        String buttonName = video.getButtonName();
        operateView.setText(StringUtils.isEmpty(buttonName) ? "发布" : buttonName);
    }

    /**
     * The cover's parent must be a ConstraintLayout, because the layout params are cast to that
     * type. The 50 dp matches 24 + 24 + 2. Multiplying before dividing keeps the ratio. If 50 dp
     * is 150 px, a 1080 px screen gives (1080 - 150) / 2 = 465 px wide and 465 * 162 / 157 = 479
     * px tall.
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
