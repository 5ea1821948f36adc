/*
 * Binds a HomeQuoteTaoCheFragment to BasePresenter and adds nothing beyond the constructor.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.HomeQuoteTaoCheFragment;

public class HomeQuoteTaoChePresenter extends BasePresenter<HomeQuoteTaoCheFragment> {


    public HomeQuoteTaoChePresenter(HomeQuoteTaoCheFragment fragment) {
        super(fragment);
    }
}
