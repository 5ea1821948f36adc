/*
 * Fills a video row of the reviews list from a CarVideoBean and passes taps on the whole row to
 * the list's action listener.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.CarVideoBean;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;

import java.util.Locale;

import carmodel.presenter.ImageLoader;

/**
 * A video of the series in the reviews list: cover, title, length; tapping it plays the video.
 */
final class CarVideoBinder {

    private CarVideoBinder() {
    }

    static void bind(CommonRecyclerViewHolder holder, final CarVideoBean bean,
                     final EvaluationListAdapter.OnEvaluationActionListener listener) {
        holder.setText(R.id.interaction_evaluation_tv_video_title, bean.title == null ? "" : bean.title);
        // Negative lengths show as 00:00. For example, 125 seconds shows as 02:05, and minutes are
        // not capped, so 3725 seconds shows as 62:05.
        int seconds = Math.max(bean.videoDuration, 0);
        holder.setText(R.id.interaction_evaluation_tv_video_duration,
                String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
        ImageView cover = holder.findView(R.id.interaction_evaluation_iv_video_cover);
        if (cover != null && !TextUtils.isEmpty(bean.videoImage)) {
            ImageLoader.load(bean.videoImage).into(cover);
        } else if (cover != null) {
            cover.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener a tap does nothing.
                if (listener != null) {
                    listener.onVideoClick(bean);
                }
            }
        });
    }
}
