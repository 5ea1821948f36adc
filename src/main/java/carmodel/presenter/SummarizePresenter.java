/*
 * Builds and edits the row list behind a car model summary page and tells the view's adapter when
 * it changes. updateSummarize is the entry point. It resets on two tags, sorts car styles by sale
 * state and year into filter sections kept in sectionMap, puts the first filter's rows at the top,
 * appends a spacer row, notifies the adapter and requests ads. Ad callbacks either insert image
 * rows in front of anchor rows or store an ad and fetch its serial, which addAdSerialCar later
 * turns into a guess-you-like card. State shared across calls is the items list, sectionMap, the
 * nine-item style budget (reset only by resetSummarize) and the stored ad. expandSection,
 * removeCarItem and toggleGuessYouLike find blocks by summarize type in items and swap in rows
 * held in sectionMap.
 */
package carmodel.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ralvadex.carmodel.bean.AdSerialCarBean;
import com.ralvadex.carmodel.bean.CarModelSummarizeBean;
import com.ralvadex.carmodel.bean.CarSelectConditonTagsBean;
import com.ralvadex.carmodel.bean.UsedCarListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.KobeiListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionAndAnswerBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionListBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleChildTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleLookUpBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleYearBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCommonHeadBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeGuessYouLikeCarItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeGuessYouLikeHeadBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeHeignt_84_BlankeBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeImageAdBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeQATitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeRemindPublishReviewBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeReviewTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperEvaluateBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperEvaluateLookUpBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperQAMoreBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeTuiJianUsedCarItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeUsedCarItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeUsedMoreBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarStyleFilterBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarStyleItemBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarStyleSummaryBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarStyleYearGroupListBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarStyleYearListBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeEvaluateTotalBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeLikeCarBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarIntroduceModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.AdLoader;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.view.fragment.CarModelSummarizeFragment;
import com.ralvadex.carmodel.widget.introduce.IntroduceConstants;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.AdRequestBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows are told apart by getSummarizeType as set in this class: 1 year header, 2 child title, 3
 * car style row, 5 look-up row, 6 the '点评' title, 8 its categories, 9 publish reminder, 10 common
 * head, 11 and 12 super evaluation body and link, 13 guess-you-like head, 14 its cards, 15 and 17
 * image ads, 16 spacer, 18 and 19 used car rows.
 */
public class SummarizePresenter extends BasePresenter<CarModelSummarizeFragment> {
    private final CarIntroduceModel carIntroduceModel;
    private final SummarizeModel summarizeModel;
    /**
     * Only written by setPendingData and only read by clearDisposables; no other method here
     * consults it.
     */
    private boolean pendingData;
    /**
     * Rows in display order. The builders append or insert here, and the lookup helpers scan it by
     * summarize type, so a new row type that reuses an existing code moves where ads, expansions
     * and card swaps land.
     */
    private Items items;
    // how many car style items may still be shown before the "look up more" entry
    private int remainingStyleCount;
    /**
     * True while the guess-you-like block shows cards 0–2. toggleGuessYouLike reads it to pick the
     * other page, and addGuessYouLike sets it back to true.
     */
    private boolean showingFirstGuessPage;
    /**
     * Rows kept off screen under these keys: one per sale-state or year filter, the two
     * guess-you-like page keys, and the all-on-sale key with its overflow key. Later calls change
     * these lists in place, so a list taken from the map stays live.
     */
    private HashMap<String, List<MultiTypeSummarizeBaseBean>> sectionMap;
    /**
     * Holds the latest ad received for the guess-you-like slot; buildGuessYouLikeItem attaches it
     * to the ad card. Each new ad of that pid overwrites it, and it stays null until one arrives.
     */
    private AdBean adBean;

    /**
     * Starts with an empty row list and section map, a budget of nine style rows, and the first
     * guess-you-like page marked as showing.
     */
    public SummarizePresenter(CarModelSummarizeFragment fragment) {
        super(fragment);
        items = new Items();
        remainingStyleCount = 9;
        showingFirstGuessPage = true;
        sectionMap = new HashMap<>();
        pendingData = false;
        carIntroduceModel = CarIntroduceModel.getsInstance();
        summarizeModel = new SummarizeModel();
    }

    /**
     * Returns the flag last stored by setPendingData (false after construction). It disposes of
     * nothing and changes no state.
     */
    public boolean clearDisposables() {
        return pendingData;
    }

    public void setPendingData(boolean clear) {
        pendingData = clear;
    }

    /**
     * Hands out the live list itself, so a caller's edits land in the same rows that the lookups
     * here scan.
     */
    public Items getItems() {
        return items;
    }

    /**
     * Forwards the request to the introduce model; isFalseRequest is accepted but not passed on.
     */
    public void mergeSummarizeAndReview(String tag, String serialId, String serialName, CarModelView view, boolean isFalseRequest) {
        carIntroduceModel.mergeSummarizeAndReview(tag, serialId, serialName, view);
    }

    /**
     * Rebuilds the car style part of the page from a summary bean. A null bean changes nothing.
     * Rows are built before the adapter is told, and ads are requested last because insertAd
     * places ads by scanning the rows that already exist.
     */
    public void updateSummarize(String tag, CarModelSummarizeBean bean, String cityId, String serialName, String carName, boolean isCustomer) {
        if (null == bean) return;
        // Both tags are compared ignoring case, so "s_tag_summarize_init_data" also resets. Any
        // other tag keeps the old rows and budget: the new style rows go in at the top and another
        // spacer is added at the bottom.
        if ("S_TAG_SUMMARIZE_INIT_DATA".equalsIgnoreCase(tag)) {
            resetSummarize();
        } else if ("S_TAG_SUMMARIZE_CITY_CHANGE".equalsIgnoreCase(tag)) {
            resetSummarize();
        }
        // serialName and carName arrive in buildCarStyleList's serialId and cityName parameters.
        // They end up on every style row through setSerialName and setSerialPicture.
        buildCarStyleList(tag, bean.getCarListInfo(), serialName, carName);
        addBlankSpacer();
        // The rows are already in items at this point. Without a view or adapter, or when
        // isCustomer is true, the adapter is not notified and no ads are requested.
        if (null == view || null == view.getAdapter() || isCustomer)
            return;
        // A full refresh is used because a reset and rebuild can move every row.
        view.getAdapter().notifyDataSetChanged();
        loadAds();
    }

    private void loadCarList(String tag, String cityId) {
        summarizeModel.getListByMoreConditionNoRating(tag, view, cityId, 1, 1, 2);
    }

