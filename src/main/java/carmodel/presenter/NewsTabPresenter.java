/*
 * Presenter for a news tab fragment. It requests tab options for an object id through
 * SummarizeModel, passes along the caller's listener, and registers the returned disposable with
 * the base presenter.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.view.fragment.CarmodelIntroduceNewsTabFragment;

public class NewsTabPresenter extends BasePresenter {

    private SummarizeModel summarizeModel;

    public NewsTabPresenter(CarmodelIntroduceNewsTabFragment view) {
        super(view);
        summarizeModel=new SummarizeModel();
    }

    public void loadNewsTabOption(String objectId, RequestListener cb) {
        addDisposable(summarizeModel.getNewsTabOption(objectId,cb));
    }


}
