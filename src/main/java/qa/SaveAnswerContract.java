/*
 * Lists the calls SaveAnswerPresenter makes on the write-answer page while it loads an answer to
 * edit, uploads pictures and submits.
 */
package qa;

import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.ralvadex.libinteraction_qa.model.UploadImageResp;

/**
 * 写回答页(新回答或编辑已有的回答)
 */
public interface SaveAnswerContract {

    interface SaveAnswerView {
        /** 非空且不为 "0" 的 id */
        boolean isValidId(String id);

        /**
         * Checked before any request result is passed on.
         */
        boolean isAlive();

        void initPresenter();

        void showLoading();

        void onLoadSuccess();

        void onLoadError();

        void showSubmitting();

        /**
         * Called after a submit ends, whether it worked or failed.
         */
        void hideLoadingDialog();

        /** 一张图上传失败 */
        void onImageUploadProgress();

        void showError(String text);

        void onImageUploaded(UploadImageResp result);

        /** 编辑时取到的问题与回答 */
        void onSummaryLoaded(SummaryQA summary);

        void onSubmitSuccess(String answerId);
    }
}
