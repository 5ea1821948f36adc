/*
 * Shows a full-screen, swipeable gallery of car photos with an index counter, a price and a car
 * name for the current photo. start packs a bean list and a starting index into the intent, and
 * onCreate reads them back, builds the pager adapter from each bean's image path and moves to the
 * starting page. Each page selection stores currentIndex and calls updateInfo, which redraws the
 * overlay from imageBeans. Tapping a page flips infoVisible, which the show and hide helpers and
 * updateInfo all read. The toolbar buttons save the current image, close the screen, or open an
 * ask-price or phone-tip dialog for the current item.
 */
package com.ralvadex.taoche.view.activity;

import carmodel.presenter.ImageLoader3;
import carmodel.presenter.SaveCallback;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.ListUtils;
import com.ralvadex.taoche.adapter.TaoCheImagePagerAdapter;
import com.ralvadex.taoche.bean.TaoCheImageBean;
import com.ralvadex.taoche.common.BaseCarModelActivity;
import com.ralvadex.taoche.common.BasePresenter;
import com.ralvadex.taoche.utils.ConfigProxy;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.TaoCheNavigator;
import com.ralvadex.taoche.widget.SuperViewPager;
import com.drarono.library.ylog.YLog;

import java.util.ArrayList;
import java.util.List;

public class TaocheImageDetailActivity extends BaseCarModelActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, TaoCheImagePagerAdapter.PageClickListener {
    SuperViewPager viewPager;
    ImageView backIcon;
    ImageView downloadIcon;
    LinearLayout indexLayout;
    TextView indexText;
    TextView countText;
    TextView askPriceView;
    TextView dealPriceText;
    TextView callPhoneView;
    TextView carNameText;
    /**
     * Paths handed to the pager adapter, rebuilt from imageBeans in initViews so that page i shows
     * imageBeans.get(i).
     */
    private List<String> imagePaths = new ArrayList<>();
    private TaoCheImagePagerAdapter pagerAdapter;
    private List<String> imageUrls;
    private List<TaoCheImageBean> imageBeans;
    private final static String KEY_IMGS = "key_imgs";
    private final static String KEY_INDEX = "key_index";
    /**
     * Page total shown in countText, taken from the size of the list read in onCreate.
     */
    private int totalCount;
    private final static String INDEX_FORMAT = "%d/%d";
    View shadowBottomLong;
    View shadowBottomShort;

