/*
 * Serves a two-column grid of recommended videos to a list view, each cell showing a cover, title
 * and duration. The constructor sizes every cell once from the screen width. getView reuses a
 * cell's holder through the view tag, recolours its text for the theme mode and binds the item at
 * that position. setItems and setThemeMode both refresh the list.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.DateFormatter;

import java.util.List;

public class PointVideoAdapter extends BaseListAdapter<NewsRecommend> {
    private int itemWidth;
    private int itemHeight;
    private Context context;
    private int themeMode;
    public PointVideoAdapter(Context context) {
        this.context = context;
        WindowManager wm = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        // Half the screen width after 50 dp of margins, minus one pixel: a 1080 px screen at
        // density 3 gives (1080 - 150) / 2 = 465, so 464.
        itemWidth = (int)((width - 50.0F * dm.density) / 2.0F) - 1;
        // Keeps a 3:2 ratio to the width; 464 * 0.6667 truncates to 309.
        itemHeight = (int)(itemWidth * 0.6667);
    }

    @Override
    public void setItems(List<NewsRecommend> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PViewHolder holder = null;
        // The holder is stored in the tag, so a recycled convertView skips the view lookups and
        // resizing.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_detail_adapter_other_video_view, parent, false);
            holder = new PViewHolder(convertView,itemWidth,itemHeight);
            convertView.setTag(holder);
        } else {
            holder = (PViewHolder)convertView.getTag();
        }
        // Mode 1 gives both labels one colour, and every other value, including the default 0,
        // gives them the other.
        if(themeMode == 1){
            holder.mTitleTv.setTextColor(convertView.getContext().getResources().getColor(R.color.news_comm_color_FFFFFF));
            holder.mDurationTv.setTextColor(convertView.getContext().getResources().getColor(R.color.news_comm_color_FFFFFF));
        } else{
            holder.mTitleTv.setTextColor(convertView.getContext().getResources().getColor(R.color.news_color_A7A7A7));
            holder.mDurationTv.setTextColor(convertView.getContext().getResources().getColor(R.color.news_color_A7A7A7));
        }

        holder.bind(items.get(position), itemWidth, itemHeight);

        return convertView;
    }

    public void setThemeMode(int mode) {
        // Only stores the mode; the colours are applied by getView on the refresh that follows.
        themeMode = mode;
        notifyDataSetChanged();
    }


    public static class PViewHolder {
        @BindView(R2.id.root_rl)
        RelativeLayout mRootRl;
        @BindView(R2.id.pointVideoCoverIv)
        ImageView mCoverIv;
        @BindView(R2.id.pointVideoDurationTv)
        TextView mDurationTv;
        @BindView(R2.id.pointVideoTitleTv)
        TextView mTitleTv;

        PViewHolder(View rootView,int width,int height) {
            ButterKnife.bind(this, rootView);
            // Sets the fixed cell size from the adapter constructor on the root layout, as
            // list-item params.
            AbsListView.LayoutParams parmes = new AbsListView.LayoutParams(width, height);
            mRootRl.setLayoutParams(parmes);
        }

        public void bind(NewsRecommend newsRecommend,int width,int height) {
            if (newsRecommend != null) {
                // Only the first cover is loaded, at the cell's size with 8 dp rounding; with no
                // cover the loader still gets an empty URL.
                if(newsRecommend.cover != null && newsRecommend.cover.length > 0){
                    ImageLoader.displayRoundImage(NewsTools.compressImageUrl(newsRecommend.cover[0],width,height), ResourceUtils.dp2px(8.0F), mCoverIv);
                } else {
                    ImageLoader.displayRoundImage("", ResourceUtils.dp2px(8.0F), mCoverIv);
                }
                mTitleTv.setText(newsRecommend.title);
                String durationStr = DateFormatter.formatDuration(newsRecommend.duration);
                // An empty duration clears the text from the view's previous row.
                if(!StringUtils.isEmpty(durationStr)){
                    mDurationTv.setText(durationStr);
                } else {
                    mDurationTv.setText("");
                }
            }
        }
    }
}
