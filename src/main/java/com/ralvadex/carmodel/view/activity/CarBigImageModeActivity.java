/*
 * Shows a full-screen pager of related car photos, opened on one photo and extended with more
 * pages as the user swipes toward either end. The photo and model ids come from the launch intent;
 * the first request goes through the presenter, and each response arrives in onRequestSuccess with
 * a tag that picks whether the list is filled, prepended or appended. After each page change,
 * prefetchAdjacentPages binds the caption for the current photo and, at the first or last loaded
 * photo, asks the presenter for the adjoining page or album. The isRequesting flag links the
 * request callbacks to that method, so a new request waits until the current one finishes. Clicks
 * on the overlay save the image or open the editor's homepage, the dealer detail screen or the
 * price-inquiry flow for the photo in view.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CarBigImagePresenter;
import carmodel.presenter.ImageLoader;
import carmodel.presenter.SaveCallback;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarBigImagePagerAdapter;
import com.ralvadex.carmodel.bean.CarRelatedBigImageBean;
import com.ralvadex.carmodel.bean.CarRelatedBigImageResponseBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventorUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ClueLauncher;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.library.ylog.YLog;

import java.util.HashMap;
import java.util.List;

/**
 * 车模块相关大图模式
 */
public class CarBigImageModeActivity extends BaseCarModelActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Request tags passed to the presenter and handed back to onRequestSuccess and onRequestFail,
     * where they choose which branch handles the response.
     */
    private static final String FIRST_REQUEST_TAG = "S_TAG_FIRST_REQUEST";
    private static final String PRE_DATA_TAG = "S_TAG_REQUEST_PRE_DATA";
    private static final String NEXT_DATA_TAG = "S_TAG_REQUEST_NEXT_DATA";
    private ViewPager viewPager;
    private CarBigImagePagerAdapter pagerAdapter;
    private ImageView downloadIcon;
    private TextView indexText;
    private ImageView userImage, userVLogo;
    private TextView dealerNameText, userNameText, askPriceText, dealPriceText;
    private String TAG = "CarBigImageModeActivity";
    private String photoId;
    private String modelId;
    /**
     * Set by onRequestStart and cleared on success or failure; while it is true,
     * prefetchAdjacentPages still binds the caption but sends no new request.
     */
    private boolean isRequesting = false;
    /**
     * Written only in onConfigurationChanged and read by buildShotByText to pick the colour of the
     * dealer prefix.
     */
    private boolean isLandscape = false;

    /**
     * Both factory hooks build a new CarBigImagePresenter on each call rather than sharing one
     * instance.
     */
    @Override
    public BasePresenter createPresenter() {
        return createCarBigImagePresenter();
    }

    @Override
    public Object createPresenterObject() {
        return createCarBigImagePresenter();
    }

    /**
     * The extras use the same ApiParams keys that initIntentData reads back, so callers should
     * build the launch intent here.
     */
    public static Intent newIntent(Context context, String photoId, String modelId) {
        Intent intent = new Intent(context, CarBigImageModeActivity.class);
        intent.putExtra(ApiParams.photoIdPascalParam, photoId);
        intent.putExtra(ApiParams.modelIdPascalParam, modelId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before any content view is set, so this runs ahead
        // of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_big_image_mode);
        // Uses the same fade pair as finish, so the screen fades both in and out.
        overridePendingTransition(R.anim.carmodel_anim_alpha_in, R.anim.carmodel_anim_alpha_out);
        // The views and adapter must exist before initIntentData sends the first request, because
        // the response writes into the pager.
        initViews();
        initIntentData();
        //埋点上报页面参数
        HashMap<String, Object> map = new HashMap<>();
        map.put("pid", photoId);
        map.put("dtype", "car_image");
        Eventor.setPageParams(map);
    }

    private void initIntentData() {

        photoId = getIntent().getStringExtra(ApiParams.photoIdPascalParam);
        modelId = getIntent().getStringExtra(ApiParams.modelIdPascalParam);
        // Both ids are required; if either is missing, a toast is shown and the activity finishes
        // without sending any request.
        if (StringUtils.isEmpty(photoId) || StringUtils.isEmpty(modelId)) {
            ToastUtils.show("photoId或modelId为空");
            finish();
        } else {
            requestFirstPage();
        }
    }

    /**
     * Builds the parameters for the first load; its response is handled by the FIRST_REQUEST_TAG
     * branch of onRequestSuccess.
     */
    private void requestFirstPage() {
        RequestParams2 params = new RequestParams2();
        params.put("photoId", photoId);
        params.put(ApiParams.modelIdPascalParam, modelId);
        params.put("version", "1.2");
        params.put("pagesize", 9999);
        ((CarBigImagePresenter) presenter).loadRelatedList(FIRST_REQUEST_TAG, params.getParams());
    }

    /**
     * The adapter is attached while still empty; data is set later from the first response. The
     * price label has no click listener and only shows text.
     */
    private void initViews() {
        viewPager = findViewById(R.id.car_view_pager);
        downloadIcon = findViewById(R.id.download_icon);
        downloadIcon.setOnClickListener(this);
        indexText = findViewById(R.id.index_text);
        viewPager.setAdapter(getPagerAdapter());

        //底部相关信息
        userImage = findViewById(R.id.carmodel_user_image);
        userVLogo = findViewById(R.id.carmodel_user_v_logo);
        dealerNameText = findViewById(R.id.carmodel_dealer_name);
        userNameText = findViewById(R.id.carmodel_user_name);
        askPriceText = findViewById(R.id.carmodel_ask_price);
        dealPriceText = findViewById(R.id.carmodel_deal_price);
        userImage.setOnClickListener(this);
        userNameText.setOnClickListener(this);
        dealerNameText.setOnClickListener(this);
        askPriceText.setOnClickListener(this);
    }

    /**
     * Creates the adapter lazily and returns the same instance afterwards, so re-attaching it to
     * the pager keeps the loaded images.
     */
    public CarBigImagePagerAdapter getPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new CarBigImagePagerAdapter(this);
        }
        return pagerAdapter;
    }

    public CarBigImagePresenter createCarBigImagePresenter() {
        return new CarBigImagePresenter(this);
    }

    @Override
    public void onRequestStart(String requestTag) {
        isRequesting = true;
    }

    @Override
    public void onRequestSuccess(String requestTag, Object response) {
        isRequesting = false;
        CarRelatedBigImageResponseBean bigImageResponseBean = (CarRelatedBigImageResponseBean) response;
        Boolean isSuccessData = ((CarBigImagePresenter) presenter).applyAlbumInfo(bigImageResponseBean);
        switch (requestTag) {
            case FIRST_REQUEST_TAG:
                if (isSuccessData) {
                    List<CarRelatedBigImageBean> photoList = bigImageResponseBean.getList();
                    getPagerAdapter().setImages(photoList);
                    // indexOfPhoto returns -1 when the requested photo is not in the returned
                    // list.
                    int index = ((CarBigImagePresenter) presenter).indexOfPhoto(photoId, bigImageResponseBean.getList());
                    if (index != -1) {
                        // The jump happens before this activity is registered as a page listener,
                        // so it fires no onPageSelected; caption binding and prefetch for the
                        // start page are done by hand on the next line instead.
                        viewPager.setCurrentItem(index, false);
                        prefetchAdjacentPages(photoList, viewPager.getAdapter().getCount(), index);
                        viewPager.addOnPageChangeListener(CarBigImageModeActivity.this);
                    } else {
                        // When the photo is missing, the pager stays on item 0 and only its
                        // caption is bound; no prefetch runs until the user swipes.
                        viewPager.addOnPageChangeListener(CarBigImageModeActivity.this);
                        CarRelatedBigImageBean bigImageBean = photoList.get(0);
                        bindPhotoInfo(bigImageBean.getPhotoIndex(), bigImageBean.getCount(), bigImageBean);
                    }
                }
                break;
            case PRE_DATA_TAG:
                if (isSuccessData) {
                    prependPrevPage(bigImageResponseBean.getList());
                }
                break;
            case NEXT_DATA_TAG:
                if (isSuccessData) {
                    appendNextPage(bigImageResponseBean.getList());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 向右滑动，获取下一页数据后回调
     *
     * @param photoList
     */
    private void appendNextPage(List<CarRelatedBigImageBean> photoList) {
        // The id of the photo in view is saved before merging so the same photo can be found again
        // afterwards. Appending leaves earlier positions unchanged, so the lookup normally returns
        // the same index.
        int currentIndex = viewPager.getCurrentItem();
        int curAlbumId = getPagerAdapter().getImages().get(currentIndex).getPhotoId();
        ((CarBigImagePresenter) presenter).appendImages(getPagerAdapter(), photoList);
        getPagerAdapter().notifyDataSetChanged();
        // The int id is turned into text because indexOfPhoto compares it with string ids, like
        // the photoId from the intent.
        int newIndex = ((CarBigImagePresenter) presenter).indexOfPhoto("" + curAlbumId, getPagerAdapter().getImages());
        if (newIndex != -1) {
            viewPager.setCurrentItem(newIndex, false);
        }
    }

    /**
     * 向左滑动，获取上一页数据后回调
     *
     * @param photoList
     */
    private void prependPrevPage(List<CarRelatedBigImageBean> photoList) {
        // Prepending moves every loaded photo. For example, if the user is on item 0 and 8 photos
        // are added in front, that photo is now at 8, and it is looked up again by id.
        int currentIndex = viewPager.getCurrentItem();
        int curAlbumId = getPagerAdapter().getImages().get(currentIndex).getPhotoId();
        ((CarBigImagePresenter) presenter).prependImages(getPagerAdapter(), photoList);
        // Re-attaching the adapter rebuilds the pages but resets the pager to its first item, so
        // the setCurrentItem below is needed to stay on the same photo. When the position changes,
        // the listener's onPageSelected runs again for that photo.
        viewPager.setAdapter(getPagerAdapter());
        int newIndex = ((CarBigImagePresenter) presenter).indexOfPhoto("" + curAlbumId, getPagerAdapter().getImages());
        if (newIndex != -1) {
            viewPager.setCurrentItem(newIndex, false);
        }
    }

    @Override
    public void onRequestFail(String requestTag, Throwable throwable) {
        // Clearing the flag lets the next page change retry the request. A failed first request
        // leaves the pager empty and shows a toast.
        isRequesting = false;
        // Only a failed first load shows a toast; previous- and next-page failures change nothing
        // on screen.
        switch (requestTag) {
            case FIRST_REQUEST_TAG:
                ToastUtils.show("加载失败");
                break;
        }

    }

    /**
     * The caption is bound first, even while a request is pending; the fetch logic below runs only
     * at the first loaded item (index 0) or the last one (index size - 1), and middle items
     * trigger nothing.
     */
    private void prefetchAdjacentPages(List<CarRelatedBigImageBean> photoList, int size, int index) {
        CarRelatedBigImageBean bigImageBean = photoList.get(index);
        bindPhotoInfo(bigImageBean.getPhotoIndex(), bigImageBean.getCount(), photoList.get(index));
        if (isRequesting)
            return;
        int photoIndex = bigImageBean.getPhotoIndex();
        int albumIndex = bigImageBean.getCurrentAlbumIndexInTotalAlbum();
        int currentReqAlbumIndex;
        int albumSize = bigImageBean.getTotalAlbumCount();
        int currentReqIndexInAlbum = bigImageBean.getPageIndex();
        int curAlbumCount = bigImageBean.getCount();

        // At the first loaded photo: if it is among the first four of its album (photoIndex below
        // 4), the previous album is requested with page -1, unless this is album 0. Otherwise the
        // previous page of the same album is requested, floored at 1: page 3 asks for 2, and page
        // 1 asks for 1 again. With a single loaded photo only this branch runs.
        if (index < 1) {
            //handle the current page is first page
            if (photoIndex < 4) {
                // fetch the previous album and 上一组的最后一页
                if (albumIndex > 0) {
                    //表示有上一组，当前不是第一组
                    currentReqAlbumIndex = albumIndex - 1;
                    ((CarBigImagePresenter) presenter).loadRelatedImages(PRE_DATA_TAG, modelId, -1, currentReqAlbumIndex);
                }
            } else {
                // fetch the previous index in the same album
                currentReqIndexInAlbum = currentReqIndexInAlbum <= 1 ? 1 : currentReqIndexInAlbum - 1;
                currentReqAlbumIndex = albumIndex;
                ((CarBigImagePresenter) presenter).loadRelatedImages(PRE_DATA_TAG, modelId, currentReqIndexInAlbum, currentReqAlbumIndex);
            }
        } else if (index >= size - 1) {
            //当前是已加载的最后一张图
            int lastPhotoIndexInCurAlbum = curAlbumCount - 3;
            // At the last loaded photo, the threshold is the album count minus 3. For example,
            // with count 20 it is 17, so photo 18 asks for the next album and photo 12 asks for
            // the next page of this album.
            if (photoIndex >= lastPhotoIndexInCurAlbum) {
                //需要加载下一组，并且不是最后一组
                if (albumIndex != albumSize - 1) {
                    // The next album starts at page 1 and is skipped when the current album is the
                    // last one (albumIndex equals albumSize - 1).
                    currentReqIndexInAlbum = 1;
                    currentReqAlbumIndex = albumIndex + 1;
                    ((CarBigImagePresenter) presenter).refreshRelatedImages(NEXT_DATA_TAG, modelId, currentReqIndexInAlbum, currentReqAlbumIndex);
                }
            } else {
                //需要加载相同组的下一页
                currentReqAlbumIndex = albumIndex;
                ((CarBigImagePresenter) presenter).refreshRelatedImages(NEXT_DATA_TAG, modelId, ++currentReqIndexInAlbum, currentReqAlbumIndex);
            }
        }
    }

    /**
     * Fills the overlay for one photo. Editor fields are hidden when the editor id or name is
     * empty or the id is "0"; that case also hides the dealer name, so the dealer shows only next
     * to an editor.
     */
    private void bindPhotoInfo(int photoIndex, int count, CarRelatedBigImageBean imageBean) {
        indexText.setText(buildIndexSpan(photoIndex, count));
        String avatarUrl = imageBean.getAvatar();
        String editorName = imageBean.getEditorName();
        String editorId = imageBean.getEditorId();
        int editorLevel = imageBean.getEditorLevel();
        String dealerName = imageBean.getDealerName();
        String carPrice = imageBean.getCarPrice();

        if (StringUtils.isEmpty(editorId) || StringUtils.isEmpty(editorName) || "0".equalsIgnoreCase(editorId)) {
            userNameText.setVisibility(View.GONE);
            userImage.setVisibility(View.GONE);
            userVLogo.setVisibility(View.GONE);
            dealerNameText.setVisibility(View.GONE);
        } else {
            userImage.setVisibility(View.VISIBLE);
            userNameText.setVisibility(View.VISIBLE);
            userNameText.setText(editorName);
            ImageLoader.load(avatarUrl).cache(true).into(userImage);
            // Level 0 hides the badge, and levels 1 and 2 pick the yellow or blue badge.
            if (editorLevel == 0) {
                userVLogo.setVisibility(View.GONE);
            } else if (editorLevel == 1) {
                userVLogo.setVisibility(View.VISIBLE);
                userVLogo.setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
            } else if (editorLevel == 2) {
                userVLogo.setVisibility(View.VISIBLE);
                userVLogo.setImageResource(R.drawable.carmodel_user_blue_vip_icon);
            }

            if (StringUtils.isEmpty(dealerName)) {
                dealerNameText.setVisibility(View.GONE);
            } else {
                dealerNameText.setVisibility(View.VISIBLE);
                dealerNameText.setText(buildShotByText(dealerName));
            }
        }
        // The price controls both price views together; only the guide-price view gets text here.
        if (StringUtils.isEmpty(carPrice)) {
            askPriceText.setVisibility(View.GONE);
            dealPriceText.setVisibility(View.GONE);
        } else {
            askPriceText.setVisibility(View.VISIBLE);
            dealPriceText.setVisibility(View.VISIBLE);
            dealPriceText.setText("指导价:" + carPrice);
        }
    }

    /**
     * Enlarges the current number to 20dp. For example, cur 3 and total 12 give "3/12", start 0
     * and end 1; the span always starts at 0 because the text begins with cur.
     */
    private SpannableString buildIndexSpan(int cur, int total) {
        String curIndexStr = cur + "/" + total;
        int startIndex = curIndexStr.indexOf(cur + "");
        int endIndex = startIndex + (cur + "").length();
        return SpanUtils.setAbsoluteSize(curIndexStr, startIndex, endIndex, CommonUtils.dpToPx(20.0F));
    }


    private SpannableString buildShotByText(String shotBy) {

        // Colours only the first two characters, the prefix before the space, and uses the light
        // shade in landscape.
        return SpanUtils.setForegroundColor("摄于 " + shotBy, 0, 2, getResources().getColor(isLandscape ? R.color.carmodel_c_f8f8f8 : R.color.carmodel_c_A7A7A7));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The position is read first because setAdapter resets the pager to its first item; it is
        // restored after the adapter is re-attached in full-screen or normal mode.
        int curItem = viewPager.getCurrentItem();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            getPagerAdapter().setFullScreen(true);
        } else {
            isLandscape = false;
            getPagerAdapter().setFullScreen(false);
        }
        viewPager.setAdapter(getPagerAdapter());
        viewPager.setCurrentItem(curItem, false);
    }

    /**
     * Each branch first checks that the current item is inside the image list, so nothing happens
     * before data has loaded.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.download_icon) {
            int curItem = viewPager.getCurrentItem();
            if (getPagerAdapter().getImages() != null && getPagerAdapter().getImages().size() > 0 && curItem >= 0 && curItem < getPagerAdapter().getImages().size()) {
                // The "{0}" placeholder in the photo URL is filled in before the image is saved,
                // and the result is reported by toast.
                String curImageUrl = getPagerAdapter().getImages().get(curItem).getPhotoUrl().replace("{0}", "" + 16);
                ImageLoader.load(curImageUrl).save(this, new SaveCallback() {
                    @Override
                    public void onSuccess(String path) {
                        ToastUtils.show("下载成功");
                    }

                    @Override
                    public void onError() {
                        ToastUtils.show("下载失败");
                    }
                });
            }
        } else if (id == R.id.carmodel_user_image || id == R.id.carmodel_user_name) {
            int curItem = viewPager.getCurrentItem();
            if (getPagerAdapter().getImages() != null && getPagerAdapter().getImages().size() > 0 && curItem >= 0 && curItem < getPagerAdapter().getImages().size()) {
                String userId = getPagerAdapter().getImages().get(curItem).getEditorId();
                if (StringUtils.isEmpty(userId)) {
                    ToastUtils.show("未获取到用户Id");
                } else {
                    EventorUtils.trackClick("touxiangtupian");
                    // The editor id must be numeric text, since it is parsed with Integer.valueOf.
                    CarModuleRouter.openPersonalHomepage(this, 1, Integer.valueOf(StrUtils.orEmpty(userId)));
                }
            }
        } else if (id == R.id.carmodel_dealer_name) {
            int curItem = viewPager.getCurrentItem();
            if (getPagerAdapter().getImages() != null && getPagerAdapter().getImages().size() > 0 && curItem >= 0 && curItem < getPagerAdapter().getImages().size()) {
                int styleId = getPagerAdapter().getImages().get(curItem).getStyleId();
                String cityId = getPagerAdapter().getImages().get(curItem).getCityId();
                String dealerId = getPagerAdapter().getImages().get(curItem).getDealerId();
                if (StringUtils.isEmpty(dealerId)) {
                    ToastUtils.show("未获取到经销商Id");
                    return;
                }
                // Dealer id, a non-zero style id and a city id are each required; the first one
                // missing shows its own toast and stops. The model id passed on is the activity's,
                // taken from the intent.
                if (styleId == 0) {
                    ToastUtils.show("未获取到车款Id");
                    return;
                }
                if (StringUtils.isEmpty(cityId)) {
                    ToastUtils.show("未获取到cityId");
                    return;
                }
                EventorUtils.trackClick("jingxiaoshang");
                startActivity(CarDealerDetailActivity.createIntent(CarBigImageModeActivity.this, 2, cityId, styleId + "", Integer.valueOf(dealerId), modelId));
            }
        } else if (id == R.id.carmodel_ask_price) {
            int curItem = viewPager.getCurrentItem();
            if (getPagerAdapter().getImages() != null && getPagerAdapter().getImages().size() > 0 && curItem >= 0 && curItem < getPagerAdapter().getImages().size()) {
                int styleId = getPagerAdapter().getImages().get(curItem).getStyleId();
                String dealerId = getPagerAdapter().getImages().get(curItem).getDealerId();
                // This local modelId hides the field, so the inquiry uses the photo's own model
                // id; a style id of 0 is sent as an empty string.
                String modelId = getPagerAdapter().getImages().get(curItem).getModelId();
                if (StringUtils.isEmpty(dealerId)) {
                    ToastUtils.show("未获取到经销商Id");
                    return;
                }
                EventorUtils.trackClickWithRef("xundijia", modelId);
                ClueLauncher.startClueActivity(
                        CarBigImageModeActivity.this,
                        StrUtils.orEmpty(modelId),
                        styleId == 0 ? "" : styleId + "",
                        "xundijia",
                        "tupianxiangqingye",
                        ""
                );

            }
        }


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs on every page change after the first load; it drives prefetch and caption binding, then
     * reports the photo id and its index as a click event.
     */
    @Override
    public void onPageSelected(int position) {
        List<CarRelatedBigImageBean> photoList = getPagerAdapter().getImages();
        if (photoList != null && photoList.size() > 0 && photoList.size() > position) {
            prefetchAdjacentPages(photoList, photoList.size(), position);
            CarRelatedBigImageBean bigImageBean = photoList.get(position);
            HashMap<String, String> map = new HashMap<>();
            map.put("cid", "" + bigImageBean.getPhotoId());
            map.put("cpos", "" + bigImageBean.getPhotoIndex());
            new EventorUtils.EventorBuilder()
                    .setEventType(Eventor.Type.CLICK)
                    .setTitle("tupianquyu")
                    .setRefType("car_image")
                    .setFromPage("chexingtuji")
                    .setRefId(StrUtils.orEmpty("" + bigImageBean.getStyleId()))
                    .setExtraParams(map)
                    .build()
                    .reportEvent();
        }
        YLog.debug("onPageSelectedTest", "滑动的position" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so that closing uses the same fade as opening.
        overridePendingTransition(R.anim.carmodel_anim_alpha_in, R.anim.carmodel_anim_alpha_out);
    }
}
