/*
 * News list item for recommended photo albums, built on ItemNewsView with one large cover image in
 * its image slot. getImageLayout creates the ItemNewsSubImageView and keeps it. bindData lets the
 * parent bind the shared parts first, then passes the same item on to that image view.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.INewsData;

/**
 * 描述: 资讯列表相关推荐图集
 */
public class ItemNewsAlbumView extends ItemNewsView implements NewsItemView {

    private ItemNewsSubImageView subImageView;

    public ItemNewsAlbumView(Context context) {
        super(context);
        init(context);
    }

    public ItemNewsAlbumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemNewsAlbumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // RecyclerView layout params make the item fill the list's width and wrap its content
        // height.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(ResourceUtils.dp2px(20),
                0,
                ResourceUtils.dp2px(20),
                ResourceUtils.dp2px(0));
    }

    @Override
    protected void initChildViews() {
        initTopView();
        initTitleView();
        initImageLayout();
        initBottomView();
        initDividerView();
    }

    @Override
    public void bindData(int position, INewsData one, NewsItemListener listener) {
        super.bindData(position, one, listener);
        // 需要特别绑定数据
        if (subImageView != null) {
            // subImageView stays null until getImageLayout runs, so this check keeps binding
            // working before the image slot exists.
            subImageView.bindData(position, one, listener);
        }
    }

    @Override
    protected View getImageLayout() {
        subImageView = new ItemNewsSubImageView(context);
        return subImageView;
    }

    @Override
    public View getView() {
        return this;
    }
}
