/*
 * Builds and maintains the row list for a car-series summary screen. Each add or build method
 * appends beans (section titles, promotions, reviews, likes, evaluation, unlisted cars, the car
 * list) to a caller-owned List<IBaseBean>, and tags each one with a type_id that the finder
 * methods later search for. The car list is split by saleState into on-sale (1) and stopped (4)
 * cars. buildCarListBySaleState must run before applyFilter, changeSaleState or setFilterKeyword,
 * because those read the split lists, year types and saleState that it fills. setupAdapter creates
 * the adapter once and attaches scroll listeners that show the year filter view and report header
 * fade progress; network work is delegated to the models, and the returned disposables are
 * registered through addDisposable.
 */
package presenter;

import carmodel.presenter.CarModelView;
import carmodel.presenter.FiltrateParams;
import android.app.Activity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.SummarizeIntroduceAdapter;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.bean.CarSummarizeDetailBean;
import com.ralvadex.carmodel.bean.CarSummarizeImageAdBean;
import com.ralvadex.carmodel.bean.RadioResult;
import com.ralvadex.carmodel.bean.carparam.CarParamFilterBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarPriceList;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarSummarizeInfoAll;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarSummarizeIntroduce;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.DataListBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.DiscussBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.DiscussInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.EvaluateInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.LikeInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SalesPromotionInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TitleInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.UnlistedCar;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarFavoriteModel;
import com.ralvadex.carmodel.model.CarPublishAppraiseModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.AdLoader;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.carmodel.view.activity.CarPublishAppraiseActivity;
import com.ralvadex.carmodel.view.activity.SummarizeActivity;
import com.ralvadex.carmodel.view.fragment.SummarizeIntroduceFragment;
import com.ralvadex.carmodel.widget.dialog.H5BottomDialog;
import com.ralvadex.carmodel.widget.dialog.SafeBottomDialog;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.param.CarParamFilterView;
import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.AdRequestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * State kept between calls: the lazily created adapter and layout manager, the split car lists and
 * year types from the last buildCarListBySaleState, the car rows currently in the list, and the
 * chosen saleState.
 */
public class SummarizePresenterConstructor extends BasePresenter<SummarizeIntroduceFragment> {

    /**
     * The same constants serve as the displayed section titles and as the match keys in
     * findSectionTitleIndex, so changing one string changes both the display and the lookup.
     */
    public static final String SECTION_TITLE_1 = "点评";
    public static final String SECTION_TITLE_2 = "猜你喜欢";
    public static final String SECTION_TITLE_3 = "超级评测";
    public static final String SECTION_TITLE_4 = "详解";

    /**
     * Created on first request by the getters below and reused afterwards.
     */
    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideOutAnimation;

    /**
     * 1 selects saleCars and saleYearTypes, 4 selects stoppedCars and stoppedYearTypes. It stays 0
     * until buildCarListBySaleState picks a list. Any other value makes the filter helpers choose
     * neither list.
     */
    private int saleState;
    /**
     * True while the header listener's accumulated scroll is under 444.
     */
    private boolean isNearTop;
    /**
     * Set only in setupAdapter and read by both scroll listeners, so setupAdapter must create it
     * before the header listener sees any scroll with children present.
     */
    private LinearLayoutManager layoutManager;
    /**
     * The last year keyword given to filterCars or setFilterKeyword; it is handed to the filter
     * view to mark the selected year.
     */
    public String filterKeyword;
    SummarizeIntroduceAdapter adapter = null;
    /**
     * Rebuilt on each buildCarListBySaleState. filteredCars holds the rows currently shown for the
     * chosen year (group headers type 15 and cars type 16). previousFilteredCars keeps the prior
     * set so that applyFilter can remove exactly those rows from the list.
     */
    private ArrayList<CarInfo> stoppedCars = new ArrayList<>();
    private ArrayList<CarInfo> saleCars = new ArrayList<>();
    private ArrayList<CarInfo> filteredCars = new ArrayList<>();
    private ArrayList<CarInfo> previousFilteredCars = new ArrayList<>();

    /**
     * Year types are collected in source order from every price list of the matching state; the
     * first entry is the default filter.
     */
    private List<String> stoppedYearTypes = new ArrayList<>();
    private List<String> saleYearTypes = new ArrayList<>();
    private CarFavoriteModel favoriteModel;
    private CarPublishAppraiseModel appraiseModel;
    SummarizeModel summarizeModel;

    public SummarizePresenterConstructor(SummarizeIntroduceFragment view) {
        super(view);
        summarizeModel = new SummarizeModel();
        // The favorite model comes from a shared instance, while the other two models are created
        // per presenter.
        favoriteModel = CarFavoriteModel.getsInstance();
        appraiseModel = new CarPublishAppraiseModel();
    }

    public void clearDisposables() {
    }

    //关注或取消关注车系
    public void followUser(String serialId,int type, Activity mActivity,CarModelView carModelView) {
        // Delegates to the model and registers the returned disposable with the base presenter.
        addDisposable(summarizeModel.concernUser(serialId, type, mActivity, carModelView));
    }

    //加载car数据
    public void loadSummarizeIntroduce(String serial, String csIds, CarModelView carModelView) {
        summarizeModel.getSummarizeIntroduce(serial, csIds, carModelView);
    }

    //记录车型足迹
    public void recordFootPrint(String serialId, String csId, CarModelView carModelView) {
        addDisposable(summarizeModel.addFootPrint(serialId,csId,view));
    }

