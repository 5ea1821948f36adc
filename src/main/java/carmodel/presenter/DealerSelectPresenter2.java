/*
 * Presents dealer selection. loadVendorList hands location and car ids, plus the view, to the
 * PriceAskModel singleton and registers the returned disposable. clearDisposables fetches the
 * "draronoPlus" remote config, and its success handler copies the low-price settings into the
 * three fields read by the getters. Getters called before that callback runs return the defaults.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.bean.DraroNoPlusResBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.PriceAskModel;
import com.ralvadex.clues.view.activity.DealerSelectActivity;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;

public class DealerSelectPresenter2 extends BasePresenter<DealerSelectActivity> {

    /**
     * These defaults hold until the draronoPlus config arrives. A null response or a null
     * lowPriceInfo leaves them unchanged.
     */
    private int lowPriceCount = 3;
    private boolean localCity = false;
    private boolean showTips = false;

    PriceAskModel priceAskModel;

    public DealerSelectPresenter2(DealerSelectActivity view) {
        super(view);
        priceAskModel = PriceAskModel.getsInstance();
    }

    /**
     * The view itself is passed as the receiver, so results go straight to the activity.
     */
    public void loadVendorList(String areaId, String serialId, String specId, int type) {
        addDisposable(priceAskModel.getVendorListByLocation(areaId, serialId,
                specId, type, view));
    }

    public void clearDisposables() {
        // This override starts the draronoPlus config fetch. Errors are ignored and the fields keep
        // their current values.
        AppConfigLoader.fetchConfigObservable("draronoPlus", DraroNoPlusResBean.class).subscribe(new ResultObserver<DraroNoPlusResBean>() {

            @Override
            public void handleError(Throwable e) {
            }

            @Override
            public void handleSuccess(DraroNoPlusResBean resBean) {
                onConfig(resBean);
            }

            public void onConfig(DraroNoPlusResBean resBean) {
                if (null != resBean) {
                    DraroNoPlusResBean.LowPriceInfoBean lowPriceInfo = resBean.getLowPriceInfo();
                    if (null != lowPriceInfo) {
                        // All three fields are written together, so count, localCity and tips
                        // always come from the same config response.
                        lowPriceCount = lowPriceInfo.getCount();
                        localCity = lowPriceInfo.isLocalCity();
                        showTips = lowPriceInfo.isTips();
                    }
                }
            }
        });
    }

    /**
     * The value can change asynchronously once the config fetch completes.
     */
    public boolean isLocalCity() {
        return localCity;
    }

    public boolean isShowTips() {
        return showTips;
    }

    public int getLowPriceCount() {
        return lowPriceCount;
    }

}
