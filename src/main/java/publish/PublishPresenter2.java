/*
 * Serves the first step of the review form and the follow-up form. The fetch methods build
 * parameters with the inherited params helper, call an evaluationApi endpoint through request, and
 * pass the answer to the page under the caller's tag, dropping it while the page is inactive.
 * checkNextStep and checkPublishEnabled only check local values and send nothing. showSelectedCar
 * stores the chosen car through the inherited setters. A follow-up is built by followUp() and sent
 * to either the add or the resave endpoint.
 */
package publish;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.api.EvaluationApi;
import com.ralvadex.interaction_evaluation.bean.AddKobeiBeen;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.KobeiText;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.PubCheckBean;
import com.ralvadex.interaction_evaluation.bean.TagListBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.drarono.viewmodel.carmodel.model.CarBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * The first step of writing a review (car, price, date, city, fuel use, score) or a follow-up to
 * an earlier review: the tags and texts of the form, the check of the chosen car, the review or
 * follow-up being edited, and storing a follow-up.
 */
public class PublishPresenter2 extends ReviewDraftPresenter {

    /** The status of a value check the server would refuse (the message is shown as it is). */
    public static final int STATUS_BAD_VALUE = 33003;

    /**
     * May be null; alive() treats a null page as inactive, so every callback is skipped.
     */
    private final PublishView2.Callback view;

    public PublishPresenter2(PublishView2.Callback view) {
        this.view = view;
    }

    private boolean alive() {
        return view != null && view.isViewActive();
    }

