/*
 * Binds the image-book news fragment to the base presenter. The constructor only hands the view to
 * the superclass.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.CarModelNewsImgBookFragment;

public class CarModelNewsImgBookPresenter extends BasePresenter<CarModelNewsImgBookFragment> {

    public CarModelNewsImgBookPresenter(CarModelNewsImgBookFragment view) {
        super(view);
    }
}
