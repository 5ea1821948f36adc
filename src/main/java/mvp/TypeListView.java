package mvp;

import com.ralvadex.rongyun.model.RongCarTyepBean;

import java.util.List;

/** The dealer chat's car model picker as TypePresenter sees it. */
public interface TypeListView {
    void updateLoadingStatus(boolean hasData);

    void showCarTypes(List<RongCarTyepBean> carTypes);

    void showError(boolean isNetworkError);
}
