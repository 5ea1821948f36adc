/*
 * Shows three ad cards, each an image and a title, taken from the first three entries of an ad SDK
 * list. A tap on a card opens the ad's URL, reports a click to AdManager and sends a tracking
 * event. setData fills the cards and stores the list in adList. onWindowVisibilityChanged reads
 * that list to report exposure, but only while index, set through setIndex, equals
 * CarModelIndexFragment.currentIndex. The view starts GONE, so nothing is shown or reported until
 * setData receives at least three ads.
 */
package com.ralvadex.carmodel.widget.home;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.CarModelIndexFragment;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.libcommon.tools.LinkOpener;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

public class FeaturedCarView extends FrameLayout {

    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private LinearLayout thirdLayout;

    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;

    private TextView firstTitle;
    private TextView secondTitle;
    private TextView thirdTitle;

    /**
     * Used for resource lookups and cast to Activity in every click handler, so this view must be
     * created with an Activity context or a tap throws ClassCastException.
     */
    private Context context;

    /**
     * Set only by setData: null while the view is hidden, otherwise the full list passed in, which
     * may hold more than three ads.
     */
    private List<AdBean> adList;

    /**
     * Defaults to 0 until setIndex is called, so before that call exposure is reported only when
     * CarModelIndexFragment.currentIndex is 0.
     */
    private int index;

    public FeaturedCarView(@NonNull Context context) {
        this(context, null);
    }

    public FeaturedCarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeaturedCarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Both shorter constructors delegate here, so every construction path inflates the layout
        // and looks up the child views.
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.carmodel_featured_car_view, this);
        // getDimension returns a float, and the int cast truncates it, so a padding of 12.7px
        // becomes 12px.
        setPadding((int) context.getResources().getDimension(R.dimen.x20),
                (int) context.getResources().getDimension(R.dimen.y4),
                (int) context.getResources().getDimension(R.dimen.x20),
                (int) context.getResources().getDimension(R.dimen.x12));
        // Hidden from the start so an empty block never shows before setData has enough ads.
        setVisibility(GONE);
        firstLayout = (LinearLayout) findViewById(R.id.carmodel_ll1);
        secondLayout = (LinearLayout) findViewById(R.id.carmodel_ll2);
        thirdLayout = (LinearLayout) findViewById(R.id.carmodel_ll3);

        firstImage = (ImageView) findViewById(R.id.carmodel_image_1);
        secondImage = (ImageView) findViewById(R.id.carmodel_image_2);
        thirdImage = (ImageView) findViewById(R.id.carmodel_image_3);

        firstTitle = (TextView) findViewById(R.id.carmodel_title_1);
        secondTitle = (TextView) findViewById(R.id.carmodel_title_2);
        thirdTitle = (TextView) findViewById(R.id.carmodel_title_3);
    }

    /**
     * Only the first three ads fill slots, but the whole list is kept in adList, so every non-null
     * ad in it gets exposure reports. Each shown ad must have at least one picture URL, because
     * getPicUrls()[0] is read. A null or short list hides the view and clears adList.
     */
    public void setData(List<AdBean> list) {
        // three slots are filled below, so fewer than three ads cannot be shown
        if ((list == null) || (list.size() < 3)) {
            setVisibility(GONE);
            adList = null;
        } else {
            setVisibility(VISIBLE);
            adList = list;
            // Held in a final local so the listener captures this slot's ad. A later setData
            // replaces the listener with one bound to the new ad.
            final AdBean firstBean = list.get(0);
            Log.e("devtag",firstBean.getPicUrls()[0]);
            ImageLoader3.load(firstBean.getPicUrls()[0]).into(firstImage);
            firstTitle.setText(firstBean.getTitle());
            firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkOpener.openLink((Activity) context, firstBean.getUrl());
                    //广告SDK点击接口
                    AdManager.getInstance().reportClick(firstBean);
                    // The pid is concatenated with "" to make a String, and "1" is the 1-based
                    // slot position, matching "2" and "3" in the other slots.
                    EventorUtils2.trackCarClickWithPosType(firstBean.getPid() + "", "1", "ad_zhudache", "ad_default");
                }
            });

            final AdBean secondBean = list.get(1);
            ImageLoader3.load(secondBean.getPicUrls()[0]).into(secondImage);
            secondTitle.setText(secondBean.getTitle());
            secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkOpener.openLink((Activity) context, secondBean.getUrl());
                    //广告SDK点击接口
                    AdManager.getInstance().reportClick(secondBean);
                    EventorUtils2.trackCarClickWithPosType(secondBean.getPid() + "", "2", "ad_zhudache", "ad_default");
                }
            });

            final AdBean thirdBean = list.get(2);
            ImageLoader3.load(thirdBean.getPicUrls()[0]).into(thirdImage);
            thirdTitle.setText(thirdBean.getTitle());
            thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkOpener.openLink((Activity) context, thirdBean.getUrl());
                    //广告SDK点击接口
                    AdManager.getInstance().reportClick(thirdBean);
                    EventorUtils2.trackCarClickWithPosType(thirdBean.getPid() + "", "3", "ad_zhudache", "ad_default");
                }
            });
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Runs on every transition of the window to VISIBLE, so returning to the screen reports
        // exposure for all ads again.
        if (visibility == VISIBLE && index == CarModelIndexFragment.currentIndex) {
            // adList is null whenever setData hid the view, so this check is what skips reporting
            // in that case.
            if (adList != null && adList.size() != 0) {
                for (AdBean adBean : adList) {
                    if (adBean != null) {
                        //广告SDK曝光接口
                        AdManager.getInstance().reportExposure(adBean);
                    }
                }
            }
        }
    }

    /**
     * Compared against CarModelIndexFragment.currentIndex on each visibility change, so it should
     * be set before the window becomes visible.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
