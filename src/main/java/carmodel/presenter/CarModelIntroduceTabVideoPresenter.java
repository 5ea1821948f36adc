/*
 * Presenter for the video tab. It owns one SummarizeModel, passes each news or support request to
 * it with the fragment as the callback view, and registers every returned subscription through
 * addDisposable.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceTabVideoFragment;

public class CarModelIntroduceTabVideoPresenter extends BasePresenter<CarModelIntroduceTabVideoFragment> {
    private SummarizeModel summarizeModel;

    public CarModelIntroduceTabVideoPresenter(CarModelIntroduceTabVideoFragment view) {
        super(view);
        summarizeModel = new SummarizeModel();
    }

    public void loadNewsInfo(String serialId, int newsCount, int offSet, double lat, double lng, String ip, String cityId, int appType) {
        addDisposable(summarizeModel.geNewsInfoForId(serialId,newsCount,offSet,lat,lng,ip,cityId,appType,view));
    }

    /**
     * Sends a support action for one news item; the counts, title, app type and city are forwarded
     * to the model unchanged.
     */
    public void submitSupport(String newsId, int mSupport, int pageSup, String title, int appType, String cityId) {
        addDisposable(summarizeModel.supportContent(newsId,mSupport,pageSup,title,appType,cityId,view));
    }
}
