/*
 * Chooses and builds a child layout for an array of image strings. setData stores the array, and
 * layoutChildren replaces any existing child with one view chosen by the image count. getViewType
 * maps the count to a type constant: one image gets a 222 dp square image view, three to five get
 * ItemSubViewAlbum3, and six to eight get ItemSubViewAlbum6. Two, nine or any other count get
 * ItemSubViewAlbum, with a height that depends on the type.
 */
package com.ralvadex.msgcenter.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.view.ItemSubViewAlbum;

public class ItemViewAlbum extends FrameLayout {
    private String[] images;
    /**
     * Holds the type last computed by layoutChildren, and is only written there.
     */
    private int viewType;
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE_TO_FIVE = 3;
    public static final int TYPE_SIX_TO_EIGHT = 4;
    public static final int TYPE_NINE = 5;

    public ItemViewAlbum(Context context) {
        super(context, null);
    }

    public ItemViewAlbum(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewAlbum(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void layoutChildren() {
        viewType = getViewType();
        // Removing first keeps at most one child, so a repeated setData replaces the old view
        // rather than stacking a new one on it.
        removeAllViews();
        if (viewType == TYPE_THREE_TO_FIVE) {
            ItemSubViewAlbum3 album = new ItemSubViewAlbum3(getContext());
            // Full width and 222 dp tall, which is the height ItemSubViewAlbum3 splits into its
            // large tile and two stacked tiles.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ResourceUtils.dp2px(222)
            );
            addView(album, lp);
            album.setData(images);
        } else if (viewType == TYPE_ONE) {
            com.ralvadex.rongyun.view.RatioImageView imageView = new com.ralvadex.rongyun.view.RatioImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ResourceUtils.dp2px(222), ResourceUtils.dp2px(222));
            addView(imageView, lp);
            // Only the first element is read; TYPE_ONE guarantees the array has exactly one.
            carmodel.presenter.ImageLoader.load(images[0]).into(imageView);
        }else if (viewType == TYPE_SIX_TO_EIGHT) {
                // The 335 dp height matches the 222 + 4 + 109 dp grid that ItemSubViewAlbum6 lays
                // out.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ResourceUtils.dp2px(335)
                );
                ItemSubViewAlbum6 album = new ItemSubViewAlbum6(getContext());
                addView(album, lp);
                album.setData(images);
        }else{
            // This branch handles TYPE_TWO, TYPE_NINE and TYPE_UNKNOWN; an unknown count (null,
            // empty or more than nine images) keeps wrap-content on both axes.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            if (viewType == TYPE_TWO) {
                lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ResourceUtils.dp2px(166)
                );
            } else if (viewType == TYPE_NINE) {
                lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ResourceUtils.dp2px(335)
                );
            }
            ItemSubViewAlbum album = new ItemSubViewAlbum(getContext());
            album.setBackgroundColor(Color.RED);
            addView(album, lp);
            album.setData(images);
        }
    }

    public int getViewType() {
        // Null and empty arrays are checked first, so the switch below can safely read length.
        if (images == null || images.length == 0) {
            return TYPE_UNKNOWN;
        }
        switch (images.length) {
            case 1:
                return TYPE_ONE;
            case 2:
                return TYPE_TWO;
            case 3:
            case 4:
            case 5:
                return TYPE_THREE_TO_FIVE;
            case 6:
            case 7:
            case 8:
                return TYPE_SIX_TO_EIGHT;
            case 9:
                return TYPE_NINE;
            // Counts above nine also map to TYPE_UNKNOWN, and so do counts that are handled by the
            // last branch of layoutChildren.
            default:
                return TYPE_UNKNOWN;
        }
    }

    //设置图片
    public void setData(String[] images){
        // Only the reference is stored, not a copy, and the children are rebuilt at once.
        this.images = images;
        layoutChildren();
    }
}