    private void loadAds() {
        // Sends the ad requests for the view's serial id; an empty list of requests comes back
        // when that id cannot be parsed.
        AdLoader.loadAdList(buildAdRequests(StrUtils.orEmpty(view.serialId)), new AdCallback() {
            @Override
            public void onSuccess(int code, List<AdBean> adBeans) {
                // Only result code 2000 with a non-empty list inserts anything. Ads are inserted
                // one at a time in list order; each insertion shifts later rows, and the next
                // lookup rescans, so it sees the new positions.
                if (code == 2000) {
                    if (adBeans != null && adBeans.size() > 0) {
                        for (int i = 0; i < adBeans.size(); i++) {
                            insertAd(adBeans.get(i));
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {

            }
        });
    }

    /**
     * Builds up to three requests that share one configId and serial id and differ only in pid.
     * Both ids go through Integer.valueOf. A non-numeric config or serial id, such as an empty
     * serial id, throws before any request is added; the catch then returns an empty list.
     */
    private List<AdRequestBean> buildAdRequests(String serialId) {
        List<AdRequestBean> reqs = new ArrayList<>();
        try {
            AdRequestBean requestOne = new AdRequestBean();
            requestOne.pid = 34091;
            requestOne.configId = Integer.valueOf(ConfigStrings.getFirstConfig());
            requestOne.serialId = Integer.valueOf(serialId);

            AdRequestBean requestTwo = new AdRequestBean();
            requestTwo.pid = 34105;
            requestTwo.configId = Integer.valueOf(ConfigStrings.getFirstConfig());
            requestTwo.serialId = Integer.valueOf(serialId);

            AdRequestBean requestThree = new AdRequestBean();
            requestThree.pid = 34112;
            requestThree.configId = Integer.valueOf(ConfigStrings.getFirstConfig());
            requestThree.serialId = Integer.valueOf(serialId);

            reqs.add(requestOne);
            reqs.add(requestTwo);
            // The third request is added only when a guess-you-like card (type 14) sits at an
            // index above 0. When findGuessYouLikeIndex returns -1, or the card is the very first
            // row, it is left out.
            if (findGuessYouLikeIndex() > 0) {
                reqs.add(requestThree);
            }
        } catch (Exception e) {

        }
        return reqs;
    }

    /**
     * Dispatches one ad by pid. Two pids become image rows placed before anchor rows, and the
     * third feeds the guess-you-like block. Ads with any other pid are ignored.
     */
    private void insertAd(AdBean adBean) {
        int advPid = adBean.getPid();
        if (advPid == 34091) {
            // The type 15 image row goes just before the first row of type 6, 10 or 13. If none of
            // these exists, the index is -1 and the ad is dropped.
            MultiTypeSummarizeImageAdBean imageAdBean = buildImageAd(adBean, 15);
            int index = findAdInsertIndex();
            if (index >= 0 && index < getItems().size()) {
                if (imageAdBean != null) {
                    getItems().add(index, imageAdBean);
                    notifyDataChanged();
                }
            }
        } else if (advPid == 34105) {
            // The type 17 image row goes just before the first spacer row (type 16). With no
            // spacer present, nothing is inserted.
            MultiTypeSummarizeImageAdBean imageAdBean = buildImageAd(adBean, 17);
            int index = findBlankIndex();
            if (index != -1) {
                if (index < getItems().size()) {
                    if (imageAdBean != null) {
                        getItems().add(index, imageAdBean);
                        notifyDataChanged();
                    }
                }
            }
        } else if (advPid == 34112) {
            // This ad does not become a row of its own. It is stored in adBean, and its serial id,
            // turned into a string, goes into loadCsInfo's cityId parameter, which that method
            // sends as csIds. It is skipped when there is no view or view.canReceive() is false.
            if (adBean != null && view != null && view.canReceive()) {
                int cs = adBean.getSerialId();
                setAdBean(adBean);
                loadCsInfo("S_TAG_GET_SERIAL_INFO", "" + cs, view);
            }
        }
    }

    /**
     * Returns the index of the first spacer row (type 16), or -1 for an empty list or no spacer.
     * Entries that are not MultiTypeSummarizeBaseBean are passed over.
     */
    private int findBlankIndex() {
        if (getItems() != null && getItems().size() > 0) {
            for (int i = 0; i < getItems().size(); i++) {
                Object t = getItems().get(i);
                if (t instanceof MultiTypeSummarizeBaseBean) {
                    MultiTypeSummarizeBaseBean multiTypeSummarizeBaseBean = (MultiTypeSummarizeBaseBean) t;
                    if (multiTypeSummarizeBaseBean.getSummarizeType() == 16) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Scans from the top, so the earliest of the type 6, 10 and 13 rows wins. For example, a
     * common head at 12 and a '点评' title at 20 give 12.
     */
    private int findAdInsertIndex() {
        if (getItems() != null && getItems().size() > 0) {
            List<Object> items = getItems();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    Object t = items.get(i);
                    if (t instanceof MultiTypeSummarizeBaseBean) {
                        MultiTypeSummarizeBaseBean bean = (MultiTypeSummarizeBaseBean) t;
                        int summarizeType = bean.getSummarizeType();
                        if (6 == summarizeType || 10 == summarizeType
                                || 13 == summarizeType) {
                            return i;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Copies the ad's pid, first picture URL and click URL onto a new row of the given type. When
     * the picture array is empty, the image URL is left unset. It always returns a new row, never
     * null.
     */
    private MultiTypeSummarizeImageAdBean buildImageAd(AdBean adBean, int type) {
        MultiTypeSummarizeImageAdBean imageAdBean = new MultiTypeSummarizeImageAdBean();
        imageAdBean.setSummarizeType(type);
        int advPid = adBean.getPid();
        String[] imgUrls = adBean.getPicUrls();
        String url = adBean.getUrl();
        imageAdBean.setPid(advPid);
        if (imgUrls.length > 0)
            imageAdBean.setImageUrl(imgUrls[0]);
        imageAdBean.setUrl(url);
        imageAdBean.setAdBean(adBean);
        return imageAdBean;
    }

    /**
     * Clears the visible rows and every stored section, the guess-you-like pages included, and
     * restores the style budget to nine. The filter view stays hidden until buildCarStyleList
     * shows it again.
     */
    private void resetSummarize() {
        getItems().clear();
        getSectionMap().clear();
        remainingStyleCount = 9;
        hideCarStyle();
    }

    /**
     * Turns the summaries into filters and sections. For example, an on-sale summary with years
     * 2020 and 2021 followed by a discontinued summary with 2019 gives the filters all-on-sale,
     * 2020, 2021 and 2019, in that order. Only the all-on-sale section is then placed on the page.
     */
    private void buildCarStyleList(String tag, List<SummarizeCarStyleSummaryBean> list, String serialId, String cityName) {
        if (list != null && list.size() > 0) {
            List<SummarizeCarStyleFilterBean> loads = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                int saleState = list.get(i).getSaleState();
                // Sale states 1, 4 and 2 go to the on-sale, upcoming and discontinued builders,
                // and any other state adds nothing. The order matters: a discontinued year can
                // merge into an on-sale year only when the on-sale summary came earlier in the
                // list.
                if (saleState == 1) {
                    addOnSaleYears(list.get(i), loads, serialId, cityName);
                } else if (saleState == 4) {
                    addUpcomingYears(list.get(i), loads, serialId, cityName);
                } else if (saleState == 2) {
                    addDiscontinuedYears(list.get(i), loads, serialId, cityName);
                }
            }
            // Only the first filter's section goes on the page; the rest wait in sectionMap for
            // expandSection. Inserting at index 0 puts the style block above everything already in
            // items.
            if (loads.size() > 0) {
                showCarStyle();
                showCarStyleFilter(tag, loads);
                insertFilterItems(loads.get(0));
            }
        } else {
            // A null or empty list hides the filter view. A non-empty list whose states yield no
            // filters leaves the view's visibility as it was.
            hideCarStyle();
        }
    }

    /**
     * Looks up the section stored under the filter's key and puts its rows at the top. A null
     * filter, or a missing or empty section, adds nothing. The rows are the same objects held in
     * the section list.
     */
    private void insertFilterItems(SummarizeCarStyleFilterBean bean) {
        String filterKey;
        if (bean != null) {
            filterKey = bean.getFilterKey();
            List<MultiTypeSummarizeBaseBean> list = getSectionMap().get(StrUtils.orEmpty(filterKey));
            if (list != null && list.size() > 0) {
                getItems().addAll(0, list);
            }
        }
    }

    /**
     * Builds a single section for every upcoming year and registers one filter for it, labelled
     * '未上市'. This section does not use the style budget, and when no year yields rows, no filter
     * is added.
     */
    private void addUpcomingYears(SummarizeCarStyleSummaryBean bean, List<SummarizeCarStyleFilterBean> filterBeen, String serialId, String cityName) {
        List<String> keys = bean.getYearType();
        List<MultiTypeSummarizeBaseBean> sectionList = new ArrayList<>();
        if (keys != null && keys.size() > 0) {
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                SummarizeCarStyleYearGroupListBean data = findYearGroup(bean, key);
                if (data != null) {
                    addYearGroupItems(data, sectionList, serialId, cityName);
                }
            }
            if (sectionList != null && sectionList.size() > 0) {
                SummarizeCarStyleFilterBean filter = createFilterBean(IntroduceConstants.KEY_UPCOMING, "未上市", false);
                filterBeen.add(filter);
                getSectionMap().put(filter.getFilterKey(), sectionList);
            }
        }
    }

    /**
     * Builds one filter and section per on-sale year. With more than one year it also builds a
     * combined all-on-sale list that the nine-row budget splits into shown rows and overflow rows.
     */
    private void addOnSaleYears(SummarizeCarStyleSummaryBean bean, List<SummarizeCarStyleFilterBean> filterBeen, String serialId, String cityName) {
        List<String> keys = bean.getYearType();
        List<MultiTypeSummarizeBaseBean> sectionItems = new ArrayList<>();
        List<MultiTypeSummarizeBaseBean> remainItems = new ArrayList<>();
        boolean isAll = false;
        if (keys != null && keys.size() > 0) {
            // With two or more years, the all-on-sale filter comes first, and isAll makes
            // buildOnSaleItems also fill the shown and overflow lists. A single year gets only its
            // own filter and leaves the budget untouched.
            if (keys.size() > 1) {
                SummarizeCarStyleFilterBean filterBean = createFilterBean(IntroduceConstants.KEY_ALL_ON_SALE, "全部在售", false);
                filterBeen.add(filterBean);
                isAll = true;
            }

            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                SummarizeCarStyleYearGroupListBean groupBean = findYearGroup(bean, key);
                // The year filter is added before its rows are built. So a year whose car lists
                // are all empty keeps a filter that has no stored section.
                if (groupBean != null && groupBean.getYearList().size() > 0) {
                    SummarizeCarStyleFilterBean filterBean = createFilterBean(IntroduceConstants.KEY_ON_SALE_YEAR_PREFIX + key, key, false);
                    filterBeen.add(filterBean);
                    List<MultiTypeSummarizeBaseBean> items = buildOnSaleItems(groupBean, isAll, sectionItems, remainItems, serialId, cityName);
                    if (items != null && items.size() > 0) {
                        getSectionMap().put(filterBean.getFilterKey(), items);
                    }
                }
            }
        }
        // These are stored only when there is more than one year. The overflow list is stored even
        // when it is empty; removeCarItem later moves it into the all-on-sale section.
        if (isAll && sectionItems.size() > 0) {
            getSectionMap().put(IntroduceConstants.KEY_ALL_ON_SALE, sectionItems);
            getSectionMap().put(IntroduceConstants.KEY_ON_SALE_REMAIN, remainItems);
        }
    }

    /**
     * Adds discontinued rows per year, either under a new filter or appended to the same year's
     * on-sale section. For example, with on-sale filters [2021] and discontinued years [2021,
     * 2019], 2021 merges into the on-sale 2021 section, while 2019 gets a new filter whose section
     * starts with a '停售' header.
     */
    private void addDiscontinuedYears(SummarizeCarStyleSummaryBean bean, List<SummarizeCarStyleFilterBean> filterBeen, String serialId, String cityName) {
        List<String> keys = bean.getYearType();
        List<MultiTypeSummarizeBaseBean> sectionItems = new ArrayList<>();
        List<MultiTypeSummarizeBaseBean> remainItems = new ArrayList<>();
        int stopFilterPos = 0;
        if (keys != null && keys.size() > 0) {
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                SummarizeCarStyleYearGroupListBean groupBean = findYearGroup(bean, key);
                if (groupBean != null && groupBean.getYearList().size() > 0) {
                    SummarizeCarStyleFilterBean filterBean = createFilterBean(IntroduceConstants.KEY_DISCONTINUED_YEAR_PREFIX + key, key, false);
                    // position (1-based) of an existing filter with the same year, 0 if none
                    int pos = 0;
                    for (int j = 0; j < filterBeen.size(); j++) {
                        if (filterBeen.get(j).getKeyName().equals(key)) {
                            pos = j + 1;
                        }
                    }
                    // A match means an earlier filter has the same label, such as that year's
                    // on-sale filter. The discontinued rows then join that year's section instead
                    // of getting a filter of their own.
                    if (pos == 0) {
                        filterBeen.add(filterBean);
                    } else {
                        // Count the years merged so far. While this count is above 0,
                        // buildDiscontinuedItems puts a "停售" header at index 0 of each merged
                        // year's discontinued rows.
                        stopFilterPos++;
                        filterBean.setFilterKey(IntroduceConstants.KEY_ON_SALE_YEAR_PREFIX + key);
                    }
                    // pos == 0 sets canAdd, so a new year gets its '停售' header at the start, while
                    // a merged year passes the running merge count instead. isAll is false here,
                    // so the shared lists stay empty and the budget is not touched.
                    List<MultiTypeSummarizeBaseBean> items = buildDiscontinuedItems(groupBean, false, sectionItems, remainItems, serialId, cityName, pos == 0, stopFilterPos);
                    if (items != null && items.size() > 0) {
                        if (pos != 0) {
                            // The on-sale section for the year grows in place and is put back
                            // under the same key, because filterBean's key was switched to the
                            // on-sale prefix. Selecting that year then shows the on-sale rows,
                            // then a '停售' header, then the discontinued rows.
                            List<MultiTypeSummarizeBaseBean> sItems = getSectionMap().get(IntroduceConstants.KEY_ON_SALE_YEAR_PREFIX + key);
                            sItems.addAll(items);
                            getSectionMap().put(filterBean.getFilterKey(), sItems);
                        } else {
                            getSectionMap().put(filterBean.getFilterKey(), items);
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends a '<year>款' header (type 1), then, for each year list that has cars, a child title
     * (type 2) and one type 3 row per car. The source car beans are changed in place: the last car
     * of each list drops its divider, and every car gets sale state '4', status '未上市' and the two
     * serial fields. The header is added even when every car list is empty.
     */
    private void addYearGroupItems(SummarizeCarStyleYearGroupListBean yearGroupListBean, List<MultiTypeSummarizeBaseBean> list, String serialId, String cityName) {
        if (null != yearGroupListBean && null != yearGroupListBean.getYearList() && yearGroupListBean.getYearList().size() > 0) {
            MultiTypeSummarizeCarStyleYearBean carStyleYearBean = new MultiTypeSummarizeCarStyleYearBean();
            carStyleYearBean.setTitle(yearGroupListBean.getYear() + "款");
            carStyleYearBean.setSummarizeType(1);
            list.add(carStyleYearBean);
            List<SummarizeCarStyleYearListBean> yearLists = yearGroupListBean.getYearList();
            for (int i = 0; i < yearLists.size(); i++) {
                SummarizeCarStyleYearListBean year = yearLists.get(i);
                if (year == null || year.getCarList() == null || year.getCarList().size() <= 0) {
                    continue;
                }
                MultiTypeSummarizeCarStyleChildTitleBean childTitleBean = new MultiTypeSummarizeCarStyleChildTitleBean();
                childTitleBean.setTitle(StrUtils.orEmpty(year.getGroupName()));
                childTitleBean.setSummarizeType(2);
                list.add(childTitleBean);
                if (year.getCarList() != null && year.getCarList().size() > 0) {
                    List<SummarizeCarStyleItemBean> itemBeen = year.getCarList();
                    for (int j = 0; j < itemBeen.size(); j++) {
                        SummarizeCarStyleItemBean itemBean = itemBeen.get(j);
                        if (j == itemBeen.size() - 1) {
                            itemBean.setRemoveLine(true);
                        } else {
                            itemBean.setRemoveLine(false);
                        }
                        itemBean.setSaleState("4");
                        itemBean.setNewSaleStatus("未上市");
                        itemBean.setSerialName(StrUtils.orEmpty(serialId));
                        itemBean.setSerialPicture(StrUtils.orEmpty(cityName));
                        MultiTypeSummarizeCarStyleItemBean multiTypeSummarizeCarStyleItemBean = new MultiTypeSummarizeCarStyleItemBean();
                        multiTypeSummarizeCarStyleItemBean.setStyleItemBean(itemBean);
                        multiTypeSummarizeCarStyleItemBean.setSummarizeType(3);
                        list.add(multiTypeSummarizeCarStyleItemBean);
                    }
                }
            }
        }
    }

    /**
     * Returns the year's own section of child titles and car rows, without a year header. When
     * isAdd is true, it also spends the shared remainingStyleCount on the combined lists. The
     * budget carries across years and calls and is reset only by the constructor and
     * resetSummarize.
     */
    private List<MultiTypeSummarizeBaseBean> buildOnSaleItems(SummarizeCarStyleYearGroupListBean groupData, boolean isAdd, List<MultiTypeSummarizeBaseBean> displayList, List<MultiTypeSummarizeBaseBean> remainItems, String serialId, String cityName) {
        List<MultiTypeSummarizeBaseBean> sectionList = new ArrayList<>();
        List<SummarizeCarStyleYearListBean> lists = groupData.getYearList();
        if (lists != null && lists.size() > 0) {
            if (isAdd) {
                MultiTypeSummarizeCarStyleYearBean carStyleYearBean = new MultiTypeSummarizeCarStyleYearBean();
                carStyleYearBean.setTitle(groupData.getYear() + "款");
                carStyleYearBean.setSummarizeType(1);
                // Headers follow the budget too. Once it has reached zero, year headers and child
                // titles go to the overflow list, so they stay with the cars that follow them.
                if (remainingStyleCount <= 0) {
                    remainItems.add(carStyleYearBean);
                } else {
                    displayList.add(carStyleYearBean);
                }
            }

            for (int i = 0; i < lists.size(); i++) {
                SummarizeCarStyleYearListBean year = lists.get(i);
                if (year == null || year.getCarList() == null || year.getCarList().size() <= 0) {
                    continue;
                }
                MultiTypeSummarizeCarStyleChildTitleBean childTitleBean = new MultiTypeSummarizeCarStyleChildTitleBean();
                childTitleBean.setTitle(StrUtils.orEmpty(year.getGroupName()));
                childTitleBean.setSummarizeType(2);
                if (isAdd) {
                    if (remainingStyleCount <= 0) {
                        remainItems.add(childTitleBean);
                    } else {
                        displayList.add(childTitleBean);
                    }
                }
                sectionList.add(childTitleBean);
                List<SummarizeCarStyleItemBean> itemBeen = year.getCarList();
                if (itemBeen != null && itemBeen.size() > 0) {
                    for (int j = 0; j < itemBeen.size(); j++) {
                        SummarizeCarStyleItemBean itemBean = itemBeen.get(j);
                        if (j == itemBeen.size() - 1) {
                            itemBean.setRemoveLine(true);
                        } else {
                            itemBean.setRemoveLine(false);
                        }
                        itemBean.setSaleState("1");
                        itemBean.setNewSaleStatus("在售");
                        itemBean.setSerialName(StrUtils.orEmpty(serialId));
                        itemBean.setSerialPicture(StrUtils.orEmpty(cityName));
                        MultiTypeSummarizeCarStyleItemBean multiTypeSummarizeCarStyleItemBean = new MultiTypeSummarizeCarStyleItemBean();
                        multiTypeSummarizeCarStyleItemBean.setStyleItemBean(itemBean);
                        multiTypeSummarizeCarStyleItemBean.setSummarizeType(3);
                        sectionList.add(multiTypeSummarizeCarStyleItemBean);
                        // Trace with the budget at 9 and ten cars: cars 1–9 go to the shown list
                        // and the budget falls to 0. Car 10 finds 0, so a look-up row (type 5) is
                        // added to the shown list, the car goes to overflow, and the budget
                        // becomes -1. Every later car goes to overflow. At most one look-up row is
                        // made per budget, and it ends the shown list.
                        if (isAdd && remainingStyleCount > 0) {
                            displayList.add(multiTypeSummarizeCarStyleItemBean);
                            remainingStyleCount -= 1;
                        } else if (isAdd && remainingStyleCount == 0) {
                            MultiTypeSummarizeCarStyleLookUpBean lookUpBean = new MultiTypeSummarizeCarStyleLookUpBean();
                            lookUpBean.setSummarizeType(5);
                            displayList.add(lookUpBean);
                            remainItems.add(multiTypeSummarizeCarStyleItemBean);
                            remainingStyleCount -= 1;
                        } else {
                            if (isAdd) {
                                remainItems.add(multiTypeSummarizeCarStyleItemBean);
                                remainingStyleCount -= 1;
                            }
                        }
                    }
                }
            }
        }
        return sectionList;
    }

    /**
     * Follows the same layout and budget rules as buildOnSaleItems, but stamps cars with sale
     * state '2' and status '停售'. A '停售' header of type 1 can lead the section: it is added at the
     * start when canAdd is true, or put at index 0 after the loop when pos is above zero and
     * canAdd is false.
     */
    private List<MultiTypeSummarizeBaseBean> buildDiscontinuedItems(SummarizeCarStyleYearGroupListBean groupData, boolean isAll, List<MultiTypeSummarizeBaseBean> displayList, List<MultiTypeSummarizeBaseBean> remainItems, String serialId, String cityName, boolean canAdd, int pos) {
        List<MultiTypeSummarizeBaseBean> sectionList = new ArrayList<>();
        List<SummarizeCarStyleYearListBean> lists = groupData.getYearList();
        if (lists != null && lists.size() > 0) {
            if (isAll) {
                MultiTypeSummarizeCarStyleYearBean carStyleYearBean = new MultiTypeSummarizeCarStyleYearBean();
                carStyleYearBean.setTitle(groupData.getYear() + "款");
                carStyleYearBean.setSummarizeType(1);
                if (remainingStyleCount <= 0) {
                    remainItems.add(carStyleYearBean);
                } else {
                    displayList.add(carStyleYearBean);
                }
            }

            // This header is added before the loop, so the section is never empty in this case. A
            // year whose car lists are all empty still gets stored as a lone header.
            if (canAdd) {
                MultiTypeSummarizeCarStyleYearBean carStyleYearBean = new MultiTypeSummarizeCarStyleYearBean();
                carStyleYearBean.setTitle("停售");
                carStyleYearBean.setSummarizeType(1);
                sectionList.add(carStyleYearBean);
            }

            for (int i = 0; i < lists.size(); i++) {
                SummarizeCarStyleYearListBean year = lists.get(i);
                if (year == null || year.getCarList() == null || year.getCarList().size() <= 0) {
                    continue;
                }
                MultiTypeSummarizeCarStyleChildTitleBean childTitleBean = new MultiTypeSummarizeCarStyleChildTitleBean();
                childTitleBean.setTitle(StrUtils.orEmpty(year.getGroupName()));
                childTitleBean.setSummarizeType(2);
                if (isAll) {
                    if (remainingStyleCount <= 0) {
                        remainItems.add(childTitleBean);
                    } else {
                        displayList.add(childTitleBean);
                    }
                }
                sectionList.add(childTitleBean);
                List<SummarizeCarStyleItemBean> itemBeen = year.getCarList();
                if (itemBeen != null && itemBeen.size() > 0) {
                    for (int j = 0; j < itemBeen.size(); j++) {
                        SummarizeCarStyleItemBean itemBean = itemBeen.get(j);
                        if (j == itemBeen.size() - 1) {
                            itemBean.setRemoveLine(true);
                        } else {
                            itemBean.setRemoveLine(false);
                        }
                        itemBean.setSaleState("2");
                        itemBean.setNewSaleStatus("停售");
                        itemBean.setSerialName(StrUtils.orEmpty(serialId));
                        itemBean.setSerialPicture(StrUtils.orEmpty(cityName));
                        MultiTypeSummarizeCarStyleItemBean multiTypeSummarizeCarStyleItemBean = new MultiTypeSummarizeCarStyleItemBean();
                        multiTypeSummarizeCarStyleItemBean.setStyleItemBean(itemBean);
                        multiTypeSummarizeCarStyleItemBean.setSummarizeType(3);
                        sectionList.add(multiTypeSummarizeCarStyleItemBean);
                        if (isAll && remainingStyleCount > 0) {
                            displayList.add(multiTypeSummarizeCarStyleItemBean);
                            remainingStyleCount -= 1;
                        } else if (isAll && remainingStyleCount == 0) {
                            MultiTypeSummarizeCarStyleLookUpBean lookUpBean = new MultiTypeSummarizeCarStyleLookUpBean();
                            lookUpBean.setSummarizeType(5);
                            displayList.add(lookUpBean);
                            remainItems.add(multiTypeSummarizeCarStyleItemBean);
                            remainingStyleCount -= 1;
                        } else if (isAll && remainingStyleCount < 0) {
                            remainItems.add(multiTypeSummarizeCarStyleItemBean);
                            remainingStyleCount -= 1;
                        }
                    }
                }
            }

            // For a merged year, insert a "停售" header at index 0, ahead of that year's rows.
            // The header is skipped when this year's list is empty.
            if (pos > 0 && !canAdd) {
                MultiTypeSummarizeCarStyleYearBean carStyleYearBean = new MultiTypeSummarizeCarStyleYearBean();
                carStyleYearBean.setTitle("停售");
                carStyleYearBean.setSummarizeType(1);
                if (sectionList.size() > 0) {
                    sectionList.add(0, carStyleYearBean);
                }
            }
        }
        return sectionList;
    }

    /**
     * Returns the first group in which some car's filter key contains the key as a substring,
     * checking groups, then year lists, then cars, in order. It returns null when nothing matches.
     * Because it matches substrings, the key '20' would also match a car whose filter key contains
     * '2020'.
     */
    private SummarizeCarStyleYearGroupListBean findYearGroup(SummarizeCarStyleSummaryBean item, String key) {
        List<SummarizeCarStyleYearGroupListBean> mapList = item.getYearGoupList();
        if (mapList != null && mapList.size() > 0) {
            for (int i = 0; i < mapList.size(); i++) {
                SummarizeCarStyleYearGroupListBean groupItem = mapList.get(i);
                List<SummarizeCarStyleYearListBean> yearItems = groupItem.getYearList();
                if (yearItems != null && yearItems.size() > 0) {
                    for (int j = 0; j < yearItems.size(); j++) {
                        SummarizeCarStyleYearListBean listBean = yearItems.get(j);
                        List<SummarizeCarStyleItemBean> itemBeen = listBean.getCarList();
                        if (itemBeen != null && itemBeen.size() > 0) {
                            for (int k = 0; k < itemBeen.size(); k++) {
                                SummarizeCarStyleItemBean itemBean = itemBeen.get(k);
                                String filterKey = itemBean.getFilterKey();
                                if (filterKey.contains(key)) {
                                    return groupItem;
                                }
                            }

                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Key and label go through StrUtils.orEmpty, as elsewhere in this class. Every caller passes
     * false, so no filter starts selected.
     */
    private SummarizeCarStyleFilterBean createFilterBean(String filterKey, String keyName, boolean onOff) {
        SummarizeCarStyleFilterBean filter = new SummarizeCarStyleFilterBean();
        filter.setFilterKey(StrUtils.orEmpty(filterKey));
        filter.setKeyName(StrUtils.orEmpty(keyName));
        filter.setSelected(onOff);
        return filter;
    }

    /**
     * This and the two filter-view helpers below do nothing when the view or its filterView is
     * null, so building rows still works without a view.
     */
    private void hideCarStyle() {
        if (null != view && null != view.filterView) {
            view.filterView.setVisibility(View.GONE);
        }
    }

    private void showCarStyleFilter(String tag, List<SummarizeCarStyleFilterBean> loads) {
        if (null != view && null != view.filterView) {
            view.filterView.onDataReceived(tag, loads);
        }
    }

    private void showCarStyle() {
        if (null != view && null != view.filterView) {
            view.filterView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a question title row, each question numbered from 1 and stamped with the serial id
     * (the beans are changed in place), and a '查看更多问题' row. A null bean or an empty list adds
     * nothing.
     */
    private void addQuestions(QuestionListBean bean, String serialId) {
        if (bean == null) {
            return;
        }
        List<QuestionAndAnswerBean> questionAndAnswerBeen = bean.list;
        if (CollectionUtils.isEmpty(questionAndAnswerBeen)) {
            return;
        }
        MultiTypeSummarizeQATitleBean titleBean = new MultiTypeSummarizeQATitleBean();
        getItems().add(titleBean);
        for (int i = 0; i < questionAndAnswerBeen.size(); i++) {
            QuestionAndAnswerBean data = questionAndAnswerBeen.get(i);
            data.pos = i + 1;
            data.serialId = serialId;
            getItems().add(data);
        }

        MultiTypeSummarizeSuperQAMoreBean superQAMoreBean = new MultiTypeSummarizeSuperQAMoreBean();
        superQAMoreBean.setTitle("查看更多问题");
        getItems().add(superQAMoreBean);
    }

    /**
     * Appends the '点评' title (type 6, one of the anchors for the type 15 ad), the categories as
     * type 8 rows with from set to 1 and 1-based cPos, and a type 9 reminder row. A null bean or
     * an empty list adds nothing.
     */
    private void addReviews(KobeiListBean bean) {
        if (bean == null) {
            return;
        }
        List<ConditionBeen> categories = bean.list;
        if (CollectionUtils.isEmpty(categories)) {
            return;
        }
        MultiTypeSummarizeReviewTitleBean reviewTitleBean = new MultiTypeSummarizeReviewTitleBean();
        reviewTitleBean.setTitle("点评");
        reviewTitleBean.setSummarizeType(6);
        getItems().add(reviewTitleBean);
        // Both branches stamp categories the same way. With exactly one category, the else branch
        // adds just that one, as the loop would.
        if (categories.size() >= 2) {
            for (int i = 0; i < categories.size(); i++) {
                ConditionBeen cBean = categories.get(i);
                cBean.from = 1;
                cBean.cPos = i + 1;
                cBean.setSummarizeType(8);
                getItems().add(cBean);
            }
        } else {
            ConditionBeen cBean = categories.get(0);
            cBean.from = 1;
            cBean.cPos = 1;
            cBean.setSummarizeType(8);
            getItems().add(cBean);
        }

        MultiTypeSummarizeRemindPublishReviewBean remindBean = new MultiTypeSummarizeRemindPublishReviewBean();
        // The reminder takes its serial id from the first category; it is left unset when that
        // entry is null.
        ConditionBeen cBean = categories.get(0);
        if (cBean != null) {
            remindBean.serialId = cBean.serialId;
        }
        remindBean.setSummarizeType(9);
        getItems().add(remindBean);
    }

    /**
     * Appends a common head (type 10), the evaluation body (type 11) and, only when the H5 URL is
     * non-empty, a '查看详细评测' link row (type 12). A null bean adds nothing.
     */
    private void addSuperEvaluate(SummarizeEvaluateTotalBean totalBean) {
        if (totalBean == null) {
            return;
        }
        MultiTypeSummarizeCommonHeadBean inHeadBean = new MultiTypeSummarizeCommonHeadBean();
        inHeadBean.setTitle("超级评测");
        inHeadBean.setSummarizeType(10);
        getItems().add(inHeadBean);

        final MultiTypeSummarizeSuperEvaluateBean evaluateBean = new MultiTypeSummarizeSuperEvaluateBean();
        evaluateBean.setEvaluateTotalBean(totalBean);
        evaluateBean.setSummarizeType(11);
        getItems().add(evaluateBean);

        if (!TextUtils.isEmpty(totalBean.getH5Url())) {
            MultiTypeSummarizeSuperEvaluateLookUpBean superEvaluateLookUpBean = new MultiTypeSummarizeSuperEvaluateLookUpBean();
            superEvaluateLookUpBean.setUrl(totalBean.getH5Url());
            superEvaluateLookUpBean.setTitle("查看详细评测");
            superEvaluateLookUpBean.setSummarizeType(12);
            getItems().add(superEvaluateLookUpBean);
        }
    }

    private void addGuessYouLike(List<SummarizeLikeCarBean> likeCarBeen) {
        if (likeCarBeen == null || likeCarBeen.size() <= 0) {
            return;
        }
        // Only a list of exactly six builds the block. Any other non-empty size adds nothing, not
        // even the header. Cards 0–2 form the first page and 3–5 the second, and cards 2 and 5 are
        // flagged as the last of their page.
        if (likeCarBeen.size() == 6) {
            MultiTypeSummarizeGuessYouLikeHeadBean headBean = new MultiTypeSummarizeGuessYouLikeHeadBean();
            headBean.setTitle("猜你喜欢");
            headBean.setSummarizeType(13);
            getItems().add(headBean);
            List<MultiTypeSummarizeBaseBean> sectionItems1 = new ArrayList<>();
            List<MultiTypeSummarizeBaseBean> sectionItems2 = new ArrayList<>();
            for (int i = 0; i < likeCarBeen.size(); i++) {
                MultiTypeSummarizeGuessYouLikeCarItemBean itemBean = new MultiTypeSummarizeGuessYouLikeCarItemBean();
                if (i == 2) {
                    likeCarBeen.get(i).setEnd(true);
                } else if (i == 5) {
                    likeCarBeen.get(i).setEnd(true);
                }
                itemBean.setSummarizeLikeCarBean(likeCarBeen.get(i));
                itemBean.setSummarizeType(14);
                if (i < 3) {
                    sectionItems1.add(itemBean);
                } else {
                    sectionItems2.add(itemBean);
                }
            }

            // Both pages go into sectionMap for toggleGuessYouLike and addAdSerialCar. Only the
            // first page is placed in items, right after the header.
            getSectionMap().put(IntroduceConstants.KEY_GUESS_LIKE_FIRST, sectionItems1);
            getSectionMap().put(IntroduceConstants.KEY_GUESS_LIKE_SECOND, sectionItems2);
            getItems().addAll(sectionItems1);
            showingFirstGuessPage = true;
        }
    }

    /**
     * Adds a common head (type 10), at most the first three cars as type 18 rows with positions
     * 1–3, and a more row that carries the list's more URL with the certified flag set. A null
     * bean or an empty list adds nothing.
     */
    private void addCertifiedUsedCars(UsedCarListBean carListBean, String serialId) {
        if (carListBean == null) {
            return;
        }
        if (carListBean.list != null && carListBean.list.size() > 0) {
            MultiTypeSummarizeCommonHeadBean headBean = new MultiTypeSummarizeCommonHeadBean();
            headBean.setTitle("认证二手车");
            headBean.setSummarizeType(10);
            getItems().add(headBean);

            for (int i = 0; i < carListBean.list.size(); i++) {
                if (i < 3) {
                    MultiTypeSummarizeUsedCarItemBean itemBean = new MultiTypeSummarizeUsedCarItemBean();
                    itemBean.setSummarizeType(18);
                    itemBean.setUsedCarBean(carListBean.list.get(i));
                    itemBean.setSerialId(serialId);
                    itemBean.setCPos(i + 1);
                    getItems().add(itemBean);
                }
            }

            MultiTypeSummarizeUsedMoreBean usedMoreBean = new MultiTypeSummarizeUsedMoreBean();
            usedMoreBean.setTitle("查看更多");
            usedMoreBean.setUrl(carListBean.more);
            usedMoreBean.setIsRenZhengUsedCar(true);
            usedMoreBean.setSerialId(serialId);
            getItems().add(usedMoreBean);
        }
    }

    /**
     * Needs a recommended block with allCount above zero. Its rows then come from carList, capped
     * at three, as type 19 rows; the more row carries carListSchema with the certified flag
     * cleared.
     */
    private void addRecommendUsedCars(UsedCarListBean carListBean, String serialId) {
        if (carListBean == null) {
            return;
        }
        if (carListBean.commendUsedCar != null && carListBean.commendUsedCar.allCount > 0) {
            UsedCarListBean.CommendUsedCarBean commendUsedCarBean = carListBean.commendUsedCar;
            MultiTypeSummarizeCommonHeadBean headBean = new MultiTypeSummarizeCommonHeadBean();
            headBean.setTitle("推荐二手车");
            headBean.setSummarizeType(10);
            getItems().add(headBean);

            for (int i = 0; i < commendUsedCarBean.carList.size(); i++) {
                if (i < 3) {
                    MultiTypeSummarizeTuiJianUsedCarItemBean itemBean = new MultiTypeSummarizeTuiJianUsedCarItemBean();
                    itemBean.setSummarizeType(19);
                    itemBean.setUsedCarBean(commendUsedCarBean.carList.get(i));
                    itemBean.setSerialId(serialId);
                    itemBean.setCPos(i + 1);
                    getItems().add(itemBean);
                }
            }

            MultiTypeSummarizeUsedMoreBean usedMoreBean = new MultiTypeSummarizeUsedMoreBean();
            usedMoreBean.setTitle("查看更多");
            usedMoreBean.setUrl(commendUsedCarBean.carListSchema);
            usedMoreBean.setSerialId(serialId);
            usedMoreBean.setIsRenZhengUsedCar(false);
            getItems().add(usedMoreBean);
        }
    }

    /**
     * Appends the type 16 row that findBlankIndex uses as the anchor for the type 17 ad.
     * updateSummarize appends one on each call.
     */
    private void addBlankSpacer() {
        MultiTypeSummarizeHeignt_84_BlankeBean blankeBean = new MultiTypeSummarizeHeignt_84_BlankeBean();
        blankeBean.setSummarizeType(16);
        getItems().add(blankeBean);
    }

    /**
     * Swaps the style block currently on screen for the rows stored under sectionId, then scrolls
     * the block to the top.
     */
    public void expandSection(String sectionId) {
        int firstItemIndex = findFirstItemIndex();
        int headIndex = findFirstHeaderIndex();
        // The style block must come before every other typed row. For example, rows of types [1,
        // 2, 3, 3, 5, 16] give headIndex 0 and firstItemIndex 5, and that range goes to
        // ListUtils.replaceRange. If a non-style row comes first, nothing changes.
        if (firstItemIndex != -1 && headIndex != -1) {
            if (firstItemIndex > headIndex) {
                // An unknown id, or a section stored as null or empty, leaves the page unchanged
                // and does not scroll.
                if (getSectionMap().containsKey(sectionId)) {
                    if (getSectionMap().get(sectionId) != null && getSectionMap().get(sectionId).size() > 0) {
                        List<MultiTypeSummarizeBaseBean> mCurDatas = getSectionMap().get(sectionId);
                        ListUtils.replaceRange(getItems(), headIndex, firstItemIndex, mCurDatas);
                        // The block may change its row count, so the whole data set is reported
                        // as changed.
                        notifyDataChanged();
                        scrollToHeader();
                    }
                }
            }
        }
    }

    // index of the first item that is not part of the car style list
    private int findFirstItemIndex() {
        // Entries that are not MultiTypeSummarizeBaseBean are skipped rather than returned. The
        // result is -1 when the list is empty or every typed row is of type 1, 2, 3 or 5.
        int index = -1;
        if (getItems().size() > 0) {
            for (int i = 0; i < getItems().size(); i++) {
                Object tObject = getItems().get(i);
                if (tObject instanceof MultiTypeSummarizeBaseBean) {
                    MultiTypeSummarizeBaseBean multiTypeSummarizeBaseBean = (MultiTypeSummarizeBaseBean) tObject;
                    if (multiTypeSummarizeBaseBean.getSummarizeType() == 1 || multiTypeSummarizeBaseBean.getSummarizeType() == 2 || multiTypeSummarizeBaseBean.getSummarizeType() == 3 || multiTypeSummarizeBaseBean.getSummarizeType() == 5) {
                        continue;
                    } else {
                        return i;
                    }
                }
            }
        }
        return index;
    }

    // index of the first item that belongs to the car style list
    private int findFirstHeaderIndex() {
        // Types 1, 2, 3 and 5 are the style block's rows: year header, child title, car row and
        // look-up row. The result is -1 when there are none, for example when no style section was
        // placed.
        if (getItems() != null && getItems().size() > 0) {
            for (int i = 0; i < getItems().size(); i++) {
                Object tObject = getItems().get(i);
                if (tObject instanceof MultiTypeSummarizeBaseBean) {
                    MultiTypeSummarizeBaseBean multiTypeSummarizeBaseBean = (MultiTypeSummarizeBaseBean) tObject;
                    if (multiTypeSummarizeBaseBean.getSummarizeType() == 1 || multiTypeSummarizeBaseBean.getSummarizeType() == 2 || multiTypeSummarizeBaseBean.getSummarizeType() == 3 || multiTypeSummarizeBaseBean.getSummarizeType() == 5) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Returns the live map, so a caller that changes a list in it also changes what later
     * expansions and swaps show.
     */
    public HashMap<String, List<MultiTypeSummarizeBaseBean>> getSectionMap() {
        return sectionMap;
    }

    /**
     * Checks only that startPos lies inside the adapter's list. count is passed on to
     * notifyItemRangeChanged without being clamped.
     */
    public void notifyRangeChanged(int startPos, int count) {
        if (view != null && view.getAdapter() != null && view.getAdapter().getItems() != null) {
            if (view.getAdapter().getItems().size() > startPos) {
                view.getAdapter().notifyItemRangeChanged(startPos, count);
            }
        }
    }

    /**
     * Does nothing when there is no view, adapter or adapter item list.
     */
    public void notifyDataChanged() {
        if (view != null && view.getAdapter() != null && view.getAdapter().getItems() != null) {
            view.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Puts the first style row at the very top with offset 0. Only a LinearLayoutManager, or a
     * subclass of it, is scrolled; any other layout manager is left alone.
     */
    private void scrollToHeader() {
        int index = findFirstHeaderIndex();
        if (index != -1 && view != null && view.getRecyclerView() != null) {
            RecyclerView.LayoutManager layoutManager = view.getRecyclerView().getLayoutManager();
            if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(index, 0);
            }
        }
    }

    /**
     * Removes nothing. It only reports every row before the first non-style row as changed so they
     * are rebound; for example, a first item at 7 rebinds rows 0–6. When every row is a style row,
     * nothing is reported.
     */
    public void clearLeadingItems() {
        int firstItemIndex = findFirstItemIndex();
        if (firstItemIndex != -1) {
            notifyRangeChanged(0, firstItemIndex);
        }
    }

    /**
     * Switches the hosting activity to its appraise tab. A null activity or any other activity
     * type is ignored, and jumpToQuestion below works the same way.
     */
    public void jumpToAppraise(Activity activity) {
        if (activity != null && activity instanceof CarModelIntroduceActivity) {
            ((CarModelIntroduceActivity) activity).switchTab("CarModel_Appraise");
        }
    }

    public void jumpToQuestion(Activity activity) {
        if (activity != null && activity instanceof CarModelIntroduceActivity) {
            ((CarModelIntroduceActivity) activity).switchTab("CarModel_Question");
        }
    }

    /**
     * Removes the row at pos and, once, spills the overflow rows from the budget into place. A
     * position outside the list, or an empty list, changes nothing.
     */
    public void removeCarItem(int pos) {
        if (getItems() == null || getItems().size() <= 0 || !(getItems().size() > pos)) {
            return;
        }
        getItems().remove(pos);
        // The overflow key exists only after a multi-year on-sale build. After the merge below
        // removes it, later calls only remove the row.
        if (getSectionMap().containsKey(IntroduceConstants.KEY_ON_SALE_REMAIN)) {
            List<MultiTypeSummarizeBaseBean> default_op_list = getSectionMap().get(IntroduceConstants.KEY_ON_SALE_REMAIN);
            if (getSectionMap().containsKey(IntroduceConstants.KEY_ALL_ON_SALE)) {
                List<MultiTypeSummarizeBaseBean> onSale_op_list = getSectionMap().get(IntroduceConstants.KEY_ALL_ON_SALE);
                if (onSale_op_list != null && onSale_op_list.size() > 0) {
                    // When the budget overflowed, the all-on-sale section ends with the look-up
                    // row. Replacing that row with the overflow rows means the all-on-sale filter
                    // later shows every on-sale car.
                    Object object = onSale_op_list.get(onSale_op_list.size() - 1);
                    if (object != null && object instanceof MultiTypeSummarizeBaseBean) {
                        MultiTypeSummarizeBaseBean multiTypeSummarizeBaseBean = (MultiTypeSummarizeBaseBean) object;
                        if (multiTypeSummarizeBaseBean.getSummarizeType() == 5) {
                            onSale_op_list.remove(onSale_op_list.size() - 1);
                            onSale_op_list.addAll(default_op_list);
                            getSectionMap().put(IntroduceConstants.KEY_ALL_ON_SALE, onSale_op_list);
                            getSectionMap().remove(IntroduceConstants.KEY_ON_SALE_REMAIN);
                        }
                    }
                }
            }
            // default_op_list was read before the key was removed, so the overflow rows are still
            // inserted at pos, in the removed row's place. For example, removing the look-up row
            // at 10 puts the overflow rows at 10 onward.
            if (default_op_list != null && default_op_list.size() > 0) {
                getItems().addAll(pos, default_op_list);
                // One row was removed and several inserted, so the whole data set is reported
                // as changed.
                pos = pos > 0 ? pos - 1 : pos;
                notifyDataChanged();
            }
        }
    }

    /**
     * The flag flips before the swap, and it flips even when replaceGuessYouLikeItems finds
     * nothing to change.
     */
    public void toggleGuessYouLike() {
        if (showingFirstGuessPage) {
            showingFirstGuessPage = false;
            replaceGuessYouLikeItems(IntroduceConstants.KEY_GUESS_LIKE_SECOND);
        } else {
            showingFirstGuessPage = true;
            replaceGuessYouLikeItems(IntroduceConstants.KEY_GUESS_LIKE_FIRST);
        }
    }

    /**
     * Replaces the three cards on screen with a stored page. Only a page of exactly three is used.
     * From the first card (type 14) it removes up to three rows, whatever they are, and inserts
     * the page at the same index. Nothing happens when no card is on screen.
     */
    private void replaceGuessYouLikeItems(String key) {
        if (getSectionMap().containsKey(key)) {
            List<MultiTypeSummarizeBaseBean> list = getSectionMap().get(key);
            if (list != null) {
                if (list.size() == 3) {
                    int replaceindex = findGuessYouLikeIndex();
                    if (replaceindex != -1) {
                        if (getItems().size() > replaceindex) {
                            getItems().remove(replaceindex);
                        }
                        if (getItems().size() > replaceindex) {
                            getItems().remove(replaceindex);
                        }
                        if (getItems().size() > replaceindex) {
                            getItems().remove(replaceindex);
                        }
                        getItems().addAll(replaceindex, list);
                        replaceindex = replaceindex > 0 ? replaceindex - 1 : replaceindex;
                        // Notification starts one row above the first card, at the header, and
                        // covers five rows: the header, the three cards and the row after. For
                        // example, cards at 21–23 give a change from 20 through 24.
                        notifyRangeChanged(replaceindex, 5);
                    }
                }
            }
        }
    }

    /**
     * Returns the index of the first guess-you-like card (type 14), or -1. buildAdRequests counts
     * only indices above 0 as present.
     */
    public int findGuessYouLikeIndex() {
        if (getItems() != null && getItems().size() > 0) {
            for (int i = 0; i < getItems().size(); i++) {
                Object object = getItems().get(i);
                if (null != object && object instanceof MultiTypeSummarizeBaseBean) {
                    MultiTypeSummarizeBaseBean multiTypeSummarizeBaseBean = (MultiTypeSummarizeBaseBean) object;
                    if (multiTypeSummarizeBaseBean.getSummarizeType() == 14) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * The cityId parameter carries the serial id and is sent as 'csIds'; the 'cityId' parameter is
     * filled from ConfigStrings.getFirstConfig(). The returned request is registered through
     * addDisposable.
     */
    public void loadCsInfo(String tag, String cityId, CarModelView view) {
        RequestParams2 params2 = new RequestParams2();
        params2.put("csIds", cityId);
        params2.put("cityId", ConfigStrings.getFirstConfig());
        // The cards come to the page under the tag; it hands them to addGuessYouLike.
        addDisposable(carIntroduceModel.getCsInfo(tag, FiltrateParams.CS_INFO_API, params2, view));
    }

    /**
     * The same card object becomes the third card of both pages, so it shows on whichever page is
     * up. The block is toggled only when both pages had exactly three cards: with page one
     * showing, the flag is true, so the toggle puts page two, now ending with the ad, on screen. A
     * null item changes nothing.
     */
    public void addAdSerialCar(AdSerialCarBean item) {
        if (item != null) {
            MultiTypeSummarizeGuessYouLikeCarItemBean carItemBean = buildGuessYouLikeItem(item);
            boolean firstReplaced = replaceLastGuessItem(IntroduceConstants.KEY_GUESS_LIKE_FIRST, carItemBean);
            boolean secondReplaced = replaceLastGuessItem(IntroduceConstants.KEY_GUESS_LIKE_SECOND, carItemBean);
            if (firstReplaced && secondReplaced) {
                toggleGuessYouLike();
            }
        }
    }

    /**
     * Succeeds only for a page of exactly three cards: the last card is dropped and the new one
     * appended, changing the stored list in place. A missing key, a null card or a page of any
     * other size returns false and leaves the page alone.
     */
    private boolean replaceLastGuessItem(String key, MultiTypeSummarizeGuessYouLikeCarItemBean carItemBean) {
        if (carItemBean != null && getSectionMap().containsKey(key)) {
            List<MultiTypeSummarizeBaseBean> list_o = getSectionMap().get(key);
            if (list_o != null && list_o.size() > 0) {
                if (list_o != null && list_o.size() == 3) {
                    list_o.remove(list_o.size() - 1);
                    list_o.add(list_o.size(), carItemBean);
                    getSectionMap().put(key, list_o);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps the ad's serial onto a card of the same type addGuessYouLike uses. It sets the serial
     * id as a string, the name, image and price range, and stores the reduce price through
     * setDealerCount. The card is flagged as an ad, carries the ad stored by insertAd (null if
     * none arrived), and is marked as the last card of its page, where replaceLastGuessItem puts
     * it.
     */
    private MultiTypeSummarizeGuessYouLikeCarItemBean buildGuessYouLikeItem(AdSerialCarBean adSerialCarBean) {
        MultiTypeSummarizeGuessYouLikeCarItemBean itemBean = new MultiTypeSummarizeGuessYouLikeCarItemBean();
        itemBean.setSummarizeType(14);

        SummarizeLikeCarBean likeCarBean = new SummarizeLikeCarBean();
        likeCarBean.setSerialId(String.valueOf(adSerialCarBean.getSerialId()));
        likeCarBean.setSerialName(StrUtils.orEmpty(adSerialCarBean.getSerialName()));
        likeCarBean.setImage(StrUtils.orEmpty(adSerialCarBean.getImageUrl()));
        likeCarBean.setDealerCount(StrUtils.orEmpty(adSerialCarBean.getReducePrice()));
        likeCarBean.setReferPriceRange(StrUtils.orEmpty(adSerialCarBean.getPriceRange()));
        likeCarBean.setDraroNoAD(true);
        likeCarBean.setDraronoAdBean(getAdBean());
        likeCarBean.setEnd(true);
        // Car market and model tags are copied only when present. Each tag keeps its id, and its
        // type is converted to a string.
        if (adSerialCarBean != null && adSerialCarBean.getCarMarket() != null) {
            AdSerialCarBean.CarMarket carMarket = adSerialCarBean.getCarMarket();
            SummarizeLikeCarBean.ModelTagsBean marketBean = new SummarizeLikeCarBean.ModelTagsBean();
            marketBean.setValue(StrUtils.orEmpty(carMarket.getValue()));
            marketBean.setType(String.valueOf(carMarket.getType()));
            likeCarBean.setCarMarket(marketBean);
        }

        if (adSerialCarBean.getModelTags() != null && adSerialCarBean.getModelTags().size() > 0) {
            List<CarSelectConditonTagsBean> modelTags = adSerialCarBean.getModelTags();
            List<SummarizeLikeCarBean.ModelTagsBean> itemTags = new ArrayList<>();
            for (int k = 0; k < modelTags.size(); k++) {
                CarSelectConditonTagsBean tbean = modelTags.get(k);
                SummarizeLikeCarBean.ModelTagsBean tagsBean = new SummarizeLikeCarBean.ModelTagsBean();
                tagsBean.setType(String.valueOf(tbean.type));
                tagsBean.setValue(StrUtils.orEmpty(tbean.value));
                tagsBean.setId(tbean.id);
                itemTags.add(tagsBean);
            }
            likeCarBean.setModelTags(itemTags);
        }

        itemBean.setSummarizeLikeCarBean(likeCarBean);
        return itemBean;
    }

    private AdBean getAdBean() {
        return adBean;
    }

    private void setAdBean(AdBean adBean) {
        this.adBean = adBean;
    }

    /**
     * Walks the list taken from the adapter and calls notifyItemChanged with the payload for each
     * row of type 7, so only those rows are rebound. Nothing happens without a view, a
     * RecyclerView or a MultiTypeAdapter.
     */
    public void refreshFlaggedItems(String payload) {
        if (view != null && view.getRecyclerView() != null) {
            RecyclerView.Adapter adapter = view.getRecyclerView().getAdapter();
            if (adapter != null && adapter instanceof MultiTypeAdapter) {
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
                List mItems = multiTypeAdapter.getItems();
                if (mItems != null && mItems.size() > 0) {
                    for (int i = 0; i < mItems.size(); i++) {
                        Object object = mItems.get(i);
                        if (null != object && object instanceof MultiTypeSummarizeBaseBean) {
                            MultiTypeSummarizeBaseBean multiTypeSummarizeBaseBean = (MultiTypeSummarizeBaseBean) object;
                            if (7 == multiTypeSummarizeBaseBean.getSummarizeType()) {
                                if (adapter != null)
                                    adapter.notifyItemChanged(i, payload);
                            }
                        }
                    }
                }
            }
        }
    }
}
