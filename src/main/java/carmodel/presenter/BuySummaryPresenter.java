/*
 * Presenter of the buy-summary page, handing its RequestListener to BasePresenter. loadBuyAllData
 * takes a request tag, series id and city id. renderData takes the city, loading view, response,
 * map, buy head view and a text view, and returns null.
 */
package carmodel.presenter;

import android.widget.TextView;
import com.baidu.mapapi.map.MapView;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.SummarizeBuyFragment;
import com.ralvadex.carmodel.widget.CarModelBuyHeadView;
import com.ralvadex.libcommon.widgets.loading.Loading;

public class BuySummaryPresenter extends BasePresenter<RequestListener> {
    public BuySummaryPresenter(RequestListener requestListener) {
        super(requestListener);
    }

    public void loadBuyAllData(String requestTag, String serialId, String cityId) {
    }

    public Object renderData(String cityId, Loading loading, Object response, MapView mapView, CarModelBuyHeadView carModelBuyHeadView, TextView textView) {
        return null;
    }
}
