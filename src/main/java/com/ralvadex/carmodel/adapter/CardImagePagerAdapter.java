/*
 * Pages through header cards, each an image that opens its link URL when tapped. getView reuses a
 * recycled page view through a holder stored as its tag, loads the image for the page and sets the
 * click again. When looping is on, the pager reports a very large count and every page position is
 * folded back onto the real list by modulo.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;

import java.util.List;

public class CardImagePagerAdapter extends RecyclingPagerAdapter {
    private Context context;
    private List<HomeHeaderBean.OppositionsBean> items;
    private int count;
    /**
     * Off by default; setLooping returns this so it can be chained after construction.
     */
    private boolean looping;

    public CardImagePagerAdapter(Context context, List<HomeHeaderBean.OppositionsBean> items, int count) {
        this.context = context;
        this.items = items;
        this.count = items.size();
        looping = false;
    }


    public CardImagePagerAdapter(Context context, List<HomeHeaderBean.OppositionsBean> items) {
        this.context = context;
        this.items = items;
        // The card count is taken from the list size at construction, so later changes to the list
        // do not change getCount.
        this.count = items.size();
        looping = false;
    }

    @Override
    public int getCount() {
        // When looping, the largest int is reported so the pager can keep scrolling; otherwise the
        // real card count is returned.
        return looping ? Integer.MAX_VALUE : count;
    }

    /**
     * Folds a pager position onto the list only when looping; for example, with 3 cards position 7
     * maps to 1. Without looping the position is used as is.
     */
    private int toRealPosition(int position) {
        if (looping) {
            position %= count;
        }
        return position;
    }

    private String getImageUrl(int position) {
        return items.get(toRealPosition(position)).getImage();
    }

    private String getLinkUrl(int position) {
        return items.get(toRealPosition(position)).getUrl();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        ImageViewHolder holder;
        // A new page view gets its holder stored as the tag, and a reused view reads it back, so
        // the image view is looked up only once.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.carmodel_card_img_item, container, false);
            holder = new ImageViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        ImageLoader3.load(getImageUrl(position)).resize(CommonUtils.dpToPx(15F))
                .into(holder.imageView);
        // The listener is replaced on each call so a reused view opens the link for its current
        // position; the cast requires an Activity context.
        convertView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewLauncher.openUrl((Activity) context, getLinkUrl(position));
                    }
                });
        return convertView;
    }

    public boolean isLooping() {
        return looping;
    }

    public CardImagePagerAdapter setLooping(boolean needLooping) {
        this.looping = needLooping;
        return this;
    }

    public static int dpToPx(Context context, float dp) {
        // Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating;
        // for example, density 1.5 and 15 dp gives 22.5 + 0.5 = 23.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // A null context yields -1 instead of a width.
        if (context == null) {
            return -1;
        } else
            return context.getResources().getDisplayMetrics().widthPixels;
    }

    static class ImageViewHolder {
        ImageView imageView;

        ImageViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.carmodel_img_iv);
        }
    }
}
