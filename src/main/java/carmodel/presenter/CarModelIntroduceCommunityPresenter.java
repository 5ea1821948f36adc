/*
 * Binds the community fragment to the base presenter. The constructor only passes the view to the
 * superclass.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceCommunityFragment;

public class CarModelIntroduceCommunityPresenter extends BasePresenter<CarModelIntroduceCommunityFragment> {

    public CarModelIntroduceCommunityPresenter(CarModelIntroduceCommunityFragment view) {
        super(view);
    }
}