    //加载NCap安全测试数据
    public void loadNcapData(int serail, String csIds, CarModelView carModelView) {
        // The returned disposable is registered, like the other model calls in this class.
        addDisposable(summarizeModel.getNcapData(serail, csIds, carModelView));
    }

    //创建SafeBottomDialog
    public SafeBottomDialog createSafeBottomDialog(Activity mActivity) {
        return new SafeBottomDialog(mActivity);
    }

    //创建Dialog
    public H5BottomDialog createH5BottomDialog(Activity mActivity){
        return new H5BottomDialog(mActivity);
    }
/*
 * 组装列表
 *
 * */

    public SummarizeIntroduceAdapter setupAdapter(RecyclerView rcl_introduce, final SummarizeActivity activity, List<IBaseBean> items, final CarParamFilterView filterView) {
        // The adapter is created only on the first call. Later calls only refresh it, so the
        // RecyclerView, activity and filterView passed on later calls are ignored and the scroll
        // listener is not added twice.
        if (adapter == null) {
            adapter = new SummarizeIntroduceAdapter(activity);
            layoutManager = new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcl_introduce.setLayoutManager(layoutManager);
            rcl_introduce.setAdapter(adapter);
            // 去掉刷新动画
            DefaultItemAnimator itemAnimator = (DefaultItemAnimator) rcl_introduce.getItemAnimator();
            itemAnimator.setSupportsChangeAnimations(false);
            rcl_introduce.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Each scroll event rescans the adapter items for the type 13 title. If the
                    // first visible row is at or past it, the filter view is shown and refilled;
                    // if it is before, the filter view is hidden; if there is no title (-1),
                    // visibility is left as it is. For example, with the title at 7 and first
                    // visible row 9, the view is shown.
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int caseListTitleIndex = findCarListTitleIndex(rcl_introduce);
                    if (caseListTitleIndex > -1) {
                        if (firstVisibleItemPosition >= caseListTitleIndex) {
                            filterView.setVisibility(View.VISIBLE);
                            applyYearFilterToView(filterView);
                        } else if (firstVisibleItemPosition < caseListTitleIndex) {
                            filterView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }

        return adapter;
    }

    /**
     * Picks the year list by saleState; for any other state, yearType keeps the new bean's
     * default. filterKeyword is passed so the view can mark the current year.
     */
    private void applyYearFilterToView(CarParamFilterView filterView){
        CarParamFilterBean carParamFilterBean = new CarParamFilterBean();
        if (1 == saleState) {
            carParamFilterBean.yearType = saleYearTypes;
        }
        if (4 == saleState) {
            carParamFilterBean.yearType = stoppedYearTypes;
        }
        filterView.setYearData(carParamFilterBean, true,filterKeyword);
    }

    /**
     * A second listener on the same list. scrolled sums every dy it receives and is reset to 0
     * only when row 0's view sits exactly at the top, which keeps drift from long scrolls from
     * accumulating.
     */
    public void setupHeaderScrollListener(final RecyclerView rcl_introduce, final SummarizeActivity mActivity, final SummarizeIntroduceFragment.PageListener listener) {

        rcl_introduce.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int scrolled = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动中持续调用，dy是y轴滚动的距离
                scrolled += dy;
                // The same 444 threshold as the fully-scrolled band below: isNearTop is true for
                // 443 and false from 444 on.
                if (scrolled < 444) {
                    isNearTop = true;
                } else {
                    isNearTop = false;
                }
                // 刚好到达顶部时重置
                if (rcl_introduce != null && rcl_introduce.getChildCount() > 0) {
                    // At the exact top the count is reset and (false,false,0f) is reported. With
                    // scrolled now 0, the bands below report the same state a second time.
                    if (layoutManager.findFirstVisibleItemPosition() == 0 &&
                            rcl_introduce.getChildAt(0).getTop() == 0) {
                        scrolled = 0;
                        if (listener != null) {
                            listener.onStateChanged(false, false, 0f);
                        }
                    }

                    //逐渐改变
                    if (scrolled > 444) {
                        if (listener != null) {
                            listener.onStateChanged(true, true, 1f);
                        }
                    } else if (scrolled > 44) {
                        // Float division gives a fraction that grows over 400 pixels, e.g.
                        // scrolled 244 gives (244-44)/400 = 0.5. Integer division would give 0 for
                        // the whole band.
                        float alpha = (scrolled - 44) / 400.0F;
                        if (listener != null) {
                            listener.onStateChanged(true, false, alpha);
                        }
                    } else if (listener != null) {
                        listener.onStateChanged(false, false, 0f);
                    }
                }
                if (scrolled < 44) {
                }
            }
        });
    }

    //窗口变暗
    public void dimWindow(Activity mActivity) {
        // Sets the whole activity window to 30% opacity; undimWindow below restores 1.0.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 0.3F;
        mActivity.getWindow().setAttributes(params);
    }

    //恢复窗口亮度
    public void undimWindow(Activity mActivity) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 1.0F;
        mActivity.getWindow().setAttributes(params);
    }

    //猜你喜欢轮播
    public int rotateLikeItems(RecyclerView rcl_introduce, List<LikeInfo> likeInfo, List<IBaseBean> items, List<LikeInfo> topLikes, List<LikeInfo> bottomLikes, String serialId, SummarizeIntroduceAdapter adapter, int type) {
        // Returns the next rotation type. It returns -1 when there are no likes. With more than 3
        // likes, it swaps the three shown like rows: type 200 loads topLikes and returns 100, and
        // type 100 loads bottomLikes and returns 200. Any other case returns type unchanged. For
        // example, type 200, six likes and the last like row at 20: rows 18, 19 and 20 get
        // topLikes and the result is 100.
        int currentType = type;
        if (CollectionUtils.isEmpty(likeInfo)) {
            currentType = -1;
        } else {
            int likeSize = likeInfo.size();
            if (likeSize > 3) {
                int itemCount = items.size();
                // Finds the last like row flagged isEnd in the adapter's items. The three rows
                // ending there are replaced, which needs three entries in topLikes and
                // bottomLikes; addLikeInfo guarantees that when there are more than 3 likes.
                final int likeEndIndex = findLikeEndIndex(rcl_introduce);
                if (likeEndIndex > 3 && likeEndIndex < itemCount) {
                    if (type == 200) {
                        adapter.updateItem(likeEndIndex - 2, topLikes.get(0));
                        adapter.updateItem(likeEndIndex - 1, topLikes.get(1));
                        adapter.updateItem(likeEndIndex, topLikes.get(2));
                        currentType = 100;
                    } else if (type == 100) {
                        adapter.updateItem(likeEndIndex - 2, bottomLikes.get(0));
                        adapter.updateItem(likeEndIndex - 1, bottomLikes.get(1));
                        adapter.updateItem(likeEndIndex, bottomLikes.get(2));
                        currentType = 200;
                    }
                }
            }
        }

        return currentType;
    }

    /**
     * Reads serialInfo before any null check, so carSummarizeIntroduce.serialInfo must be
     * non-null. Nothing is added when there is no promotion info, or when all of its parts are
     * null or empty.
     */
    public void addSalesPromotion(CarSummarizeIntroduce carSummarizeIntroduce, List<IBaseBean> items) {
        String serialId = carSummarizeIntroduce.serialInfo.serialId;
        SalesPromotionInfo salesPromotionInfo = carSummarizeIntroduce.salesPromotionInfo;
        if (salesPromotionInfo == null || (salesPromotionInfo.timeLimitRobbing == null && salesPromotionInfo.yichehui == null && salesPromotionInfo.yixin == null && (salesPromotionInfo.dealerinfo == null || salesPromotionInfo.dealerinfo.size() == 0))) {
            return;
        }
        // Stamps the series id on the promotion info so the row added below carries it.
        salesPromotionInfo.serialId = serialId;
        //组装优惠购车
        List<SummarizeBeen> dealerinfo = carSummarizeIntroduce.salesPromotionInfo.dealerinfo;
        if (!CollectionUtils.isEmpty(dealerinfo) || salesPromotionInfo.yixin != null || salesPromotionInfo.yichehui != null || salesPromotionInfo.timeLimitRobbing != null) {
            TitleInfo title1Info = new TitleInfo();
            title1Info.title = "优惠购车";
            // showWhiteBottom is set only when no yixin row follows the title.
            title1Info.isMore = 2;
            if (salesPromotionInfo.yixin == null) {
                title1Info.showWhiteBottom = true;
            }
            title1Info.type_id = 1;
            items.add(title1Info);
        }
        // yichehui by itself triggers the title above but adds no row here. addDraroNoHuiPromotion
        // adds that row separately.
        if (salesPromotionInfo.yixin != null) {
            // The whole promotion info object becomes a single type 2 row.
            salesPromotionInfo.type_id = 2;
            items.add(salesPromotionInfo);
        }
        if (salesPromotionInfo.timeLimitRobbing != null) {
            // Copies lableName into type and title into content, so this row uses type_id 3 and
            // the same fields as the dealer rows below. It never gets isTheEnd.
            SummarizeBeen summarizeBeen = salesPromotionInfo.timeLimitRobbing;
            summarizeBeen.type = summarizeBeen.lableName;
            summarizeBeen.content = summarizeBeen.title;
            summarizeBeen.type_id = 3;
            items.add(summarizeBeen);
        }
        // Each dealer becomes a type 3 row, and only the last one is flagged isTheEnd.
        if (!CollectionUtils.isEmpty(dealerinfo)) {
            for (int i = 0; i < dealerinfo.size(); i++) {
                SummarizeBeen summarizeBeen = dealerinfo.get(i);
                summarizeBeen.type_id = 3;
                if (i == (dealerinfo.size() - 1)) {
                    summarizeBeen.isTheEnd = true;
                }
                items.add(summarizeBeen);
            }
        }
    }

    /**
     * Clears the split lists and year types, saves the current filteredCars into
     * previousFilteredCars, and then clears filteredCars. Each price list with state 1 or 4 feeds
     * saleCars or stoppedCars, and other states are skipped. Every car is stamped type 16 with its
     * group name, a state string and the series fields. The list then gets a car-list title (13),
     * a year title (14) and the cars for the first year. An empty carPriceList clears state but
     * adds no rows.
     */
    public void buildCarListBySaleState(List<CarPriceList> carPriceList, List<IBaseBean> items, boolean fromFilter, SerialInfo serialInfo) {
        saleCars.clear();
        stoppedCars.clear();
        saleYearTypes.clear();
        stoppedYearTypes.clear();
        previousFilteredCars.clear();
        previousFilteredCars.addAll(filteredCars);
        filteredCars.clear();
        if (!CollectionUtils.isEmpty(carPriceList)) {
            for (int i = 0; i < carPriceList.size(); i++) {
                CarPriceList priceList = carPriceList.get(i);
                // The local shadows the field; the field is set only once a list has been chosen
                // below.
                int saleState = priceList.saleState;
                if (1 == saleState) {
                    //有车在售
                    List<String> yearTypes = priceList.yearType;
                    if (!CollectionUtils.isEmpty(yearTypes)) {
                        saleYearTypes.addAll(yearTypes);
                    }
                    List<DataListBeen> dataList = priceList.dataList;
                    if (!CollectionUtils.isEmpty(dataList)) {
                        //获取车型分组
                        for (int j = 0; j < dataList.size(); j++) {
                            String groupName = dataList.get(j).groupName;
                            List<CarInfo> carList = dataList.get(j).carList;
                            if (!CollectionUtils.isEmpty(carList)) {
                                for (int k = 0; k < carList.size(); k++) {
                                    CarInfo carInfo = carList.get(k);
                                    carInfo.type_id = 16;
                                    carInfo.groupName = groupName;
                                    carInfo.saleState = "1";
                                    if (serialInfo != null) {
                                        carInfo.serialId = serialInfo.serialId;
                                        carInfo.serialName = serialInfo.serialName;
                                        carInfo.serialPicture = serialInfo.image;
                                    }
                                    saleCars.add(carInfo);
                                }
                            }
                        }
                    }

                }
                if (4 == saleState) {
                    //有车停售
                    List<String> yearTypes = priceList.yearType;
                    if (!CollectionUtils.isEmpty(yearTypes)) {
                        stoppedYearTypes.addAll(yearTypes);
                    }
                    List<DataListBeen> dataList = priceList.dataList;
                    if (!CollectionUtils.isEmpty(dataList)) {
                        //获取车型分组
                        for (int j = 0; j < dataList.size(); j++) {
                            DataListBeen dataListBeen = dataList.get(j);
                            String groupName = dataListBeen.groupName;
                            List<CarInfo> carList = dataListBeen.carList;
                            if (!CollectionUtils.isEmpty(carList)) {
                                for (int k = 0; k < carList.size(); k++) {
                                    CarInfo carInfo = carList.get(k);
                                    carInfo.type_id = 16;
                                    carInfo.saleState = "4";
                                    carInfo.groupName = groupName;
                                    if (serialInfo != null) {
                                        carInfo.serialId = serialInfo.serialId;
                                        carInfo.serialName = serialInfo.serialName;
                                        carInfo.serialPicture = serialInfo.image;
                                    }
                                    stoppedCars.add(carInfo);
                                }
                            }
                        }
                    }
                }
            }
            //显示数据
            if (!CollectionUtils.isEmpty(saleCars) && !CollectionUtils.isEmpty(stoppedCars)) {
                TitleInfo title = new TitleInfo();
                title.type = 5;
                title.type_id = 13;
                items.add(title);
                TitleInfo yearTitle = new TitleInfo();
                yearTitle.type_id = 14;
                // The title shares the saleYearTypes list object. Because the next build clears
                // that list rather than replacing it, an older title sees the new contents.
                yearTitle.yearType = saleYearTypes;
                items.add(yearTitle);
                if (!CollectionUtils.isEmpty(saleYearTypes)) {
                    // The first collected year is the default selection.
                    filterCars(saleYearTypes.get(0), saleCars);
                    addFilteredCars(items);
                    saleState = 1;
                }
            } else if (!CollectionUtils.isEmpty(saleCars)) {
                //全在售
                TitleInfo title = new TitleInfo();
                title.type = 1;
                title.type_id = 13;
                items.add(title);
                TitleInfo yearTitle = new TitleInfo();
                yearTitle.type_id = 14;
                yearTitle.yearType = saleYearTypes;
                items.add(yearTitle);
                if (!CollectionUtils.isEmpty(saleYearTypes)) {
                    filterCars(saleYearTypes.get(0), saleCars);
                    addFilteredCars(items);
                    saleState = 1;
                }
            } else if (!CollectionUtils.isEmpty(stoppedCars)) {
                TitleInfo title = new TitleInfo();
                title.type = 4;
                title.type_id = 13;
                items.add(title);
                TitleInfo yearTitle = new TitleInfo();
                yearTitle.type_id = 14;
                yearTitle.yearType = stoppedYearTypes;
                items.add(yearTitle);
                if (!CollectionUtils.isEmpty(stoppedYearTypes)) {
                    filterCars(stoppedYearTypes.get(0), stoppedCars);
                    addFilteredCars(items);
                    saleState = 4;
                }
            }

        }

    }

    private void addFilteredCars(List<IBaseBean> items) {
        items.addAll(filteredCars);
    }

    /**
     * With a null or empty list nothing is added. Otherwise it adds a section title, one type 24
     * row per car, and a closing type 5 load-more row with pageType 3.
     */
    public void addUnlistedCars(List<UnlistedCar> unlistedCarList, List<IBaseBean> items) {
        if (!CollectionUtils.isEmpty(unlistedCarList)) {
            TitleInfo title4Info = new TitleInfo();
            title4Info.title = SECTION_TITLE_4;
            title4Info.isMore = 2;
            title4Info.type_id = 1;
            items.add(title4Info);
            for (UnlistedCar unlistedCar : unlistedCarList) {
                unlistedCar.type_id = 24;
                items.add(unlistedCar);
            }
            TitleInfo appraiseTitleInfo = new TitleInfo();
            appraiseTitleInfo.loadMore = "查看全部详解";
            appraiseTitleInfo.pageType = 3;
            appraiseTitleInfo.type_id = 5;
            items.add(appraiseTitleInfo);
        }
    }

    /**
     * Appends to the caller's topLike and bottomLike lists. topLike gets the first three likes and
     * bottomLike the last three; with three or fewer, both get the same entries. Only topLike is
     * put into items. Returns 100, the start type for rotateLikeItems, or -1 when there are no
     * likes. For example, five likes give top 0,1,2 and bottom 2,3,4.
     */
    public int addLikeInfo(int indexOfChioces, List<IBaseBean> items, List<LikeInfo> likeChoices, List<LikeInfo> topLike, List<LikeInfo> bottomLike) {
        int likeIndex = -1;
        if (CollectionUtils.isEmpty(likeChoices)) {
            likeIndex = -1;
        } else {
            //猜你喜欢
            TitleInfo guessChoices = new TitleInfo();
            guessChoices.title = SECTION_TITLE_2;
            guessChoices.isMore = 3;
            guessChoices.showWhiteBottom = true;
            guessChoices.type_id = 1;
            items.add(guessChoices);
            int size = likeChoices.size();
            int NUMBER_3 = 3;
            if (size <= NUMBER_3) {
                for (int i = 0; i < size; i++) {
                    LikeInfo likeInfo = likeChoices.get(i);
                    likeInfo.type_id = 10;
                    // isEnd is set only on the third entry, so with one or two likes no row
                    // carries the flag and findLikeEndIndex will not find them.
                    if (i == NUMBER_3 - 1)
                        likeInfo.isEnd = true;
                    topLike.add(likeInfo);
                    bottomLike.add(likeInfo);
                }
            } else {
                for (int i = 0; i < NUMBER_3; i++) {
                    LikeInfo likeInfo = likeChoices.get(i);
                    likeInfo.type_id = 10;
                    if (i == NUMBER_3 - 1)
                        likeInfo.isEnd = true;
                    topLike.add(likeInfo);
                    // Takes the last three by offset: with size 5 and i = 0, 1, 2, the indices are
                    // 2, 3 and 4.
                    LikeInfo bottomLikeInfo = likeChoices.get(size - NUMBER_3 + i);
                    bottomLikeInfo.type_id = 10;
                    if (i == NUMBER_3 - 1)
                        bottomLikeInfo.isEnd = true;
                    bottomLike.add(bottomLikeInfo);
                }
            }
            likeIndex = 100;
            items.addAll(topLike);
        }
        return likeIndex;
    }

    /**
     * Nothing is added when mDiscussBeen is null. The title is added when either list has entries.
     * The radio list is wrapped into one type 12 row. Each result becomes a type 8 row, and only
     * the last one is flagged isEnd.
     */
    public void addDiscuss(CarSummarizeInfoAll carSummarizeInfoAll, List<IBaseBean> items) {
        DiscussBeen discussBeen = carSummarizeInfoAll.mDiscussBeen;
        if (discussBeen != null) {
            List<DiscussInfo> radioResult = discussBeen.radioResult;
            List<DiscussInfo> result = discussBeen.result;
            if (!CollectionUtils.isEmpty(radioResult) || !CollectionUtils.isEmpty(result)) {
                //点评
                TitleInfo title1Info = new TitleInfo();
                title1Info.title = SECTION_TITLE_1;
                title1Info.isMore = 1;
                title1Info.type_id = 1;
                items.add(title1Info);
            }

            if (!CollectionUtils.isEmpty(radioResult)) {
                RadioResult radio = new RadioResult();
                radio.radioResult = radioResult;
                radio.type_id = 12;
                items.add(radio);
            }
            if (!CollectionUtils.isEmpty(result)) {
                for (int i = 0; i < result.size(); i++) {
                    DiscussInfo discussInfo = result.get(i);
                    discussInfo.type_id = 8;
                    if (i == result.size() - 1)
                        discussInfo.isEnd = true;
                    items.add(discussInfo);
                }
            }

        }
    }

    /**
     * The section title is added even without evaluateInfo. Only when there is an h5Url does the
     * title get that url, followed by a type 5 load-more row with pageType 2 and the same url.
     */
    public void addEvaluate(CarSummarizeIntroduce carSummarizeIntroduce, List<IBaseBean> items) {
        //超级评测
        TitleInfo title2Info = new TitleInfo();
        title2Info.title = SECTION_TITLE_3;
        title2Info.isMore = 2;
        title2Info.type_id = 1;
        items.add(title2Info);
        EvaluateInfo evaluateInfo = carSummarizeIntroduce.evaluateInfo;
        if (evaluateInfo != null) {
            evaluateInfo.type_id = 9;
            items.add(evaluateInfo);
        }
        if (evaluateInfo != null && !TextUtils.isEmpty(evaluateInfo.h5Url)) {
            title2Info.url = evaluateInfo.h5Url;
            TitleInfo evaluateTitleInfo = new TitleInfo();
            evaluateTitleInfo.loadMore = "查看详细评测";
            evaluateTitleInfo.pageType = 2;
            evaluateTitleInfo.type_id = 5;
            evaluateTitleInfo.url = evaluateInfo.h5Url;
            items.add(evaluateTitleInfo);
        }
    }

    public void openAppraise(Activity mActivity, String serialId) {
        // The id is checked first, so an empty id never reaches the login check or its guide.
        if (!TextUtils.isEmpty(serialId) && CarModuleRouter.checkLoginOrGuide(mActivity)) {
            CarPublishAppraiseActivity.startWithSerial(mActivity, serialId);
        }
    }

    public void loadTopicsByCar(Activity activity, String serialId, CarModelView modelView, int pageNo) {
        if (CarModuleRouter.checkLoginOrGuide(activity)) {
            // The topic request is made only when the login check passes.
            addDisposable(appraiseModel.topicGetByCar(serialId, modelView, pageNo));
        }
    }
    //构造H5分享的Data数据
    public CarSummarizeDetailBean.ShareData buildShareData(CarSummarizeIntroduce carSummarizeIntroduce){
        // serialInfo must be non-null; the four share fields are copied straight from it.
        CarSummarizeDetailBean.ShareData shareData = new CarSummarizeDetailBean.ShareData();
        shareData.setImg(carSummarizeIntroduce.serialInfo.image);
        shareData.setTitle(carSummarizeIntroduce.serialInfo.shareH5Title);
        shareData.setContent(carSummarizeIntroduce.serialInfo.shareH5Content);
        shareData.setLink(carSummarizeIntroduce.serialInfo.shareH5Link);
        return shareData;
    }

    public TranslateAnimation getSlideInAnimation() {
        if (slideInAnimation == null) {
            // Moves from one parent height below to its resting place, in 500 ms with
            // acceleration. The same cached instance is returned on every call.
            slideInAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 1, TranslateAnimation.RELATIVE_TO_PARENT, 0);

            slideInAnimation.setInterpolator(new AccelerateInterpolator());// 加速
            slideInAnimation.setDuration(500);
        }

        return this.slideInAnimation;
    }

    public TranslateAnimation getSlideOutAnimation() {
        if (slideOutAnimation == null) {
            // The reverse of the slide-in: from rest to one parent height below, with the same
            // timing.
            slideOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 1);
            slideOutAnimation.setInterpolator(new AccelerateInterpolator());
            slideOutAnimation.setDuration(500);
        }

        return slideOutAnimation;
    }

    /**
     * Does nothing when the state is unchanged. Otherwise it stores the new state and, if the
     * adapter's owner delegate exposes a filter view, reloads that view's year list for the new
     * state. It does not refilter the car rows; applyFilter does that.
     */
    public void changeSaleState(int state, int scrollY){
        if(state == saleState){
            return;
        }
        saleState = state;
        if(adapter != null && adapter.ownerDelegate != null && adapter.ownerDelegate.filterView!=null){
            CarParamFilterView filterView = adapter.ownerDelegate.filterView;
            CarParamFilterBean carParamFilterBean = new CarParamFilterBean();
            if (1 == saleState) {
                carParamFilterBean.yearType = saleYearTypes;
            }
            if (4 == saleState) {
                carParamFilterBean.yearType = stoppedYearTypes;
            }
            filterView.setDataWithFlags(carParamFilterBean, true,true,false);
        }
    }

    public void highlightCompare(List<IBaseBean> items) {
        if(CollectionUtils.isEmpty(items)){
            return;
        }

        // Finds the first group header or car row. Because of the > 0 test, a car row at index 0
        // is not refreshed. Otherwise as many rows as filteredCars holds are refreshed with the
        // "duibi" payload, so the adapter can rebind them partially.
        int carIndex = findFirstCarIndex(items);
        if(carIndex > 0){
            if(!CollectionUtils.isEmpty(filteredCars)){
                adapter.notifyItemRangeChanged(carIndex,filteredCars.size(),"duibi");
            }
        }

    }

    private int findFirstCarIndex(List<IBaseBean> items) {
        int carIndex = -1;
        for(int i=0;i<items.size();i++){
            IBaseBean item = items.get(i);
            if(item instanceof CarInfo){
                CarInfo carInfo = (CarInfo) item;
                if(carInfo.type_id == 15 || carInfo.type_id == 16){
                    carIndex = i;
                    break;
                }
            }
        }
        return carIndex;
    }

    /**
     * index is the position of the year title; the new rows go right after it. For example, with
     * index 10, six old rows and four new rows, the six are removed from items, the four are
     * inserted at 11 to 14, and notifyItemRangeChanged(11,4) follows. An empty keyword leaves
     * filteredCars empty, so the old rows are only removed.
     */
    public void applyFilter(List<IBaseBean> items, String keyword, int index) {
        previousFilteredCars.clear();
        previousFilteredCars.addAll(filteredCars);
        filteredCars.clear();
        if (!TextUtils.isEmpty(keyword)) {
            // Only the first comma-separated part is used. A keyword made only of commas, such as
            // ",", splits into an empty array, and the length check then skips filtering.
            String[] keys = keyword.split(",");
            if (keys != null && keys.length > 0) {
                String firstKey = keys[0];
                if (1 == saleState) {
                    filterCars(firstKey, saleCars);
                }
                if (4 == saleState) {
                    filterCars(firstKey, stoppedCars);
                }
            }
        }
        items.removeAll(previousFilteredCars);
        TitleInfo yearTitle = new TitleInfo();
        if (1 == saleState) {
            yearTitle.type_id = 14;
            yearTitle.type = 1;
        }
        if (4 == saleState) {
            yearTitle.type_id = 14;
            yearTitle.type = 4;
        }
        if (!CollectionUtils.isEmpty(filteredCars)) {
            items.addAll(index+1,filteredCars);
            adapter.moveItemQuietly(index,previousFilteredCars.size());
            adapter.insertItemsQuietly(index,filteredCars);
            adapter.notifyItemRangeChanged(index+1,filteredCars.size());
        } else if (!previousFilteredCars.isEmpty()) {
            adapter.moveItemQuietly(index,previousFilteredCars.size());
            adapter.notifyItemRangeRemoved(index+1,previousFilteredCars.size());
        }
    }

    /**
     * Appends to filteredCars without clearing it, so callers clear it first. Each car whose
     * filterKey contains the keyword (substring match) is kept in order. A type 15 header is
     * inserted whenever the group changes from the previous match. The row before each new header
     * and the final row get removeLine true, and every other car is reset to false. For example,
     * keyword k1 and matches A(g1), B(g1), C(g2) give [H g1, A, B*, H g2, C*].
     */
    private void filterCars(String keyword, ArrayList<CarInfo> allCars) {
        filterKeyword = keyword;
        if(!CollectionUtils.isEmpty(allCars)){
            String beforeGroupName = "";
            for (int i = 0; i < allCars.size(); i++) {
                String year = allCars.get(i).filterKey;
                if(!TextUtils.isEmpty(year)){
                    if (year.contains(keyword)) {
                        //添加分组标题
                        CarInfo car = allCars.get(i);
                        if (!beforeGroupName.equals(car.groupName)) {
                            CarInfo carGroup = new CarInfo();
                            carGroup.groupName = car.groupName;
                            carGroup.type_id = 15;
                            // Marks the row just before the new header. The size test needs at
                            // least two rows, so a lone first row is never marked here.
                            if (filteredCars.size() - 1 > 0) {
                                CarInfo car2 = filteredCars.get(filteredCars.size() - 1);
                                car2.removeLine = true;
                                filteredCars.set(filteredCars.size() - 1, car2);
                            }
                            filteredCars.add(carGroup);
                            beforeGroupName = car.groupName;
                        }

                        car.removeLine = false;
                        //添加车型
                        filteredCars.add(car);
                    }
                }

            }
            // The last kept row always ends its group, so it is marked too.
            if(filteredCars.size()>=1){
                CarInfo car2 = filteredCars.get(filteredCars.size() - 1);
                car2.removeLine = true;
                filteredCars.set(filteredCars.size() - 1, car2);
            }
        }
    }

    /**
     * Scrolls the type 14 year title to the top, moved down by scrollOffset. It does nothing when
     * the adapter is of another type, the title is absent, or the layout manager is not linear.
     */
    public void scrollToYearTitle(RecyclerView rcl_introduce, int scrollOffset) {
        if(rcl_introduce!=null){
            RecyclerView.Adapter adapter = rcl_introduce.getAdapter();
            if(adapter!=null && adapter instanceof  SummarizeIntroduceAdapter){
                SummarizeIntroduceAdapter summarizeIntroduceAdapter = (SummarizeIntroduceAdapter) adapter;
                List<IBaseBean> items = summarizeIntroduceAdapter.getItems();
                int yearTitleIndex = findYearTitleIndex(items);
                if(yearTitleIndex!=-1){
                    RecyclerView.LayoutManager layoutManager = rcl_introduce.getLayoutManager();
                    if(layoutManager instanceof LinearLayoutManager){
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        linearLayoutManager.scrollToPositionWithOffset(yearTitleIndex, scrollOffset);
                    }
                }
            }
        }
    }

    /**
     * Returns the index of the first type 13 car-list title in the adapter's items, or -1. It is
     * called on every scroll event by the setupAdapter listener.
     */
    public int findCarListTitleIndex(RecyclerView rcl_introduce) {
        int carListTitleIndex = -1;
        if(rcl_introduce!=null){
            RecyclerView.Adapter adapter = rcl_introduce.getAdapter();
            if(adapter!=null && adapter instanceof  SummarizeIntroduceAdapter){
                SummarizeIntroduceAdapter summarizeIntroduceAdapter = (SummarizeIntroduceAdapter) adapter;
                List<IBaseBean> items = summarizeIntroduceAdapter.getItems();

                for(int i=0;i<items.size();i++){
                    if(items.get(i) instanceof TitleInfo){
                        if(((TitleInfo) items.get(i)).type_id ==13){
                            carListTitleIndex = i;
                            break;
                        }
                    }
                }
            }
        }
        return carListTitleIndex;
    }

    /**
     * Returns the first type 14 year title, or -1 for null or empty lists.
     */
    public int findYearTitleIndex(List<IBaseBean> items) {
        int yearTitleIndex = -1;
        if(items!=null && items.size()>0){
            for(int i=0;i<items.size();i++){
                if(items.get(i) instanceof  TitleInfo){
                    if(((TitleInfo) items.get(i)).type_id ==14){
                        yearTitleIndex = i;
                        break;
                    }
                }
            }
        }
        return yearTitleIndex;
    }

    /**
     * Scans from the end, so it returns the last like row flagged isEnd, which is the end of the
     * visible like block.
     */
    public int findLikeEndIndex(RecyclerView rcl_introduce) {
        int likeEndIndex = -1;
        if(rcl_introduce!=null){
            RecyclerView.Adapter adapter = rcl_introduce.getAdapter();
            if(adapter!=null && adapter instanceof SummarizeIntroduceAdapter){
                List<IBaseBean> items = ((SummarizeIntroduceAdapter) adapter).getItems();
                if(items!=null && items.size()>0){
                    for(int i=items.size()-1;i>=0;i--){
                        if(items.get(i) instanceof  LikeInfo){
                            LikeInfo likeInfo = (LikeInfo) items.get(i);
                            if(likeInfo.type_id == 10 && likeInfo.isEnd){
                                likeEndIndex = i;
                                break;
                            }
                            
                        }
                    }
                }
            }
        }
        return likeEndIndex;
    }

    /**
     * Stores the keyword and refreshes the filter view's year list and selection for the current
     * state; the car rows are left as they are.
     */
    public void setFilterKeyword(String keyword) {
        filterKeyword = keyword;
        if(adapter != null && adapter.ownerDelegate != null && adapter.ownerDelegate.filterView!=null){
            CarParamFilterView filterView = adapter.ownerDelegate.filterView;
            CarParamFilterBean carParamFilterBean = new CarParamFilterBean();
            if (1 == saleState) {
                carParamFilterBean.yearType = saleYearTypes;
            }
            if (4 == saleState) {
                carParamFilterBean.yearType = stoppedYearTypes;
            }
            filterView.setYearDataWithSelection(carParamFilterBean, true,true,false,keyword);
        }
    }


    public void loadAdvert(int position) {

        // Requests ads for the given position with the same pid used for the third request in
        // buildAdRequests. The callback only looks at the first bean, and only when the count is
        // 2000 and the list is non-empty.
        AdLoader.loadAds(new AdCallback() {

            @Override
            public void onResponse(int adCount, List<AdBean> beanList) {
                if (adCount == 2000) {
                    if (!CollectionUtils.isEmpty(beanList)) {
                        AdBean adBean = beanList.get(0);
                    }
                }
            }

            @Override
            public void onFailure(int adCount, String errorMessage) {
            }
        }, 34112, position);
    }

    /**
     * Builds three requests that share the city and series id but differ in pid. If either value
     * is not numeric, Integer.valueOf throws, the exception is caught, and because the adds come
     * after all three are built, an empty list is returned.
     */
    public List<AdRequestBean> buildAdRequests(String serialId) {
        List<AdRequestBean> adList = new ArrayList<>();
        try {
            AdRequestBean bootAd = new AdRequestBean();
            bootAd.pid = 34091;
            bootAd.cityId = Integer.valueOf(ConfigStrings.getFirstConfig());
            bootAd.serialId = Integer.valueOf(serialId);

            AdRequestBean bannerAd = new AdRequestBean();
            bannerAd.pid = 34105;
            bannerAd.cityId = Integer.valueOf(ConfigStrings.getFirstConfig());
            bannerAd.serialId = Integer.valueOf(serialId);

            AdRequestBean textLink = new AdRequestBean();
            textLink.pid = 34112;
            textLink.cityId = Integer.valueOf(ConfigStrings.getFirstConfig());
            textLink.serialId = Integer.valueOf(serialId);

            adList.add(bootAd);
            adList.add(bannerAd);
            adList.add(textLink);
        } catch (Exception e) {

        }
        return adList;
    }

    public CarSummarizeImageAdBean toImageAdBean(AdBean adBean) {
        CarSummarizeImageAdBean imageAdBean = new CarSummarizeImageAdBean();

        int pid = adBean.getPid();
        String[] picUrls = adBean.getPicUrls();
        String url = adBean.getUrl();
        imageAdBean.setPid(pid);

        // picUrls must be non-null; only the first picture is used, and none when the array is
        // empty.
        if (picUrls.length > 0) {
            imageAdBean.setImageUrl(picUrls[0]);
        }
        imageAdBean.setUrl(url);
        imageAdBean.setAdBean(adBean);
        return imageAdBean;
    }

    public void loadCsInfo(String serialId, String serialIds, CarModelView carModelView) {
        // Sends the given id list as csIds, together with the configured city, and routes the
        // result to the presenter's view.
        RequestParams2 params = new RequestParams2();
        params.put("csIds", serialIds);
        params.put("cityId",ConfigStrings.getFirstConfig());
        addDisposable(summarizeModel.getCsInfo(serialId, FiltrateParams.CS_INFO, params, view));
    }

    /**
     * Returns the index of the first type 1 title whose text is one of the four section constants,
     * or -1. The tempIndex < 0 guards make the earliest such row in list order win, whatever the
     * order of the checks. For example, a like title at 12 and a review title at 5 give 5. Other
     * type 1 titles, such as the promotion title, are not matched.
     */
    public int findSectionTitleIndex(RecyclerView rcl_introduce) {
        int tempIndex = -1;
        if(rcl_introduce!=null){
            RecyclerView.Adapter adapter = rcl_introduce.getAdapter();
            if(adapter!=null && adapter instanceof  SummarizeIntroduceAdapter){
                SummarizeIntroduceAdapter summarizeIntroduceAdapter = (SummarizeIntroduceAdapter) adapter;
                List<IBaseBean> items = summarizeIntroduceAdapter.getItems();
                if(items!=null&& items.size()>0){
                    for(int i=0;i<items.size();i++){
                        if(items.get(i) instanceof  TitleInfo){
                            TitleInfo titleInfo = (TitleInfo) items.get(i);
                            if(titleInfo.type_id ==1){
                                if(SECTION_TITLE_2.equals(titleInfo.title)&&tempIndex<0){
                                    tempIndex = i;
                                }
                                if(SECTION_TITLE_3.equals(titleInfo.title)&&tempIndex<0){
                                    tempIndex = i;
                                }
                                if(SECTION_TITLE_1.equals(titleInfo.title)&&tempIndex<0){
                                    tempIndex = i;
                                }
                                if(SECTION_TITLE_4.equals(titleInfo.title)&&tempIndex<0){
                                    tempIndex = i;
                                }
                            }
                        }
                    }
                }
            }
        }
        return tempIndex;
    }

    /**
     * The spacer row (type 18) is added only after some other row, so an empty list stays empty.
     */
    public void addSpacerTitle(List<IBaseBean> items) {
        if(!CollectionUtils.isEmpty(items)){
            TitleInfo spacer = new TitleInfo();
            spacer.type_id = 18;
            items.add(spacer);
        }
    }

    public void addDraroNoHuiPromotion(CarSummarizeIntroduce carSummarizeIntroduce, List<IBaseBean> items) {
        // Adds the yichehui row as type 23; addSalesPromotion only adds the promotion title for
        // it, and this method supplies the row itself.
        if(carSummarizeIntroduce.salesPromotionInfo!=null && carSummarizeIntroduce.salesPromotionInfo.yichehui!=null){
            SummarizeBeen yichehui = carSummarizeIntroduce.salesPromotionInfo.yichehui;
            yichehui.type_id = 23;
            items.add(yichehui);
        }
    }
}
