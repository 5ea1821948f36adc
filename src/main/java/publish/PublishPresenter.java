/*
 * Builds the JSON body for a new review or for an edit of an existing one, submits it through the
 * inherited request helper, and passes the outcome to the page with the caller's tag. Both bodies
 * share the fields built by review(), which adds the car name, car type and video id held by the
 * inherited state; an edit also adds topicId and guid and goes to the resave endpoint. Pictures
 * are uploaded through the inherited upload helper and reported per picture key. Every callback
 * first checks alive(), so nothing reaches a null or inactive page.
 */
package publish;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvadex.interaction_evaluation.bean.AddKobeiBeen;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;

import java.util.List;

/**
 * The second step of writing a review: uploads its pictures and stores the review (a new one,
 * or the edited one when it has a topicId).
 */
public class PublishPresenter extends ReviewDraftPresenter {

    private final PublishView.PublishCallback view;
    /**
     * Only stored and read back; getChildId turns null into "", so callers never get null.
     */
    private String childId;

    public PublishPresenter(PublishView.PublishCallback view) {
        this.view = view;
    }

    private boolean alive() {
        return view != null && view.isAlive();
    }

    /** The follow-up being edited, when there is one (tracking reads it). */
    public String getChildId() {
        return childId == null ? "" : childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void uploadImages(String key, final PublishView.PublishCallback callback, List<LocalMedia> media) {
        // Results go to the callback passed in, but the liveness check uses this presenter's own
        // view.
        upload(key, new UploadListener() {
            @Override
            public void onUploaded(String pictureKey, PictureUrlBeen image) {
                if (alive()) {
                    callback.onUploadSuccess(pictureKey, image);
                }
            }

            @Override
            public void onFailed(String pictureKey, Throwable e) {
                if (alive()) {
                    callback.onUploadFailed(pictureKey, e);
                }
            }
        }, media);
    }

    /**
     * A new review of the car trimId of series serialId: score (0-10), bought date, price, city,
     * fuel use and its unit, the whole text, pictures (comma list), the texts of the tags, title.
     */
    public void addKobei(String tag, String serialId, int rating, String purchaseDate, String price, String cityId,
                         String fuelValue, String fuelUnit, String content, String pictures,
                         List<TopicInfoListBean> tagInfoList, int trimId, String title) {
        JsonObject body = review(serialId, rating, purchaseDate, price, cityId, fuelValue, fuelUnit, content, pictures,
                tagInfoList, trimId, title);
        submit(tag, evaluationApi().addTopicApply(body));
    }

    /** The review topicId edited (guid: the version being replaced). */
    public void editKobei(String tag, long topicId, int rating, String purchaseDate, String price, String cityId,
                          String fuelValue, String fuelUnit, String content, String guid, String serialId,
                          String pictures, List<TopicInfoListBean> tagInfoList, int trimId, String title) {
        JsonObject body = review(serialId, rating, purchaseDate, price, cityId, fuelValue, fuelUnit, content, pictures,
                tagInfoList, trimId, title);
        // The edit is the new-review body plus these two keys, sent to resaveTopicApply instead of
        // addTopicApply.
        body.addProperty("topicId", topicId);
        body.addProperty("guid", guid);
        submit(tag, evaluationApi().resaveTopicApply(body));
    }

    private JsonObject review(String serialId, int rating, String purchaseDate, String price, String cityId,
                              String fuelValue, String fuelUnit, String content, String pictures,
                              List<TopicInfoListBean> tagInfoList, int trimId, String title) {
        JsonObject body = body();
        body.addProperty("serialId", serialId);
        body.addProperty("trimId", trimId);
        body.addProperty("carName", getCarName());
        body.addProperty("carType", getCarType());
        body.addProperty("rating", rating);
        body.addProperty("purchaseDate", purchaseDate);
        body.addProperty("purchasePrice", price);
        body.addProperty("purchaseCityId", cityId);
        body.addProperty("fuelValue", fuelValue);
        body.addProperty("fuelUnit", fuelUnit);
        body.addProperty("content", content);
        // picList and tagInfoList are JSON arrays built by the inherited list and tags helpers
        // from the comma string and the tag objects.
        body.add("picList", list(pictures));
        body.add("tagInfoList", tags(tagInfoList));
        // A null video id or title is sent as "", so these keys always hold a string; the other
        // text fields go through as given, and a null one becomes JSON null under Gson's
        // addProperty.
        body.addProperty("videoId", getVideoId() == null ? "" : getVideoId());
        body.addProperty("title", title == null ? "" : title);
        return body;
    }

    /**
     * The tag is handed back unchanged with either outcome, so the page can match the reply to the
     * request it made.
     */
    private void submit(final String tag, io.reactivex.Observable<com.ralvadex.libcommon.net.model.HttpResult<AddKobeiBeen>> call) {
        request(call, new Callback<AddKobeiBeen>() {
            @Override
            public void onSuccess(AddKobeiBeen data) {
                if (alive()) {
                    view.onSubmitSuccess(tag, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (alive()) {
                    view.onSubmitFailed(tag, e);
                }
            }
        });
    }
}
