package carmodel.presenter;

import android.content.Context;

import com.ralvadex.carmodel.bean.CarBrandIntroductionBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.SerialListModel;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.tools.DeviceInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One brand's series (on sale or stopped): loads the brand data through the cache, flattens the
 * sub-brands into one list with a title row before each, and reports the rows shown.
 */
public class SerialListPresenter extends BasePresenter<RequestListener> {
    private final SerialListModel model = SerialListModel.getsInstance();
    private final Set<Integer> reported = new HashSet<>();
    private boolean cacheLoaded;

    public SerialListPresenter(RequestListener view) {
        super(view);
    }

    /**
     * The request has the same parameters as SerialListModel's preload, so a preloaded brand is
     * read from the cache first.
     */
    public void loadBrandData(String tag, String masterId, String masterName, int entrance, int saleStatus, Context context, RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        params.put(ApiParams.masterIdCamelParam, masterId);
        params.put(ApiParams.masterNameParam, masterName);
        params.put("cityId", ConfigStrings.getFirstConfig());
        params.put("app_ver", DeviceInfo.getInstance().getAppVersionName());
        params.put(ApiParams.enParam, entrance);
        params.put(ApiParams.saleStatusParam, saleStatus);
        addDisposable(model.getBrandIntroduction(tag, params.getParams(), listener, true));
    }

    /** The sub-brands' series in order, each sub-brand led by a title row (brand = true). */
    public List<CarBrandIntroductionBean.BrandsBean.SerialListBean> getSerialList(List<CarBrandIntroductionBean.BrandsBean> brands) {
        List<CarBrandIntroductionBean.BrandsBean.SerialListBean> list = new ArrayList<>();
        if (brands == null) {
            return list;
        }
        for (CarBrandIntroductionBean.BrandsBean brand : brands) {
            if (brand == null || brand.getSerialList() == null || brand.getSerialList().isEmpty()) {
                continue;
            }
            CarBrandIntroductionBean.BrandsBean.SerialListBean title = new CarBrandIntroductionBean.BrandsBean.SerialListBean();
            title.setBrand(true);
            title.setBrandName(brand.getBrandName());
            list.add(title);
            list.addAll(brand.getSerialList());
        }
        return list;
    }

    /** Reports each series row in [first, last] once. */
    public void reportVisibleItems(List<CarBrandIntroductionBean.BrandsBean.SerialListBean> serials, int first, int last) {
        if (serials == null) {
            return;
        }
        for (int i = Math.max(first, 0); i <= last && i < serials.size(); i++) {
            CarBrandIntroductionBean.BrandsBean.SerialListBean serial = serials.get(i);
            if (serial != null && !serial.isBrand() && reported.add(serial.getSerialId())) {
                EventorUtils2.trackViewPid(String.valueOf(serial.getSerialId()), "car_model");
            }
        }
    }

    public void onHotBrandsShown(List<CarBrandIntroductionBean.HotBrandsBean> hotBrands) {
        EventorUtils2.trackViewPid("hot_brands", "car_model");
    }

    public boolean isCacheLoaded() {
        return cacheLoaded;
    }

    public void setCacheLoaded(boolean cacheLoaded) {
        this.cacheLoaded = cacheLoaded;
    }
}
