/*
 * Runs the page load as a chain of callbacks rather than in parallel: the question, then answer
 * page 1, then the car clue card, then related questions, each success starting the next step.
 * Only the question and answer steps abort the load with onLoadStatus(-1). A skipped or failed
 * clue card, or failed related questions, still reach show(), which binds the question header and
 * builds the full row list. The loading flag covers the whole chain. The other public methods are
 * single requests for answer paging, praise, adoption, deletion and reloading the question.
 */
package core;

import android.view.View;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.IBaseQuestionDetailBean;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionDetailAnswerListBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailAnswerNumBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailClueCardBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailContentBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailFromBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailLikeBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailMoreBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailNoAnswerBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailPicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情:取问题、第一页回答、车系卡片与相关问题,拼成列表;采纳、点赞、删除问题
 */
public class QuestionDetailPresenter extends BasePresenter {

    /**
     * Answers per page; a first page of exactly this many shows the more row.
     */
    public static final int PAGE_SIZE = 15;

    private final QuestionDetailView.Callback view;
    private final String questionId;
    private Question question;
    /**
     * Overwritten only when a clue-card request succeeds, so a card from an earlier load stays in
     * place when a later request fails or is skipped.
     */
    private QuestionDetailClueCardBean clueCard;
    /**
     * True from loadData until show() runs or the question or answer step fails; read through
     * isLoading().
     */
    private boolean loading;

    public QuestionDetailPresenter(QuestionDetailView.Callback view, String questionId) {
        this.view = view;
        this.questionId = questionId;
    }

    public void init() {
        view.onLoadStart();
    }

    /** 列表页带来的问题,取到详情前先显示 */
    public void setInitialData(Question question, Answer answer) {
        // Replaced whenever loadData or reloadQuestion gets a valid question.
        this.question = question;
    }

    public boolean isLoading() {
        return loading;
    }

    public QuestionDetailClueCardBean getClueCard() {
        return clueCard;
    }

    /** 问题、第一页回答、车系卡片与相关问题依次取到后拼成整个列表 */
    public void loadData() {
        loading = true;
        view.onLoadStart();
        request(qaApi().questionDetail(params("questionId", questionId, "userId", readerId())), new Callback<Question>() {
            @Override
            public void onSuccess(final Question data) {
                // A missing question or info goes through onError, so it ends the load the same
                // way a network failure does.
                if (data == null || data.info == null) {
                    onError(new IllegalStateException("no question"));
                    return;
                }
                question = data;
                loadFirstAnswers(data);
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                if (view.isContextValid()) {
                    view.onLoadStatus(-1);
                }
            }
        });
    }

