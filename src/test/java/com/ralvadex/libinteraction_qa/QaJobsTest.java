/*
 * Runs the Q&A screens the way the app starts them, mostly through Router URIs and once through
 * the interaction service call. QaTestSupport.open runs the given action from the host activity
 * and returns the screen it started. Lists are found by their id's entry name or by adapter class,
 * and await polls for data that arrives after a page opens. The tests check both the adapter data
 * and, after layOut, the rendered text. Several tests sign in first, and one clears user data to
 * act as a visitor. The last two tests check only how adapters report appended rows.
 */
package com.ralvadex.libinteraction_qa;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import org.robolectric.Robolectric;
import android.support.v7.widget.RecyclerView;

import com.drarono.router.Router;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.libinteraction_qa.activity.QaAllListActivity;
import com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity;
import com.ralvadex.libinteraction_qa.activity.RepleyQaDetailActivity;
import com.ralvadex.libinteraction_qa.activity.TopicDetailActivity;
import com.ralvadex.libinteraction_qa.activity.SaveAnswerActivity;
import com.ralvadex.libinteraction_qa.activity.SaveQuestionActivity;
import com.ralvadex.libcommon.SharedTestSupport;
import android.widget.EditText;
import android.app.Dialog;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment;
import org.robolectric.shadows.ShadowDialog;
import com.ralvadex.libinteraction_qa.adapter.QuestionDetailAdapter;
import com.ralvadex.libinteraction_qa.model.IBaseQuestionDetailBean;
import com.ralvadex.libinteraction_qa.multi_adapter.InteractionQaDetailAdapter;
import com.ralvadex.libinteraction_qa.model.QuestionDetailAnswerListBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailContentBean;
import com.ralvadex.libinteraction_qa.adapter.QAListAdapter;
import com.ralvadex.libinteraction_qa.adapter.InteractionAskAdapter;
import com.ralvadex.libinteraction_qa.adapter.QaHomeAdapter;
import com.ralvadex.libinteraction_qa.model.QaHomeQaModel;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.IQaSummaryItem;
import com.ralvadex.libinteraction_qa.model.SummaryQA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.ralvadex.libinteraction_qa.QaTestSupport.await;
import static com.ralvadex.libinteraction_qa.QaTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Q&A jobs, started as the program starts them, with data from the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class QaJobsTest {

    /**
     * Plain activity that every route and service call in a test starts from.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        QaTestSupport.start();
        host = QaTestSupport.host();
    }

    /** The Q&A list route shows the passed questions, newest first. */
    @Test
    public void qaListRouteShowsTheQuestions() throws Exception {
        QaAllListActivity page = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://draronoApp/interaction/questionAnwserList").go(host));
        RecyclerView list = QaTestSupport.filledList(page.getWindow().getDecorView(), "rc_qa_list");
        List<String> ids = new ArrayList<>();
        // Each item is cast to SummaryQA, so any other IQaSummaryItem in the list fails the test
        // with ClassCastException.
        for (IQaSummaryItem item : ((QAListAdapter) list.getAdapter()).getItems()) {
            ids.add(((SummaryQA) item).question.info.questionId);
        }
        // Ids are compared as one ordered list, so any change in order fails, not just a missing
        // question.
        assertEquals(java_util_List("5004", "5003", "5002", "5001"), ids);
    }

    /** The question detail route shows the question and its answers, the adopted one first. */
    @Test
    public void questionDetailRouteShowsTheQuestionAndItsAnswers() throws Exception {
        QuestionDetailActivity page = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://draronoApp/interaction/questionDetail?questionId=5001").go(host));
        RecyclerView list = QaTestSupport.filledList(page.getWindow().getDecorView(), "interaction_qa_question_rv");
        String title = null;
        List<String> answers = new ArrayList<>();
        // Walks the detail adapter's rows in order: the content row gives the title and each
        // answer row adds its answerId.
        for (IBaseQuestionDetailBean bean : ((QuestionDetailAdapter) list.getAdapter()).getDataList()) {
            if (bean instanceof QuestionDetailContentBean) {
                title = ((QuestionDetailContentBean) bean).question.info.title;
            } else if (bean instanceof QuestionDetailAnswerListBean) {
                answers.add(((QuestionDetailAnswerListBean) bean).answer.info.answerId);
            }
        }
        assertEquals("安驰A3的1.5T发动机油耗实际多少?", title);
        assertEquals(java_util_List("6001", "6002"), answers);
        // Also checks that the title reaches a rendered TextView once the list is laid out, not
        // only the adapter data.
        assertTrue(QaTestSupport.texts(QaTestSupport.layOut(list)).contains("安驰A3的1.5T发动机油耗实际多少?"));
    }

    /** A praised answer keeps its new count when its row is bound again, as after scrolling back to it. */
    @Test
    public void aPraisedAnswerKeepsItsCountWhenItsRowIsBoundAgain() throws Exception {
        // Signs in first, so the praise below is accepted and counted.
        SharedTestSupport.signIn("xiao_li", "li123456");
        QuestionDetailActivity page = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://draronoApp/interaction/questionDetail?questionId=5001").go(host));
        RecyclerView list = QaTestSupport.filledList(page.getWindow().getDecorView(), "interaction_qa_question_rv");
        List<IBaseQuestionDetailBean> rows = ((QuestionDetailAdapter) list.getAdapter()).getDataList();
        int position = 0;
        // Stops at the first answer row; a question without answers would run past the end and
        // throw IndexOutOfBoundsException.
        while (!(rows.get(position) instanceof QuestionDetailAnswerListBean)) {
            position++;
        }
        QaTestSupport.layOut(list).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.interaction_qa_praise_tv).performClick();
        // Rebinding every row rebuilds each view from the adapter's data, so a count changed only
        // in the view would go back to its old value.
        list.getAdapter().notifyDataSetChanged();
        TextView count = QaTestSupport.layOut(list).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.interaction_qa_praise_tv);
        assertEquals("1", count.getText().toString());
    }

    /** The answer detail route shows the answer with its question, and offers the next answer. */
    @Test
    public void answerDetailRouteShowsTheAnswerAndTheNextOne() throws Exception {
        RepleyQaDetailActivity page = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://draronoApp/interaction/answerDetail?answerId=6001").go(host));
        View next = QaTestSupport.find(page.getWindow().getDecorView(), View.class, "tv_next");
        // The next-answer key becomes visible only once its data has loaded, so its visibility is
        // polled.
        await(() -> next.getVisibility() == View.VISIBLE);
        // Picks the RecyclerView whose adapter is an InteractionQaDetailAdapter, since the page
        // holds more than one list.
        RecyclerView list = await(() -> QaTestSupport.listWith(page.getWindow().getDecorView(), InteractionQaDetailAdapter.class));
        List<String> shown = QaTestSupport.texts(QaTestSupport.layOut(list));
        assertTrue(shown.toString(), shown.contains("开了一年多,市区通勤百公里7.8升左右,跑高速能到6升出头。"));
        // a reader who does not follow the author is offered the follow
        assertTrue(shown.toString(), shown.contains("+关注"));
    }

    /** A comment sent on an answer is listed under it, for its writer and for the next reader. */
    @Test
    public void aCommentOnAnAnswerIsListedUnderIt() throws Exception {
        SharedTestSupport.signIn("chemi_wang", "car2024");
        RepleyQaDetailActivity page = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://draronoApp/interaction/answerDetail?answerId=6001").go(host));
        RecyclerView list = await(() -> QaTestSupport.listWith(page.getWindow().getDecorView(), InteractionQaDetailAdapter.class));
        // chemi_wang follows the author (老赵看车)
        await(() -> QaTestSupport.texts(QaTestSupport.layOut(list)).contains("已关注"));
        // The comment list is the CommentFragment in R.id.container; the input sheet is read as
        // the latest dialog right after showInputBottom.
        CommentFragment comments = (CommentFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        comments.showInputBottom(null, -1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(com.ralvadex.funcemoji.R.id.inputEditText)).setText("冬天油耗会高多少?");
        sheet.findViewById(com.ralvadex.funcemoji.R.id.sendButton).performClick();
        // The sent comment must appear in the list of the same page without reopening it.
        await(() -> QaTestSupport.texts(QaTestSupport.layOut(list)).contains("冬天油耗会高多少?"));

        // A different account then opens the answer again, so the comment has to come from the
        // server and not only from the writer's page.
        SharedTestSupport.signIn("xiao_li", "li123456");
        RepleyQaDetailActivity again = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://draronoApp/interaction/answerDetail?answerId=6001").go(host));
        RecyclerView rows = await(() -> QaTestSupport.listWith(again.getWindow().getDecorView(), InteractionQaDetailAdapter.class));
        await(() -> QaTestSupport.texts(QaTestSupport.layOut(rows)).contains("冬天油耗会高多少?"));
    }

    /** The topic route shows the topic and the questions under it. */
    @Test
    public void topicRouteShowsTheTopicAndItsQuestions() throws Exception {
        TopicDetailActivity page = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://draronoApp/interaction/questionTopic?topicId=701").go(host));
        RecyclerView list = QaTestSupport.filledList(page.getWindow().getDecorView(), "interaction_qa_recyclerView");
        TextView title = QaTestSupport.find(page.getWindow().getDecorView(), TextView.class, "interaction_qa_tv_head_title");
        assertTrue(title.getText().toString().contains("新手买车那些事"));
        List<String> ids = new ArrayList<>();
        for (IQaSummaryItem item : ((QAListAdapter) list.getAdapter()).getItems()) {
            ids.add(((SummaryQA) item).question.info.questionId);
        }
        assertEquals(java_util_List("5004", "5001"), ids);
    }

    /** The interaction service opens the Q&A list for the car-model pages. */
    @Test
    public void serviceOpensTheQaList() throws Exception {
        // Calls the service path's openQAListActivity method with the host under "key_activity";
        // open returns the QaAllListActivity this starts.
        QaAllListActivity page = open(host, () -> Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openQAListActivity").addMethodParams("key_activity", host).execute());
        QaTestSupport.filledList(page.getWindow().getDecorView(), "rc_qa_list");
    }

    /** Asking: the form sends the question, and the Q&A list shows it to its author (under review). */
    @Test
    public void askingAQuestionListsItForItsAuthor() throws Exception {
        SharedTestSupport.signIn("chemi_wang", "car2024");
        SaveQuestionActivity form = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://draronoApp/interaction/questionPublish").go(host));
        EditText question = QaTestSupport.find(form.getWindow().getDecorView(), EditText.class, "et_question");
        question.setText("安驰A3的保养周期是多久?");
        QaTestSupport.find(form.getWindow().getDecorView(), TextView.class, "right_tx_func").performClick();
        // Sending can finish after the tap returns, so the form's finishing is polled; its result
        // intent carries the new questionId.
        await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        String questionId = shadowOf(form).getResultIntent().getStringExtra("questionId");

        QaAllListActivity list = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://draronoApp/interaction/questionAnwserList").go(host));
        RecyclerView rows = QaTestSupport.filledList(list.getWindow().getDecorView(), "rc_qa_list");
        // The new question must be the first row; veryfyStatus 0 is the status it is expected to
        // have.
        SummaryQA first = (SummaryQA) ((QAListAdapter) rows.getAdapter()).getItems().get(0);
        assertEquals(questionId, first.question.info.questionId);
        assertEquals("安驰A3的保养周期是多久?", first.question.info.title);
        assertEquals(0, first.question.info.veryfyStatus);
    }

    /** The question's car: a tap on a brand (安驰) opens its series, one of them its cars, and the form shows the car picked. */
    @Test
    public void theQuestionFormPicksItsCarFromBrandToCar() throws Exception {
        // The car-model bundle is bound and its router module added before the form opens, so the
        // form's car picker can be routed.
        new com.ralvadex.carmodel.CarModelBundle().bind(host.getApplication(), false);
        Router.addModules("carmodel");
        SharedTestSupport.signIn("chemi_wang", "car2024");
        SaveQuestionActivity form = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://draronoApp/interaction/questionPublish").go(host));
        TextView car = QaTestSupport.find(form.getWindow().getDecorView(), TextView.class, "tv_select_car");
        car.performClick();
        Intent brandsIntent = await(() -> shadowOf(form).getNextStartedActivityForResult()).intent;
        Activity brands = Robolectric.buildActivity(com.ralvadex.carmodel.view.activity.CarSelectorActivity.class, brandsIntent).setup().get();
        // rowWith finds the row that shows the given text; the brand tap fills detail_car_list on
        // the same selector page with the brand's series.
        QaTestSupport.rowWith(QaTestSupport.filledList(brands.getWindow().getDecorView(), "carmodel_car_list"), "安驰")
                .findViewById(com.ralvadex.carmodel.R.id.list_item).performClick();
        QaTestSupport.rowWith(QaTestSupport.filledList(brands.getWindow().getDecorView(), "detail_car_list"), "安驰A3")
                .findViewById(com.ralvadex.carmodel.R.id.list_item).performClick();
        // Tapping a series starts CarSelectorDetailActivity for a result, and the test builds it
        // from that intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult carsRequest = await(() -> shadowOf(brands).getNextStartedActivityForResult());
        com.ralvadex.carmodel.view.activity.CarSelectorDetailActivity cars = Robolectric.buildActivity(
                com.ralvadex.carmodel.view.activity.CarSelectorDetailActivity.class, carsRequest.intent).setup().get();
        QaTestSupport.rowWith(QaTestSupport.filledList(cars.getWindow().getDecorView(), "selector_detail_recycleview"), "2025款 2.0T 自动 旗舰型")
                .findViewById(com.ralvadex.carmodel.R.id.list_item).performClick();
        // Results go back innermost first: the car list's result reaches the brand selector, and
        // only then is the brand selector's result handed to the form.
        shadowOf(brands).receiveResult(carsRequest.intent, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        shadowOf(form).receiveResult(brandsIntent, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        // The picked car is expected as the series name and the car's name joined by one space.
        await(() -> car.getText().toString().equals("安驰A3 2025款 2.0T 自动 旗舰型"));
    }

    /** Answering: the form sends the answer, returns its id to the caller and the question lists it. */
    @Test
    public void answeringAQuestionAddsTheAnswer() throws Exception {
        SharedTestSupport.signIn("xiao_li", "li123456");
        SaveAnswerActivity form = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://draronoApp/interaction/answerPublish?questionId=5003&questionTitle=" + android.net.Uri.encode("安驰X5冬天暖风来得快吗?")).go(host));
        QaTestSupport.find(form.getWindow().getDecorView(), EditText.class, "et_answer").setText("怠速三分钟出暖风,座椅加热更快一些。");
        QaTestSupport.find(form.getWindow().getDecorView(), TextView.class, "right_tx_func").performClick();
        await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        String answerId = shadowOf(form).getResultIntent().getStringExtra("answerId");

        QuestionDetailActivity page = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://draronoApp/interaction/questionDetail?questionId=5003").go(host));
        RecyclerView list = QaTestSupport.filledList(page.getWindow().getDecorView(), "interaction_qa_question_rv");
        List<String> answers = new ArrayList<>();
        for (IBaseQuestionDetailBean bean : ((QuestionDetailAdapter) list.getAdapter()).getDataList()) {
            if (bean instanceof QuestionDetailAnswerListBean) {
                answers.add(((QuestionDetailAnswerListBean) bean).answer.info.answerId);
            }
        }
        // The new answer must be the question's only answer row, so question 5003 had none before
        // this test.
        assertEquals(java_util_List(answerId), answers);
    }

    /** An answer its author deletes from its comments (opened by its comment count) leaves the question, whose own rows stay. */
    @Test
    public void anAnswerDeletedFromItsCommentsLeavesTheQuestion() throws Exception {
        SharedTestSupport.signIn("chemi_wang", "car2024");
        QuestionDetailActivity page = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://draronoApp/interaction/questionDetail?questionId=5002").go(host));
        RecyclerView list = QaTestSupport.filledList(page.getWindow().getDecorView(), "interaction_qa_question_rv");
        List<IBaseQuestionDetailBean> rows = ((QuestionDetailAdapter) list.getAdapter()).getDataList();
        int answerRow = -1;
        for (int i = 0; i < rows.size(); i++) {
            // Leaves answerRow at the last answer row's index, or -1 when the question has no
            // answers.
            answerRow = rows.get(i) instanceof QuestionDetailAnswerListBean ? i : answerRow;
        }
        // Tapping the comment count opens RepleyQaDetailActivity for a result, which is read from
        // the page's shadow.
        QaTestSupport.layOut(list).findViewHolderForAdapterPosition(answerRow).itemView.findViewById(R.id.interaction_qa_comment_tv).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = await(() -> shadowOf(page).getNextStartedActivityForResult());
        RepleyQaDetailActivity comments = Robolectric.buildActivity(RepleyQaDetailActivity.class, request.intent).setup().get();
        RecyclerView answer = await(() -> QaTestSupport.listWith(comments.getWindow().getDecorView(), InteractionQaDetailAdapter.class));
        // The delete key exists only after the answer rows are bound, so the lookup is polled.
        await(() -> QaTestSupport.layOut(answer).<View>findViewById(R.id.interaction_qa_detail_delete_tv)).performClick();
        // the confirmation's last button is 删除
        android.view.ViewGroup buttons = ShadowDialog.getLatestDialog().findViewById(com.ralvadex.libcommon.R.id.btn_field);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        await(comments::isFinishing);
        // The page's list is checked without being reopened, so the deletion must reach it through
        // this delivered result.
        shadowOf(page).receiveResult(request.intent, shadowOf(comments).getResultCode(), shadowOf(comments).getResultIntent());
        String title = null;
        for (IBaseQuestionDetailBean bean : ((QuestionDetailAdapter) list.getAdapter()).getDataList()) {
            // Every remaining row must be a non-answer row, while the question's content row is
            // still expected to give its title.
            assertTrue(!(bean instanceof QuestionDetailAnswerListBean));
            title = bean instanceof QuestionDetailContentBean ? ((QuestionDetailContentBean) bean).question.info.title : title;
        }
        assertEquals("安驰A3后排空间坐三个成年人挤吗?", title);
    }

    /** A praise the server refuses (nobody signed in) is taken back: the row shows its old count. */
    @Test
    public void aRefusedPraiseIsTakenBack() throws Exception {
        // Clears the stored user, so the praise below is sent without anyone signed in.
        carmodel.presenter.UserPrefs.clearUserData();
        QuestionDetailActivity page = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://draronoApp/interaction/questionDetail?questionId=5001").go(host));
        RecyclerView list = QaTestSupport.filledList(page.getWindow().getDecorView(), "interaction_qa_question_rv");
        List<IBaseQuestionDetailBean> rows = ((QuestionDetailAdapter) list.getAdapter()).getDataList();
        int position = 0;
        while (!(rows.get(position) instanceof QuestionDetailAnswerListBean)) {
            position++;
        }
        TextView praise = QaTestSupport.layOut(list).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.interaction_qa_praise_tv);
        String before = praise.getText().toString();
        praise.performClick();
        await(() -> "请先登录".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        TextView count = QaTestSupport.layOut(list).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.interaction_qa_praise_tv);
        // The row is looked up again after the refusal, so the check reads the view as it is bound
        // now.
        assertEquals(before, count.getText().toString());
    }

    /** A second page of the user's questions is told to the list as rows inserted after the first. */
    @Test
    public void aSecondPageOfAskedQuestionsIsInsertedAfterTheFirst() {
        InteractionAskAdapter adapter = new InteractionAskAdapter(host);
        adapter.addQuestions(java.util.Arrays.asList(new Question(), new Question()));
        // Records change notifications only from this point, so the first page's additions are not
        // included.
        List<String> told = SharedTestSupport.changesTold(adapter);
        adapter.addQuestions(java.util.Arrays.asList(new Question(), new Question(), new Question()));
        // With 2 rows already present, 3 appended rows must be told as one insert at position 2
        // with count 3, covering rows 2 to 4.
        assertEquals(java_util_List("inserted 2,3"), told);
    }

    /** A further page of the Q&A home's questions is told to the list as rows inserted after the rows it has. */
    @Test
    public void aFurtherPageOfTheQaHomeIsInsertedAfterItsRows() {
        QaHomeAdapter adapter = new QaHomeAdapter(host, new ArrayList<>());
        // The same check on QaHomeAdapter: 2 tail rows, then 3 appended, again told as "inserted
        // 2,3".
        adapter.setTailItems(new ArrayList<>(java.util.Arrays.asList(new QaHomeQaModel(), new QaHomeQaModel())));
        List<String> told = SharedTestSupport.changesTold(adapter);
        adapter.appendItems(java.util.Arrays.asList(new QaHomeQaModel(), new QaHomeQaModel(), new QaHomeQaModel()));
        assertEquals(java_util_List("inserted 2,3"), told);
    }

    /**
     * Arrays.asList gives a fixed-size list; List.equals compares it element by element with the
     * ArrayLists built in the tests.
     */
    private static List<String> java_util_List(String... values) {
        return java.util.Arrays.asList(values);
    }
}
