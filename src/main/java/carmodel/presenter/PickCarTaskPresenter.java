/*
 * Binds a PickCarTaskFragment to the carmodel BasePresenter and adds no behaviour of its own.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.PickCarTaskFragment;

public class PickCarTaskPresenter extends BasePresenter<PickCarTaskFragment> {

    public PickCarTaskPresenter(PickCarTaskFragment view) {
        super(view);
    }
}
