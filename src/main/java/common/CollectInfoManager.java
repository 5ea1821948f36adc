package common;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.collection.model.CollectInfo;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.tools.LoginHelper;

import java.util.ArrayList;
import java.util.List;

import carmodel.presenter.RetrofitProvider;

/**
 * The interest pages' choices, loaded once from the server and kept; whether answers wait to be
 * sent (they were saved while nobody was signed in).
 */
public final class CollectInfoManager {

    /** The pages arrived (or the load failed: getCollectInfo stays null). */
    public interface CollectInfoListener {
        void onCollectInfoLoaded();
    }

    /** The same, for callers that only want the load to happen. */
    public interface LoadCallback {
        void onLoaded(CollectInfo info);
    }

    private static final CollectInfoManager INSTANCE = new CollectInfoManager();

    private CollectInfo collectInfo;
    private boolean loading;
    private final List<CollectInfoListener> listeners = new ArrayList<>();

    private CollectInfoManager() {
    }

    public static CollectInfoManager getInstance() {
        return INSTANCE;
    }

    public CollectInfo getCollectInfo() {
        return collectInfo;
    }

    public void setCollectInfo(CollectInfo info) {
        this.collectInfo = info;
    }

    /** Answers saved on this device that were not sent yet. */
    public boolean hasPendingCollect() {
        return CollectionSaver.hasPending();
    }

    /** Loads the pages again (a signed-in user's answers may have changed them). */
    public void refresh() {
        fetch(null);
    }

    public void load(CollectInfoListener listener) {
        if (collectInfo != null) {
            if (listener != null) {
                listener.onCollectInfoLoaded();
            }
            return;
        }
        if (listener != null) {
            listeners.add(listener);
        }
        if (!loading) {
            fetch(null);
        }
    }

    public void load(LoadCallback callback) {
        if (collectInfo != null) {
            if (callback != null) {
                callback.onLoaded(collectInfo);
            }
            return;
        }
        if (!loading) {
            fetch(callback);
        } else if (callback != null) {
            listeners.add(() -> callback.onLoaded(collectInfo));
        }
    }

    private void fetch(final LoadCallback callback) {
        loading = true;
        RetrofitProvider.createService(PersonalCenterApi.class).getInterestPages(LoginHelper.getUserId())
                .compose(SchedulerUtils.<HttpResult<CollectInfo>>applySchedulers())
                .subscribe(result -> {
                    if (result != null && result.data != null) {
                        collectInfo = result.data;
                    }
                    done(callback);
                }, e -> done(callback));
    }

    private void done(LoadCallback callback) {
        loading = false;
        List<CollectInfoListener> copy = new ArrayList<>(listeners);
        listeners.clear();
        for (CollectInfoListener l : copy) {
            l.onCollectInfoLoaded();
        }
        if (callback != null) {
            callback.onLoaded(collectInfo);
        }
    }
}
