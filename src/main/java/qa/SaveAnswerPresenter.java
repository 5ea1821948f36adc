/*
 * Runs the write-answer page. loadData fetches the existing answer only when the view finds
 * answerId valid. uploadImage sends one picture per call, and saveAnswer posts the caller's body
 * with the reader's id added. Results reach the view only while isAlive holds.
 */
package qa;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.ralvadex.libinteraction_qa.model.UploadImageResp;

import java.util.Map;

import core.BasePresenter;
import core.QaUploads;

/**
 * 写回答:编辑时取回原回答,上传图片,提交
 */
public class SaveAnswerPresenter extends BasePresenter {

    private final SaveAnswerContract.SaveAnswerView view;
    private final String answerId;

    public SaveAnswerPresenter(SaveAnswerContract.SaveAnswerView view, String answerId) {
        this.view = view;
        this.answerId = answerId;
    }

    public void loadData() {
        // With no valid id there is nothing to load, so the page is shown at once as a new answer.
        if (!view.isValidId(answerId)) {
            view.onLoadSuccess();
            return;
        }
        view.showLoading();
        request(qaApi().answerEditInfo(params("answerId", answerId, "userId", readerId())), new Callback<SummaryQA>() {
            @Override
            public void onSuccess(SummaryQA data) {
                if (view.isAlive()) {
                    // The loading state ends before the loaded question and answer are filled in.
                    view.onLoadSuccess();
                    view.onSummaryLoaded(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view.isAlive()) {
                    view.onLoadError();
                }
            }
        });
    }

    public void uploadImage(LocalMedia media) {
        // The upload shows the submitting state; neither of its result paths calls
        // hideLoadingDialog here.
        view.showSubmitting();
        request(qaApi().uploadImage(QaUploads.part(media)), new Callback<UploadImageResp>() {
            @Override
            public void onSuccess(UploadImageResp data) {
                if (view.isAlive()) {
                    view.onImageUploaded(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view.isAlive()) {
                    // A failed picture is reported through onImageUploadProgress, not showError.
                    view.onImageUploadProgress();
                }
            }
        });
    }

    public void saveAnswer(Map<String, Object> body) {
        // The caller's map is changed in place, and any userId already in it is replaced by the
        // reader's.
        body.put("userId", readerId());
        view.showSubmitting();
        request(qaApi().saveAnswer(body), new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                if (view.isAlive()) {
                    view.hideLoadingDialog();
                    // data is the stored answer's id, which is handed to onSubmitSuccess.
                    view.onSubmitSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view.isAlive()) {
                    view.hideLoadingDialog();
                    view.showError(e.getMessage() == null ? "提交失败" : e.getMessage());
                }
            }
        });
    }
}
