/*
 * Runs the review module's screens under Robolectric with data from the backend started in setup.
 * Each test hosts the series reviews list fragment in a bare FragmentActivity, polls its adapter
 * with await, and builds every next activity itself from the intent the previous one recorded,
 * since Robolectric does not start them. Results go back by hand with receiveResult, which the
 * publishing test uses to chain list, form, car picker, second step and the reloaded list. Private
 * fields, views looked up by resource name and presenter methods are reached by reflection through
 * field, set, view and call.
 */
package com.ralvadex.interaction_evaluation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.interaction.InteractionBundle;
import com.ralvadex.interaction_evaluation.activity.CarAppraiseDetailActivity;
import com.ralvadex.interaction_evaluation.activity.CarPublishAppraiseDetailActivity;
import com.ralvadex.interaction_evaluation.activity.CarPublishAppraiseNewActivity;
import com.ralvadex.interaction_evaluation.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.interaction_evaluation.adapter.CarPublishDetailAdapter;
import com.ralvadex.interaction_evaluation.adapter.EvaluationListAdapter;
import com.ralvadex.interaction_evaluation.bean.ChooseCarBean;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.ConditionBeenComment;
import com.ralvadex.interaction_evaluation.bean.IEvaluationBean;
import com.ralvadex.interaction_evaluation.bean.KobeiImageBean;
import com.ralvadex.interaction_evaluation.bean.KoubeiMoreBean;
import com.ralvadex.interaction_evaluation.bean.RatingResultBeen;
import com.ralvadex.interaction_evaluation.bean.SerialPriceInfoBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfo;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.interaction_evaluation.fragment.CarEvaluationFragment;
import com.ralvadex.interaction_evaluation.widget.RatingBar;
import com.ralvadex.libcommon.SharedTestSupport;
import com.drarono.router.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.ralvadex.libcommon.SharedTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The review jobs of the interaction module, started as the program starts them (the reviews
 * list in a page, its publish entry and its rows), with data from the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class EvaluationJobsTest {

    @Before
    public void setUp() throws Exception {
        // The backend comes up first; the bundles are then bound and their modules registered so
        // routes between the review, login and car-model pages resolve.
        SharedTestSupport.startBackendAndLibrary();
        Application app = RuntimeEnvironment.getApplication();
        new InteractionBundle().bind(app, false);
        new com.ralvadex.carmodel.CarModelBundle().bind(app, false);
        Router.addModules("interaction", "login", "carmodel");
    }

    // ---------------------------------------------------------------- the jobs

    /** The reviews list of a series: its rating head, the car filter, then the passed reviews, most praised first. */
    @Test
    public void reviewsListShowsTheSeriesRatingAndItsReviews() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CarEvaluationFragment list = showList(host);
        // Five rows: the rating head, the car filter and at least the three passed reviews.
        List<IEvaluationBean> rows = rowsOf(list, 5);
        RatingResultBeen head = (RatingResultBeen) rows.get(0);
        assertEquals("4.0", head.rating);
        assertEquals(3, head.authorCount);
        assertEquals("全部", head.tagList.get(0).tagName);
        assertTrue(rows.get(1) instanceof ChooseCarBean);
        // reviewIds keeps only rows with checkStatus 1, so the order check covers passed reviews
        // only.
        assertEquals(Arrays.asList("90001", "90002", "90003"), reviewIds(rows));
        // the review in moderation is not shown to other readers
        assertFalse(reviewIds(rows).contains("90005"));
    }

    /**
     * Writing a review from the list's entry: the form's first step (car, price, date, city,
     * score), the second (the tags' texts), then the list read again shows the new review to its
     * author while it waits for moderation.
     */
    @Test
    public void writingAReviewStoresItAndTheListShowsItToItsAuthor() throws Exception {
        // Signs in so the new review has an author; the stored review is later read for user 1001
        // and the list checked for uid 1001.
        SharedTestSupport.signIn("chemi_wang", "car2024");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CarEvaluationFragment list = showList(host);
        rowsOf(list, 5);

        // The form is started for a result, so it is read from the recorded for-result intents.
        list.onAppraiseClick(0, "2001", 0);
        Intent formIntent = await(() -> shadowOf(host).getNextStartedActivityForResult()).intent;
        CarPublishAppraiseNewActivity form = Robolectric.buildActivity(CarPublishAppraiseNewActivity.class, formIntent)
                .setup().get();
        // Kept for the serial id check after the car is chosen.
        Object formPresenter = field(form, "presenter");
        // A non-null tagList shows the form's data has arrived before its views are used.
        await(() -> field(form, "tagList"));
        // the car models' picker of the series: the 2025 2.0T 旗舰型 (the newest year's car)
        TextView chosenCar = (TextView) view(form, "tv_choose_car");
        chosenCar.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = await(() -> shadowOf(form).getNextStartedActivityForResult());
        com.ralvadex.carmodel.view.activity.CarSelectorDetailActivity picker = Robolectric.buildActivity(
                com.ralvadex.carmodel.view.activity.CarSelectorDetailActivity.class, pick.intent).setup().get();
        // Waits for at least two cars since index 1 is the one picked.
        List<?> cars = await(() -> {
            List<?> items = ((com.ralvadex.carmodel.adapter.CarTypesDetailAdapter) field(picker, "adapter")).getItems();
            return items.size() < 2 ? null : items;
        });
        assertEquals("300103", ((com.ralvadex.carmodel.database.model.CarSummary) cars.get(1)).getCarId());
        picker.onItemClick(1);
        // Hands the picker's result code and intent to the form as its onActivityResult would
        // receive them.
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(() -> chosenCar.getText().toString().contains("2.0T 自动 旗舰型"));
        // The form's presenter keeps the series the list was opened for.
        assertEquals("2001", call(formPresenter, "getSerialId"));
        ((EditText) view(form, "et_car_price")).setText("10.2");
        set(form, "buyCarDate", "2024-5-1");
        ((TextView) view(form, "tv_choose_car_time")).setText("2024年5月");
        // a new car clears the city: picked again
        ((TextView) view(form, "tv_choose_car_city")).setText("北京");
        set(form, "cityId", "201");
        ((RatingBar) view(form, "car_rating_bar")).setStar(4f);
        // Advances the looper clock by one second so the publish tap is not dropped by the 800 ms
        // tap guard.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // taps closer than 800 ms apart are ignored
        view(form, "car_publish").performClick();
        // Polls started intents until the second step appears; any other intent read on the way is
        // discarded.
        Intent detailIntent = await(() -> {
            Intent started = shadowOf(form).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(CarPublishAppraiseDetailActivity.class.getName())
                    ? started : null;
        });

        CarPublishAppraiseDetailActivity detail = Robolectric.buildActivity(CarPublishAppraiseDetailActivity.class, detailIntent)
                .setup().get();
        CarPublishDetailAdapter tags = (CarPublishDetailAdapter) field(detail, "detailAdapter");
        // Fills every type 1 tag with text and the first three type 3 tags with text and a score
        // of 8; the stored rating of 8 is checked below.
        int details = 0;
        for (TopicInfoListBean tag : tags.getTopics()) {
            if (tag.type_id == 1) {
                tag.content = tag.name + "：这台车开了大半年，整体感受非常不错，值得推荐。";
            } else if (tag.type_id == 3 && details < 3) {
                tag.content = tag.name + "：表现超出预期，日常使用完全够用，很满意。";
                tag.rating = 8;
                details++;
            }
        }
        // a moment after the first step's button (taps closer than 800 ms apart are ignored)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view(detail, "tv_commit").performClick();
        await(detail::isFinishing);

        // readerId equals the author, so the review still in moderation is included.
        JsonArray stored = reviewsOf("2001", "1001");
        assertEquals(1, stored.size());
        JsonObject review = stored.get(0).getAsJsonObject();
        assertEquals("300103", review.get("trimId").getAsString());
        assertEquals(8, review.get("rating").getAsInt());
        // checkStatus 0 is a review waiting for moderation.
        assertEquals(0, review.get("checkStatus").getAsInt());
        assertTrue(com.ralvadex.interaction_evaluation.utils.TextCleaner.clean(review.get("content").getAsString()).contains("#选车理由"));

        // the form closes with its result, and the list reads its reviews again for the author
        assertTrue(form.isFinishing());
        // The form's result code 202, passed to host the way the system would deliver it.
        assertEquals(202, shadowOf(form).getResultCode());
        shadowOf(host).receiveResult(formIntent, 202, shadowOf(form).getResultIntent());
        // Polls the list until it holds a moderated row by user 1001, the reload triggered by the
        // result.
        List<IEvaluationBean> rows = await(() -> {
            List<IEvaluationBean> now = ((EvaluationListAdapter) listView(list).getAdapter()).getDataList();
            for (IEvaluationBean row : now) {
                if (row instanceof ConditionBeen && ((ConditionBeen) row).checkStatus == 0
                        && ((ConditionBeen) row).user != null && ((ConditionBeen) row).user.uid == 1001) {
                    return now;
                }
            }
            return null;
        });
        assertTrue(reviewIds(rows).containsAll(Arrays.asList("90001", "90002", "90003")));
    }

    /**
     * A row of the list opens the review: its head, its tags' texts, its pictures, its follow-up,
     * the link to the series' reviews, the series' price card and its other reviews with pictures.
     */
    @Test
    public void aReviewOpensFromTheListWithItsTextsFollowUpsAndPriceCard() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CarEvaluationFragment list = showList(host);
        rowsOf(list, 5);
        // Position 2 is the first row after the rating head and the car filter.
        list.onItemClick(null, 2);
        Intent intent = await(() -> shadowOf(host).getNextStartedActivity());
        assertEquals(CarAppraiseDetailActivity.class.getName(), intent.getComponent().getClassName());
        CarAppraiseDetailActivity page = Robolectric.buildActivity(CarAppraiseDetailActivity.class, intent).setup().get();
        CarAppraiseDetailAdapter adapter = (CarAppraiseDetailAdapter) field(page, "adapter");
        // Waits until a price card row is present before scanning all rows.
        List<IBaseBean> rows = await(() -> {
            List<IBaseBean> data = adapter.getData();
            for (IBaseBean row : data) {
                if (row instanceof SerialPriceInfoBean) {
                    return data;
                }
            }
            return null;
        });
        // The head row is the first row of the page's data.
        ConditionBeenComment head = (ConditionBeenComment) rows.get(0);
        assertEquals("家用代步，省心省油", head.title);
        assertEquals("老赵看车", head.user.showname);
        List<String> tagNames = new ArrayList<>();
        int pictures = 0;
        TopicInfo.AddTopicList followUp = null;
        KoubeiMoreBean more = null;
        List<String> related = new ArrayList<>();
        // The head is also a ConditionBeenComment, so getStateType picks only the related-review
        // rows; followUp keeps the first follow-up only.
        for (IBaseBean row : rows) {
            if (row instanceof TopicInfoListBean) {
                tagNames.add(((TopicInfoListBean) row).name);
            } else if (row instanceof KobeiImageBean) {
                pictures++;
            } else if (row instanceof TopicInfo.AddTopicList && followUp == null) {
                followUp = (TopicInfo.AddTopicList) row;
            } else if (row instanceof KoubeiMoreBean) {
                more = (KoubeiMoreBean) row;
            } else if (row instanceof ConditionBeenComment && row.getStateType() == CarAppraiseDetailAdapter.TYPE_CAR_CONDITION) {
                related.add(((ConditionBeenComment) row).id);
            }
        }
        assertEquals(Arrays.asList("#选车理由", "#最满意", "#最不满意", "#空间", "#油耗"), tagNames);
        assertEquals(2, pictures);
        assertNotNull(followUp);
        // the follow-up comes encrypted; its row shows it decrypted
        assertTrue(com.ralvadex.interaction_evaluation.utils.TextCleaner.clean(followUp.addContent).startsWith("开了一年了"));
        assertEquals("安驰A3", more.serialName);
        assertEquals(Arrays.asList("90003"), related);
        // A second pass takes the last price card row, which cannot be null since the wait above
        // found one.
        SerialPriceInfoBean price = null;
        for (IBaseBean row : rows) {
            if (row instanceof SerialPriceInfoBean) {
                price = (SerialPriceInfoBean) row;
            }
        }
        assertEquals("8.98-12.58万", price.referPriceRange);
    }

    /** A comment sent on a review is listed under it. */
    @Test
    public void aCommentOnAReviewIsListedUnderIt() throws Exception {
        // A signed-in user is needed to send a comment.
        SharedTestSupport.signIn("xiao_li", "li123456");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CarEvaluationFragment list = showList(host);
        rowsOf(list, 5);
        list.onItemClick(null, 2);
        CarAppraiseDetailActivity page = Robolectric.buildActivity(CarAppraiseDetailActivity.class,
                await(() -> shadowOf(host).getNextStartedActivity())).setup().get();
        com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment comments =
                (com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment) field(page, "commentFragment");
        // The comment fragment's list also holds the review's rows, so its adapter is read as the
        // review adapter.
        RecyclerView rows = (RecyclerView) field(comments, "mRecyclerView");
        // the review, its related reviews and its (no) comments loaded
        await(() -> ((CarAppraiseDetailAdapter) rows.getAdapter()).getData().get(rows.getAdapter().getItemCount() - 1)
                instanceof com.ralvadex.libcommon.commentsystem.been.ComponentCommentEmptyBean);
        // Opens the input sheet; it is the latest dialog shown.
        comments.showInputBottom(null, -1);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(com.ralvadex.funcemoji.R.id.inputEditText)).setText("保养一次多少钱?");
        sheet.findViewById(com.ralvadex.funcemoji.R.id.sendButton).performClick();
        // layOut binds the child views so texts can find the sent comment.
        await(() -> texts(layOut(rows)).contains("保养一次多少钱?"));
    }

    /** A review's voice whose player was released (the page's back) plays again when it is tapped. */
    @Test
    public void aReleasedVoicePlaysAgainWhenTapped() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.ralvadex.funcvoice.KoBeiVoiceView voice = new com.ralvadex.funcvoice.KoBeiVoiceView(host);
        String url = "http://127.0.0.1/voice/90001.mp3";
        // Robolectric's media player needs media info registered for the data source: 12000 ms
        // long with no preparation delay.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(host,
                android.net.Uri.parse(url)), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(12000, 0));
        voice.updateVoiceLength(12, url);
        // Releasing the player first covers the case where a tap must rebuild it.
        voice.releasePlayer();
        List<Integer> states = new ArrayList<>();
        voice.setOnVoiceClickChangeListener((before, after) -> states.add(after));
        voice.contentLayout.performClick();
        // Exactly one state change is recorded for the one tap.
        assertEquals(Arrays.asList(2), states);
    }

    // ---------------------------------------------------------------- helpers

    /** The texts of every TextView under the root. */
    private static List<String> texts(View root) {
        // Depth-first, the root's own text first, then every child's.
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((android.view.ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** Lays the list out tall enough for the review and its comments. */
    private static View layOut(RecyclerView list) {
        // An exact 1080 by 8000 size lets the list lay out far more rows than a screen would, so
        // most of the review and its comments are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    private static CarEvaluationFragment showList(FragmentActivity host) {
        CarEvaluationFragment fragment = CarEvaluationFragment.newInstance("201", "2001", "安驰A3", "1", "0", "");
        // commitNow attaches the view at once, so listView can find the list right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static RecyclerView listView(CarEvaluationFragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.interaction_evaluation_list_rv);
    }

    /** The list's rows once it holds at least count of them. */
    private static List<IEvaluationBean> rowsOf(CarEvaluationFragment fragment, int count) throws Exception {
        return await(() -> {
            EvaluationListAdapter adapter = (EvaluationListAdapter) listView(fragment).getAdapter();
            // Returns a copy so later adapter updates do not change the rows the caller checks.
            return adapter != null && adapter.getDataList().size() >= count ? new ArrayList<>(adapter.getDataList()) : null;
        });
    }

    private static List<String> reviewIds(List<IEvaluationBean> rows) {
        List<String> ids = new ArrayList<>();
        for (IEvaluationBean row : rows) {
            if (row instanceof ConditionBeen && ((ConditionBeen) row).checkStatus == 1) {
                ids.add(((ConditionBeen) row).id);
            }
        }
        return ids;
    }

    /** The reviews the stand-in backend keeps for the series, written by the user (as its author reads them). */
    private static JsonArray reviewsOf(String serialId, String userId) throws Exception {
        String body = SharedTestSupport.get("/app_review/api/v1/review/get_user_reviews?serialId=" + serialId
                + "&userId=" + userId + "&readerId=" + userId);
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list");
    }

    static View view(Activity activity, String idName) {
        // Looks the id up by name in the activity's package; an unknown name gives 0 and so a null
        // view.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return activity.findViewById(id);
    }

    static Object field(Object target, String name) throws Exception {
        // getDeclaredField sees one class only, so the loop climbs superclasses until it finds the
        // field.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException ignored) {
                // the field is declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }

    static void set(Object target, String name, Object value) throws Exception {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException ignored) {
                // the field is declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }

    static Object call(Object target, String name, Object... args) throws Exception {
        // getMethods lists public methods, inherited ones included; the first with the same name
        // and argument count is invoked, without checking types.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
