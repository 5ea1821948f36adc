/*
 * Attaches a BaseLazyFragment to BasePresenter and adds nothing beyond the constructor.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;

public class LazyFragmentPresenter extends BasePresenter<BaseLazyFragment> {
    public LazyFragmentPresenter(BaseLazyFragment view) {
        super(view);
    }
}
