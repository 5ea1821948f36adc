/*
 * Shows the end screen of a live broadcast from a LiveModel. newInstance fills analytics entries
 * in mapData from the model and stores the model in the arguments. onActivityCreated reads it
 * back, fills the LiveCompleteView and sends a "shupingzhibojieshu" event through
 * AnalyticsTracker. The view field is set by WatchLiveCompleteFragment_ViewBinding, using the
 * live_complete_view id.
 */
package com.ralvadex.news.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.widget.live.LiveCompleteView;
import com.drarono.autofast.R;

public class WatchLiveCompleteFragment extends BaseNewsFragment {
    @BindView(com.ralvadex.news.R2.id.live_complete_view)
    LiveCompleteView mLiewCompleteView;
    private LiveModel liveModel;

    /**
     * Used when the framework recreates the fragment; mapData and the page title are then not
     * filled, but the model still comes back from the saved arguments.
     */
    public WatchLiveCompleteFragment() {
    }

    /**
     * The lint suppression allows a fragment constructor with arguments; after recreation only the
     * arguments Bundle survives, not what this constructor put into mapData.
     */
    @SuppressLint("ValidFragment")
    public WatchLiveCompleteFragment(String pid, int comRatio) {
        mapData.put("dtype", "live");
        mapData.put("pid", pid);
        mapData.put("com_ratio", comRatio);
        setPtitle("shupingzhibojianye");
    }

    public static Fragment newInstance(LiveModel model) {
        // The live id becomes the "pid" string and the model's status is passed as "com_ratio".
        Fragment fragment = new WatchLiveCompleteFragment("" + model.liveid, model.status);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBound(com.ralvadex.news.R.layout.news_fragment_live_complete, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must be read first, because bindLiveData does nothing while liveModel is
        // null.
        readArguments();
        bindLiveData();
    }

    private void bindLiveData() {
        // Without a model, neither the view is filled nor the end event sent.
        if (null != liveModel) {
            mLiewCompleteView.setDataToView(liveModel);
            reportLiveEnd();
        }
    }

    private void readArguments() {
        if(getArguments() != null) {
            liveModel = (LiveModel) getArguments().getSerializable("model");
        }
    }

    public void reportLiveEnd() {
        AnalyticsTracker.create()
                .setEvent("shupingzhibojieshu")
                .setLiveId(null != liveModel ? liveModel.serialId : "")
                .setType("live").send();
    }
}
