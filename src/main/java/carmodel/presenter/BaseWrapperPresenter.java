/*
 * Presenter bound to a BaseWrapperFragment view, adding nothing beyond the BasePresenter
 * constructor it calls.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.BaseWrapperFragment;

public class BaseWrapperPresenter extends BasePresenter<BaseWrapperFragment>{
    public BaseWrapperPresenter(BaseWrapperFragment view) {
        super(view);
    }
}
