package com.ralvadex.interaction;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.drarono.router.IModuleService;
import com.drarono.router.Router;
import com.drarono.router.service.ServiceCenter2;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.services.CommonNavService;
import com.ralvadex.libinteraction_qa.activity.QaAllListActivity;
import com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity;
import com.ralvadex.libinteraction_qa.activity.SaveQuestionActivity;
import com.ralvadex.libinteraction_qa.fragment.InteractionQaHomeFragment;
import com.ralvadex.libinteraction_qa.fragment.QaFragment;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;

/**
 * The interaction module's service (ralvadex://draronoApp/interaction.core): the Q&A pages and
 * fragments it hands out, and the short videos and used cars it hands on to their modules
 * (shortVideo.core, taoche.core). The community (forum) pages are not part of this app: their
 * methods answer nothing. As the app's navigation service it builds a series' Q&A list for the
 * car-model series page; the pages it opens by type are not part of this app.
 */
@ModuleService(value = "ralvadex://draronoApp/interaction.core")
public class InteractionModuleService implements IModuleService, CommonNavService {

    private static final String SHORT_VIDEO = "ralvadex://draronoApp/shortVideo.core";
    private static final String TAOCHE = "ralvadex://draronoApp/taoche.core";
    private static final String SHORT_VIDEO_DETAIL = "com.ralvadex.shortvideo.activity.ShortVideoDetailActivity";

    @Override
    public void init(Application application) {
        InteractionManager.getInstance().init(application);
    }

    @Override
    public boolean isAvailiable() {
        return true;
    }

    @Override
    public void release() {
    }

    // ---- Q&A ----

    /** All questions and answers. */
    @ServiceMethod(value = "openQAListActivity")
    public void openQAListActivity(@Parameter(value = "key_activity") Context context) {
        QaAllListActivity.start(context);
    }

