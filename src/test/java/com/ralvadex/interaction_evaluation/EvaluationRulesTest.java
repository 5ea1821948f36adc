/*
 * Robolectric tests for the review rules, run against the backend that setUp starts before each
 * test with the interaction module bound and the router modules registered. The tests drive the
 * publish form, the publish and evaluation presenters and the review list fragment. Private
 * members are reached through the set, call, field and view helpers imported from
 * EvaluationJobsTest. Results that arrive through callbacks are stored in arrays or in Recorder
 * fields, and the test thread polls them with await until they are non-null or the condition
 * holds. The sign-in in the first two tests decides which user the form and the server requests
 * act for.
 */
package com.ralvadex.interaction_evaluation;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarono.router.Router;
import com.drarono.viewmodel.carmodel.model.CarBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvadex.interaction.InteractionBundle;
import com.ralvadex.interaction_evaluation.activity.CarPublishAppraiseNewActivity;
import com.ralvadex.interaction_evaluation.bean.AddKobeiBeen;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.KobeiListBean;
import com.ralvadex.interaction_evaluation.bean.MyKobeiAndKobeiList;
import com.ralvadex.interaction_evaluation.bean.MyKobeiListBean;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.RatingResultBeen;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.interaction_evaluation.fragment.CarEvaluationFragment;
import com.ralvadex.libcommon.SharedTestSupport;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import core.EvaluationContract;
import core.EvaluationPresenter;
import publish.PublishPresenter;
import publish.PublishView;

