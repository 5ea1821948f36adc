/*
 * Full-screen image gallery for review photos. launch rewrites each URL through ImageUrlHelper and
 * puts the list, start index, download flag and serial, car and topic ids into the intent, and
 * onCreate reads them back. onCreate builds a GalleryFragmentAdapter on a swipeable pager and
 * keeps currentIndex in step with the pager, so the index text, description and download target
 * follow the visible page. It also requests a dealer price for the city, serial and car, and shows
 * the ask-price strip only when a price comes back. The download button saves the current image
 * once the storage permissions are granted.
 */
package com.ralvadex.interaction_evaluation.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import core.LoginHelper;
import bdp.RequestCallback;
import bdp.RequestParamsBuilder;
import bdp.SerialUtils;

import com.ralvadex.data.Eventor;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.DealerPriceBean;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.interaction_evaluation.utils.ImageUrlHelper;
import com.ralvadex.interaction_evaluation.utils.LocationUtils;
import com.ralvadex.interaction_evaluation.utils.TrackUtils;
import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import carmodel.presenter.PermissionCallback;
import com.ralvadex.libcommon.permission.PermissionHelper;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libgallery.adapter.GalleryFragmentAdapter;
import com.ralvadex.libgallery.imp.ImageInfoImp;
import com.ralvadex.libgallery.widget.ImageDescLayout;
import com.ralvadex.libgallery.widget.MutipleTouchViewPager;
import com.drarono.library.ylog.Logger;
import com.drarono.root.image.ImageDownloadCallback;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarAppraiseImageDetailActivity extends BaseInteractionActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Intent and bundle keys. launch writes every extra except KEY_BUNDLE; onCreate reads KEY_INFO
     * from that nested bundle as a serialized list of ImageInfoImp.
     */
    private static final String KEY_INFO = "key_info";
    private static final String KEY_INDEX = "key_index";
    private static final String KEY_BUNDLE = "key_bundle";
    private static final String KEY_SERIAL_ID = "KEY_SERIALID";
    private static final String KEY_CAR_ID = "KEY_CARID";
    private static final String KEY_TOPIC_ID = "KEY_TOPICID";
    private static final String KEY_IMGS = "key_imgs";
    private static final String KEY_SHOW_DOWNLOAD = "key_show_download";
    /**
     * Page counter pattern, current page then total; for the third of ten images it yields "3 |
     * 10".
     */
    private static final String PAGE_INDEX_FORMAT = "%d | %d";
    /**
     * The same tag identifies the dealer-price request and is also passed to RequestParamsBuilder
     * to build its parameters.
     */
    private static final String TAG_GET_DEALER_PRICE = "S_TAG_GET_DEALER_PRICE";

    MutipleTouchViewPager viewPager;
    TextView indexText;
    ImageDescLayout descLayout;
    /**
     * Total shown in the counter, taken from imageUrls when present and from imageInfos otherwise.
     */
    protected int imageCount;
    /**
     * Zero-based position of the visible page; onPageSelected overwrites it, and the counter,
     * description and download all read it.
     */
    protected int currentIndex;
    protected List<String> imageUrls;
    protected ArrayList<ImageInfoImp> imageInfos;
    protected GalleryFragmentAdapter adapter;
    /**
     * onCreate overwrites it from the intent, and a missing extra also yields true.
     */
    protected boolean showDownload = true;

    /**
     * Returns without starting anything when urls is null. Each entry of the caller's list is
     * replaced in place by its converted form, so the caller also holds the converted URLs
     * afterwards.
     */
    public static void launch(Activity activity, ArrayList<String> urls, int currentIndex, boolean showDownload, String serialid, String carId, String topicId) {
        if (urls == null)
            return;

        if (!CollectionUtils.isEmpty(urls)) {
            for (int i = 0; i < urls.size(); i++) {
                urls.set(i, ImageUrlHelper.convertUrl(activity,urls.get(i)));
            }
        }

        Intent it = new Intent(activity, CarAppraiseImageDetailActivity.class);
        it.putStringArrayListExtra(KEY_IMGS, urls);
        it.putExtra(KEY_INDEX, currentIndex);
        it.putExtra(KEY_SHOW_DOWNLOAD, showDownload);
        it.putExtra(KEY_SERIAL_ID, serialid);
        it.putExtra(KEY_CAR_ID, carId);
        it.putExtra(KEY_TOPIC_ID, topicId);
        activity.startActivity(it);
    }

    public String topicId;
    public String carId;
    public String serialId;

    private TextView askPriceView, showTextView, showPriceView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature and the fullscreen flag are set before super.onCreate, because a
        // window feature cannot be requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        topicId = getIntent().getStringExtra(KEY_TOPIC_ID);


        // Page parameters pair the topic id from the intent with a fixed reftype, and are handed
        // to Eventor before any view is built.
        Map<String, Object> params = new HashMap<>();
        params.put("refid",topicId);
        params.put("reftype","koubei");

        Eventor.putPageParams(params);

        imageUrls = getIntent().getStringArrayListExtra(KEY_IMGS);
        serialId = getIntent().getStringExtra(KEY_SERIAL_ID);
        carId = getIntent().getStringExtra(KEY_CAR_ID);
        showDownload = getIntent().getBooleanExtra(KEY_SHOW_DOWNLOAD, true);
        Bundle bd = getIntent().getBundleExtra(KEY_BUNDLE);

        // Only a caller that supplies KEY_BUNDLE fills imageInfos; launch does not, so when
        // started through launch the pager is driven by imageUrls alone.
        if (null != bd) {
            this.imageInfos = (ArrayList<ImageInfoImp>) bd.getSerializable(KEY_INFO);
        }
        // With neither source there is nothing to page through, so the activity closes before any
        // view is touched.
        if (imageInfos == null && imageUrls == null) {
            finish();
            return;
        }
        currentIndex = getIntent().getIntExtra(KEY_INDEX, 0);
        // initViews must run before the getCount call below, because it creates the adapter.
        initViews();
        // imageUrls takes priority when both sources exist; the null check above guarantees that
        // at least one of them is non-null here.
        if (imageUrls != null) {
            imageCount = imageUrls.size();
        } else {
            imageCount = imageInfos.size();
        }
        // An index of 0, a negative index or one at or past the adapter's count takes the else
        // branch instead of moving the pager.
        if (currentIndex > 0 && currentIndex < adapter.getCount()) {
            viewPager.setCurrentItem(currentIndex);
        } else {
            // setCurrentItem does not fire onPageSelected for the first page, so update manually
            updateIndexText();
            updateDescription();
        }
        // Runs after serialId and carId have been read, since both feed the request parameters.
        loadDealerPrice();
    }

    /**
     * Wires the download icon, the close icon and the ask-price label to onClick, and hands both
     * image sources to the adapter, whose close callback finishes the activity. The price views
     * are only looked up here; their visibility changes when the dealer-price response arrives.
     */
    protected void initViews() {
        findViewById(R.id.download_icon).setVisibility(showDownload ? View.VISIBLE : View.GONE);
        findViewById(R.id.download_icon).setOnClickListener(this);
        adapter = new GalleryFragmentAdapter(this.imageUrls, this.imageInfos, this, new GalleryFragmentAdapter.OnCloseListener() {
            @Override
            public void onClose() {
                CarAppraiseImageDetailActivity.this.finish();
            }
        });
        indexText = (TextView) findViewById(R.id.tv_index);
        descLayout = (ImageDescLayout) findViewById(R.id.desc_layout);
        viewPager = (MutipleTouchViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        askPriceView = (TextView) findViewById(R.id.tv_ask_price);
        showTextView = (TextView) findViewById(R.id.tv_show_text);
        showPriceView = (TextView) findViewById(R.id.tv_show_price);

        askPriceView.setOnClickListener(this);
        findViewById(R.id.close_icon).setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_evaluation_gallery_activity_main;
    }


    /**
     * The success callback shows the ask-price button, title and price only when the response is a
     * DealerPriceBean with a non-empty price; any other response hides all three. A failure leaves
     * them as they were, and canReceive reports false once the activity is finishing.
     */
    public void loadDealerPrice() {
        com.ralvadex.libcommon.net.RequestManager.request(TAG_GET_DEALER_PRICE, new RequestParamsBuilder().build(TAG_GET_DEALER_PRICE, LocationUtils.getCityId(), serialId, carId), new RequestCallback() {
            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag, Object o) {

                if (o != null && o instanceof DealerPriceBean) {
                    DealerPriceBean dealerPriceBean = (DealerPriceBean) o;
                    if (!TextUtils.isEmpty(dealerPriceBean.price)) {
                        if (null != askPriceView) {
                            askPriceView.setVisibility(View.VISIBLE);
                        }

                        if (null != showTextView) {
                            showTextView.setVisibility(View.VISIBLE);
                            showTextView.setText(SerialUtils.formatText(dealerPriceBean.title));
                        }
                        if (null != showPriceView) {
                            showPriceView.setVisibility(View.VISIBLE);
                            showPriceView.setText(SerialUtils.formatText(dealerPriceBean.price));
                        }

                    } else {
                        if (null != askPriceView) {
                            askPriceView.setVisibility(View.GONE);
                        }

                        if (null != showTextView) {
                            showTextView.setVisibility(View.GONE);
                        }
                        if (null != showPriceView) {
                            showPriceView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (null != askPriceView) {
                        askPriceView.setVisibility(View.GONE);
                    }

                    if (null != showTextView) {
                        showTextView.setVisibility(View.GONE);
                    }
                    if (null != showPriceView) {
                        showPriceView.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void onRequestFail(String tag, Throwable throwable) {

            }

            @Override
            public boolean canReceive() {
                return (!CarAppraiseImageDetailActivity.this.isFinishing());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id: ask-price opens the price inquiry through LoginHelper and records
        // a click event, the close icon finishes, and the download icon goes through the
        // permission check.
        int i = v.getId();
        if (i == R.id.tv_ask_price) {
            LoginHelper.startAskPrice(this, serialId, carId, "xundijia", "dianpingdatuye", "difu");
            TrackUtils.trackClick("xundijia", "dianpingchakandatu", SerialUtils.formatText(serialId), "car_model");
        } else if (i == R.id.close_icon) {
            finish();
        } else if (i == R.id.download_icon) {
            checkPermissionAndDownload();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.log((Object) "onConfigurationChanged");
    }

    /**
     * The white span covers only the digits of the one-based page number. For page 10 of 12 the
     * text is "10 | 12" and the span covers characters 0 to 2, so the separator and total keep the
     * view's own color.
     */
    protected void updateIndexText() {
        int showIndex = currentIndex + 1;
        SpannableString ss = new SpannableString(String.format(PAGE_INDEX_FORMAT, currentIndex + 1, imageCount));
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.interaction_evaluation_FFFFFF)), 0, String.valueOf(showIndex).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        indexText.setText(ss);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored first because both update methods read currentIndex.
        this.currentIndex = position;
        updateIndexText();
        updateDescription();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Descriptions exist only when imageInfos was supplied; with URLs alone the description layout
     * is never set.
     */
    protected void updateDescription() {
        if (imageInfos != null && !imageInfos.isEmpty()) {
            descLayout.setImgDesc(imageInfos.get(currentIndex).getDescs());
        }
    }

    /**
     * Both storage permissions are needed. When either is missing, both are requested: onGranted
     * runs the download and a denial only shows a toast.
     */
    protected void checkPermissionAndDownload() {
        if (PermissionHelper.with(this).hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadImage();
        } else {
            PermissionHelper.with(this).request(new PermissionCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    downloadImage();
                }

                @Override
                public void onDenied(List<String> permissions) {
                    ToastUtils.showToast("请开启权限");
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Asks the adapter for the URL at the visible position, so it follows currentIndex as kept by
     * onPageSelected.
     */
    protected String getCurrentImageUrl() {
        return adapter.getImageUrl(currentIndex);
    }

    /**
     * Downloads the current page's image; the callback only reports the outcome with a toast,
     * either on failure or after the file is saved.
     */
    public void downloadImage() {
        ImageLoader.load(getCurrentImageUrl()).download(this, new ImageDownloadCallback() {
            @Override
            public void onFailure() {
                ToastUtils.showToast("下载失败");
            }

            @Override
            public void onSuccess(String file) {
                ToastUtils.showToast("已保存至系统相册");
            }
        });
    }

}
