/*
 * Lays out a home-header block of five tiles: a large left tile, two stacked right tiles, and a
 * bottom row of two. setWorthToBuyData fills the tiles by list position and gives each a click
 * that logs an event chosen by its type argument and then routes to the item URL. The three ad
 * setters can overwrite the first three tiles with AdBean content, show an ad label and keep the
 * bean so showAds can report impressions. Tile text, image and click come from whichever setter
 * ran last for that tile. Impressions are reported when the window becomes visible and the
 * fragment's currentIndex equals the index given to setIndex.
 */
package com.ralvadex.carmodel.widget.home;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.CarModelIndexFragment;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarDescriptionListActivity;

import com.ralvadex.libcommon.tools.RouterUtils;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

public class DeserveBuyView extends LinearLayout {
    private TextView buyBrandTitle;
    private TextView moreText;

    private RelativeLayout leftLayout;
    private RelativeLayout rightTopLayout;
    private RelativeLayout rightBottomLayout;
    private RelativeLayout bottomLeftLayout;
    private RelativeLayout bottomRightLayout;

    /**
     * Row holding the left and the two right tiles; it is made visible whenever any of the first
     * three tiles gets content, from either data or an ad.
     */
    private LinearLayout topAllLayout;
    /**
     * Row holding the two bottom tiles; only list positions 3 and 4 of setWorthToBuyData make it
     * visible.
     */
    private LinearLayout bottomAllLayout;
    private LinearLayout leftBtnLayout;

    private TextView leftTitle;
    private TextView leftSubtitle;
    private TextView leftBtn;
    private TextView adText;
    private ImageView leftBtnArrow;
    private ImageView leftImage;

    private TextView rightTopTitle;
    private TextView rightTopSubtitle;
    private ImageView rightTopImage;
    private TextView rightTopAdText;

    private TextView rightBottomTitle;
    private TextView rightBottomSubtitle;
    private ImageView rightBottomImage;
    private TextView rightBottomAdText;

    private TextView bottomLeftTitle;
    private TextView bottomLeftSubtitle;
    private TextView bottomRightTitle;
    private TextView bottomRightSubtitle;
    private ImageView bottomRightImage;

    /**
     * Kept for resources, starting activities and routing; the ad click handlers cast it to
     * Activity, so ad tiles need this view to be built with an Activity context.
     */
    private Context context;

    /**
     * Stay null until the matching ad setter gets a non-null bean; showAds reports only the
     * non-null ones.
     */
    private AdBean leftAd, rightTopAd, rightBottomAd;
    /**
     * Stays 0 until setIndex is called, so without that call impressions fire only when the
     * fragment's currentIndex is 0.
     */
    private int pageIndex;

    public DeserveBuyView(@NonNull Context context) {
        this(context, null);
    }

    public DeserveBuyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so the layout is inflated and the children looked up
     * once per instance.
     */
    public DeserveBuyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        // Left padding x20 and right padding x10, none at top or bottom; getDimension returns
        // pixels as a float and the cast drops the fraction.
        setPadding((int) context.getResources().getDimension(R.dimen.x20), 0, (int) context.getResources().getDimension(R.dimen.x10), 0);
        // Attaches the layout to this view; every findViewById below depends on this having run
        // first.
        inflate(getContext(), R.layout.carmodel_view_homeheader_item_deserve_buy, this);
        buyBrandTitle = findViewById(R.id.buy_brand_title);
        moreText = findViewById(R.id.carmodel_tv_deserve_more);//查看更多

        leftLayout = findViewById(R.id.deserve_left);
        rightTopLayout = findViewById(R.id.deserve_right_top);
        rightBottomLayout = findViewById(R.id.deserve_right_bottom);
        bottomLeftLayout = findViewById(R.id.deserve_bottom_left);
        bottomRightLayout = findViewById(R.id.deserve_bottom_right);

        leftTitle = findViewById(R.id.left_title); // 最值得买的标题
        leftSubtitle = findViewById(R.id.left_subtitle);//最值得买的内容
        leftBtn = findViewById(R.id.left_btn);//最值得买的按钮
        adText = findViewById(R.id.carmodel_textview_ad);//广告
        leftBtnLayout = findViewById(R.id.carmodel_ll_left_btn);//按钮背景
        leftBtnArrow = findViewById(R.id.left_btn_arrow);//按钮三角形
        leftImage = findViewById(R.id.left_iamge);//图片

        rightTopTitle = findViewById(R.id.right_top_title);
        rightTopSubtitle = findViewById(R.id.right_top_subtitle);
        rightTopImage = findViewById(R.id.right_top_iamge);
        rightTopAdText = findViewById(R.id.carmodel_textview_right_top_ad);