    /**
     * Whether the overlay controls are showing; page taps change it, and updateInfo reads it so
     * that a page change does not re-show labels the user hid.
     */
    private boolean infoVisible = true;
    /**
     * Position of the page whose data the overlay shows, kept in step with the pager by
     * onPageSelected.
     */
    private int currentIndex;

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    /**
     * A null list is logged and ignored. The list is cast to ArrayList, so callers must pass an
     * ArrayList of parcelable beans or the cast throws.
     */
    public static void start(Activity activity, List<TaoCheImageBean> imgs, int curIndex) {
        if (imgs == null) {
            YLog.error("imgs is empty!");
            return;
        }
        Intent intent = new Intent(activity, TaocheImageDetailActivity.class);
        intent.putParcelableArrayListExtra(KEY_IMGS, (ArrayList<? extends Parcelable>) imgs);
        intent.putExtra(KEY_INDEX, curIndex);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The no-title feature and full-screen flag are set before super.onCreate and
        // setContentView, because window features must be requested before content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        imageUrls = getIntent().getStringArrayListExtra(KEY_IMGS);
        // Without the list there is nothing to page through, so the screen closes at once.
        if (imageUrls == null) {
            YLog.error("imgs is empty!");
            finish();
            return;
        }
        currentIndex = getIntent().getIntExtra(KEY_INDEX, 0);
        imageBeans = getIntent().getParcelableArrayListExtra(KEY_IMGS);
        setContentView(R.layout.taoche_activity_taoche_image_detail);
        // Fades in; finish applies the same animation pair when leaving.
        overridePendingTransition(R.anim.taoche_anim_alpha_in, R.anim.taoche_anim_alpha_out);
        initViews();
        totalCount = imageUrls.size();
        // setCurrentItem reaches updateInfo through onPageSelected. At index 0 the pager is
        // already on that page, so no selection event fires and updateInfo is called directly.
        // Example: index 3 of 5 opens on page 4 of 5. Index 0 or 7 stays on page 1, and for 7
        // updateInfo returns early and draws nothing.
        if (currentIndex > 0 && currentIndex < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(currentIndex);
        } else {
            updateInfo();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void initViews() {
        //Inner ViewPager
        viewPager = (SuperViewPager) findViewById(R.id.car_view_pager);
        //back icon
        backIcon = (ImageView) findViewById(R.id.back_icon);
        downloadIcon = (ImageView) findViewById(R.id.download_icon);
        //taoche ask price
        askPriceView = (TextView) findViewById(R.id.taoche_ask_price);
        callPhoneView = (TextView) findViewById(R.id.taoche_call_phone);
        //current index
        indexLayout = (LinearLayout) findViewById(R.id.index_layout);
        indexText = (TextView) findViewById(R.id.index_text);
        countText = (TextView) findViewById(R.id.count_text);
        //deal price
        dealPriceText = (TextView) findViewById(R.id.taoche_deal_price);
        //car name
        carNameText = (TextView) findViewById(R.id.taoche_car_name);
        shadowBottomLong = findViewById(R.id.taoche_image_shadow_bottom_long);
        shadowBottomShort = findViewById(R.id.taoche_image_shadow_bottom_short);
        backIcon.setOnClickListener(this);
        downloadIcon.setOnClickListener(this);
        askPriceView.setOnClickListener(this);
        callPhoneView.setOnClickListener(this);
        // Cleared first so that running this again does not append duplicate pages.
        imagePaths.clear();
        for (int i = 0; i < imageBeans.size(); i++) {
            imagePaths.add(imageBeans.get(i).imgPath);
        }
        // The activity receives both page taps (onPageClick) and page changes (onPageSelected).
        pagerAdapter = new TaoCheImagePagerAdapter(this);
        pagerAdapter.setImageUrls(imagePaths);
        pagerAdapter.setListener(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        YLog.debug("onConfigurationChanged");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        updateInfo();
    }

    /**
     * 更新页面索引和报价等数据
     */
    private void updateInfo() {
        // Empty data or an out-of-range index leaves the overlay as it was instead of throwing.
        if (ListUtils.isEmpty(imageBeans) || currentIndex > imageBeans.size() - 1 || currentIndex < 0) {
            return;
        }
        // The counter is one-based, so currentIndex 2 with 10 images reads 3 and 10.
        int index = currentIndex;
        //index
        indexText.setText(currentIndex + 1 + "");
        //count
        countText.setText(totalCount + "");
        //set visibility
        indexLayout.setVisibility(infoVisible ? View.VISIBLE : View.GONE);
        TaoCheImageBean imageBean = imageBeans.get(index);
        if (imageBean != null) {
            // The financing price wins when present, otherwise the listed price is used. Example:
            // an empty financialPrice with disPrice "12.5" shows a white 售价 label over a red
            // "12.5万".
            String dealPrice = TextUtils.isEmpty(imageBean.financialPrice) ? imageBeans.get(index).disPrice : imageBean.financialPrice;
            String carName = imageBean.carName;
            dealPriceText.setText(Html.fromHtml("<font color='#FFFFFF'>售价<br/></font><font color='#FF4B3A'>" + dealPrice + "万</font>"));
            // The name also stays hidden while the overlay is off, so swiping with the controls
            // hidden keeps it hidden.
            if (TextUtils.isEmpty(carName) || !infoVisible) {
                carNameText.setVisibility(View.GONE);
            } else {
                carNameText.setVisibility(View.VISIBLE);
                carNameText.setText(carName);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Overridden so that leaving through finish, as the back icon does, plays the fade-out pair.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.taoche_anim_alpha_in, R.anim.taoche_anim_alpha_out);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }

    @Override
    public void onRequestFail(String tag, Throwable error) {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.download_icon) {
            // Reads the pager's own position rather than the field, then bounds-checks it.
            int currentIndex = viewPager.getCurrentItem();
            if (ListUtils.isEmpty(imageBeans) || currentIndex > imageBeans.size() - 1 || currentIndex < 0) {
                return;
            }
            // The "{0}" placeholder in the stored path is replaced with "16" before loading. The
            // save result only produces a toast.
            ImageLoader3.load(imageBeans.get(currentIndex).imgPath.replace("{0}", "16")).saveImage(this, new SaveCallback() {
                @Override
                public void onError() {
                    ToastUtils.show("下载失败");
                }

                @Override
                public void onSuccess(String path) {
                    ToastUtils.show("下载成功");
                }
            });
        } else if (i == R.id.back_icon) {
            // 返回
            finish();

        } else if (i == R.id.taoche_ask_price) {
            // Only emptiness is checked here. The dialog gets the current item's ids, prices and
            // name, but the path of the first image.
            int currentItem = viewPager.getCurrentItem();
            if (ListUtils.isEmpty(imageBeans)) {
                return;
            }
            TaoCheNavigator.showAskPriceDialog(this, imageBeans.get(currentItem).trandId, imageBeans.get(currentItem).disPrice, imageBeans.get(0).imgPath, imageBeans.get(currentItem).carName, "", "", "", imageBeans.get(currentItem).financialPrice, "立即询价");
            EventorUtils2.trackRefRegionClick("ershoucheyuyuekanche", imageBeans.get(currentItem).brandId, "", "car_model");

        } else if (i == R.id.taoche_call_phone) {
            int currentItem = viewPager.getCurrentItem();
            if (!ListUtils.isEmpty(imageBeans)) {

                // A click event keyed by the current item's brand id is sent before the tip dialog
                // opens.
                new EventorUtils2.Builder()
                        .setEventType(Eventor.Type.CLICK)
                        .setTitle("ershouche400dianhua")
                        .setRefId(imageBeans.get(currentItem).brandId)
                        .build()
                        .send();

                TaoCheNavigator.showTipDialog(this, imageBeans.get(currentItem).trandId, ConfigProxy.getFirstConfig());

            }

        }
    }

    /**
     * Any page tap flips infoVisible and shows or hides the overlay; pos is not used.
     */
    @Override
    public void onPageClick(int pos) {
        if (infoVisible) {
            infoVisible = false;
            hideControls();
        } else {
            infoVisible = true;
            showControls();
        }
    }

    /**
     * The long bottom shadow backs the visible controls, and the short one replaces it while they
     * are hidden. The car name is made visible here even when the current item has none.
     */
    private void showControls() {
        backIcon.setVisibility(View.VISIBLE);
        downloadIcon.setVisibility(View.VISIBLE);
        indexLayout.setVisibility(View.VISIBLE);
        carNameText.setVisibility(View.VISIBLE);
        shadowBottomLong.setVisibility(View.VISIBLE);
        shadowBottomShort.setVisibility(View.GONE);
    }

    private void hideControls() {
        backIcon.setVisibility(View.GONE);
        downloadIcon.setVisibility(View.GONE);
        indexLayout.setVisibility(View.GONE);
        carNameText.setVisibility(View.GONE);
        shadowBottomLong.setVisibility(View.GONE);
        shadowBottomShort.setVisibility(View.VISIBLE);
    }

}
