/*
 * Requests the master brand list for a city and turns loaded brands into an array of index
 * initials. loadBrandList picks the endpoint and hands the view to the model, which delivers the
 * result to that view.
 */
package carmodel.presenter;

import android.text.TextUtils;

import com.ralvadex.carmodel.bean.BrandListBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.BrandListModel;

import java.util.ArrayList;
import java.util.List;

public class BrandListPresenter extends BasePresenter<RequestListener> {

    BrandListModel brandListModel;
    public BrandListPresenter(RequestListener view) {
        super(view);
        brandListModel = BrandListModel.getsInstance();
    }

    /**
     * A non-empty type selects the V2 endpoint, and an empty or null one selects the older URL.
     * Both requests carry the same allmasterbrand and type params.
     */
    public void loadBrandList(String cityId, boolean allmasterdata, String type) {
        com.ralvadex.carmodel.utils.RequestParams2 params = new com.ralvadex.carmodel.utils.RequestParams2();
        params.put("allmasterbrand", allmasterdata);
        params.put("type", type);
        if (!TextUtils.isEmpty(type)) {
            addDisposable(brandListModel.getBrandList(cityId, ApiUrls.masterBrandListV2Url, view, params.getParams()));
        } else {
            addDisposable(brandListModel.getBrandList(cityId, ApiUrls.masterBrandListUrl, view, params.getParams()));
        }
    }

    /**
     * Keeps each initial that differs from the last one kept, so equal initials collapse only when
     * adjacent, which means data should arrive sorted by initial. Null beans are skipped. A
     * non-empty result gets "#" in front: initials A, A, B, C give ["#", "A", "B", "C"]. Null data
     * yields an empty array.
     */
    public String[] toInitialArray(List<BrandListBean> data) {
        String [] array = null;
        if (data == null) {
            array = new String[0];
            return array;
        }
        List<String> list = new ArrayList<String>();
        String slug = "";
        for (BrandListBean mastermodel : data) {
            if (mastermodel != null && !slug.equals(mastermodel.initial)) {
                slug = mastermodel.initial;
                list.add(slug);
            }
        }
        if (list.size() > 0) {
            list.add(0, "#");
        }
        array = new String[list.size()];
        array = list.toArray(array);
        return array;
    }
}