    /** The review tags the second step offers. */
    public void getTagList(final String tag) {
        request(evaluationApi().getTagList(params("userId", readerId())), new Callback<TagListBean>() {
            @Override
            public void onSuccess(TagListBean data) {
                // A null answer is dropped silently: the page gets neither the tags nor an error.
                if (alive() && data != null) {
                    view.onTagListLoaded(tag, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (alive()) {
                    view.onFetchError(tag, e);
                }
            }
        });
    }

    /** The form's texts (the reward line). */
    public void getContentResource(final String tag) {
        // The group comes from EvaluationApi.KOBEI_TEXT_GROUP and AppVer is always "1"; a null
        // answer is dropped like the tag list.
        request(evaluationApi().getKobeiText(params("groupname", EvaluationApi.KOBEI_TEXT_GROUP, "AppVer", "1")),
                new Callback<KobeiText>() {
                    @Override
                    public void onSuccess(KobeiText data) {
                        if (alive() && data != null) {
                            view.onKobeiTextLoaded(tag, data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (alive()) {
                            view.onFetchError(tag, e);
                        }
                    }
                });
    }

    /** The review topicId being edited. */
    public void getTopicDetail(final String tag, long topicId) {
        request(evaluationApi().getTopicDetail(params("topicId", topicId, "userId", readerId())),
                new Callback<ConditionBeen>() {
                    @Override
                    public void onSuccess(ConditionBeen data) {
                        // Stricter than the others: a detail without topicInfo is dropped too, so
                        // the page never gets a review it cannot fill in.
                        if (alive() && data != null && data.topicInfo != null) {
                            view.onTopicConditionLoaded(tag, data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (alive()) {
                            view.onFetchError(tag, e);
                        }
                    }
                });
    }

    /** The follow-up addTopicId being edited. */
    public void getAddTopicsByIds(final String tag, long addTopicId) {
        request(evaluationApi().getAddTopicDetail(params("addTopicId", addTopicId, "userId", readerId())),
                new Callback<ConditionBeen>() {
                    @Override
                    public void onSuccess(ConditionBeen data) {
                        // A follow-up's detail only needs non-null data and goes to
                        // onConditionUpdated, not to the review's onTopicConditionLoaded.
                        if (alive() && data != null) {
                            view.onConditionUpdated(tag, data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (alive()) {
                            view.onFetchError(tag, e);
                        }
                    }
                });
    }

    /** Whether the reader may review the car modelId of the series. */
    public void pubCheck(final String tag, String serialId, String modelId) {
        request(evaluationApi().pubCheck(params("serialId", serialId, "carId", modelId, "userId", readerId())),
                new Callback<PubCheckBean>() {
                    @Override
                    public void onSuccess(PubCheckBean data) {
                        // Unlike the other fetches, a null answer is passed on, and errors go to
                        // onPubCheckError, so the page can handle a failed check apart from other
                        // fetch errors.
                        if (alive()) {
                            view.onPubCheckLoaded(tag, data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (alive()) {
                            view.onPubCheckError(tag, e);
                        }
                    }
                });
    }

    /**
     * Checks the first step's values: a car, a price (ten-thousands) above 0 and below 10000, a
     * fuel use (when given) above 0 and below 100 L/100KM or 2000 KM. The page goes on to the
     * second step (onSubmitNext) or is told what is wrong (onRequestError with STATUS_BAD_VALUE).
     */
    public void checkNextStep(String tag, int trimId, String price, String fuelUnit, String fuelValue) {
        // With no active page nothing is checked, and neither onSubmitNext nor onRequestError is
        // called.
        if (!alive()) {
            return;
        }
        String problem = null;
        // Text that will not parse counts as 0 and so fails the price check: "abc" gives 0 and the
        // price message, "25.8" passes, and "10000" fails because both bounds are exclusive.
        double priceValue = number(price);
        // Checks run in order (car, price, fuel) and only the first problem is reported.
        if (trimId <= 0) {
            problem = "请选择车型";
        } else if (priceValue <= 0 || priceValue >= 10000) {
            problem = "请输入正确的裸车价";
        } else if (!TextUtils.isEmpty(fuelValue)) {
            double fuel = number(fuelValue);
            // Unit "KM" in any case gives a limit of 2000 and the range message; any other unit,
            // null included, gives 100 and the fuel message. For example "km" with "350" passes,
            // while "L/100KM" with "150" fails.
            double max = "KM".equalsIgnoreCase(fuelUnit) ? 2000 : 100;
            if (fuel <= 0 || fuel >= max) {
                problem = "请输入正确的" + ("KM".equalsIgnoreCase(fuelUnit) ? "纯电里程" : "油耗");
            }
        }
        if (problem == null) {
            view.onSubmitNext(tag, "");
        } else {
            // The problem goes out as an APIRuntimeError with STATUS_BAD_VALUE, so the page
            // handles it the same way as a value the server refused.
            view.onRequestError(tag, new YCCallAdapter.APIRuntimeError(problem, STATUS_BAD_VALUE, ""));
        }
    }

    /**
     * Null, empty or unparsable text gives 0; surrounding spaces are trimmed first, so " 12 "
     * gives 12.0.
     */
    private static double number(String text) {
        try {
            return TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void uploadImages(String key, final PublishView2.Callback callback, List<LocalMedia> media) {
        // Results go to the callback passed in, but only while this presenter's own view is
        // active.
        upload(key, new UploadListener() {
            @Override
            public void onUploaded(String pictureKey, PictureUrlBeen image) {
                if (alive()) {
                    callback.onImageUploaded(pictureKey, image);
                }
            }

            @Override
            public void onFailed(String pictureKey, Throwable e) {
                if (alive()) {
                    callback.onImageUploadFailed(pictureKey, e);
                }
            }
        }, media);
    }

    /** A follow-up to the review topicId: its text, pictures (comma list), the text as a tag. */
    public void addToKobei(final String tag, long topicId, String content, String pictures,
                           List<TopicInfoListBean> tagInfoList) {
        JsonObject body = followUp(topicId, content, pictures, tagInfoList);
        // Adding a follow-up reports through onAddToKobeiSuccess and onAddToKobeiError; editing
        // one uses the separate onAddKobei pair.
        send(evaluationApi().addToTopic(body), new Callback<AddKobeiBeen>() {
            @Override
            public void onSuccess(AddKobeiBeen data) {
                if (alive()) {
                    view.onAddToKobeiSuccess(tag, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (alive()) {
                    view.onAddToKobeiError(tag, e);
                }
            }
        });
    }

    /** The follow-up addTopicId of the review topicId edited (guid: the version being replaced). */
    public void editToKobei(final String tag, long topicId, long addTopicId, String content, String pictures,
                            String guid, List<TopicInfoListBean> tagInfoList) {
        JsonObject body = followUp(topicId, content, pictures, tagInfoList);
        // The edit is the add body plus the follow-up id and guid, sent to resaveAddTopic instead
        // of addToTopic.
        body.addProperty("addTopicId", addTopicId);
        body.addProperty("guid", guid);
        send(evaluationApi().resaveAddTopic(body), new Callback<AddKobeiBeen>() {
            @Override
            public void onSuccess(AddKobeiBeen data) {
                if (alive()) {
                    view.onAddKobeiSuccess(tag, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (alive()) {
                    view.onAddKobeiError(tag, e);
                }
            }
        });
    }

    private JsonObject followUp(long topicId, String content, String pictures, List<TopicInfoListBean> tagInfoList) {
        JsonObject body = body();
        body.addProperty("topicId", topicId);
        body.addProperty("content", content);
        body.add("picList", list(pictures));
        // Follow-ups send the video id under addVideoId, not the review's videoId key, and a null
        // id becomes "".
        body.addProperty("addVideoId", getVideoId() == null ? "" : getVideoId());
        body.add("tagInfoList", tags(tagInfoList));
        return body;
    }

    private void send(Observable<HttpResult<AddKobeiBeen>> call, Callback<AddKobeiBeen> callback) {
        // Only passes through to the inherited request helper.
        request(call, callback);
    }

    /**
     * Whether a follow-up can be sent: a car, at least 30 characters, no video uploading (1) or
     * failed (3). The send button shows it (enabled and coloured).
     */
    public boolean checkPublishEnabled(Activity activity, TextView publish, TextView carName, EditText content,
                                       int videoUploadStatus) {
        // A missing TextView reads as "", which leaves the button disabled.
        String car = carName == null ? "" : carName.getText().toString();
        String text = content == null ? "" : content.getText().toString().trim();
        // The "请选择车型" placeholder counts as no car, and the text is trimmed before the length
        // check: 29 characters disable the button, 30 enable it, and video status 1 or 3 disables
        // it whatever the text.
        boolean enabled = !TextUtils.isEmpty(car) && !"请选择车型".equals(car) && text.length() >= 30
                && videoUploadStatus != 1 && videoUploadStatus != 3;
        // The colour is only changed when both the button and the activity are given; the result
        // is returned either way.
        if (publish != null && activity != null) {
            publish.setTextColor(ContextCompat.getColor(activity, enabled
                    ? R.color.interaction_evaluation_3377FF : R.color.interaction_evaluation_999999));
        }
        return enabled;
    }

    /** Shows the chosen car on both layouts and keeps it (name, car id). */
    public void showSelectedCar(CarBean car, TextView detailCar, TextView addCar) {
        if (car == null) {
            return;
        }
        String name = car.carName == null ? "" : car.carName;
        // The model year is added in front unless the name already starts with it: year "2020" and
        // name "X" give "2020款 X", while "2020款 X" stays as it is.
        if (!TextUtils.isEmpty(car.year) && !name.startsWith(car.year)) {
            name = car.year + "款 " + name;
        }
        setCarName(name);
        try {
            // A null or non-numeric car id is stored as trim id 0, which checkNextStep then
            // rejects as no car chosen.
            setTrimId(Integer.parseInt(car.carId));
        } catch (NumberFormatException e) {
            setTrimId(0);
        }
        // Either layout's label may be null; the name and trim id are stored regardless.
        if (detailCar != null) {
            detailCar.setText(name);
        }
        if (addCar != null) {
            addCar.setText(name);
        }
    }

    /** The index of the add-video tile (type 4) in the photo grid, or -1. */
    public int findAddItemIndex(List<IBaseBean> photoItems) {
        if (photoItems == null) {
            return -1;
        }
        // Only the first tile of type 4 is returned; items of other classes are skipped.
        for (int i = 0; i < photoItems.size(); i++) {
            IBaseBean item = photoItems.get(i);
            if (item instanceof MultiTypeCarPublishAppraisePhotoItemBean
                    && ((MultiTypeCarPublishAppraisePhotoItemBean) item).type == 4) {
                return i;
            }
        }
        return -1;
    }
}
