/*
 * Loads one vendor's car models through CarTypeApi and registers the subscription with the
 * inherited add. The view is given the list and a loading status that depends on whether the list
 * is empty. On error, the view is told whether the device currently has no network.
 */
package mvp;

import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.rongyun.model.RongCarTyepBean;

import common.CarTypeApi;

import java.util.ArrayList;
import java.util.List;

/** The car models a dealer sells, for the dealer chat's car picker. */
public class TypePresenter extends DisposableHolder {
    private final TypeListView view;

    public TypePresenter(TypeListView view) {
        this.view = view;
    }

    public void loadCarTypes(long vendorId) {
        add(new CarTypeApi().getCarTypes(vendorId).subscribe(result -> {
            // A null result or null data becomes an empty list, so the view always gets a list,
            // and updateLoadingStatus then receives false.
            List<RongCarTyepBean> list = result == null || result.data == null ? new ArrayList<RongCarTyepBean>() : result.data;
            view.showCarTypes(list);
            view.updateLoadingStatus(!list.isEmpty());
        }, error -> view.showError(!NetworkUtils.isNetworkAvailable())));
    }
}