import static com.ralvadex.interaction_evaluation.EvaluationJobsTest.call;
import static com.ralvadex.interaction_evaluation.EvaluationJobsTest.field;
import static com.ralvadex.interaction_evaluation.EvaluationJobsTest.set;
import static com.ralvadex.interaction_evaluation.EvaluationJobsTest.view;
import static com.ralvadex.libcommon.SharedTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the review jobs rest on: one review a car (a second becomes a follow-up to the
 * first), reviews in moderation shown to their author only, the reviews read kept for when the
 * network fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class EvaluationRulesTest {

    @Before
    public void setUp() throws Exception {
        // The backend and library come up first, so the presenters and activities created in each
        // test have a server to call.
        SharedTestSupport.startBackendAndLibrary();
        Application app = RuntimeEnvironment.getApplication();
        new InteractionBundle().bind(app, false);
        Router.addModules("interaction", "login");
    }

    /**
     * Choosing a car the reader reviewed already turns the form into a follow-up to that review;
     * a short text is refused, a long one is stored under the review.
     */
    @Test
    public void aCarReviewedAlreadyGetsAFollowUpInstead() throws Exception {
        // The follow-up path needs a signed-in user who already owns a review of serial 2001; the
        // check below expects topic 90001 to be that review.
        SharedTestSupport.signIn("lao_zhao", "zhao8888");
        Intent intent = CarPublishAppraiseNewActivity.createCarListIntent(
                Robolectric.buildActivity(FragmentActivity.class).setup().get(), "2001", "安驰A3", 1);
        // The form is opened the way the car list opens it, for serial 2001.
        CarPublishAppraiseNewActivity form = Robolectric.buildActivity(CarPublishAppraiseNewActivity.class, intent)
                .setup().get();
        CarBean car = new CarBean();
        car.serialId = "2001";
        car.carId = "300101";
        car.carName = "1.5L 手动 舒适型";
        car.year = "2024";
        set(form, "selectedCar", car);
        call(field(form, "presenter"), "pubCheck", "PUBCHECK", "2001", "300101");
        // The follow-up panel becoming visible is the sign that the check found an earlier review;
        // topicId then holds that review's id, and the new-review panel is hidden.
        await(() -> view(form, "interaction_evaluation_rl_add_root").getVisibility() == View.VISIBLE);
        assertEquals(90001L, form.topicId);
        assertEquals(View.GONE, view(form, "interaction_evaluation_rl_root").getVisibility());

        EditText text = (EditText) view(form, "et_add_kobei_content");
        text.setText("又开了半年，还是很满意。");
        view(form, "car_add_publish").performClick();
        // The text is too short, so the click stops at the 30-character minimum with a toast, and
        // nothing is sent.
        assertEquals("至少输入30个字才可发布", ShadowToast.getTextOfLatestToast());

        // Runs the main-thread work queued by the refused attempt before the second click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        text.setText("又开了半年，总里程一万五千公里，除了常规保养没有花过钱，油耗还是六个多，依然推荐给预算不多的家庭。");
        view(form, "car_add_publish").performClick();
        // The form finishes only after the follow-up is stored, and it returns result code 202.
        await(form::isFinishing);
        assertEquals(202, org.robolectric.Shadows.shadowOf(form).getResultCode());

        // The topic is read back from the backend for user 1002; the new follow-up is the second
        // entry of addTopicList, at index 1, after the one already there.
        String body = SharedTestSupport.get("/app_review/api/v1/review/getTopicsByIds?topicId=90001&userId=1002");
        JsonObject topic = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("topicInfo");
        assertEquals(2, topic.getAsJsonArray("addTopicList").size());
        // The stored text goes through TextCleaner.clean before its start is compared with the
        // text typed.
        assertTrue(com.ralvadex.interaction_evaluation.utils.TextCleaner.clean(topic.getAsJsonArray("addTopicList").get(1)
                .getAsJsonObject().get("addContent").getAsString()).startsWith("又开了半年"));
    }

    /** A second review of the same car is refused with the server's message. */
    @Test
    public void aSecondReviewOfTheSameCarIsRefused() throws Exception {
        SharedTestSupport.signIn("lao_zhao", "zhao8888");
        // A one-element array lets the anonymous callback hand back either the submitted data or
        // the error; await polls it until a callback has filled it.
        final Object[] answer = new Object[1];
        PublishPresenter presenter = new PublishPresenter(new PublishView.PublishCallback() {
            @Override
            public void onUploadSuccess(String key, PictureUrlBeen bean) {
            }

            @Override
            public void onUploadFailed(String key, Throwable t) {
            }

            @Override
            public void onSubmitSuccess(String key, AddKobeiBeen data) {
                answer[0] = data;
            }

            @Override
            public void onSubmitFailed(String key, Throwable t) {
                answer[0] = t;
            }

            @Override
            public boolean isAlive() {
                // Reports the receiver as alive for the whole test.
                return true;
            }
        });
        // One tag row whose name and content match the leading text of the review body.
        TopicInfoListBean reason = new TopicInfoListBean();
        reason.tagId = 101;
        reason.name = "#选车理由";
        reason.content = "再写一篇同一台车的点评，看看会不会被拒绝。";
        // The request is for serial 2001 and car 300101, the car already reviewed in the first
        // test, so the server answers with a refusal and not a new review.
        presenter.addKobei("ADD", "2001", 8, "2024-3-1", "8.2", "201", "6.5", "L/100KM",
                "#选车理由 再写一篇同一台车的点评，看看会不会被拒绝。", "", new ArrayList<>(Arrays.asList(reason)), 300101, "");
        Object result = await(() -> answer[0]);
        // The refusal reaches onSubmitFailed as an APIRuntimeError that carries the server's
        // status 33003 and its message text.
        assertTrue(result instanceof YCCallAdapter.APIRuntimeError);
        assertEquals(33003, ((YCCallAdapter.APIRuntimeError) result).getStatus());
        assertEquals("每个车型仅能发布一篇点评", ((YCCallAdapter.APIRuntimeError) result).getMessage());
    }

    /** A review in moderation is listed for its author and for nobody else. */
    @Test
    public void aReviewInModerationIsListedForItsAuthorOnly() throws Exception {
        Recorder author = new Recorder();
        // Both loads use the same serial and paging arguments and differ only in the last
        // argument, the reader's user id: 1003 for the author of review 90005 and 1001 for another
        // reader.
        new EvaluationPresenter(author, "2001").loadComments("2001", 0, 0, 1, 10, 0, "1003");
        Recorder other = new Recorder();
        new EvaluationPresenter(other, "2001").loadComments("2001", 0, 0, 1, 10, 0, "1001");
        // await returns the page as soon as onCommentsLoaded has stored it in the recorder.
        List<String> forAuthor = ids(await(() -> author.page).list);
        List<String> forOther = ids(await(() -> other.page).list);
        assertTrue(forAuthor.contains("90005"));
        assertFalse(forOther.contains("90005"));
        // The public reviews 90001 to 90003 still reach the other reader, so only the review in
        // moderation is left out of that reader's list.
        assertTrue(forOther.containsAll(Arrays.asList("90001", "90002", "90003")));
    }

    /** The reviews a list showed are kept on the device and fill the list when the network fails. */
    @Test
    public void theReviewsReadAreKeptForWhenTheNetworkFails() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CarEvaluationFragment list = CarEvaluationFragment.newInstance("201", "2001", "安驰A3", "1", "0", "");
        // commitNow attaches the fragment right away, so its view and adapter exist before the
        // wait below starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // Five or more rows in the adapter show that the list loaded from the network, which is
        // when the rows read are stored on the device.
        await(() -> ((com.ralvadex.interaction_evaluation.adapter.EvaluationListAdapter)
                ((android.support.v7.widget.RecyclerView) list.getView().findViewById(R.id.interaction_evaluation_list_rv))
                        .getAdapter()).getDataList().size() >= 5);
        // the page's requests fail from here on
        System.setProperty(carmodel.presenter.HttpClientManager.API_BASE, "http://127.0.0.1:1");
        Recorder offline = new Recorder();
        EvaluationPresenter presenter = new EvaluationPresenter(offline, "2001");
        // The error callback confirms that the network really fails before the stored rows are
        // requested.
        presenter.loadComments("", "2001", 0, 0, 1, 10, 0);
        Throwable error = await(() -> offline.error);
        assertTrue(error != null);
        // The stored rows come back through onCommentsPageLoaded, which the recorder keeps in
        // kept.
        presenter.loadKobeiList(1, "2001", "", false, false, "", "", "", null);
        List<ConditionBeen> kept = await(() -> offline.kept);
        assertTrue(ids(kept).containsAll(Arrays.asList("90001", "90002", "90003")));
    }

    // ---------------------------------------------------------------- helpers

    private static List<String> ids(List<ConditionBeen> rows) {
        // Keeps the order of the rows; an empty list gives an empty list of ids.
        List<String> ids = new ArrayList<>();
        for (ConditionBeen row : rows) {
            ids.add(row.id);
        }
        return ids;
    }

    /** The reviews list as the presenter sees it: keeps what it is told. */
    private static final class Recorder implements EvaluationContract.ItemLongClickListener {
        volatile KobeiListBean page;
        volatile Throwable error;
        volatile List<ConditionBeen> kept;

        @Override
        public boolean isAlive() {
            return true;
        }

        @Override
        public void onRatingLoaded(RatingResultBeen ratingResultBeen) {
        }

        @Override
        public void loadFirstPage() {
        }

        @Override
        public void onCommentsLoaded(String tag, KobeiListBean kobeiListBean) {
            page = kobeiListBean;
        }

        @Override
        public void onCommentsError(String requestTag, Throwable e) {
            error = e;
        }

        @Override
        public void onMyKobeiLoaded(MyKobeiAndKobeiList myKobeiAndKobeiList) {
        }

        @Override
        public void onLoadError() {
        }

        @Override
        public void onLoadMoreLoaded(String tag, KobeiListBean kobeiListBean) {
        }

        @Override
        public void onLoadMoreCompleted() {
        }

        @Override
        public void onPraiseListLoaded(String tag, MyKobeiListBean praiseListBean) {
        }

        @Override
        public void onPraiseListError() {
        }

        @Override
        public void onHistoryLoaded(String tag, int pageNo, KobeiListBean historyListBean) {
        }

        @Override
        public void onRequestComplete(String tag) {
        }

        @Override
        public void onConcernChanged(int status, String userId, int positon) {
        }

        @Override
        public void onLoadMoreDone() {
        }

        @Override
        public void onLoadMoreFailed() {
        }

        @Override
        public void onLoadFailed() {
        }

        @Override
        public void onShowEmpty() {
        }

        @Override
        public void onNoComments() {
        }

        @Override
        public void onLoadMoreStopped() {
        }

        @Override
        public void onMoreCommentsLoaded(List<ConditionBeen> list) {
        }

        @Override
        public void onCommentsPageLoaded(boolean refresh, List<ConditionBeen> list) {
            kept = list;
        }

        @Override
        public void onLoadingSuccess() {
        }
    }
}
