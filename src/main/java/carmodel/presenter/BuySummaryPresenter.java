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

    public void loadBuyAllData(String arg0, String arg1, String arg2) {
    }

    public Object renderData(String arg0, Loading loading, Object arg2, MapView mapView, CarModelBuyHeadView carModelBuyHeadView, TextView textView) {
        return null;
    }
}
