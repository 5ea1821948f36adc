/*
 * Abstract ViewPager adapter that shows one rounded image per item and loops endlessly when it
 * holds more than one item. instantiateItem maps any page index back to an item with modulo,
 * inflates an ImageView, loads the URL supplied by the subclass and forwards clicks as the item
 * position. Subclasses only provide getImageUrl.
 */
package com.ralvadex.shortvideo.widget;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerAdapter<T> extends PagerAdapter {

    private OnItemClickListener listener;

    private final List<T> items = new ArrayList<>();

    public void setItems(List<T> ts) {
        // A list that CollectionUtils reports as empty leaves the current items and pages
        // untouched; otherwise the contents are copied in, so later changes to ts are not seen.
        if (!CollectionUtils.isEmpty(ts)) {
            items.clear();
            items.addAll(ts);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, and edits made through it do not call notifyDataSetChanged.
     */
    public List<T> getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // With more than one item, Integer.MAX_VALUE pages allow endless swiping; with zero or one
        // item the real count stops looping.
        return items.size() > 1 ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int index) {
        // Example: with three items, index 7 gives position 1; with no items getCount is 0, so
        // this modulo is not reached with a zero size.
        final int position = index % items.size();
        final T item = items.get(position);
        final ImageView imageView = (ImageView) (LayoutInflater.from(container.getContext())
                .inflate(R.layout.shortvideo_skin_image_view, container, false));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (item != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener receives the item position, not the pager index.
                        listener.onClick(position);
                    }
                }
            });
            ImageLoader.load(getImageUrl(item))
                    .roundedCorners(ResourceUtils.dp2px(18.0F))
                    .into(imageView);
        }
        return imageView;
    }

    public abstract String getImageUrl(T item);

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