    private void loadFirstAnswers(final Question data) {
        request(qaApi().answerList(params("questionId", questionId, "pageIndex", 1, "pageSize", PAGE_SIZE, "userId", readerId())),
                new Callback<List<Answer>>() {
                    @Override
                    public void onSuccess(final List<Answer> answers) {
                        // answers may be null; answerBeans turns that into an empty list, so the
                        // no-answer row appears.
                        loadClueCard(data, answers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        if (view.isContextValid()) {
                            view.onLoadStatus(-1);
                        }
                    }
                });
    }

    private void loadClueCard(final Question data, final List<Answer> answers) {
        // Without a car serial id no clue-card request is made, and the chain goes straight to
        // related questions.
        if (data.car == null || data.car.serialId == null) {
            loadRelated(data, answers);
            return;
        }
        request(qaApi().clueCard(params("questionId", questionId)), new Callback<QuestionDetailClueCardBean>() {
            @Override
            public void onSuccess(QuestionDetailClueCardBean card) {
                clueCard = card;
                loadRelated(data, answers);
            }

            @Override
            public void onError(Throwable e) {
                // A clue-card failure is tolerated and the load continues.
                loadRelated(data, answers);
            }
        });
    }

    private void loadRelated(final Question data, final List<Answer> answers) {
        request(qaApi().relatedQuestions(params("questionId", questionId)), new Callback<List<Question>>() {
            @Override
            public void onSuccess(List<Question> related) {
                show(data, answers, related);
            }

            @Override
            public void onError(Throwable e) {
                // Related questions are optional; null means the list ends after the clue card.
                show(data, answers, null);
            }
        });
    }

    private void show(Question data, List<Answer> answers, List<Question> related) {
        // loading is cleared before the liveness check, so a page that has gone away does not
        // leave it set.
        loading = false;
        if (!view.isContextValid()) {
            return;
        }
        // owner is true only when the question has an author who is the logged-in reader; combined
        // with having no answers, it becomes the sixth bindQuestion argument.
        boolean owner = data.user != null && LoginHelper.isCurrentUser(data.user.uid);
        int count = data.info.answersCount;
        view.bindQuestion(data, data.user, count, data.info.hasBestAnswer, data.info.veryfyStatus,
                owner && count == 0, data.info.isAnswered, data.info.title);
        // Rows in order: content, one row per photo, the source-car row, the answer count, the
        // answers or the no-answer row, the more row, the clue card, then related questions.
        List<IBaseQuestionDetailBean> beans = questionBeans(data, true);
        QuestionDetailAnswerNumBean numBean = new QuestionDetailAnswerNumBean();
        numBean.size = count;
        beans.add(numBean);
        List<IBaseQuestionDetailBean> answerBeans = answerBeans(answers);
        if (answerBeans.isEmpty()) {
            beans.add(new QuestionDetailNoAnswerBean());
        } else {
            beans.addAll(answerBeans);
        }
        QuestionDetailMoreBean moreBean = new QuestionDetailMoreBean();
        // Example: 15 answers on page 1 show the more row, while 14 hide it; the row is always
        // added and only isShow changes.
        moreBean.isShow = answerBeans.size() >= PAGE_SIZE;
        beans.add(moreBean);
        if (clueCard != null) {
            // The card is tagged with this question and takes the question's car when it came back
            // without one.
            clueCard.questionId = questionId;
            if (clueCard.car == null) {
                clueCard.car = data.car;
            }
            beans.add(clueCard);
        }
        if (related != null) {
            for (int i = 0; i < related.size(); i++) {
                QuestionDetailLikeBean likeBean = new QuestionDetailLikeBean();
                likeBean.mQustion = related.get(i);
                // Positions are 1-based, so the first related question gets pos 1.
                likeBean.pos = i + 1;
                beans.add(likeBean);
            }
        }
        // Status 0 is reported before the list is delivered under the fromNetTag tag.
        view.onLoadStatus(0);
        view.onAnswerListLoaded("fromNetTag", beans);
    }

    /** 问题部分:正文、每张图,withFrom 时再加来源车系 */
    private List<IBaseQuestionDetailBean> questionBeans(Question data, boolean withFrom) {
        List<IBaseQuestionDetailBean> beans = new ArrayList<>();
        QuestionDetailContentBean content = new QuestionDetailContentBean();
        content.question = data;
        beans.add(content);
        if (data.photos != null) {
            for (int i = 0; i < data.photos.size(); i++) {
                QaPhoto photo = data.photos.get(i);
                QuestionDetailPicBean pic = new QuestionDetailPicBean();
                pic.photo = photo;
                // Each picture row holds the whole photo list plus its own index; the third photo
                // gets index 2.
                pic.photos = data.photos;
                pic.index = i;
                beans.add(pic);
            }
        }
        // Full loads pass true. reloadQuestion passes false, so its replacement rows have no
        // source-car row.
        if (withFrom) {
            QuestionDetailFromBean from = new QuestionDetailFromBean();
            from.hasCar = data.info.hasCar;
            from.car = data.car;
            beans.add(from);
        }
        return beans;
    }

    private static List<IBaseQuestionDetailBean> answerBeans(List<Answer> answers) {
        List<IBaseQuestionDetailBean> beans = new ArrayList<>();
        // A null answer list yields an empty list rather than null.
        if (answers != null) {
            for (Answer answer : answers) {
                QuestionDetailAnswerListBean bean = new QuestionDetailAnswerListBean();
                bean.answer = answer;
                beans.add(bean);
            }
        }
        return beans;
    }

    /** 一页回答:loadMoreListTag 追加,refreshListTag 为回答后重取第一页 */
    public void loadAnswers(final String tag, String questionId, int pageIndex, final View clickedView) {
        // Uses the questionId argument rather than the field, with the same page size as the first
        // page.
        request(qaApi().answerList(params("questionId", questionId, "pageIndex", pageIndex, "pageSize", PAGE_SIZE, "userId", readerId())),
                new Callback<List<Answer>>() {
                    @Override
                    public void onSuccess(List<Answer> answers) {
                        // On success the view gets the rows and then the done signal; on failure
                        // it gets only the done signal, so onListRequestDone is the one callback
                        // that arrives either way.
                        if (view.isContextValid()) {
                            view.onLoadMoreResult(tag, answerBeans(answers), clickedView);
                            view.onListRequestDone(tag, clickedView);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isContextValid()) {
                            view.onListRequestDone(tag, clickedView);
                        }
                    }
                });
    }

    public void praise(String answerId, final int position, String answerUserId) {
        request(qaApi().praise(params("answerId", answerId, "userId", readerId())), new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(Throwable e) {
                // The toast is shown whether or not the view is still valid, using the error
                // message when present and a fixed text otherwise.
                ToastUtils.show(e.getMessage() == null ? "点赞失败" : e.getMessage());
                if (view.isContextValid()) {
                    view.onPraiseFailed(position);
                }
            }
        });
    }

