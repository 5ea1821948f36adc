/*
 * Shows a comment row of the news detail list, built on the shared CommentItemView. setDataToView
 * takes the common comment bean out of a CommentBean and fills the row with it. It then asks the
 * callback for the view mode. In mode 1 the row switches to dialog mode and takes the content
 * height once that height clears a minimum; in any other mode dialog mode is turned off.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.view.CommentItemView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.CommentBean;

public class NewsCommentView extends CommentItemView implements INewsDetailView {

    public NewsCommentView(Context context) {
        this(context, null);
    }

    public NewsCommentView(Context context, @Nullable AttributeSet attrs) {
        // The two-argument constructor passes -1 as defStyleAttr to the three-argument one.
        this(context, attrs, -1);
    }

    public NewsCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setDataToView(final int position, INewDetailData data, NewsDetailCallback listener) {
        // Null data or any other data type leaves the row unchanged and does not read the
        // listener.
        if (data != null && data instanceof CommentBean) {
            CommonCommentBean commentBean = ((CommentBean) data).commonCommentBean;
            if (commentBean != null) {
                initData(commentBean, position);
            }

            // The listener is read whenever the data is a CommentBean, even when the bean inside
            // it is null, so it must not be null here.
            int viewMode = listener.getViewMode();
            if (viewMode == 1) {
                setDialog(true);
                final int contentHeight = listener.getContentHeight();
                // 内容高度足够时才设置弹窗高度
                if (contentHeight >= ResourceUtils.dip2px(300.0F) + ResourceUtils.dp2px(64.0F)) {
                    setDialogHeight(contentHeight);
                }
            } else {
                setDialog(false);
            }
        }
    }

    /**
     * Returns the parent's height when the parent is a View, otherwise 300dp converted to pixels.
     * Before layout has run, the parent's height can still be 0.
     */
    private int getLayoutHeight() {
        View parentView = null;
        ViewParent viewParent = getParent();
        if (viewParent != null && viewParent instanceof View) {
            parentView = (View) viewParent;
            return parentView.getHeight();
        }
        return ResourceUtils.dp2px(300.0F);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setViewTheme(int mode) {

    }
}
