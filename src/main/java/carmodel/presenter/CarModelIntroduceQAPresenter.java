/*
 * Binds the Q&A fragment to the base presenter and declares a SummarizeModel field. The
 * constructor only passes the view to the superclass.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceQAFragment;

public class CarModelIntroduceQAPresenter extends BasePresenter<CarModelIntroduceQAFragment> {

    private SummarizeModel model;

    public CarModelIntroduceQAPresenter(CarModelIntroduceQAFragment view) {
        super(view);
    }
}
