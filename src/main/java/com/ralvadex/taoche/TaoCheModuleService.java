/*
 * Exposes the taoche component to other modules through the router: each ServiceMethod name is the
 * string a caller uses, and each Parameter key names the argument the caller must supply. The
 * methods hand out new fragments or forward to TaoCheNavigator to open pages, so the service holds
 * no state and init and release do nothing.
 */
package com.ralvadex.taoche;

import android.app.Activity;
import android.app.Application;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.taoche.utils.TaoCheNavigator;
import com.ralvadex.taoche.view.fragment.HomeTaoCheFragment;
import com.ralvadex.taoche.view.fragment.TaoCheSearchCarFragment;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;
import com.drarono.router.IModuleService;

/**
 * @Package: com.ralvadex.taoche
 * @ClassName: TaoCheModuleService
 * @Description: 淘车跨业务接口实现
 */
@ModuleService(uri = "ralvadex://draronoApp/taoche.core")
public class TaoCheModuleService implements IModuleService {
    @Override
    public void init(Application application) {

    }

    @Override
    public boolean isAvailiable() {
        // Always reports the service available, whether or not init has run.
        return true;
    }

    @Override
    public void release() {

    }

    @ServiceMethod(value = "getHomeTaoCheFragment")
    public BPBaseFragment getHomeFragment() {
        return new HomeTaoCheFragment();
    }

    /**
     * 打开交易详情页
     */
    @ServiceMethod(value = "openTaoCheTradeDetailActivity")
    public void openTradeDetailActivity(@Parameter(value = "key_activity") Activity activity,
                                        @Parameter(value = "key_tradeId") String tradeId,
                                        @Parameter(value = "key_fullName") String fullName,
                                        @Parameter(value = "key_disPrice") String disPrice) {
        // The empty string fills the third navigator argument, which this entry point does not
        // take from callers.
        TaoCheNavigator.openTradeDetail(activity, tradeId, "", fullName, disPrice);
    }

    //    筛选页
    @ServiceMethod(value = "openTaoCheTradeFilterActivity")
    public void openTradeFilterActivity(@Parameter(value = "key_activity") Activity activity,
                                        @Parameter(value = "key_paramKey") String serialId,
                                        @Parameter(value = "key_paramValue") String serialName,
                                        @Parameter(value = "key_name") String fullName) {
        // The router keys key_paramKey and key_paramValue carry the series id and the series name,
        // so callers must fill them with those values.
        TaoCheNavigator.openUsedCarScreen(activity, serialId, serialName, fullName);
    }

    //    搜索
    @ServiceMethod(value = "startSearchUsedCar")
    public void startSearchUsedCar(@Parameter(value = "key_fragment") BPBaseFragment fragment,
                                   @Parameter(value = "key_search_key") String keyword,
                                   @Parameter(value = "key_search_init") boolean initKeyword) {
        // Only a fragment of the kind returned by getUsedCarFragment can search. Any other
        // fragment, or null because instanceof is false for null, gets a toast and the call
        // returns without searching.
        if (!(fragment instanceof TaoCheSearchCarFragment)) {
            ToastUtils.show("fragment param error");
            return;
        }
        ((TaoCheSearchCarFragment) fragment).searchByKeyword(keyword, initKeyword);
    }

    @ServiceMethod(value = "getUsedCarFragment")
    public BPBaseFragment getUsedCarFragment() {
        return TaoCheSearchCarFragment.newInstance();
    }


}
