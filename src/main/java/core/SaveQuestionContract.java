/*
 * Callbacks of the ask-question screen, for both a new question and editing one: loading the
 * question to edit, uploading images, submitting, and showing similar questions and a series'
 * experts.
 */
package core;

import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionMajorModel;
import com.ralvadex.libinteraction_qa.model.UploadImageResp;

import java.util.List;

/**
 * 提问页(新问题或编辑已有的问题)
 */
public interface SaveQuestionContract {

    interface View {
        boolean isContextValid();

        void showLoading();

        void onLoadSuccess();

        void onLoadError();

        void showSubmitting();

        void hideSubmitting();

        /** 非空且不为 "0" 的问题 id */
        boolean isValidQuestionId(String questionId);

        void onImageUploaded(UploadImageResp result);

        void showToast(String s);

        void onImageUploadFailed();

        /** 编辑时取到的问题 */
        void onQuestionLoaded(Question question);

        void onSubmitSuccess(String questionId);

        /** 与正在输入的问题相似的问题 */
        void onRelatedQuestions(String question, List<Question> relatedQuestions);

        void hideRelatedQuestions(String question);

        /** 车系可邀请回答的专家 */
        void onMajorsLoaded(String tag, String requestSerialId, List<QuestionMajorModel> result);

        void hideMajorTags(String requestSerialId);
    }
}
