/*
 * Base for news detail screens, holding views and a detail fragment that subclasses assign. Its
 * public methods pass state to the title bar view, resize the content area or open a font-size
 * dialog. Most of them do nothing when the view they touch has not been set. Choosing a new font
 * size in the dialog makes the detail fragment refresh its adapter.
 */
package com.ralvadex.news.activity;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.fragment.NewsDetailFragment;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.widget.NewsFontSizeDialog;
import com.ralvadex.news.widget.comm.TitleUserInfoView;

public class NewsDetailBaseActivity extends BaseNewsFragmentActivity implements TitleUserInfoView.OnChangeNewsFontSizeListener {
    /**
     * Stays null until a subclass assigns it; onChangeNewsFontSize checks it before use.
     */
    protected NewsDetailFragment detailFragment;
    protected TitleUserInfoView titleUserInfoView;

    protected FrameLayout contentFrame;

    public CommentBottomNavigation commentBottomNavigation;

    public ImageView contentImage;

    protected ViewPager viewPager;



    public void updateTitleState(boolean isShow, boolean isCollection) {
        if (titleUserInfoView != null) {
            titleUserInfoView.updateVisibility(isShow, isCollection);
        }
    }

    public void updateUserInfo(UserInfo userInfo, boolean hasCollection) {
        if (titleUserInfoView != null) {
            titleUserInfoView.setUserInfo(userInfo, hasCollection);
        }
    }

    public void setTitleText(String alias, int pos) {
        if (titleUserInfoView != null) {
            titleUserInfoView.setAnalyticsSource(alias, pos);
        }
    }

    /**
     * margin is in dp and is converted with dp2px, e.g. 50 becomes dp2px(50f) pixels. One fresh
     * match-parent LayoutParams replaces whatever layout params both contentFrame and viewPager
     * had.
     */
    public void setBottomMargin(int margin) {
        FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentLayoutParams.bottomMargin = ResourceUtils.dp2px((float) margin);
        if (contentFrame != null) {
            contentFrame.setLayoutParams(contentLayoutParams);
        }
        if (viewPager != null) {
            viewPager.setLayoutParams(contentLayoutParams);
        }
    }

    /**
     * Passes the focus event straight to titleUserInfoView.
     */
    public void onNewsFocusChanged(NewsEvent.NewsFocusChangeEvent event) {
        titleUserInfoView.onNewsFocusChanged(event);
    }
    @Override
    public void onChangeNewsFontSize() {
        NewsFontSizeDialog dialog = new NewsFontSizeDialog(this);
        ResourceUtils.showDialog(dialog);
        dialog.setOnFontSizeChangeListener(new NewsFontSizeDialog.OnFontSizeChangeListener() {
            @Override
            public void onFontSizeChanged(int sizeIndex) {
                if(detailFragment != null){
                    detailFragment.refreshAdapter();
                }
            }
        });
    }
}
