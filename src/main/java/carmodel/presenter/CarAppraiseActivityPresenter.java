/*
 * Relays a car-appraisal detail activity's requests to three models. Topic detail goes to the
 * discussion model; topic support, picture topics and serial prices go to the appraisal model;
 * follow requests go to the summarize model. Each method passes the disposable the model returns
 * to addDisposable. Results go to the RequestListener the caller supplies, not to the view. The
 * constructor creates all three models per presenter, so they exist before any load call.
 */
package carmodel.presenter;

import android.app.Activity;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarAppraiseModel;
import com.ralvadex.carmodel.model.CarmodelDiscussModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;

public class CarAppraiseActivityPresenter extends BasePresenter<CarAppraiseDetailActivity> {
    private CarmodelDiscussModel discussModel;
    private CarAppraiseModel appraiseModel;
    private SummarizeModel summarizeModel;

    public CarAppraiseActivityPresenter(CarAppraiseDetailActivity view) {
        super(view);
        discussModel = new CarmodelDiscussModel();
        appraiseModel = new CarAppraiseModel();
        summarizeModel = new SummarizeModel();
    }

    public void loadTopicDetail(String trimId, RequestListener requestListener, long topicId) {
        addDisposable(discussModel.getTopicDetail(trimId, requestListener, topicId));
    }

    public void supportTopic(String trimId, RequestListener dingListener, long topicId, int type) {
        addDisposable(appraiseModel.supportTopic(trimId, dingListener, topicId, type));
    }

    /**
     * The activity is handed to the model together with the user id and follow type.
     */
    public void concernUser(String mPuId, int type, Activity activity, RequestListener onRentCarListener) {
        addDisposable(summarizeModel.concernUser(mPuId, type, activity, onRentCarListener));
    }

    /**
     * Argument order differs from the model call: modelName and referer swap places after the
     * listener.
     */
    public void loadPicTopic(String serialId, String referer, String modelName, RequestListener onRentCarListener) {
        addDisposable(appraiseModel.getPicTopicBySerialId(serialId, onRentCarListener, modelName, referer));
    }

    public void loadSerialPrice(String serialId, RequestListener onRentCarListener, String cityId) {
        addDisposable(appraiseModel.getSerialPriceInfo(serialId, onRentCarListener, cityId));
    }
}
