/*
 * Retrofit declarations of the Q&A endpoints; each returns an RxJava Observable of HttpResult
 * wrapping the parsed payload. Every GET takes its arguments as a query map and the delete, adopt,
 * praise and follow writes as form fields, so callers build the key/value map themselves and
 * nothing here checks the keys. Saving a question or answer sends a body map instead, image upload
 * sends one multipart part, and follow goes to its own full address rather than the shared host.
 */
package com.ralvadex.libinteraction_qa.api;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.AskTopickStateBean;
import com.ralvadex.libinteraction_qa.model.AskUserTopick;
import com.ralvadex.libinteraction_qa.model.FirstCarBean;
import com.ralvadex.libinteraction_qa.model.InteractionAskBean;
import com.ralvadex.libinteraction_qa.model.InteractionAttentionBean;
import com.ralvadex.libinteraction_qa.model.InteractionReplayBean;
import com.ralvadex.libinteraction_qa.model.InteractionRepleyDetailBean;
import com.ralvadex.libinteraction_qa.model.QASummaryHeadResp;
import com.ralvadex.libinteraction_qa.model.QaHomeQaModel;
import com.ralvadex.libinteraction_qa.model.QaHomeTopData;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionDetailClueCardBean;
import com.ralvadex.libinteraction_qa.model.QuestionMajorModel;
import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.ralvadex.libinteraction_qa.model.UploadImageResp;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * The Q&A requests (questions, answers, topics, the Q&A home) on the mapi host. Every call carries
 * the reader's userId (0 when nobody is signed in) where the answer depends on the reader.
 */
public interface QaApi {

    /**
     * QUESTION and ANSWER are built from this, so changing it moves every endpoint except follow.
     */
    String HOST = "https://mapi.autoportal.example";
    String QUESTION = HOST + "/app_news/api/v1/question/";
    String ANSWER = HOST + "/app_news/api/v1/answer/";
    /**
     * A complete address; Retrofit uses an absolute URL in an annotation as given instead of
     * joining it to the base URL.
     */
    String FOLLOW = "https://appapi-gw.example/app-biz-svc/friend/addattention";

    // ---- lists ----

    /** The my-Q&A card and the tag filter of the Q&A list of a series (all series without serialId). */
    @GET(QUESTION + "summary_head")
    Observable<HttpResult<QASummaryHeadResp>> summaryHead(@QueryMap Map<String, String> params);

    /** Questions with their first answer: serialId/masterId/carId/tagId filter, pageIndex/pageSize. */
    @GET(QUESTION + "question_list")
    Observable<HttpResult<List<SummaryQA>>> questionList(@QueryMap Map<String, String> params);

    @GET(QUESTION + "home_top")
    Observable<HttpResult<QaHomeTopData>> homeTop(@QueryMap Map<String, String> params);

    /**
     * A page of question/answer pairs, the same model QaItemBinder displays.
     */
    @GET(QUESTION + "high_quality")
    Observable<HttpResult<List<QaHomeQaModel>>> highQuality(@QueryMap Map<String, String> params);

    @GET(QUESTION + "topic")
    Observable<HttpResult<AskTopickStateBean>> topic(@QueryMap Map<String, String> params);

    /**
     * This one lives under the question path, while the user's answers below live under the answer
     * path.
     */
    @GET(QUESTION + "user_questions")
    Observable<HttpResult<InteractionAskBean>> userQuestions(@QueryMap Map<String, String> params);

    @GET(ANSWER + "user_answers")
    Observable<HttpResult<InteractionReplayBean>> userAnswers(@QueryMap Map<String, String> params);

    // ---- a question ----

    @GET(QUESTION + "detail")
    Observable<HttpResult<Question>> questionDetail(@QueryMap Map<String, String> params);

    /**
     * Answers to one question, returned as a plain list rather than a wrapper object.
     */
    @GET(QUESTION + "answer_list")
    Observable<HttpResult<List<Answer>>> answerList(@QueryMap Map<String, String> params);

    @GET(QUESTION + "related")
    Observable<HttpResult<List<Question>>> relatedQuestions(@QueryMap Map<String, String> params);

    @GET(QUESTION + "clue_card")
    Observable<HttpResult<QuestionDetailClueCardBean>> clueCard(@QueryMap Map<String, String> params);

    @GET(QUESTION + "answer_state")
    Observable<HttpResult<AskUserTopick>> answerState(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST(QUESTION + "adopt")
    Observable<HttpResult<Object>> adopt(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(QUESTION + "delete")
    Observable<HttpResult<Object>> deleteQuestion(@FieldMap Map<String, String> params);

    // ---- an answer ----

    @GET(ANSWER + "detail")
    Observable<HttpResult<InteractionRepleyDetailBean>> answerDetail(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ANSWER + "praise")
    Observable<HttpResult<Object>> praise(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ANSWER + "delete")
    Observable<HttpResult<Object>> deleteAnswer(@FieldMap Map<String, String> params);

    /**
     * Unlike the other writes, the response is parsed into an attention result rather than Object.
     */
    @FormUrlEncoded
    @POST(FOLLOW)
    Observable<HttpResult<InteractionAttentionBean>> follow(@FieldMap Map<String, String> params);

    // ---- asking and answering ----

    /** The question (and for an answerId its answer) being edited. */
    @GET(ANSWER + "edit_info")
    Observable<HttpResult<SummaryQA>> answerEditInfo(@QueryMap Map<String, String> params);

    @POST(QUESTION + "save")
    Observable<HttpResult<String>> saveQuestion(@Body Map<String, Object> body);

    @POST(ANSWER + "save")
    Observable<HttpResult<String>> saveAnswer(@Body Map<String, Object> body);

    @Multipart
    @POST(QUESTION + "upload_image")
    Observable<HttpResult<UploadImageResp>> uploadImage(@Part MultipartBody.Part file);

    @GET(QUESTION + "related_search")
    Observable<HttpResult<List<Question>>> searchRelated(@QueryMap Map<String, String> params);

    @GET(QUESTION + "majors")
    Observable<HttpResult<List<QuestionMajorModel>>> majors(@QueryMap Map<String, String> params);

    @GET(QUESTION + "first_car")
    Observable<HttpResult<FirstCarBean>> firstCar(@QueryMap Map<String, String> params);
}
