/*
 * Video loading takes two calls. buildRequestParams lets the shared model build the params for a
 * series, page number and source. sendRequest then posts a params map to the video-position URL,
 * with results going to the view.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarImageVideoVRModel;
import com.ralvadex.carmodel.utils.RequestParams2;

import java.util.Map;

/**
 * The video tab of the series album: the series' videos by position.
 */
public class CarVideoDetailPresenter extends BasePresenter<RequestListener> {
    private final CarImageVideoVRModel model = CarImageVideoVRModel.getsInstance();

    public CarVideoDetailPresenter(RequestListener view) {
        super(view);
    }

    public RequestParams2 buildRequestParams(String serialId, int pageNum, String source) {
        return model.getVideoRequestParams(serialId, pageNum, source);
    }

    /**
     * The params arrive as a plain map, so the caller turns the RequestParams2 from
     * buildRequestParams into one.
     */
    public void sendRequest(String tag, Map<String, String> params) {
        addDisposable(model.getCarRelatedVideoList(tag, ApiUrls.videoPositionUrl, params, view));
    }
}
