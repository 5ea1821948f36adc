/*
 * Binds HotTopic.Item rows. Style-1 rows show only a background image with the hot-tag
 * placeholder. Every other row shows its title, shows the top image only when the title is
 * non-empty, and picks the background placeholder by position. Every image load draws with a 12dp
 * corner radius and is guarded so it is skipped when the context is an Activity already destroyed.
 */
package com.ralvadex.shortvideo.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.model.HotTopic;
import com.ralvadex.shortvideo.widget.supperadapter.SuperAdapter;
import com.ralvadex.shortvideo.widget.supperadapter.SuperViewHolder;
import carmodel.presenter.ImageLoader;

public class HotTopicAdapter extends SuperAdapter<HotTopic.Item> {

    public HotTopicAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, HotTopic.Item object) {
        TextView textView = holder.getView(R.id.tv_name);
        ImageView iv_hot_back = holder.getView(R.id.iv_hot_back);
        ImageView iv_top_image = holder.getView(R.id.iv_top_image);
        // Style 1 hides both the title and the top image; the title text is not set for these
        // rows.
        if (object.getStyle() == 1) {
            iv_top_image.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices always load.
            // A context that is not an Activity also always loads; otherwise the load is skipped
            // once the Activity is destroyed. The same guard wraps every load below.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !(getContext() instanceof Activity) || !((Activity) getContext()).isDestroyed())
                ImageLoader.load(object.getImage()).placeholder(R.drawable.shortvideo_tap_hot).error(R.drawable.shortvideo_tap_hot).radius(ResourceUtils.dpToPx(12.0F)).into(iv_hot_back);
        } else {
            textView.setVisibility(View.VISIBLE);

            // The null check comes first so a missing title is treated like an empty one rather
            // than calling isEmpty on null.
            if (object.getTitle() != null && !object.getTitle().isEmpty()) {
                iv_top_image.setVisibility(View.VISIBLE);
            } else {
                iv_top_image.setVisibility(View.GONE);
            }

            // Positions 0 to 4 each pick their placeholder and error image, with 2 and 4 sharing
            // one. Position 5 on uses the same placeholder and error image as position 4.
            if (layoutPosition == 0) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !(getContext() instanceof Activity) || !((Activity) getContext()).isDestroyed())
                    ImageLoader.load(object.getImage()).placeholder(R.drawable.shortvideo_main_top_01).error(R.drawable.shortvideo_main_top_01).radius(ResourceUtils.dpToPx(12.0F)).into(iv_hot_back);
            } else if (layoutPosition == 1) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !(getContext() instanceof Activity) || !((Activity) getContext()).isDestroyed())
                    ImageLoader.load(object.getImage()).placeholder(R.drawable.shortvideo_main_top_02).error(R.drawable.shortvideo_main_top_02).radius(ResourceUtils.dpToPx(12.0F)).into(iv_hot_back);
            } else if (layoutPosition == 2) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !(getContext() instanceof Activity) || !((Activity) getContext()).isDestroyed())
                    ImageLoader.load(object.getImage()).placeholder(R.drawable.shortvideo_main_top_04).error(R.drawable.shortvideo_main_top_04).radius(ResourceUtils.dpToPx(12.0F)).into(iv_hot_back);
            } else if (layoutPosition == 3) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !(getContext() instanceof Activity) || !((Activity) getContext()).isDestroyed())
                    ImageLoader.load(object.getImage()).placeholder(R.drawable.shortvideo_main_top_06).error(R.drawable.shortvideo_main_top_06).radius(ResourceUtils.dpToPx(12.0F)).into(iv_hot_back);
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !(getContext() instanceof Activity) || !((Activity) getContext()).isDestroyed())
                    ImageLoader.load(object.getImage()).placeholder(R.drawable.shortvideo_main_top_04).error(R.drawable.shortvideo_main_top_04).radius(ResourceUtils.dpToPx(12.0F)).into(iv_hot_back);
            }
            // The title is set after the image load, whether or not it is empty; an empty title
            // still leaves the text view visible.
            textView.setText(object.getTitle());
        }
    }
}