    /** 采纳回答(adopt 为 1) */
    public void adoptAnswer(String questionId, String answerId, int adopt, final int position) {
        request(qaApi().adopt(params("questionId", questionId, "answerId", answerId, "adopt", adopt, "userId", readerId())),
                new Callback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (view.isContextValid()) {
                            // Only success reaches the view, with the answer's position; failure
                            // produces a toast alone.
                            view.onAdoptAnswer(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage() == null ? "采纳失败" : e.getMessage());
                    }
                });
    }

    public void deleteQuestion(final String questionId) {
        request(qaApi().deleteQuestion(params("questionId", questionId, "userId", readerId())), new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (view.isContextValid()) {
                    // The deleted question's id is passed back on success.
                    view.onDeleteSuccess(questionId);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage() == null ? "删除失败" : e.getMessage());
            }
        });
    }

    /** 编辑后重取问题,替换问题部分 */
    public void reloadQuestion(String questionId) {
        request(qaApi().questionDetail(params("questionId", questionId, "userId", readerId())), new Callback<Question>() {
            @Override
            public void onSuccess(Question data) {
                // Null data or a page that has gone away ends the reload silently.
                if (data == null || data.info == null || !view.isContextValid()) {
                    return;
                }
                question = data;
                // The answer count is passed as -1 here instead of answersCount, while the owner
                // flag is computed as in show().
                view.bindQuestion(data, data.user, -1, data.info.hasBestAnswer, data.info.veryfyStatus,
                        data.user != null && LoginHelper.isCurrentUser(data.user.uid) && data.info.answersCount == 0,
                        data.info.isAnswered, data.info.title);
                view.onQuestionReloaded("reloadQuestionTag", questionBeans(data, false));
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage() == null ? "刷新失败" : e.getMessage());
            }
        });
    }

    /** 登录后要回答:先看读者是否已回答,重取问题后由页面决定是否打开回答页 */
    public void requestAnswer(String questionId) {
        // Reruns the whole loadData chain, so the header is rebound with a fresh isAnswered value
        // and the list is rebuilt.
        loadData();
    }
}
