/*
 * Presenter for the car style detail screen: it loads the header data, a share image and an advert
 * through the models and AdLoader, and passes refresh codes on to the screen's tabs.
 * dispatchRefresh acts on a code at once while the activity is RESUMED. Otherwise it records the
 * code once in pendingIds, and flushPending later replays each recorded code through
 * handleRefreshCode and empties the list. The activity is reached through the inherited view
 * field, which the refresh and advert callbacks check for null before use.
 */
package carmodel.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.model.CarIntroduceModel;
import com.ralvadex.carmodel.utils.AdLoader;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.CarStyleDetailActivity;
import com.ralvadex.carmodel.widget.introduce.IntroduceTab;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderViewPager;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class CarStyleDetailPresenter extends BasePresenter<CarStyleDetailActivity> {

    /**
     * Advert position id, written into each AdRequest and also used to pick the matching AdBean
     * out of the response.
     */
    private final int adPid;
    /**
     * Refresh codes that arrived while the activity was not resumed; dispatchRefresh keeps each
     * code at most once, in arrival order.
     */
    private List<Integer> pendingIds;
    private String subTitle;
    private boolean pendingFlag;
    private CarStyleDetailHeadBean headBean;
    private CarDealerModel dealerModel;

    public CarStyleDetailPresenter(CarStyleDetailActivity v) {
        super(v);
        adPid = 38753;
        pendingIds = new ArrayList<>();
        subTitle = "";
        pendingFlag = false;
        dealerModel = CarDealerModel.getsInstance();
    }

    /**
     * 获取/更新车款详情头部数据
     */
    public void loadCarStyleHead(String key, String cityId, String carId, CarModelView callback, boolean forceFetchData) {
        // The request carries carId, cityId and the installed app version name. The model reports
        // to callback, its subscription goes to addDisposable, and forceFetchData is passed
        // through unchanged.
        RequestParams2 params = new RequestParams2();
        params.put("carId", carId);
        params.put("cityId", cityId);
        params.put("app_ver", DeviceInfo.getInstance().getAppVersionName());
        addDisposable(dealerModel.getCarStyleHead(key, params.getParams(), callback, forceFetchData));
    }


    public void bindTabViews(String key, int dataFrom, HeaderViewPager headerScrollHelper,
                             TabLayout tlCarStyleDetail, ViewPager vpCardetailTab, android.support.v4.app.FragmentManager mAdapter) {

    }


    /**
     * Example: a 1004 arriving while paused is stored; a second 1004 before flushPending is
     * dropped as a duplicate, so the city refresh runs once.
     */
    public void dispatchRefresh(final int operationCode) {
        if (isActivityResumed()) {
            handleRefreshCode(operationCode);
        } else if (!clearDisposables().contains(operationCode)) {
            clearDisposables().add(operationCode);
        }
    }

    private boolean isActivityResumed() {
        if (view != null) {
            return view.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
        }
        return false;
    }

    /**
     * 根据刷新指令更新页面
     */
    private void handleRefreshCode(int operationCode) {
        //切换城市
        if (operationCode == 1004) {
            // A city switch refreshes only when the first config value differs, ignoring case,
            // from the car id held by the view.
            if (view != null && !ConfigStrings.getFirstConfig().equalsIgnoreCase(view.carId)) {
                notifyRefresh(operationCode);
            }
        } else if (operationCode == 1001 && CarModuleRouter.isLoggedIn()) {//登录
            notifyRefresh(operationCode);
        }
    }

    private void notifyRefresh(int operationCode) {
        // The activity hears about the city change before any tab is told.
        onRefreshStart(operationCode);
        if (view != null) {
            // A saleStatus of -1 sends the code only to the TaoChe content; any other status sends
            // it to every dealer tab whose fragment exists, skipping tabs whose fragment is null.
            if (view.saleStatus == -1) {
                view.getTaoCheContent().onEvent(operationCode);
            } else {
                for (IntroduceTab tab : view.getDealerContent().getFragmentInfoList()) {
                    if (tab.getFragment() != null) {
                        tab.getFragment().onResultCode(operationCode);
                    }
                }
            }

        }
    }

    private void onRefreshStart(int operationCode) {
        // 操作指令为切换城市时通知页面
        if (1004 == operationCode && view != null) {

            view.onCityChanged();
        }
    }


    public List<Integer> clearDisposables() {
        return pendingIds;
    }

    /**
     * Codes are replayed in arrival order; handleRefreshCode itself never adds to the list, and
     * clear() runs only after the whole loop.
     */
    public void flushPending() {
        if (clearDisposables().size() > 0) {
            for (int i = 0; i < clearDisposables().size(); i++) {
                handleRefreshCode(clearDisposables().get(i));
            }
            clearDisposables().clear();
        }
    }


    public void setHeadBean(CarStyleDetailHeadBean carStyleDetailHeadBean) {
        headBean = carStyleDetailHeadBean;
    }

    public CarStyleDetailHeadBean getHeadBean() {
        return headBean;
    }

    public void requestShareGraph(String key, String serialId, String serialName, String carId, String carName, String referPrice) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("serialName", serialName);
        params.put("carId", carId);
        params.put("carName", carName);
        params.put(ApiParams.referPriceParam, referPrice);
        // The view itself is the callback for the result; referPrice is sent under the key held in
        // ApiParams.referPriceParam.
        CarIntroduceModel.getsInstance().getShareGraph(key, params.getParams(), view);
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isPendingFlag() {
        return pendingFlag;
    }

    public void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }

    public void loadAd(final String adKey, String modelId) {
        AdLoader.loadAd(new AdCallback() {
            @Override
            public void onSuccess(int resultCode, List<AdBean> list) {
                // Only result code 2000 with a non-empty list is processed; anything else returns
                // without touching the view.
                if (resultCode != 2000 || list == null || list.size() <= 0) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    AdBean adBean = list.get(i);
                    // Every AdBean whose pid equals adPid is delivered, so two matching beans
                    // reach the view twice; delivery needs a live view that returns true from
                    // canReceive().
                    if (adBean != null && adBean.getPid() == adPid && view != null) {
                        if (view.canReceive()) {
                            view.onRequestSuccess(adKey, adBean);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int resultCode, String msg) {

            }
        }, buildAdRequest(StrUtils.orEmpty(modelId)));
    }

    private AdRequest buildAdRequest(String modelId) {
        AdRequest request = new AdRequest();
        try {
            // pid is set before any parsing, so it is always filled. If the config value fails to
            // parse, modelId is left unset as well, because the catch skips the remaining lines.
            request.pid = adPid;
            request.configId = Integer.valueOf(ConfigStrings.getFirstConfig());
            request.modelId = Integer.valueOf(modelId);
        } catch (Exception e) {
        }
        return request;
    }
}
