/*
 * News list item for dynamic posts: a text body with topic links, a set of images and a bottom
 * bar, built on ItemNewsView. getImageLayout creates the ItemImageListView, and initChildViews
 * then attaches a click listener to it. bindData fills the body text, the images and the bottom
 * bar's visibility after the parent has bound the shared fields. A tap on any image opens the item
 * the same way a tap on the item itself does.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.TopicUtils;

import java.util.List;

/**
 * 描述: 资讯列表图片列表样式
 */
public class ItemNewsDynamicView extends ItemNewsView implements NewsItemView {

    private ItemImageListView imageListView;

    public ItemNewsDynamicView(Context context) {
        super(context);
        init(context);
    }

    public ItemNewsDynamicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemNewsDynamicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(ResourceUtils.dp2px(20),
                0,
                ResourceUtils.dp2px(20),
                ResourceUtils.dp2px(0));
    }

    @Override
    protected void initChildViews() {
        initTopView();
        initLongTitleView();
        initImageLayout();
        initBottomView();
        initDividerView();
        // Must run after the image layout is built, because it reads imageListView, which only
        // getImageLayout assigns.
        setImageListener();
    }

    private void setImageListener() {
        imageListView.setListen(new ItemImageListView.ImageClickListener() {
            @Override
            public void onClick(int position, List<String> imageList) {
                if (clickListener != null && news != null) {
                    // Uses the item's own list position, not the tapped image index, with action
                    // code 0, the same code the bottom bar uses for a plain item tap.
                    clickListener.onNewsClick(context, ItemNewsDynamicView.this.position, news, null, 0);
                    titleView.applyReadColorDelayed();
                }
            }
        });
    }

    @Override
    public void bindData(int position, INewsData one, NewsItemListener listener) {
        super.bindData(position, one, listener);
        // The cast assumes every item routed here is a News; any other type throws.
        News newsData = (News) one;
        String content = newsData.content;
        if (!StringUtils.isEmpty(content)) {
            titleView.setVisibility(VISIBLE);
            if (content.length() > 200) {
                // Long bodies are cut to their first 199 characters; for example, a 250-character
                // body keeps characters 0 to 198.
                content = content.substring(0, 200 - 1);
                titleView.setMovementMethod(LinkMovementMethod.getInstance());
                TopicUtils.applyTopics(titleView, content, 3, news.id, news.type);
            } else {
                titleView.setMovementMethod(LinkMovementMethod.getInstance());
                TopicUtils.applyTopics(titleView, content, 3, news.id, news.type);
            }
        } else {
            // With no body text, the title view is removed from the layout rather than left blank.
            titleView.setVisibility(GONE);
        }
        if (imageListView != null) {
            imageListView.bindData(newsData.coverImgs, newsData.serialName);
        }
        // Posts flagged isMyDynamic hide the bottom bar of counts and share.
        if(this.news.isMyDynamic){
            bottomView.setVisibility(GONE);
        }else{
            bottomView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected View getImageLayout() {
        imageListView = new ItemImageListView(context);
        return imageListView;
    }

    @Override
    public View getView() {
        return this;
    }
}
