package common;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.PersonalCenterBundle;
import com.ralvadex.personalcenter.collection.model.CollectionPostData;
import com.ralvadex.personalcenter.collection.model.TaskInfo;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.tools.LoginHelper;

import java.util.ArrayList;
import java.util.List;

import carmodel.presenter.RetrofitProvider;
import core.TaskManager;

/**
 * Keeps the answers of the interest pages: on this device (pending until sent) and on the server
 * (for the signed-in user, who earns the page's coin task on the first save).
 */
public class CollectionSaver {

    private static final String KEY_PENDING = "collect_pending";
    private static final String KEY_DEFAULT_PAGE = "collect_default_page";

    /** Keeps the answers on this device; defaultPage tells the default pages from the others. */
    public void save(List<CollectionPostData> data, boolean defaultPage) {
        if (data == null) {
            return;
        }
        store().putString(KEY_PENDING, new Gson().toJson(data)).putBoolean(KEY_DEFAULT_PAGE, defaultPage).apply();
    }

    /**
     * Sends the answers for the signed-in user (kept on this device when nobody is signed in);
     * sync also asks the server to sync them into the user's follows.
     */
    public void save(final Activity activity, List<CollectionPostData> data, boolean sync, boolean defaultPage) {
        save(data, defaultPage);
        if (!LoginHelper.isLoggedIn()) {
            return;
        }
        RetrofitProvider.createService(PersonalCenterApi.class)
                .saveInterests(LoginHelper.getUserId(), new Gson().toJson(data), defaultPage ? 1 : 0, sync ? 1 : 0)
                .compose(SchedulerUtils.<HttpResult<TaskInfo>>applySchedulers())
                .subscribe(result -> {
                    clearPending();
                    TaskInfo task = result == null ? null : result.data;
                    TaskManager.getInstance().setTaskInfo(task);
                    if (task != null && task.coins > 0) {
                        ToastUtils.show("获得" + task.coins + "车币");
                    }
                }, e -> {
                    // stays pending: sent again next time
                });
    }

    public static boolean hasPending() {
        String json = store().getString(KEY_PENDING, "");
        return json != null && !json.isEmpty() && !"[]".equals(json);
    }

    public static List<CollectionPostData> getPending() {
        String json = store().getString(KEY_PENDING, "");
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        List<CollectionPostData> list = new Gson().fromJson(json, new TypeToken<List<CollectionPostData>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void clearPending() {
        store().remove(KEY_PENDING).apply();
    }

    private static BundleStore store() {
        return BundleStore.of(PersonalCenterBundle.class);
    }
}
