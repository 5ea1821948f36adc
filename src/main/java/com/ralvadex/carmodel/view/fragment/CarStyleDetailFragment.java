/*
 * Hosts a car-style detail screen: a scrolling header above a tab bar and a three-page pager of
 * CarStyleItemListFragment lists, with a loading overlay and a row of action buttons. initViews
 * reads the arguments set by newInstance, builds the tabs before the pager (the pager opens on the
 * selected tab), then asks CarStyleDetailPresenter2 for all data under allDataTag. The presenter
 * reports back through onRequestStart, onRequestSuccess and onRequestFail, which drive the loading
 * overlay; on success the presenter fills the header and updateHeaderInfo sets the city label.
 * Header item taps come back through itemClickListener and button taps through onClick; both
 * record click events and open other screens.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CityDao2;
import carmodel.presenter.CarStyleDetailPresenter2;
import carmodel.presenter.LocationManager2;
import carmodel.presenter.NativeFeatures;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.BaseCarModelFragmentPagerAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleHeaderBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.LocationPermissionHelper;
import com.ralvadex.carmodel.utils.ClueLauncher;
import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.carmodel.view.activity.CarCityChooseActivity;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.view.activity.CarParamActivity;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.carmodel.widget.TabStyleHelper;
import com.ralvadex.carmodel.widget.dialog.AskSellerDialog;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderViewPager;
import com.ralvadex.carmodel.widget.header_viewpager.ScrollableHelper;
import com.ralvadex.carmodel.widget.introduce.IntroduceConstants;
import com.ralvadex.clues.view.activity.PriceLoanActivity;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libshare.model.StaticsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own tabs, its buttons and the loading view's reload action; hostContext is cast
 * to Activity in several handlers, so the fragment must run inside an Activity.
 */
public class CarStyleDetailFragment extends BaseWrapperFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener, Loading.OnReloadListener {
    Unbinder unbinder;

    /**
     * Tag sent with the single all-data request; the request callbacks switch on it, which
     * compiles because the field is final and set to a constant string.
     */
    public final String allDataTag = "S_TAG_GET_ALL_DATA";
    public String carId;
    /**
     * Replaced by onCitySelected and read again by requestAllData, updateHeaderInfo and the seller
     * dialog.
     */
    public String cityId;
    @BindView(R2.id.carmodel_container)
    ConstraintLayout mContainer;
    @BindView(R2.id.carmodel_header_viewpager)
    HeaderViewPager mHeaderViewPager;
    @BindView(R2.id.carmodel_top_share_bg)
    View mCarmodelTopShareBg;
    @BindView(R2.id.carmodel_top_share_container)
    RelativeLayout mTopShareContainer;
    @BindView(R2.id.carmodel_top_container)
    LinearLayout mTopContainer;
    @BindView(R2.id.carmodel_tabs)
    TabLayout mTablayout;
    @BindView(R2.id.carmodel_loading_container)
    FrameLayout mLoadingContainer;
    @BindView(R2.id.carmodel_viewpager)
    CarModelNotDragViewPager mViewpager;
    private float headerOffset;
    private TextView provinceView;
    private List<BaseCarModelFragment> fragments;
    private Loading loadingView;
    private View styleHeadView;
    /**
     * The count of titles sets both the number of tabs and the number of pager pages, so pageTags
     * in setupViewPager must have at least as many entries.
     */
    private String[] tabTitles = new String[]{"推荐", "降价最多", "距离最近"};
    /**
     * initialTabIndex comes from the arguments; unselectedTabIndex is the tab most recently left,
     * used to step back from the third tab when location is off.
     */
    private int initialTabIndex, unselectedTabIndex;
    public static final String PARAMS_KEY = "S_CAR_STYLE_PARAMS_KEY";
    /**
     * The city chooser is started on the host Activity, so its result goes to that Activity's
     * onActivityResult rather than this fragment's.
     */
    public static final int CITY_REQUEST_CODE = 11;

    /**
     * Both presenter factories build a new CarStyleDetailPresenter2 on each call.
     */
    @Override
    public Object getPresenter() {
        return createPresenter18();
    }

