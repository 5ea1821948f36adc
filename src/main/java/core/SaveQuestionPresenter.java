/*
 * Runs the requests of the ask-question screen through BasePresenter's request helper and reports
 * each result to SaveQuestionContract.View. The question id given at construction decides whether
 * loadData fetches an existing question or treats the screen as new. Every success and error
 * callback checks isContextValid first, so nothing reaches a view whose context is gone.
 */
package core;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionMajorModel;
import com.ralvadex.libinteraction_qa.model.UploadImageResp;

import java.util.List;
import java.util.Map;

/**
 * 提问:编辑时取回原问题,相似问题,车系专家,上传图片,提交
 */
public class SaveQuestionPresenter extends BasePresenter {

    private final SaveQuestionContract.View view;
    private final String questionId;
    private final Context context;

    public SaveQuestionPresenter(SaveQuestionContract.View view, String questionId, Context context) {
        this.view = view;
        this.questionId = questionId;
        this.context = context;
    }

    public void loadData() {
        // An id the view rejects means a new question, so the screen is marked loaded without any
        // request.
        if (!view.isValidQuestionId(questionId)) {
            view.onLoadSuccess();
            return;
        }
        view.showLoading();
        request(qaApi().questionDetail(params("questionId", questionId, "userId", readerId())), new Callback<Question>() {
            @Override
            public void onSuccess(Question data) {
                if (!view.isContextValid()) {
                    return;
                }
                // The load counts as successful even when the server returns no question; only a
                // non-null question is passed on.
                view.onLoadSuccess();
                if (data != null) {
                    view.onQuestionLoaded(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view.isContextValid()) {
                    view.onLoadError();
                }
            }
        });
    }

    /**
     * pageSize limits how many similar questions the server is asked for.
     */
    public void searchRelatedQuestions(String serialId, final String keyword, int pageSize) {
        request(qaApi().searchRelated(params("serialId", serialId, "keyword", keyword, "pageSize", pageSize)),
                new Callback<List<Question>>() {
                    @Override
                    public void onSuccess(List<Question> data) {
                        if (view.isContextValid()) {
                            // The keyword goes back with the results, and with the failure below,
                            // letting the view match replies to the text that was searched.
                            view.onRelatedQuestions(keyword, data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isContextValid()) {
                            view.hideRelatedQuestions(keyword);
                        }
                    }
                });
    }

    public void loadMajorTags(final String tag, final String serialId) {
        request(qaApi().majors(params("serialId", serialId)), new Callback<List<QuestionMajorModel>>() {
            @Override
            public void onSuccess(List<QuestionMajorModel> data) {
                if (view.isContextValid()) {
                    // tag and serialId are returned unchanged, and a failure hides the tags for
                    // that serial id.
                    view.onMajorsLoaded(tag, serialId, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view.isContextValid()) {
                    view.hideMajorTags(serialId);
                }
            }
        });
    }

    public void uploadImage(LocalMedia media) {
        view.showSubmitting();
        request(qaApi().uploadImage(QaUploads.part(media)), new Callback<UploadImageResp>() {
            @Override
            public void onSuccess(UploadImageResp data) {
                if (view.isContextValid()) {
                    view.onImageUploaded(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view.isContextValid()) {
                    view.onImageUploadFailed();
                }
            }
        });
    }

    public void submit(Map<String, Object> params) {
        // Writes the reader's id into the caller's map, replacing any userId already there, before
        // the request is built.
        params.put("userId", readerId());
        view.showSubmitting();
        request(qaApi().saveQuestion(params), new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                if (view.isContextValid()) {
                    view.hideSubmitting();
                    // data is the id of the saved question as the server returns it.
                    view.onSubmitSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view.isContextValid()) {
                    view.hideSubmitting();
                    // Shows the error's message, or the fixed text "提交失败" when the error has none.
                    view.showToast(e.getMessage() == null ? "提交失败" : e.getMessage());
                }
            }
        });
    }
}
