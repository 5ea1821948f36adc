/*
 * Lays out a video news item as a vertical stack of header, title, video cover, action bar and
 * divider, built through the base class's init steps. It routes clicks on the cover or on the
 * title to the shared item listener. The cover view is created by getImageLayout while the base
 * constructor runs, and bindListeners attaches to it and to the title in the same pass. On each
 * bind the base class fills the shared parts, then this class passes the same item to the cover
 * view.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.INewsData;

public class ItemNewsVideoView extends ItemNewsView implements NewsItemView {

    /**
     * Assigned from getImageLayout during the base constructor. Having no initializer, it keeps
     * that value after this class's own field initialization.
     */
    private ItemVideoSubImageView itemNewsImage;

    public ItemNewsVideoView(Context context) {
        super(context);
        init(context);
    }

    public ItemNewsVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemNewsVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Runs after the base constructor, so these row params replace the LinearLayout params the
        // base set.
        setPadding(ResourceUtils.dpToPx(20), 0, ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(0));
    }

    @Override
    protected void initChildViews() {
        // The call order is the on-screen order of the children in this vertical layout.
        initTopView();
        initTitleView();
        initImageLayout();
        initBottomView();
        initDividerView();
        // Comes last because it needs both the cover view and the title to exist.
        bindListeners();
    }

    private void bindListeners() {
        itemNewsImage.setOnPicClickListener(new ItemVideoSubImageView.OnPicClickListener() {
            @Override
            public void onPicClick(ImageView imageView, FrameLayout view) {
                // Picture clicks tag the cover false and title clicks tag it true. The tag records
                // which one started the click before the action bar and the listener receive the
                // cover.
                imageView.setTag(false);
                if (bottomView != null) {
                    bottomView.setImageView(imageView);
                }
                clickListener.onItemClick(getContext(), position, news, imageView, 0 ,view);
                titleView.applyReadColorDelayed();
            }
        });

        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemNewsImage != null & itemNewsImage.getPicCoverView() != null) {
                    itemNewsImage.getPicCoverView().setTag(true);
                }
                if (bottomView != null && itemNewsImage != null & itemNewsImage.getPicCoverView() != null) {
                    bottomView.setImageView(itemNewsImage.getPicCoverView());
                }
                clickListener.onItemClick(getContext(), position, news, itemNewsImage.getPicCoverView(),0, itemNewsImage.getRootView());
                titleView.applyReadColorDelayed();
            }
        });
    }

    @Override
    public void bindData(int position, INewsData news, NewsItemListener handler) {
        super.bindData(position, news, handler);
        if (itemNewsImage != null) {
            itemNewsImage.bindData(position, news, handler);
        }
    }

    @Override
    protected View getImageLayout() {
        itemNewsImage = new ItemVideoSubImageView(context);
        return itemNewsImage;
    }

    public ItemVideoSubImageView getItemNewsImage() {
        return itemNewsImage;
    }

    @Override
    public View getView() {
        return this;
    }

}
