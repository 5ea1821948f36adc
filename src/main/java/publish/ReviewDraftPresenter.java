/*
 * Holds what both review-writing steps share: the chosen series and car, the car's fuel kind and
 * the uploaded video, kept in plain fields that callers set and read through the accessors. It
 * also gives its subclasses helpers to build requests. upload splits a picture list into one
 * BasePresenter request per picture and reports each result by key. tags, list and body build the
 * JSON pieces the review service takes. hideKeyboard is a page helper that depends on no draft
 * state.
 */
package publish;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;

import java.util.List;

import core.BasePresenter;
import core.QaUploads;

/**
 * What both steps of writing a review keep between screens: the series and car, the car's fuel
 * kind, the uploaded video; and what both send: pictures (one upload each) and the texts of the
 * tags.
 */
public abstract class ReviewDraftPresenter extends BasePresenter {

    /** Answers of the picture uploads: key is the batch key plus the picture's index. */
    public interface UploadListener {
        /**
         * Receives the first item of the upload's answer list.
         */
        void onUploaded(String key, PictureUrlBeen image);

        /**
         * Also called when the server answers with a null or empty list; the error is then an
         * IllegalStateException.
         */
        void onFailed(String key, Throwable e);
    }

    private String serialId;
    private String serialName;
    private String carName;
    private int trimId;
    /** 1 fuel, 2 electric. */
    private int carType = 1;
    private String videoId;
    private String videoCoverUrl;
    private String videoUrl;

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public int getTrimId() {
        return trimId;
    }

    public void setTrimId(int trimId) {
        this.trimId = trimId;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /** Hides the keyboard of the page (the fields lose focus). */
    public void hideKeyboard(Activity activity, View... fields) {
        // Without an activity there is no input service to ask, so nothing happens, not even
        // clearing focus.
        if (activity == null) {
            return;
        }
        // A null manager still lets the fields lose focus; only the hiding is skipped.
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View field : fields) {
            if (field != null) {
                // Null entries in fields are skipped one by one, and the other fields are still
                // handled.
                field.clearFocus();
                if (manager != null) {
                    // Flag 0 sets no HIDE_IMPLICIT_ONLY restriction, so the keyboard is hidden
                    // however it was opened.
                    manager.hideSoftInputFromWindow(field.getWindowToken(), 0);
                }
            }
        }
    }

    /** Uploads each picture on its own: the answer of picture i comes with key + i. */
    protected void upload(String key, final UploadListener listener, List<LocalMedia> media) {
        // A null list sends nothing and never calls the listener; an empty list does the same
        // through the loop.
        if (media == null) {
            return;
        }
        for (int i = 0; i < media.size(); i++) {
            // The key is plain concatenation: batch key "img" with three pictures gives "img0",
            // "img1" and "img2", and each callback keeps its own copy.
            final String pictureKey = key + i;
            // Each picture gets its own request, so answers are matched to pictures by key and not
            // by the order in which they arrive.
            request(evaluationApi().uploadImage(QaUploads.part(media.get(i))), new Callback<List<PictureUrlBeen>>() {
                @Override
                public void onSuccess(List<PictureUrlBeen> data) {
                    // Only the first item of a non-empty answer is passed on; any further items
                    // are dropped.
                    if (data == null || data.isEmpty()) {
                        listener.onFailed(pictureKey, new IllegalStateException("图片上传失败"));
                    } else {
                        listener.onUploaded(pictureKey, data.get(0));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    listener.onFailed(pictureKey, e);
                }
            });
        }
    }

    /** The texts of the tags as the review service takes them. */
    protected static JsonArray tags(List<TopicInfoListBean> tagInfoList) {
        // A null list gives an empty array, not null.
        JsonArray array = new JsonArray();
        if (tagInfoList != null) {
            Gson gson = new Gson();
            for (TopicInfoListBean bean : tagInfoList) {
                JsonObject tag = new JsonObject();
                // Each tag becomes an object with these five fields, in the list's order.
                tag.addProperty("tagId", bean.tagId);
                tag.addProperty("name", bean.name);
                tag.addProperty("content", bean.content);
                tag.addProperty("sort", bean.sort);
                tag.addProperty("rating", bean.rating);
                array.add(tag);
            }
        }
        return array;
    }

    /** A comma list as a JSON array ("" gives none). */
    protected static JsonArray list(String commaList) {
        // Items are trimmed and blanks are dropped: "a, ,b," gives ["a","b"], and null or "" gives
        // [].
        JsonArray array = new JsonArray();
        if (!TextUtils.isEmpty(commaList)) {
            for (String item : commaList.split(",")) {
                if (!item.trim().isEmpty()) {
                    array.add(item.trim());
                }
            }
        }
        return array;
    }

    /**
     * The starting body for review requests holds only userId, taken from readerId(); callers add
     * their own fields to it.
     */
    protected JsonObject body() {
        JsonObject body = new JsonObject();
        body.addProperty("userId", readerId());
        return body;
    }
}