        rightBottomTitle = findViewById(R.id.right_bottom_title);
        rightBottomSubtitle = findViewById(R.id.right_bottom_subtitle);
        rightBottomImage = findViewById(R.id.right_bottom_iamge);
        rightBottomAdText = findViewById(R.id.carmodel_textview_right_buttom_ad);

        bottomLeftTitle = findViewById(R.id.bottom_left_title);
        bottomLeftSubtitle = findViewById(R.id.bottom_left_subtitle);
        bottomRightTitle = findViewById(R.id.bottom_right_title);
        bottomRightSubtitle = findViewById(R.id.bottom_right_subtitle);
        bottomRightImage = findViewById(R.id.bottom_right_iamge);

        topAllLayout = findViewById(R.id.ll_top_all);
        bottomAllLayout = findViewById(R.id.ll_bottom_all);

        // Logs the "see more" click before opening the description list activity through its own
        // intent factory.
        moreText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击查看更多
                EventorUtils2.trackClick("chedan_gengduo");
                context.startActivity(CarDescriptionListActivity.newIntent(context));
            }
        });
    }

    /**
     * 根据界面类型设置不同的样式
     */
    public void setUIType(int type) {
        // Type 0 also hides the section title; types 1 and 2 only restyle the button, and they do
        // not show the title again if an earlier call hid it.
        if (type == 0) {
            buyBrandTitle.setVisibility(GONE);
            leftBtnLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_bg_new_car_deserve_btn));
            leftBtn.setTextColor(context.getResources().getColor(R.color.carmodel_c_FFFFFF));
            leftBtnArrow.setColorFilter(context.getResources().getColor(R.color.carmodel_c_FFFFFF));
        } else if (type == 1) {
            leftBtnLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_bg_new_engry_deserve_btn));
            leftBtn.setTextColor(context.getResources().getColor(R.color.carmodel_c_FFFFFF));
            leftBtnArrow.setColorFilter(context.getResources().getColor(R.color.carmodel_c_FFFFFF));
        } else if (type == 2) {
            leftBtnLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_bg_new_brand_btn));
            leftBtn.setTextColor(context.getResources().getColor(R.color.carmodel_c_F4D099));
            leftBtnArrow.setColorFilter(context.getResources().getColor(R.color.carmodel_c_F4D099));
        }

    }

    /**
     * 设置值得买内容
     */
    public void setWorthToBuyData(List<HomeHeaderBean.WorthToBuyBean> worthToBuyList, final int type) {
        // With no items, the title and the "see more" link are hidden and the tiles keep whatever
        // they showed before.
        if (worthToBuyList == null || worthToBuyList.size() == 0) {
            buyBrandTitle.setVisibility(GONE);
            moreText.setVisibility(GONE);
            return;
        }
        // The list position picks the tile: 0 left, 1 right top, 2 right bottom, 3 bottom left, 4
        // bottom right. Items past position 4 are ignored.
        for (int i = 0; i < worthToBuyList.size(); i++) {
            final HomeHeaderBean.WorthToBuyBean bean = worthToBuyList.get(i);
            // A null item leaves its tile untouched, and later items keep their own positions. For
            // [A, null, C], A fills the left tile, C fills the right bottom tile, and the right
            // top tile stays as it was.
            if (bean == null) {
                continue;
            }
            if (i == 0) {
                leftLayout.setVisibility(VISIBLE);
                topAllLayout.setVisibility(VISIBLE);
                // A null title or subtitle is shown as empty text rather than being passed
                // through.
                leftTitle.setText(bean.getTitle() == null ? "" : bean.getTitle());
                leftSubtitle.setText(bean.getSubTitle() == null ? "" : bean.getSubTitle());
                ImageLoader3.load(bean.getImage()).into(leftImage);
                leftLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type was captured when the data was set. Type 2 logs "chedan", 4
                        // logs "zhidemai" and 6 logs "haohuazhidemai"; any other type logs nothing
                        // but still routes.
                        switch (type) {
                            case 2:
                                EventorUtils2.trackClick("chedan");
                                break;
                            case 4:
                                EventorUtils2.trackClick("zhidemai");
                                break;
                            case 6:
                                EventorUtils2.trackClick("haohuazhidemai");
                                break;
                            default:
                                break;
                        }
                        // The router is built from the item URL at click time, after the tracking
                        // event has been sent.
                        RouterUtils.buildUriRouter(bean.getUrl()).go(context);
                    }
                });
            } else if (i == 1) {
                rightTopLayout.setVisibility(VISIBLE);
                topAllLayout.setVisibility(VISIBLE);
                rightTopTitle.setText(bean.getTitle() == null ? "" : bean.getTitle());
                rightTopSubtitle.setText(bean.getSubTitle() == null ? "" : bean.getSubTitle());
                ImageLoader3.load(bean.getImage()).into(rightTopImage);
                rightTopLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (type) {
                            case 2:
                                EventorUtils2.trackClick("chedan");
                                break;
                            case 4:
                                EventorUtils2.trackClick("zhidemai");
                                break;
                            case 6:
                                EventorUtils2.trackClick("haohuazhidemai");
                                break;
                            default:
                                break;
                        }
                        RouterUtils.buildUriRouter(bean.getUrl()).go(context);
                    }
                });
            } else if (i == 2) {
                rightBottomLayout.setVisibility(VISIBLE);
                topAllLayout.setVisibility(VISIBLE);
                rightBottomTitle.setText(bean.getTitle() == null ? "" : bean.getTitle());
                rightBottomSubtitle.setText(bean.getSubTitle() == null ? "" : bean.getSubTitle());
                ImageLoader3.load(bean.getImage()).into(rightBottomImage);
                rightBottomLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (type) {
                            case 2:
                                EventorUtils2.trackClick("chedan");
                                break;
                            case 4:
                                EventorUtils2.trackClick("zhidemai");
                                break;
                            case 6:
                                EventorUtils2.trackClick("haohuazhidemai");
                                break;
                            default:
                                break;
                        }
                        RouterUtils.buildUriRouter(bean.getUrl()).go(context);
                    }
                });
            } else if (i == 3) {
                // The bottom-left tile takes only text; unlike the other four, no image is loaded
                // for it.
                bottomLeftLayout.setVisibility(VISIBLE);
                bottomAllLayout.setVisibility(VISIBLE);
                bottomLeftTitle.setText(bean.getTitle() == null ? "" : bean.getTitle());
                bottomLeftSubtitle.setText(bean.getSubTitle() == null ? "" : bean.getSubTitle());
                bottomLeftLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (type) {
                            case 2:
                                EventorUtils2.trackClick("chedan");
                                break;
                            case 4:
                                EventorUtils2.trackClick("zhidemai");
                                break;
                            case 6:
                                EventorUtils2.trackClick("haohuazhidemai");
                                break;
                            default:
                                break;
                        }
                        RouterUtils.buildUriRouter(bean.getUrl()).go(context);
                    }
                });
            } else if (i == 4) {
                // The last tile used; a sixth item or more never reaches the screen.
                bottomRightLayout.setVisibility(VISIBLE);
                bottomAllLayout.setVisibility(VISIBLE);
                bottomRightTitle.setText(bean.getTitle() == null ? "" : bean.getTitle());
                bottomRightSubtitle.setText(bean.getSubTitle() == null ? "" : bean.getSubTitle());
                ImageLoader3.load(bean.getImage()).into(bottomRightImage);
                bottomRightLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (type) {
                            case 2:
                                EventorUtils2.trackClick("chedan");
                                break;
                            case 4:
                                EventorUtils2.trackClick("zhidemai");
                                break;
                            case 6:
                                EventorUtils2.trackClick("haohuazhidemai");
                                break;
                            default:
                                break;
                        }
                        RouterUtils.buildUriRouter(bean.getUrl()).go(context);
                    }
                });
            }
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Runs on every change of window visibility, so impressions are reported again each time
        // the window comes back while this page index is the current one.
        if(visibility == VISIBLE && CarModelIndexFragment.currentIndex == pageIndex){
            showAds();
        }
    }

    public void showAds(){
        // Each ad that is set is reported on its own. Positions are sent as "1", "2", "3".
        if(leftAd != null && this.getVisibility() == VISIBLE){
            AdManager.getInstance().show(leftAd);
            EventorUtils2.trackContentWithPosition(leftAd.getPid() + "", "ad_zhidemai", "ad_default", "1");
        }
        if(rightTopAd != null && this.getVisibility() == VISIBLE){
            AdManager.getInstance().show(rightTopAd);
            EventorUtils2.trackContentWithPosition(rightTopAd.getPid() + "", "ad_zhidemai", "ad_default", "2");
        }
        if(rightBottomAd != null && this.getVisibility() == VISIBLE) {
            AdManager.getInstance().show(rightBottomAd);
            EventorUtils2.trackContentWithPosition(rightBottomAd.getPid() + "", "ad_zhidemai", "ad_default", "3");
        }
    }

    /**
     * *************************************** 设置广告 *********************************************
     */

    public void setLeftAdData(AdBean adBean) {
        // A null bean is ignored, so an ad set earlier keeps its tile content and stays counted in
        // showAds.
        if (adBean != null) {
            leftAd = adBean;
            final String title;
            final String subtitle;
            final String url;
            final String image;
            final int pid;
            title = adBean.getTitle();
            subtitle = adBean.getSummary();
            url = adBean.getUrl();
            // Only the first picture URL is used; a null or empty array passes a null image to the
            // loader.
            String[] images = adBean.getPicUrls();
            image = (images == null || images.length == 0) ? null : images[0];
            pid = adBean.getPid();

            // Overwrites any text, image and listener that setWorthToBuyData put on the left tile.
            // If setWorthToBuyData runs after this, it replaces them in turn but leaves leftAd and
            // the ad label in place.
            leftLayout.setVisibility(VISIBLE);
            topAllLayout.setVisibility(VISIBLE);
            leftTitle.setText(title == null ? "" : title);
            leftSubtitle.setText(subtitle == null ? "" : subtitle);
            ImageLoader3.load(image).into(leftImage);
            leftLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the ad URL in the in-app web view, then logs the click with the ad pid
                    // as a string under "ad_zhidemai".
                    com.ralvadex.libcommon.webview.WebViewLauncher.open((Activity) context, url);
                    EventorUtils2.trackCarClickWithType("ad_zhidemai", pid + "", "ad_default");
                }
            });
            // The ad label is shown here but is not hidden again anywhere in this class.
            adText.setVisibility(VISIBLE);
        }
    }

    /**
     * Same steps as setLeftAdData for the right-top tile: it stores the bean for showAds position
     * 2 and shows this tile's own ad label.
     */
    public void setRightTopAdData(AdBean adBean) {
        if (adBean != null) {
            // showAds() counts this ad whenever it is set.
            rightTopAd = adBean;
            final String title;
            final String subtitle;
            final String url;
            final String image;
            final int pid;
            title = adBean.getTitle();
            subtitle = adBean.getSummary();
            url = adBean.getUrl();
            String[] images = adBean.getPicUrls();
            // Only the first picture URL is used; a null or empty array leads to loading a null
            // image.
            image = (images == null || images.length == 0) ? null : images[0];
            pid = adBean.getPid();

            rightTopLayout.setVisibility(VISIBLE);
            topAllLayout.setVisibility(VISIBLE);
            rightTopTitle.setText(title == null ? "" : title);
            rightTopSubtitle.setText(subtitle == null ? "" : subtitle);
            ImageLoader3.load(image).into(rightTopImage);
            // Clicking opens the ad URL in the web view and logs the pid, replacing any route
            // listener set from the worth-to-buy list.
            rightTopLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.ralvadex.libcommon.webview.WebViewLauncher.open((Activity) context, url);
                    EventorUtils2.trackCarClickWithType("ad_zhidemai", pid + "", "ad_default");
                }
            });
            rightTopAdText.setVisibility(VISIBLE);
        }
    }

    /**
     * Same steps as setLeftAdData for the right-bottom tile, which showAds reports as position 3.
     */
    public void setRightButtomAdData(AdBean adBean) {
        if (adBean != null) {
            // showAds() reports this ad whenever it is set.
            rightBottomAd = adBean;
            final String title;
            final String subtitle;
            final String url;
            final String image;
            final int pid;
            title = adBean.getTitle();
            subtitle = adBean.getSummary();
            url = adBean.getUrl();
            String[] images = adBean.getPicUrls();
            // Only the first picture URL is used; a null or empty array leads to loading a null
            // image.
            image = (images == null || images.length == 0) ? null : images[0];
            pid = adBean.getPid();

            rightBottomLayout.setVisibility(VISIBLE);
            topAllLayout.setVisibility(VISIBLE);
            rightBottomTitle.setText(title == null ? "" : title);
            rightBottomSubtitle.setText(subtitle == null ? "" : subtitle);
            ImageLoader3.load(image).into(rightBottomImage);
            rightBottomLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.ralvadex.libcommon.webview.WebViewLauncher.open((Activity) context, url);
                    EventorUtils2.trackCarClickWithType("ad_zhidemai", pid + "", "ad_default");
                }
            });
            // Shows the right-bottom tile's own ad label, which no other method hides.
            rightBottomAdText.setVisibility(VISIBLE);
        }
    }

    /**
     * Sets the page position compared with CarModelIndexFragment.currentIndex; it should be set
     * before the window becomes visible, or that first impression check uses 0.
     */
    public void setIndex(int index) {
        pageIndex = index;
    }
}
