/*
 * Hosts a seven-tab pager of media pages for one car model: three filterable image tabs, an
 * image-book page, two more image lists and a VR page, with a bottom price bar beneath them.
 * Launch extras fill the annotated fields. onCreate then asks the presenter for the starting
 * media, builds the shared page arguments, wires the title and colour pickers, and creates the
 * pages in tab order. Picker results come back through onActivityResult, are merged into
 * filterParams, are forwarded to every page and may move the pager. A price request tagged
 * bottomPriceKey decides whether the bottom bar is used, and scroll callbacks from the pages slide
 * it in and out.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CarImageVrPresenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.ImageVideoVrPagerAdapter;
import com.ralvadex.carmodel.bean.BottomPriceBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.fragment.CarImageDetailFragment;
import com.ralvadex.carmodel.view.fragment.CarImageFragment;
import com.ralvadex.carmodel.view.fragment.CarModelNewsImgBookFragment;
import com.ralvadex.carmodel.view.fragment.CarVRDetailFragment;
import com.ralvadex.carmodel.view.fragment.CarVideoDetailFragment;
import com.ralvadex.carmodel.widget.SuperViewPager;
import com.ralvadex.clues.common.PriceAskIntents;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 车型图库
 */
@ActivityRouter(path = "xuanche.caralbum", desc = "车型图库")
public class CarImageVideoVrActivity extends BaseCarModelActivity
        implements View.OnClickListener, CarImageDetailFragment.ScrollListener,
        CarImageFragment.PageListener,
        CarVRDetailFragment.TabVisibilityListener,
        CarVideoDetailFragment.OnScrollDirectionListener,
        OnTabSelectedListener {

    private static final int REQUEST_CODE_CAR = 10086;
    /**
     * Filled from launch extras by the router's param injector. When the key is absent the
     * injector writes null over this default, and initViews and onTabSelected then show the
     * all-styles label instead.
     */
    @IntentParam(key = "carName")
    public String carName = "全部车款";
    /**
     * Currently selected style filter. Several steps turn null into an empty string before it is
     * shown to pickers or passed to pages.
     */
    @IntentParam(key = "styleId")
    public String styleId = "";
    /**
     * Required: initData finishes the activity with a toast when it is empty. The keys "ModelId"
     * and "TypeId" are capitalised and must match the extras the static intent builders put.
     */
    @IntentParam(key = "ModelId")
    String modelId;
    @IntentParam(key = "groupId")
    String groupId;
    /**
     * Media type requested at launch. It is passed with groupId to the presenter's selectMedia,
     * whose result picks the starting tab.
     */
    @IntentParam(key = "TypeId")
    String typeId;
    private ImageView backButton;
    private TextView titleView;
    private TextView colorView;
    /**
     * Current picker filter, handed to both picker activities so they open on the present choice,
     * with insertion order kept. It is seeded with the style id in initViews, replaced wholesale
     * on each OK picker result, and cleared when the page index or the filter tag changes.
     */
    private Map<String, String> filterParams = new LinkedHashMap<>();
    private String searchKeyword = "";
    /**
     * Arguments shared by the pages. Its "onSelectedTag" value seeds each image page, and the
     * whole bundle becomes the VR page's arguments.
     */
    private Bundle fragmentArgs;
    private BpTabIndicator tabIndicator;
    private CarImageFragment imageFragment;
    /**
     * Pager pages in tab order, seven once initViewPager has run. Positions 0-2, 4 and 5 are
     * CarImageDetailFragment, 3 is CarModelNewsImgBookFragment and 6 is CarVRDetailFragment.
     */
    private List<BaseCarModelFragment> fragments; // 所有的Fragment
    private Unbinder unbinder;
    /**
     * Request codes that tell picker results apart. Only styleRequestCode lets the returned style
     * name replace the title.
     */
    private int colorRequestCode = 11, styleRequestCode = 22, thirdRequestCode = 33;
    @BindView(R2.id.vp_content)
    SuperViewPager mVpContent;
    @BindView(R2.id.tvAskPrice)
    TextView mTvAskPrice;
    @BindView(R2.id.tvBottomDesc)
    TextView mTvBottomDesc;
    @BindView(R2.id.tvBottomPrice)
    TextView mTvBottomPrice;
    @BindView(R2.id.llXunDiJia)
    LinearLayout mLlXunDiJia;

    /**
     * Set by the price request, and true only for a non-zero priceType. While it is false, scroll
     * callbacks leave the bottom bar alone and selectTab hides it.
     */
    boolean bottomPriceVisible;
    /**
     * Tag for the bottom price request; onRequestSuccess matches it ignoring case.
     */
    private final String bottomPriceKey = "BOTTOM_PRICE";

    /**
     * Both hold picker result values. They are empty until the first OK result and null if that
     * result lacks their key. Their combination decides which page handleFilterResult shows.
     */
    private String selectedColor = "";
    private String selectedSpec = "";

    /**
     * Builds a fresh CarImageVrPresenter on each call, the same as createPresenter.
     */
    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * Requests the "Image" media type within the given group.
     */
    public static Intent newIntentWithType(Context context, String modelId, String groupId) {
        return newIntentWithGroup(context, modelId, "Image", groupId);
    }

    /**
     * Passes empty type and group strings, so no starting media or group is requested.
     */
    public static Intent newIntent(Context context, String modelId) {
        return newIntentWithGroup(context, modelId, "", "");
    }

    /**
     * Puts the three extras under the keys the injector reads. carName and styleId are not set, so
     * the injector leaves them null.
     */
    public static Intent newIntentWithGroup(Context context, String modelId, String typeId, String groupId) {
        Intent intent = new Intent(context, CarImageVideoVrActivity.class);
        intent.putExtra("ModelId", modelId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("TypeId", typeId);
        return intent;
    }

    /**
     * Opens filtered to one style: the type argument travels as the styleId extra and styleName as
     * carName, which becomes the title. TypeId is not set.
     */
    public static Intent createIntentWithStyle(Context context, String modelId, String groupId, String type, String styleName) {
        Intent intent = new Intent(context, CarImageVideoVrActivity.class);
        intent.putExtra("ModelId", modelId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("styleId", type);
        intent.putExtra("carName", styleName);
        return intent;
    }


    /**
     * Same as createIntentWithStyle, except that it sets TypeId instead of groupId.
     */
    public static Intent newIntentWithStyle(Context context, String modelId, String typeId, String type, String styleName) {
        Intent intent = new Intent(context, CarImageVideoVrActivity.class);
        intent.putExtra("ModelId", modelId);
        intent.putExtra("TypeId", typeId);
        intent.putExtra("styleId", type);
        intent.putExtra("carName", styleName);
        return intent;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_image_vedio_vr_layout);
        // Views are bound here, before initData or anything else touches mVpContent or the price
        // views.
        unbinder = ButterKnife.bind(this);
        // Page-level analytics parameters carry the model id as refid.
        HashMap<String, Object> map = new HashMap<>();
        map.put("refid", modelId);
        Eventor.setPageParams(map);
        // Order matters. initData asks the presenter for the start media and fills fragmentArgs,
        // which initViewPager reads. initViews binds titleView and colorView before any tab
        // callback restyles them.
        initData();
        initViews();
        initViewPager();
        // initViewPager has set tabIndicator by this point. The index the presenter holds after
        // selectMedia becomes the first selected tab.
        if (tabIndicator != null) {
            tabIndicator.setSelection(((CarImageVrPresenter) presenter).getMediaIndex());
        }
        // Ask-price button: logs the click, then opens the price inquiry screen for this model
        // with its source tags.
        mTvAskPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils2.trackClickWithRegionRef("xundijia", "", modelId);
                startActivity(PriceAskIntents.createPriceAskIntent(CarImageVideoVrActivity.this, modelId, "", "xundijia", "tupianye", "difu"));
            }
        });
    }

    private void initData() {
        ((CarImageVrPresenter) presenter).selectMedia(typeId, groupId);
        // finish() only schedules the close; the rest of this method and onCreate still run with
        // the empty id.
        if (TextUtils.isEmpty(modelId)) {
            finish();
            ToastUtils.showToast("车系Id为空");
        }
        // Shared page arguments are the model id, the style id (null turned into empty) and the
        // presenter's current media type. The bottom price request then starts and is answered in
        // onRequestSuccess or onRequestFail.
        fragmentArgs = new Bundle();
        fragmentArgs.putString("ModelId", modelId);
        if (styleId == null) {
            styleId = "";
        }
        fragmentArgs.putString("styleId", styleId);
        // The selected media tag is stored as "onSelectedTag". Every detail
        // fragment factory reads it back as its starting tag.
        fragmentArgs.putString("onSelectedTag", ((CarImageVrPresenter) presenter).getMediaType());
        ((CarImageVrPresenter) presenter).loadSerialPrices(bottomPriceKey, modelId);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.carmodel_iv_back);
        titleView = (TextView) findViewById(R.id.carmodel_tv_clickable_title);
        colorView = (TextView) findViewById(R.id.carmodel_tv_color);

        // An empty or null carName shows the all-styles label; the field itself is left as it is.
        if (TextUtils.isEmpty(carName)) {
            titleView.setText("全部车款");
        } else {
            titleView.setText(carName);
        }
        if (styleId == null) {
            styleId = "";
        }
        // Seeds the filter with the launch style, so the first picker opens on it.
        filterParams.put(ApiParams.styleIdCamelParam, styleId);
        // The style picker's result arrives with styleRequestCode and may retitle the page.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventorUtils2.trackClickWithRegionRef("chekuanshaixuan", "", modelId);
                startActivityForResult(CarImageCarStylePickActivity.createIntent(CarImageVideoVrActivity.this, modelId, filterParams), styleRequestCode);
            }
        });
        // A colour picker click logs two events, then opens the picker with the same filter map.
        colorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventorUtils2.trackClickWithRegionRef("yanseshaixuan", "", modelId);
                EventorUtils2.trackClickWithRegionRef("shaixuan", "", modelId);
                startActivityForResult(CarImageColorPickActivity.createIntent(CarImageVideoVrActivity.this, modelId, filterParams), colorRequestCode);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void initViewPager() {
        // A loop of five builds seven pages. Indexes 0-2 add one image page each. Index 3 adds the
        // image-book page, then the image page for media type 4. Index 4 adds the page for media
        // type 5, then the VR page. Page order must follow the seven tab labels below, since
        // positions double as tab indexes.
        fragments = new ArrayList<>();
        for (int index = 0; index < 5; index++) {
            if (index < 3) {
                if (styleId == null) {
                    styleId = "";
                }
                // Only the first three pages take the style id; the later image pages are built
                // without it.
                CarImageDetailFragment carImageFragment = CarImageDetailFragment.newInstanceWithStyle(((CarImageVrPresenter) presenter).indexToMediaType(index), modelId, fragmentArgs.getString("onSelectedTag", ""), styleId);
                carImageFragment.setScrollListener(this);
                fragments.add(carImageFragment);
            }
            if (index == 3) {
                CarModelNewsImgBookFragment imgBookFragment = CarModelNewsImgBookFragment.newInstance(modelId, 1);
                fragments.add(imgBookFragment);
                CarImageDetailFragment carImageFragment = CarImageDetailFragment.newInstance(((CarImageVrPresenter) presenter).indexToMediaType(4), modelId, fragmentArgs.getString("onSelectedTag", ""));
                carImageFragment.setScrollListener(this);
                fragments.add(carImageFragment);
            } else if (index == 4) {
                // The VR page gets the whole fragmentArgs bundle instead of factory arguments,
                // with this activity as its tab listener.
                CarVRDetailFragment vrDetailFragment = new CarVRDetailFragment();
                vrDetailFragment.setTabListener(this);
                vrDetailFragment.setArguments(fragmentArgs);
                CarImageDetailFragment offDetailFragment = CarImageDetailFragment.newInstance(((CarImageVrPresenter) presenter).indexToMediaType(5), modelId, fragmentArgs.getString("onSelectedTag", ""));
                offDetailFragment.setScrollListener(this);
                fragments.add(offDetailFragment);
                fragments.add(vrDetailFragment);
            }
        }
        ImageVideoVrPagerAdapter viewPagerAdapter = new ImageVideoVrPagerAdapter(getSupportFragmentManager(), fragments);
        mVpContent.setAdapter(viewPagerAdapter);
        // Keeps every page attached, so a page is not recreated when the user switches tabs. This
        // is also why updateFragmentVisibility signals visibility by hand.
        mVpContent.setOffscreenPageLimit(fragments.size());
        mVpContent.setCurrentItem(0);
        // Set up only once. The labels follow page order, so tab n shows fragments.get(n).
        if (tabIndicator == null) {
            tabIndicator = (BpTabIndicator) findViewById(R.id.carmodel_tab_layout);
            tabIndicator.setColors(Color.parseColor("#ffff4b3b"));
            tabIndicator.setViewPager(mVpContent);
            tabIndicator.setOnTabSelectedListener(this);
            tabIndicator.setTabs("外观", "前排", "后排", "视频说明书", "图解", "官方", "超清VR");
        }
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing. On OK the old filter is dropped first, and
        // handleFilterResult refills it only from a non-empty result.
        if (resultCode == RESULT_OK) {
            filterParams.clear();
            handleFilterResult(requestCode, resultCode, data, (Map<String, String>) data.getSerializableExtra("extra_data"));
        }
    }


    /**
     * The picker result keys map to state as follows: colorIdCamelParam (the exterior colour)
     * goes to selectedSpec, innerColorIdParam (the interior colour) to selectedColor, and
     * styleIdCamelParam to styleId. A key absent from the map sets its field to null.
     */
    private void handleFilterResult(int requestCode, int resultCode, Intent data, Map<String, String> results) {
        // A null map leaves the three fields as they were. A non-null map overwrites all three,
        // with null for any key it lacks.
        if (results != null) {
            selectedSpec = results.get(ApiParams.colorIdCamelParam);
            selectedColor = results.get(ApiParams.innerColorIdParam);
            styleId = results.get(ApiParams.styleIdCamelParam);
        }
        // For a non-empty result: update the title, merge the result into filterParams, forward
        // the result to the pages, then choose the page.
        if (results != null && results.size() > 0) {
            // Only the style picker may rename the title, and an empty styleName means all styles.
            // Other pickers keep the current name, falling back to the default when it is empty.
            if (requestCode == styleRequestCode) {
                String styleNameStr = results.get("styleName");
                if (TextUtils.isEmpty(styleNameStr)) {
                    carName = "全部车款";
                } else {
                    carName = "" + styleNameStr;
                }
            } else {
                if (TextUtils.isEmpty(carName)) {
                    carName = "全部车款";
                }
            }
            titleView.setText(carName);
            filterParams.putAll(results);
            // Every page gets the raw result first, so each one has the new filter before the
            // current page is refreshed or the pager moves.
            if (fragments != null && fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).onActivityResult(requestCode, resultCode, data);
                }
                if (styleId == null) {
                    styleId = "";
                }
                // The page is chosen by which picker values are set. Example: with only
                // selectedSpec non-empty while page 2 shows, the pager switches to page 0. With
                // only selectedColor non-empty it switches to page 1. When the pager is already on
                // the target page, that page is refreshed instead. With both set, the current page
                // is refreshed where it is. With neither, the current page is refreshed and the
                // pager returns to page 0. Refreshing calls onTagSelected with the current
                // position's media type and happens only on image pages.
                if (!TextUtils.isEmpty(selectedSpec) && !TextUtils.isEmpty(selectedColor)) {
                    if (fragments.get(mVpContent.getCurrentItem()) instanceof CarImageDetailFragment) {
                        ((CarImageDetailFragment) fragments.get(mVpContent.getCurrentItem())).onTagSelected(((CarImageVrPresenter) presenter).indexToMediaType(mVpContent.getCurrentItem()));
                    }
                } else if (!TextUtils.isEmpty(selectedSpec) && TextUtils.isEmpty(selectedColor)) {
                    if (mVpContent.getCurrentItem() == 0) {
                        if (fragments.get(mVpContent.getCurrentItem()) instanceof CarImageDetailFragment) {
                            ((CarImageDetailFragment) fragments.get(mVpContent.getCurrentItem())).onTagSelected(((CarImageVrPresenter) presenter).indexToMediaType(mVpContent.getCurrentItem()));
                        }
                    } else {
                        mVpContent.setCurrentItem(0);
                    }
                } else if (TextUtils.isEmpty(selectedSpec) && !TextUtils.isEmpty(selectedColor)) {
                    if (mVpContent.getCurrentItem() == 1) {
                        if (fragments.get(mVpContent.getCurrentItem()) instanceof CarImageDetailFragment) {
                            ((CarImageDetailFragment) fragments.get(mVpContent.getCurrentItem())).onTagSelected(((CarImageVrPresenter) presenter).indexToMediaType(mVpContent.getCurrentItem()));
                        }
                    } else {
                        mVpContent.setCurrentItem(1);
                    }
                } else {
                    if (fragments.get(mVpContent.getCurrentItem()) instanceof CarImageDetailFragment) {
                        ((CarImageDetailFragment) fragments.get(mVpContent.getCurrentItem())).onTagSelected(((CarImageVrPresenter) presenter).indexToMediaType(mVpContent.getCurrentItem()));
                    }
                    mVpContent.setCurrentItem(0);
                }
            }

        } else {
            // For an empty or null result, the pages still get the result. If the current page is
            // an image page, it is refreshed and the pager goes to page 0. The title is untouched
            // and filterParams stays cleared.
            if (fragments != null && fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).onActivityResult(requestCode, resultCode, data);
                }
                if (fragments.get(mVpContent.getCurrentItem()) instanceof CarImageDetailFragment) {
                    ((CarImageDetailFragment) fragments.get(mVpContent.getCurrentItem())).onTagSelected(((CarImageVrPresenter) presenter).indexToMediaType(mVpContent.getCurrentItem()));
                    mVpContent.setCurrentItem(0);
                }
            }
        }
    }

    @Override
    public void onTabSelected(int position) {
        // The three image tabs (0-2) support style and colour filters. They show the colour view,
        // and the title shows carName with a down arrow and stays clickable. Other tabs hide the
        // colour view while keeping its space and show the default title, disabled and without an
        // arrow. carName itself is kept, so going back restores it.
        if (position < 3) {
            colorView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(carName)) {
                titleView.setText("全部车款");
            } else {
                titleView.setText(carName);
            }
            // 设置向下的箭头
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // API 17 and later use the relative form, so the arrow sits at the end in
                // right-to-left layouts.
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        CommonUtils.getDrawableSafely(R.drawable.carmodel_img_down_icon), null);
            } else {
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        CommonUtils.getDrawableSafely(R.drawable.carmodel_img_down_icon), null);
            }
            titleView.setEnabled(true);
        } else {
            colorView.setVisibility(View.INVISIBLE);
            titleView.setText("全部车款");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        null, null);
            } else {
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        null, null);
            }
            titleView.setEnabled(false);
        }
    }

    @Override
    public void onPageIndexChanged(int position) {
        // Resets the filter: empties filterParams, restores the default title in both the field
        // and the view, and tells each image page to drop its filter. The VR and image-book pages
        // are skipped.
        filterParams.clear();
        carName = "全部车款";
        titleView.setText("全部车款");
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof CarImageDetailFragment) {
                    ((CarImageDetailFragment) fragments.get(i)).resetFilter();
                }
            }
        }
    }

    @Override
    public void onFilterTagChanged(String tagBy) {
        // Same reset as onPageIndexChanged; tagBy is not used.
        filterParams.clear();
        carName = "全部车款";
        titleView.setText("全部车款");
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof CarImageDetailFragment) {
                    ((CarImageDetailFragment) fragments.get(i)).resetFilter();
                }
            }
        }
    }

    @Override
    public void onScrollDirectionChanged(boolean up) {
        // With no price to show, the bar stays as the price request left it.
        if (!bottomPriceVisible) {
            return;
        }
        // Scrolling down brings the bar back with the in animation, and scrolling up hides it with
        // the out animation. The visibility checks keep repeated callbacks in one direction from
        // replaying the animation.
        if (!up) {
            if (mLlXunDiJia.getVisibility() == View.GONE) {
                Animation pkIn = AnimationUtils.loadAnimation(mLlXunDiJia.getContext(), R.anim.carmodel_anim_pk_in);
                mLlXunDiJia.startAnimation(pkIn);
                mLlXunDiJia.setVisibility(View.VISIBLE);
                mLlXunDiJia.setEnabled(true);
            }
        } else {
            if (mLlXunDiJia.getVisibility() == View.VISIBLE) {
                Animation pkOut = AnimationUtils.loadAnimation(mLlXunDiJia.getContext(), R.anim.carmodel_anim_pk_out);
                mLlXunDiJia.startAnimation(pkOut);
                mLlXunDiJia.setVisibility(View.GONE);
                mLlXunDiJia.setEnabled(false);
            }
        }

    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        // Only the bottom price reply is handled; other tags and results that are not a
        // BottomPriceBean are ignored.
        if (bottomPriceKey.equalsIgnoreCase(tag)) {
            if (object != null && object instanceof BottomPriceBean) {
                // priceType 0 changes no view but marks the bar as unused. A value of 1 shows the
                // best local discount in green with an arrow icon. Any other value shows the guide
                // price in red with no icon.
                if (((BottomPriceBean) object).priceType == 0) {
                    bottomPriceVisible = false;
                } else if (((BottomPriceBean) object).priceType == 1) {
                    mLlXunDiJia.setVisibility(View.VISIBLE);
                    mTvBottomDesc.setText("本地最高优惠");
                    mTvBottomPrice.setText(((BottomPriceBean) object).price);
                    mTvBottomPrice.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_18BE6A));
                    Drawable trCompound = CommonUtils.getDrawableSafely(R.drawable.carmodel_xuanche_ico_down);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        mTvBottomPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(trCompound, null, null, null);
                    } else {
                        mTvBottomPrice.setCompoundDrawables(trCompound, null, null, null);
                    }
                    bottomPriceVisible = true;
                } else {
                    mLlXunDiJia.setVisibility(View.VISIBLE);
                    mTvBottomDesc.setText("指导价");
                    mTvBottomPrice.setText(((BottomPriceBean) object).price);
                    mTvBottomPrice.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_FE4B3A));
                    mTvBottomPrice.setCompoundDrawables(null, null, null, null);
                    bottomPriceVisible = true;
                }
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        // Any failed request, whatever its tag, hides the price bar and stops scroll callbacks
        // from showing it.
        mLlXunDiJia.setVisibility(View.GONE);
        bottomPriceVisible = false;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns a new instance bound to this activity on each call.
        return newPresenter();
    }

    public CarImageVrPresenter newPresenter() {
        return new CarImageVrPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate, so the bound views must not be used
        // after this.
        unbinder.unbind();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * tab 选择变化
     *
     * @param position tab选中位置
     */
    public void selectTab(int position) {
        // Order: move the pager, flag page visibility, restyle the title area, then tell the new
        // page its media type. position must fall in 0-6, the range of fragments.
        mVpContent.setCurrentItem(position);
        updateFragmentVisibility(position);
        onTabSelected(position);
        // Image pages (0-2, 4, 5) get onSelectedTagChanged, the image-book page at 3 gets
        // setSelectedValue and the VR page at 6 gets onTagChanged. Each receives the presenter's
        // media type for that position.
        if (fragments.get(position) instanceof CarImageDetailFragment && (position < 3 || position == 4 || position == 5)) {
            ((CarImageDetailFragment) fragments.get(position)).onSelectedTagChanged(((CarImageVrPresenter) presenter).indexToMediaType(position));
        } else if (position == 3) {
            if (fragments.get(position) instanceof CarModelNewsImgBookFragment) {
                ((CarModelNewsImgBookFragment) fragments.get(position)).setSelectedValue(((CarImageVrPresenter) presenter).indexToMediaType(position));
            }
        } else if (position == 6) {
            if (fragments.get(position) instanceof CarVRDetailFragment) {
                ((CarVRDetailFragment) fragments.get(position)).onTagChanged(((CarImageVrPresenter) presenter).indexToMediaType(position));
            }
        }
        // Logs one click event per tab position, tagged with the model id.
        if (position == 0) {
            EventorUtils2.trackClickWithRefType("waiguanfenlei", modelId, "car_model");
        } else if (position == 1) {
            EventorUtils2.trackClickWithRefType("qianpaifenlei", modelId, "car_model");
        } else if (position == 2) {
            EventorUtils2.trackClickWithRefType("houpaifenlei", modelId, "car_model");
        } else if (position == 3) {
            EventorUtils2.trackClickWithRefType("shipinfenlei", modelId, "car_model");
        } else if (position == 4) {
            EventorUtils2.trackClickWithRefType("tujiefenlei", modelId, "car_model");
        } else if (position == 5) {
            EventorUtils2.trackClickWithRefType("guanfangfenlei", modelId, "car_model");
        } else if (position == 6) {
            EventorUtils2.trackClickWithRefType("chaoqingvr", modelId, "car_model");
        }
        // Reapplies the price bar state, undoing any hide left by scrolling on the previous tab.
        if (bottomPriceVisible) {
            mLlXunDiJia.setVisibility(View.VISIBLE);
        } else {
            mLlXunDiJia.setVisibility(View.GONE);
        }
    }

    /**
     * 改变fragment 可见
     */
    private void updateFragmentVisibility(int position) {
        // ViewPager never hides its pages through a fragment transaction, so onHiddenChanged is
        // called by hand: false for the selected position and true for every other page.
        for (int i = 0; i < fragments.size(); i++) {
            if (position == i) {
                fragments.get(i).onHiddenChanged(false);
            } else {
                fragments.get(i).onHiddenChanged(true);
            }
        }
    }

    /**
     * Getters for the picker state; each may be null after an OK picker result that lacks its key.
     */
    public String getSelectedColor() {
        return selectedColor;
    }

    public String getSelectedSpec() {
        return selectedSpec;
    }

    public String getStyleId() {
        return styleId;
    }

    /**
     * Tells the presenter the view is stopping before the base onStop runs.
     */
    @Override
    protected void onStop() {
        ((CarImageVrPresenter) presenter).onViewStop();
        super.onStop();
    }
}
