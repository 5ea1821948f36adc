/*
 * Fetches the signed-in user's order tabs from the server and hands them on with the shared
 * schedulers applied.
 */
package common;

import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.model.MyOrder;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.tools.LoginHelper;

import carmodel.presenter.RetrofitProvider;
import io.reactivex.Observable;

/** The order tabs of "my orders" (kinds of orders and their pages), from the server. */
public class OrderRepository {

    /**
     * Each answer is wrapped in a CacheResult marked Remote under this key, so it has the same
     * type as a cached result.
     */
    public static final String CACHE_KEY = "personal_my_order";

    public Observable<CacheResult<HttpResult<MyOrder>>> getMyOrder() {
        return RetrofitProvider.createService(PersonalCenterApi.class).getOrderTabs(LoginHelper.getUserId())
                .map(result -> new CacheResult<>(ResultFrom.Remote, CACHE_KEY, result))
                .compose(SchedulerUtils.<CacheResult<HttpResult<MyOrder>>>applySchedulers());
    }
}
