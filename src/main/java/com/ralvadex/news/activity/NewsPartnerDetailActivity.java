/*
 * Shows a partner news article. The starters put the id and an optional News into intent extras,
 * which the annotated fields read back under the same keys. onCreate adds a
 * NewsPartnerDetailFragment built from those fields and sends a page-view event tagged
 * "partner_news". The activity listens for the title bar's more-click, which opens a font-size
 * dialog that refreshes the fragment. showVendorInfo and setTitleVisibility are public methods
 * that update the same title view.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.fragment.NewsPartnerDetailFragment;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.cardmodel.VendorModel;
import com.ralvadex.news.widget.NewsFontSizeDialog;
import com.ralvadex.news.widget.comm.TitleDetialPartnerView;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.autofast.R;

import java.util.HashMap;

@ActivityRouter(path = "news/venderNewsDetails", desc = "Acme伙伴详情页", scheme = "draronoApp")
public class NewsPartnerDetailActivity extends BaseNewsFragmentActivity implements TitleDetialPartnerView.OnMoreClickListener {
    @IntentParam("id")
    String newsId;
    @IntentParam("newsdetial")
    News news;
    @BindView(com.ralvadex.news.R2.id.title)
    TitleDetialPartnerView mTitleInfo;
    private NewsPartnerDetailFragment detailFragment;

    public static void startPartnerDetail(Context context, String newsId) {
        // Delegates with no preloaded News, so the fragment receives a null News.
        startPartnerDetail(context, newsId, null);
    }

    public static void startPartnerDetail(Context context, String newsId, News news) {
        Intent intent = new Intent(context, NewsPartnerDetailActivity.class);
        intent.putExtra("id", newsId);
        intent.putExtra("newsdetial", news);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentLayout has to run before the fragment is added into the content container
        // below.
        setContentLayout(com.ralvadex.news.R.layout.news_activity_partnerdetail);
        detailFragment = NewsPartnerDetailFragment.newInstance(newsId, news);
        addFragment(com.ralvadex.news.R.id.content, detailFragment);
        // The title bar's listener setter takes this activity as its OnMoreClickListener, so the
        // more button ends up in onMoreClick.
        mTitleInfo.setOnChangeNewsFontSizeListener(this);
        HashMap<String, Object> pvMap = new HashMap<>();
        pvMap.put("pid", newsId);
        pvMap.put("dtype", "partner_news");
        // The event carries only the id and a fixed "partner_news" type, regardless of the news
        // content.
        Eventor.sendEvent(Eventor.Type.VIEW, pvMap);
    }

    public void showVendorInfo(VendorModel vendor) {
        // The null check lets vendor data arrive safely before the title view has been bound.
        if (mTitleInfo != null) {
            mTitleInfo.setDataToView(vendor);
        }
    }

    public void setTitleVisibility(boolean isShow) {
        mTitleInfo.setTitleVisible(isShow);
    }

    @Override
    public void onMoreClick() {
        NewsFontSizeDialog dialog = new NewsFontSizeDialog(this);
        ResourceUtils.showDialog(dialog);
        dialog.setOnFontSizeChangeListener(new NewsFontSizeDialog.OnFontSizeChangeListener() {
            @Override
            public void onFontSizeChanged( int selectedPosition) {
                if(detailFragment!=null){
                    // Only the single detail fragment holds article content, so refreshing it
                    // applies the new font size. The check skips the refresh if the fragment has
                    // not been created yet.
                    detailFragment.refreshAdapter();
                }
            }
        });
    }
}
