/*
 * Presenter for the home fragment that holds the singleton HomeTaoCheModel; it makes no requests
 * and has no methods beyond its constructor.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.HomeTaoCheModel;
import com.ralvadex.carmodel.view.fragment.HomeTaoCheFragment;

public class HomeTaoChePresenter2 extends BasePresenter<HomeTaoCheFragment> {

	HomeTaoCheModel taoCheModel = HomeTaoCheModel.getsInstance();

	public HomeTaoChePresenter2(HomeTaoCheFragment baseView) {
		super(baseView);
	}

}
