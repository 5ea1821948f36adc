/*
 * Lays out an article news item as header, two-line title, image area, action bar and divider, and
 * leaves the whole-item click to the base class. The image view is created in getImageLayout
 * during the base constructor. Each bind passes the item to it after the base class has filled the
 * shared parts.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.INewsData;

public class ItemNewsViewArticle extends ItemNewsView implements NewsItemView{

    private ItemNewsSubImageView subImageView;

    public ItemNewsViewArticle(Context context) {
        super(context);
        init(context);
    }

    public ItemNewsViewArticle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemNewsViewArticle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Runs after the base constructor, so the row params and the 20dp side padding replace
        // what the base set.
        setPadding(ResourceUtils.dpToPx(20), 0, ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(0));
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
    public void bindData(int position, INewsData news, NewsItemListener handler) {
        super.bindData(position, news, handler);
        // subImageView is set whenever initImageLayout has run, which initChildViews does during
        // construction.
        if (subImageView != null) {
            subImageView.bindData(position, news, handler);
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
