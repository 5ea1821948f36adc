/*
 * Shows the titles of the ads in the bound AutoShowWordAd as a rotating text ticker, reports each
 * ad as it comes into view, and opens the ad on click. bindData stores the data and hands the
 * titles to the NoticeView. The ticker's scroll callback stores the shown position in currentIndex
 * and then calls onExpose, which reports the ad at that index. Clicks read the index from the
 * ticker itself, not from currentIndex.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import exposure.AdReporter;
import exposure.Displayable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.autoshow.AutoShowWordAd;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.NoticeView;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;
import com.drarono.autofast.R;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.List;

public class ItemViewAutoWordAd extends LinearLayout implements Displayable, AutoShowItemView<IAutoShowData> {
    public static final String TAG = "ItemViewAutoWordAd";
    /**
     * Filled in by ButterKnife.bind in init, so it is null until init has run.
     */
    @BindView(R.id.notice_view_news_autoshow_itemview_word_ad)
    NoticeView mNoticeViewAd;

    private AutoShowWordAd wordAd;
    /**
     * Last position reported by the ticker's scroll callback; onExpose reads this field rather
     * than its own argument.
     */
    private int currentIndex;

    private AutoShowItemActionHandler itemClickListener;

    public ItemViewAutoWordAd(Context context) {
        super(context);
        init();
    }

    public ItemViewAutoWordAd(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemViewAutoWordAd(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        inflate(getContext(), com.ralvadex.news.R.layout.news_autoshow_itemview_word_ad, this);
        ButterKnife.bind(this);
        mNoticeViewAd.setInterval(3000);
        // Each time the ticker moves to a new title, the new position is stored before the
        // exposure is reported, because onExpose reads currentIndex.
        mNoticeViewAd.setScrollChangeListener(position -> {
            currentIndex = position;
            onExpose(currentIndex);
        });
        mNoticeViewAd.setOnClickListener(v -> {
            // This local hides the field and takes the ticker's own index. The size check skips
            // the click when that index is past the end of the current ad list.
            int currentIndex = mNoticeViewAd.getIndex();
            if (wordAd != null && !CollectionUtils.isEmpty(wordAd.mAdList) && wordAd.mAdList.size() > currentIndex) {
                AdBean adBean = wordAd.mAdList.get(currentIndex);
                if (itemClickListener != null) {
                    itemClickListener.openAd(getContext(), adBean, "", "ad_wenzilian", currentIndex);
                }
            }
        });
        setTag(TAG);
    }

    @Override
    public void bindData(int position, IAutoShowData data, AutoShowItemActionHandler actionHandler) {
        // Data of any other type is ignored, and the previous ad list and handler stay in place.
        if (data instanceof AutoShowWordAd) {
            this.itemClickListener = actionHandler;
            wordAd = (AutoShowWordAd) data;
            List<String> adStrList = new ArrayList<>();
            // With an empty list the ticker's texts are not replaced, so the old titles stay on
            // screen while wordAd already points to the new data.
            if (!CollectionUtils.isEmpty(wordAd.mAdList)) {
                for (AdBean adBean : wordAd.mAdList) {
                    adStrList.add(adBean.getTitle());
                }
                mNoticeViewAd.setTexts(adStrList);
            }
        }
    }

    @Override
    public void onExpose(int position) {
        if (wordAd != null && !CollectionUtils.isEmpty(wordAd.mAdList)) {
            AdBean adBean = wordAd.mAdList.get(currentIndex);
            if (adBean != null) {
                AdReporter.getInstance().reportExposure(adBean);
                // The index sent to analytics is one-based, so currentIndex 0 is reported as 1.
                AnalyticsTracker.create().setAdId(Integer.valueOf(adBean.getCreativeId()))
                        .slotName("ad_wenzilian")
                        .setIndex(currentIndex + 1)
                        .send();
            }
        }
    }



    @Override
    public View getView() {
        return this;
    }
}