    @Override
    public BasePresenter createPresenter() {
        return createPresenter18();
    }

    /**
     * Stores the ids and starting tab under the keys initViews reads back; a tabIndex outside 0 to
     * 2 leaves the first tab selected, as setupTabs shows.
     */
    public static CarStyleDetailFragment newInstance(String carId, String cityId, int tabIndex) {
        CarStyleDetailFragment fragment = new CarStyleDetailFragment();
        Bundle args = new Bundle();
        args.putString("carId", carId);
        args.putString("cityId", cityId);
        args.putInt("tabIndex", tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_car_style_detail;
    }

    @Override
    protected void initViews() {
        // Arguments are read before the views are built, since setupTabs needs initialTabIndex and
        // setupViewPager needs carId.
        carId = getStringArg("carId");
        cityId = getStringArg("cityId");
        initialTabIndex = getIntArg("tabIndex");

        setupViews();

        loadData();
    }

    @Override
    public void onLazyLoad() {

    }


    /**
     * Starts the all-data request and marks the page under the selected tab as visible; the page
     * index comes from the tab bar, so setupTabs and setupViewPager must have run first.
     */
    private void loadData() {
        requestAllData();
        final int selectedTabPosition = mTablayout.getSelectedTabPosition();
        ((CarStyleItemListFragment) fragments.get(selectedTabPosition)).setUserVisible(true);
    }

    private void requestAllData() {
        ((CarStyleDetailPresenter2) presenter).loadCarStyleAllData(allDataTag, carId, cityId);
    }

    private void setupViews() {
        styleHeadView = rootView.findViewById(R.id.carmodel_style_head_view);
        // Tabs are built first so the pager can open on the tab already selected.
        setupTabs();
        setupViewPager();

        // Every page fragment must implement ScrollableViewProvider, or this cast throws. The
        // header starts out tracking the current page.
        mHeaderViewPager.setCurrentScrollableContainer((ScrollableHelper.ScrollableViewProvider) fragments.get(mViewpager.getCurrentItem()));
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The header follows the new page's scroll container, and the page is told that it
                // is now visible (its first load runs then).
                mHeaderViewPager.setCurrentScrollableContainer((ScrollableHelper.ScrollableViewProvider) fragments.get(position));
                ((CarStyleItemListFragment) fragments.get(position)).onLoadFinished();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The loading view lives in carmodel_loading_content; its reload action calls reload
        // below.
        loadingView = Loading.create(hostContext, (ViewGroup) rootView.findViewById(R.id.carmodel_loading_content));
        loadingView.setReloadListener(this);

        // Every id registered here is handled by a branch in onClick.
        rootView.findViewById(R.id.carmodel_back).setOnClickListener(this);
        rootView.findViewById(R.id.carmodel_share).setOnClickListener(this);
        provinceView = (TextView) rootView.findViewById(R.id.carmodel_province);
        provinceView.setOnClickListener(this);
        rootView.findViewById(R.id.carmodel_contact_seller).setOnClickListener(this);
        rootView.findViewById(R.id.carmodel_reduce_price_remind).setOnClickListener(this);
        rootView.findViewById(R.id.carmodel_ask_reserve_price).setOnClickListener(this);
        rootView.findViewById(R.id.carmodel_loading_back).setOnClickListener(this);

    }

    /**
     * itemClickListener is a field initializer, so it is already set when this runs after
     * construction; the presenter uses it for header item clicks.
     */
    public CarStyleDetailPresenter2 createPresenter18() {
        return new CarStyleDetailPresenter2(this, itemClickListener);
    }


    @Override
    public void onRequestStart(String tag) {
        switch (tag) {
            case allDataTag:


                // The overlay is hidden only on success, so after a failure the error state stays
                // on screen and its reload action can retry.
                mLoadingContainer.setVisibility(View.VISIBLE);
                loadingView.show(Loading.Status.START);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case allDataTag:


                loadingView.show(Loading.Status.SUCCESS);
                mLoadingContainer.setVisibility(View.GONE);
                ((CarStyleDetailPresenter2) presenter).onCarStyleLoaded(cityId,
                        loadingView, data, styleHeadView, hostContext);
                updateHeaderInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable error) {
        switch (tag) {
            case allDataTag:

                loadingView.show(Loading.Status.ERROR);
                break;
            default:
                break;
        }
    }

    private void setupViewPager() {


        // A limit of 5 exceeds the three pages, so all pages stay attached once created and
        // switching tabs does not rebuild them.
        mViewpager.setOffscreenPageLimit(5);
        mViewpager.setNoScroll(true);
        fragments = new ArrayList<>();
        // pageTags are matched to tabTitles by index, so each tab position shows the page built
        // with the tag at the same position.
        String[] pageTags = new String[]{IntroduceConstants.KEY_RECOMMEND, IntroduceConstants.KEY_REDUCE_PRICE, IntroduceConstants.KEY_NEAREST};
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(CarStyleItemListFragment.newInstance(pageTags[i], carId));
        }

        BaseCarModelFragmentPagerAdapter adapter = new BaseCarModelFragmentPagerAdapter(
                getChildFragmentManager(), fragments);
        mViewpager.setAdapter(adapter);
        // Opens without animation on the tab chosen in setupTabs, keeping pager and tab bar in
        // step.
        mViewpager.setCurrentItem(mTablayout.getSelectedTabPosition(), false);
    }

    private void setupTabs() {

        for (int i = 0; i < tabTitles.length; i++) {
            String tabTitle = tabTitles[i];


            // If the bound tab bar is missing, an error toast is shown and no tabs are built.
            if (mTablayout == null) {
                ToastUtils.showError("mTabLayout为null");
                return;
            }
            TabLayout.Tab newTab = mTablayout.newTab();
            TabStyleHelper.setTabText(newTab, tabTitle);

            // Only the tab at initialTabIndex gets the selected style; the rest get the unselected
            // style before being added.
            if (i == initialTabIndex) {
                TabStyleHelper.selectTab(newTab);
            } else {
                TabStyleHelper.unselectTab(newTab);
            }
            mTablayout.addTab(newTab);
        }
        // getTabAt returns null for an index outside 0 to 2; the first tab added, which TabLayout
        // selects automatically, then stays selected.
        TabLayout.Tab initialTab = mTablayout.getTabAt(initialTabIndex);
        if (initialTab != null) {
            initialTab.select();
        }
        // The listener is attached after the initial selection, so opening the screen records no
        // tab click and skips the location check.
        mTablayout.addOnTabSelectedListener(this);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // TabLayout calls onTabUnselected for the old tab before this, so unselectedTabIndex
        // already holds the tab being left.
        int position = tab.getPosition();

        if (position == 0) {
            EventorUtils2.trackClick("tabtuijian");
        } else if (position == 1) {
            EventorUtils2.trackClick("tabjiage");
        } else if (position == 2) {
            EventorUtils2.trackClick("tabjuli");
            // For the third tab, when location is off the permission dialog is shown and the tab
            // just left is selected again; that selection re-enters this method, and the pager
            // never moves to the third page.
            LocationManager2.getInstance().addListener(null);
            //如果未开启定位 弹窗授权
            if (!LocationPermissionHelper.isLocationEnabled()) {
                LocationPermissionHelper.showLocationPermissionDialog(hostContext);
                mTablayout.getTabAt(unselectedTabIndex).select();
                return;
            }
        }

        // Restyling and the page switch are reached only by allowed selections.
        TabStyleHelper.selectTab(tab);

        mViewpager.setCurrentItem(position, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        // Remembered for the location fallback in onTabSelected.
        unselectedTabIndex = tab.getPosition();

        TabStyleHelper.unselectTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * An EMPTY status closes the host Activity, ERROR repeats the all-data request, and any other
     * status is ignored.
     */
    @Override
    public void reload(Loading.Status status) {
        if (status == Loading.Status.EMPTY) {
            ((Activity) hostContext).finish();
        } else if (status == Loading.Status.ERROR) {
            requestAllData();
        }
    }

    /**
     * Stores the new city id, then loadData requests all data again for that city and marks the
     * selected page visible again.
     */
    public void onCitySelected(CommonCityBean city) {
        cityId = city.getCityId();

        for (int i = 0; i < fragments.size(); i++) {
            CarStyleItemListFragment fragment1 = (CarStyleItemListFragment) fragments.get(i);
            if (fragment1 != null) {

            }
        }
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Dispatches header item clicks by viewType; branch 34 is further split by the runtime class
     * of data.
     */
    OnItemChildClickListener itemClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(int viewType, Object data, View itemView, int position) {
            switch (viewType) {
                case 34:
                    if (data instanceof MultiTypeCarStyleHeaderBean.ImagesBean) {
                        EventorUtils2.trackClick("tupian");

                        MultiTypeCarStyleHeaderBean headerBean =
                                ((CarStyleDetailPresenter2) presenter).getHeaderBean();
                        // The gallery opens only when the presenter's header bean has a serial id
                        // that is non-empty and not numerically zero; for example "0" falls
                        // through to the toast.
                        if (headerBean != null && !TextUtils.isEmpty(headerBean.getSerialId()) &&
                                Integer.valueOf(headerBean.getSerialId()) != 0) {
                            startActivity(CarImageVideoVrActivity.newIntentWithGroup(hostContext,
                                    headerBean.getSerialId(), carId,
                                    ((MultiTypeCarStyleHeaderBean.ImagesBean) data).getGroupId() + ""));

                        } else {
                            ToastUtils.showToast("未获取到车型信息");
                        }
                    } else if (data instanceof MultiTypeCarStyleHeaderBean.VideoBean) {
                        EventorUtils2.trackClick("ship");
                        // The video id string is parsed to an int before the router call.
                        CarModuleRouter.openVideoDetail(hostContext,
                                0,
                                ((MultiTypeCarStyleHeaderBean.VideoBean) data).getType(),
                                1, Integer.valueOf(((MultiTypeCarStyleHeaderBean.VideoBean) data).getVideoId()), 0, 1);
                    } else if (data instanceof MultiTypeCarStyleHeaderBean.VrInfoBean) {
                        EventorUtils2.trackClick("vr");
                        WebViewLauncher.openWebView((Activity) hostContext, ((MultiTypeCarStyleHeaderBean.VrInfoBean) data).getPath());
                    }
                    break;
                case 925:
                    // Uses the clicked bean's car and serial names, but carId from this fragment.
                    if (data instanceof MultiTypeCarStyleHeaderBean) {
                        String carName = ((MultiTypeCarStyleHeaderBean) data).getCarName();
                        String serialId = ((MultiTypeCarStyleHeaderBean) data).getSerialId();
                        String serialName = ((MultiTypeCarStyleHeaderBean) data).getSerialName();
                        Intent intent = InvoicePriceListActivity.buildIntent(hostContext, serialId, serialName, carId, carName);
                        startActivity(intent);
                    }
                    break;
                case 32:
                    // The parameters page reads serial id and name from the presenter's header
                    // bean rather than the clicked data; with no header bean the tap does nothing.
                    MultiTypeCarStyleHeaderBean clickedBean = (MultiTypeCarStyleHeaderBean) data;
                    MultiTypeCarStyleHeaderBean headerBean =
                            ((CarStyleDetailPresenter2) presenter).getHeaderBean();
                    if (headerBean != null) {
                        String serialId = headerBean.getSerialId();
                        String serialName = headerBean.getSerialName();
                        if (!TextUtils.isEmpty(serialId)) {
                            EventorUtils2.trackClick("canshupeizhi");
                            startActivity(CarParamActivity.createIntentWithAction(hostContext,
                                    serialId, serialName, carId,1));

                        } else {
                            ToastUtils.showToast("SerialId为空");
                        }
                    }
                    break;
                case 33:
                    EventorUtils2.trackClick("daikuan");
                    // Opens the loan screen for this fragment's carId with an empty first string.
                    startActivity(PriceLoanActivity.newIntentWithCar((Activity) hostContext, "",carId));
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onClick(View v) {

        // The chain below picks the action by view id; ids not matched do nothing.
        int viewId = v.getId();

        if (viewId == R.id.carmodel_back || viewId == R.id.carmodel_loading_back) {

            ((Activity) hostContext).finish();
        } else


        //分享按钮
        if (viewId == R.id.carmodel_share) {
            // Sharing needs the presenter, its header bean and share data all present; otherwise
            // the tap does nothing. Each text field goes through StrUtils.orEmpty before the
            // request is built.
            if (presenter != null &&
                    ((CarStyleDetailPresenter2) presenter).getHeaderBean() != null &&
                    ((CarStyleDetailPresenter2) presenter).getHeaderBean().getShareData() != null) {
                MultiTypeCarStyleHeaderBean.ShareDataBean shareDataBean =
                        ((CarStyleDetailPresenter2) presenter).getHeaderBean().getShareData();

                if (shareDataBean != null) {
                    EventorUtils2.trackClick("fenxiang");
                    NativeFeatures.newShareRequest()
                            .title(StrUtils.orEmpty(shareDataBean.getShareH5Title()))
                            .content(StrUtils.orEmpty(shareDataBean.getShareH5Content()))
                            .link(StrUtils.orEmpty(shareDataBean.getShareH5Link()))
                            .staticsInfo(new StaticsInfo(carId, "car_style"))
                            .excute((Activity) hostContext);
                }
            }
        } else
            //切换城市
            if (viewId == R.id.carmodel_province) {
                EventorUtils2.trackClick("chengshiqiehuan");
                Intent intent = CarCityChooseActivity.createIntentWithType(hostContext, "",
                        PARAMS_KEY, 0);
                ((Activity) hostContext).startActivityForResult(intent, CITY_REQUEST_CODE);
            } else

                //联系经销商
                if (viewId == R.id.carmodel_contact_seller) {
                    EventorUtils2.trackClick("lianxixiaoshou");
                    // cityId1 holds the header bean's serial id, or an empty string when no header
                    // bean is loaded; the dialog receives it alongside carId and cityId.
                    String cityId1 = ((CarStyleDetailPresenter2) presenter).getHeaderBean() != null ? ((CarStyleDetailPresenter2) presenter).getHeaderBean().getSerialId() : "";
                    AskSellerDialog askSellerDialog = new AskSellerDialog((Activity) hostContext, carId, cityId, 2, cityId1);
                    askSellerDialog.show();
                } else

                    //降价提醒
                    if (viewId == R.id.carmodel_reduce_price_remind) {
                        // This button only records a click.
                        EventorUtils2.trackClick("jiangjiatixing");
                    } else
                        //询底价
                        if (viewId == R.id.carmodel_ask_reserve_price) {
                            EventorUtils2.trackClick("xundijia");
                            ClueLauncher.startClueActivity(hostContext, "", carId, "xundijia",
                                    "chekuanye", "difu");
                        } else
                            if (viewId == R.id.carmodel_map_cover) {
                                EventorUtils2.trackClick("jiangxiaoshangzuobiao");
                            }
    }


    /**
     * The label changes only when CityDao2 finds the city and reports its info complete; otherwise
     * the previous text stays.
     */
    public void updateHeaderInfo() {
        CommonCityBean city = CityDao2.getInstance().findCityById(cityId);
        if (city != null && city.isInfoComplete()) {
            provinceView.setText(city.getShortName());
        }

        // Each call replaces the scroll listener; on every scroll event, whatever y and h are, the
        // share bar background becomes fully transparent and the city label gets white text on its
        // rounded background.
        mHeaderViewPager.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScrollChanged(int y, int h) {
                mCarmodelTopShareBg.setAlpha(0);
                provinceView.setTextColor(Color.WHITE);
                provinceView.setBackgroundResource(R.drawable.carmodel_shape_c_99222222_round_14);
            }
        });

    }

}
