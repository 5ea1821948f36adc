/*
 * Shows a full-screen pager of images passed in as a parcelable list, with an "n/total" counter, a
 * back button and a download button that saves the current image. Tapping a page hides or shows
 * these controls. createIntent packs the list under "imageurl" together with the starting index.
 * onCreate reads them, closes the screen if the list is missing, builds the pager adapter from
 * each bean's imgPath and selects the starting page. Page changes update currentIndex and redraw
 * the counter, and toolbarVisible decides whether a redrawn counter is shown. No presenter is
 * used: createPresenter returns null and the request callbacks do nothing.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.ImageLoader3;
import carmodel.presenter.SaveCallback;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.taoche.TaoCheImagePagerAdapter;
import com.ralvadex.carmodel.bean.taoche.TaoCheImageBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.widget.SuperViewPager;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.library.ylog.YLog;

import java.util.ArrayList;
import java.util.List;

public class ImportImageDetailActivity extends BaseCarModelActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, TaoCheImagePagerAdapter.OnPageClickListener {
    /**
     * Filled with the 1-based page number and the total, so index 2 of 5 images gives "3/5".
     */
    private static final String indexFormat = "%d/%d";

    public static final String importCarTag = "IMPORT_CAR";

    SuperViewPager viewPager;
    ImageView backIcon;
    ImageView downloadIcon;

    private TaoCheImagePagerAdapter pagerAdapter;
    TextView indexText;

    private String fromSource;
    /**
     * Holds the same order as images and is rebuilt in initViews.
     */
    private List<String> imagePaths = new ArrayList<>();
    private List<TaoCheImageBean> images;
    /**
     * Set from images.size() after initViews and read by updateIndexText.
     */
    private int imageCount;
    /**
     * 0-based index of the page currently shown.
     */
    private int currentIndex;
    /**
     * Starts true, so the controls are visible when the screen opens.
     */
    private boolean toolbarVisible = true;

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    /**
     * A null list is logged and null is returned, so the caller must check the result before
     * starting it. The cast requires the list to actually be an ArrayList, otherwise it throws
     * ClassCastException.
     */
    public static Intent createIntent(Activity context, List<TaoCheImageBean> imgs, int index) {
        if (imgs == null) {
            YLog.error("mImgs is empty!");
            return null;
        }

        Intent intent = new Intent(context, ImportImageDetailActivity.class);
        intent.putParcelableArrayListExtra("imageurl", (ArrayList<? extends Parcelable>) imgs);
        intent.putExtra("index", index);
        return intent;
    }

    /**
     * Same as above, but also stores the "from" string, which onCreate reads into fromSource.
     */
    public static Intent createIntent(Activity context, List<TaoCheImageBean> imgs, int index, String from) {
        if (imgs == null) {
            YLog.error("mImgs is empty!");
            return null;
        }

        Intent intent = new Intent(context, ImportImageDetailActivity.class);
        intent.putParcelableArrayListExtra("imageurl", (ArrayList<? extends Parcelable>) imgs);
        intent.putExtra("index", index);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this and the fullscreen
        // flags run before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Falls back to page 0 when no index was passed.
        currentIndex = getIntent().getIntExtra("index", 0);
        fromSource = getIntent().getStringExtra("from");
        images = getIntent().getParcelableArrayListExtra("imageurl");

        // Closes before setContentView and initViews when the list is missing, so no views are
        // looked up. The finish override below still plays the fade.
        if (images == null) {
            YLog.error("mImgs is empty!");
            finish();
            return;
        }

        setContentView(R.layout.carmodel_activity_import_image_detail);
        overridePendingTransition(R.anim.carmodel_anim_alpha_in, R.anim.carmodel_anim_alpha_out);
        initViews();
        // Set before a page is selected, because setCurrentItem fires onPageSelected, which
        // formats the counter with imageCount.
        imageCount = images.size();

        // Only a start index from 1 to count-1 changes the page, and that page change draws the
        // counter. Otherwise the pager stays on page 0 with no page change, so the counter is
        // drawn directly; for example, index 7 with 5 images resets to 0 and shows "1/5".
        if (currentIndex > 0 && currentIndex < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(currentIndex);
        } else {
            currentIndex = 0;
            updateIndexText();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Casts each view to its expected type and clears imagePaths before refilling it, so a
     * repeated call does not duplicate entries.
     */
    private void initViews() {
        viewPager = (SuperViewPager) findViewById(R.id.car_view_pager);
        backIcon = (ImageView) findViewById(R.id.back_icon);
        downloadIcon = (ImageView) findViewById(R.id.download_icon);
        indexText = (TextView) findViewById(R.id.index_text);
        backIcon.setOnClickListener(this);
        downloadIcon.setOnClickListener(this);

        imagePaths.clear();

        for (int i = 0; i < images.size(); i++) {
            imagePaths.add(images.get(i).imgPath);
        }

        pagerAdapter = new TaoCheImagePagerAdapter(ImportImageDetailActivity.this);
        pagerAdapter.setImageUrls(imagePaths);
        pagerAdapter.setListener(ImportImageDetailActivity.this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        YLog.debug((Object) "onConfigurationChanged");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentIndex in step with the pager so the counter reflects the page shown.
        currentIndex = position;
        updateIndexText();
    }

    private void updateIndexText() {
        // An empty list or an out-of-range index leaves the counter text as it was.
        if (CollectionUtils.isEmpty(images)
                || currentIndex > images.size() - 1 || currentIndex < 0) {
            return;
        }
        SpannableString index = new SpannableString(
                String.format(indexFormat, currentIndex + 1, imageCount));
        indexText.setText(index);
        // Visibility follows toolbarVisible, so a page change while the controls are hidden
        // updates the text but keeps the counter hidden.
        indexText.setVisibility(toolbarVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Every finish, whether from the back icon or a missing list, plays the fade transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.carmodel_anim_alpha_in, R.anim.carmodel_anim_alpha_out);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.download_icon) {
            // Reads the pager's own current item rather than currentIndex and checks its bounds
            // before using it.
            int curPosition = viewPager.getCurrentItem();
            if (CollectionUtils.isEmpty(images)
                    || curPosition > images.size() - 1 || curPosition < 0) {
                return;
            }
            String url = images.get(curPosition).imgPath;
            // Every literal "{0}" in the path becomes "16" before loading; a path without it is
            // used unchanged. The outcome is reported with a success or failure toast.
            url = url.replace("{0}", "16");
            ImageLoader3.load(url).init(ImportImageDetailActivity.this, new SaveCallback() {
                @Override
                public void onError() {
                    ToastUtils.show("下载失败");
                }

                @Override
                public void onSuccess(String path) {
                    ToastUtils.show("下载成功");
                }
            });
        } else if (id == R.id.back_icon) {
            ImportImageDetailActivity.this.finish();
        }
    }

    /**
     * The tapped position is ignored; each tap flips toolbarVisible and hides or shows all three
     * controls.
     */
    @Override
    public void onPageClick(int position) {
        if (toolbarVisible) {
            toolbarVisible = false;
            hideChrome();
        } else {
            toolbarVisible = true;
            showChrome();
        }
    }

    /**
     * Redraws the counter for the current page once it becomes visible again.
     */
    private void showChrome() {
        backIcon.setVisibility(View.VISIBLE);
        indexText.setVisibility(View.VISIBLE);
        downloadIcon.setVisibility(View.VISIBLE);
        updateIndexText();
    }

    private void hideChrome() {
        backIcon.setVisibility(View.GONE);
        indexText.setVisibility(View.GONE);
        downloadIcon.setVisibility(View.GONE);
    }
}
