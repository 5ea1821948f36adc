/*
 * Presenter for the news-introduction book fragment; it only passes that view to BasePresenter and
 * adds no behaviour of its own.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.CarModelNewsIntroduceBookFragment;

public class CarNewsIntroduceBookPresenter extends BasePresenter<CarModelNewsIntroduceBookFragment> {
	public CarNewsIntroduceBookPresenter(CarModelNewsIntroduceBookFragment baseView) {
		super(baseView);
	}
}
