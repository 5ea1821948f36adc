/*
 * Fetches the counts of the live stream given by liveId and hands them to the view.
 */
package core;

import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.live.model.LiveApi;
import com.ralvadex.live.model.LiveOverModel;

import carmodel.presenter.RetrofitProvider;

/** The live summary's counts, taken from the server once the page opens. */
public class LiveOverPresenterImpl implements LiveOverContract.LiveOverPresenter {
    private final LiveOverContract.LiveOverView view;
    private final long liveId;

    public LiveOverPresenterImpl(LiveOverContract.LiveOverView view, long liveId) {
        this.view = view;
        this.liveId = liveId;
    }

    @Override
    public void loadLiveStats() {
        RetrofitProvider.createService(LiveApi.class).getStats(liveId)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(result -> {
                    LiveOverModel model = result == null ? null : result.data;
                    // A null answer or null data is dropped, and so is an answer that arrives
                    // after the view stopped being active.
                    if (model != null && view.isActive()) {
                        view.updateStats(model);
                    }
                }, error -> {
                });
    }
}
