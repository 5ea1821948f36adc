/*
 * Embeds a community list, obtained through the Router service by series and master id, as a child
 * of this introduce tab, keyed "CarModel_Community". The child is created in onCreate, before any
 * view exists, and a child already held by the child fragment manager is reused rather than
 * created again. When the series page's active tag equals this tab's key, the Router is told that
 * the list was selected. This tab does no loading of its own: loadData and onPageSelected are
 * empty.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarModelIntroduceCommunityPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.BPBaseFragment;
import com.drarono.router.Router;

public class CarModelIntroduceCommunityFragment extends CarModelIntroduceBaseFragment {

    Unbinder viewUnbinder;
    private BPBaseFragment communityFragment;
    private String serialId;
    private String masterId;

    /**
     * Stores the ids under "serialId" and "master_id", which initCommunityFragment reads back.
     */
    public static CarModelIntroduceCommunityFragment newInstance(String serialId, String masterId) {
        CarModelIntroduceCommunityFragment fragment = new CarModelIntroduceCommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("master_id", masterId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId and keeps it as rootView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            viewUnbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_summarize_qa;
    }

    @Override
    public CarModelIntroduceCommunityPresenter createPresenter() {
        return new CarModelIntroduceCommunityPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-fetches the child when the reference was dropped in onDestroyView and the view is
        // rebuilt.
        if (communityFragment == null) {
            communityFragment = findCommunityFragment();
        }
    }

    private BPBaseFragment findCommunityFragment() {
        Object existing = getChildFragmentManager().findFragmentById(R.id.carmodel_qa);
        // Returns null if the container is empty or holds a fragment of another type.
        return existing instanceof BPBaseFragment ? (BPBaseFragment) existing : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCommunityFragment();
    }

    @Override
    public void onRequestStart(String requestType) {

    }

    @Override
    public void onRequestSuccess(String requestType, Object result) {

    }

    @Override
    public void onRequestFail(String requestType, Throwable t) {

    }

    private void initCommunityFragment() {
        // A child found here is reused, so no second list is added into the container.
        communityFragment = findCommunityFragment();
        if (communityFragment != null) {
            return;
        }
        if (getArguments() != null) {
            serialId = getArguments().getString("serialId");
            masterId = getArguments().getString("master_id");
            // A missing argument becomes "", so the Router receives an empty string rather than
            // null.
            if (masterId == null) {
                masterId = "";
            }
            if (serialId == null) {
                serialId = "";
            }
        }
        try {
            communityFragment = (BPBaseFragment) Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                    .setMethodValue("getCommunityListFragment").addMethodParams("serialId", serialId)
                    .addMethodParams("masterId", masterId).execute();
            // The Router may return null; then nothing is added and the tab shows an empty
            // container.
            if (communityFragment != null) {
                getChildFragmentManager().beginTransaction()
                        .add(R.id.carmodel_qa, communityFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            // A failed call leaves communityFragment null, which also makes setSelectedValue skip
            // the Router notification.
            e.printStackTrace();
        }
    }

    @Override
    public String getSelectedKey() {
        // A fixed key, so hasSelection is true only when the series page sets "CarModel_Community"
        // as the selected key.
        return "CarModel_Community";
    }

    /**
     * Empty on purpose: the base still sets ready to false after calling it, but no refresh runs.
     */
    @Override
    public void loadData() {
    }


    @Override
    public void setSelectedValue(String selectedValue) {
        // The base call still passes the value through onPageEvent, onEvent and onPageShown.
        super.setSelectedValue(selectedValue);
        if ("CarModel_Community".equals(selectedValue)) {
            if (communityFragment != null) {
                Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                        .setMethodValue("communitySelected").addMethodParams("key_fragment", communityFragment).execute();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the reference is cleared here; onViewCreated looks the child up again if the view
        // is recreated.
        if (communityFragment != null) {
            communityFragment = null;
        }
    }
}