    /** A question with its answers; from says where it was opened from (0 a series page). */
    @ServiceMethod(value = "openQuestionDetailPage")
    public void openQuestionDetailPage(@Parameter(value = "key_activity") Context context,
                                       @Parameter(value = "key_questionId") String questionId,
                                       @Parameter(value = "key_from") int from) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("questionFrom", from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Asks a question ("0" a new one), or edits the question of that id. */
    @ServiceMethod(value = "openSaveQuestionActivity")
    public void openSaveQuestionActivity(@Parameter(value = "key_activity") Activity activity,
                                         @Parameter(value = "questionId") String questionId) {
        SaveQuestionActivity.startWithQuestionId(activity, questionId);
    }

    /** A series Q&A tab was selected: its list loads (a list kept for later loads now). */
    @ServiceMethod(value = "qaSelected")
    public void qaSelected(@Parameter(value = "key_fragment") BPBaseFragment fragment) {
        if (fragment instanceof QaFragment && fragment.getView() != null) {
            ((QaFragment) fragment).loadData();
        }
    }

    /** The Q&A home (a home tab of the news module). */
    @ServiceMethod(value = "getQuestionFragment")
    public Fragment getQuestionFragment() {
        return InteractionQaHomeFragment.newInstance();
    }

    @ServiceMethod(value = "refreshQuestionFragment")
    public void refreshQuestionFragment(@Parameter(value = "fragment") Fragment fragment) {
        if (fragment instanceof InteractionQaHomeFragment) {
            ((InteractionQaHomeFragment) fragment).reloadAll();
        }
    }

    // ---- navigation service (CommonNavService) ----

    private ServiceCallback callback;

    /** Type 0: the Q&A list of the series objectId, loaded when its tab is selected (qaSelected). */
    @Override
    public Fragment createFragment(int type, int objectId, int isOverrideUrl) {
        return type == 0 ? QaFragment.newInstance(0, objectId, 0, true, 0) : null;
    }

    @Override
    public void setListener(ServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public ServiceCallback getCallback() {
        return callback;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void reset() {
        callback = null;
    }

    @Override
    public void openPage(Context content, int type, int id, String userId) {
    }

    @Override
    public void openPageWithIds(Context content, int type, int authorId, String authorName, int id, long... objectId) {
    }

    @Override
    public void openPageByName(Context content, int type, String name) {
    }

    @Override
    public void openPageByNameWithIds(Context content, int type, String name, int uid, int cid, long... oids) {
    }

    @Override
    public void openPageByNameAndType(Context content, int authId, String authName, int type, long... oids) {
    }

    @Override
    public void launchPage(Activity activity, int action) {
    }

    @Override
    public void openSharePage(Context content, int contentId, int shareType, String shareTitle) {
    }

    @Override
    public void bindActivity(BPBaseActivity activity) {
    }

    @Override
    public void addFragment(Fragment fragment, int container) {
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    // ---- community (no community pages in this app) ----

    /** The community list of a series; there is none here, so the series page adds no tab content. */
    @ServiceMethod(value = "getCommunityListFragment")
    public BPBaseFragment getCommunityListFragment(@Parameter(value = "serialId") String serialId,
                                                   @Parameter(value = "masterId") String masterId) {
        return null;
    }

    @ServiceMethod(value = "communitySelected")
    public void communitySelected(@Parameter(value = "key_fragment") BPBaseFragment fragment) {
    }

    /** Posting a community topic; there is no community here. */
    @ServiceMethod(value = "openPublicTopicActivity")
    public void openPublicTopicActivity(@Parameter(value = "context") Activity activity,
                                        @Parameter(value = "serialId") String serialId) {
    }

    // ---- short videos (shortVideo.core) and used cars (taoche.core) ----

    /**
     * The short-video page at the video selectPos of videoIds (its page queries the video by id).
     */
    @ServiceMethod(value = "startVideoDetail")
    public void startVideoDetail(@Parameter(value = "context") Context context,
                                 @Parameter(value = "page") int page,
                                 @Parameter(value = "from") String from,
                                 @Parameter(value = "selectPos") int selectPos,
                                 @Parameter(value = "videoIds") long[] videoIds,
                                 @Parameter(value = "coverImage") String coverImage,
                                 @Parameter(value = "videoType") int videoType) {
        Intent intent = new Intent().setClassName(context, SHORT_VIDEO_DETAIL);
        intent.putExtra("from", from);
        intent.putExtra("coverimage", coverImage);
        intent.putExtra("videoType", videoType);
        if (videoIds != null && selectPos >= 0 && selectPos < videoIds.length) {
            intent.putExtra("id", (int) videoIds[selectPos]);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Records a review video: handed on to the short-video module when it records. */
    @ServiceMethod(value = "startVideoRecord")
    public void startVideoRecord(@Parameter(value = "key_activity") Activity activity,
                                 @Parameter(value = "key_from") int from,
                                 @Parameter(value = "key_serialName") String serialName,
                                 @Parameter(value = "key_serialId") String serialId,
                                 @Parameter(value = "key_title") String title) {
        if (ServiceCenter2.getModuleService(SHORT_VIDEO) != null) {
            Router.callMethod().setServicePath(SHORT_VIDEO).setMethodValue("startVideoRecord")
                    .addMethodParams("key_activity", activity)
                    .addMethodParams("key_from", from)
                    .addMethodParams("key_serialName", serialName)
                    .addMethodParams("key_serialId", serialId)
                    .addMethodParams("key_title", title)
                    .execute();
        }
    }

    /** Sends the review video whose upload failed again (short-video module). */
    @ServiceMethod(value = "republicVideo")
    public void republicVideo() {
        if (ServiceCenter2.getModuleService(SHORT_VIDEO) != null) {
            Router.callMethod().setServicePath(SHORT_VIDEO).setMethodValue("republicVideo").execute();
        }
    }

    /** The used-car home list, from the used-car module. */
    @ServiceMethod(value = "getHomeTaoCheFragment")
    public Object getHomeTaoCheFragment() {
        return Router.callMethod().setServicePath(TAOCHE).setMethodValue("getHomeTaoCheFragment").execute();
    }
}
