/*
 * Hosts a child fragment obtained at run time from the router service and places it in the
 * carmodel_qa container of its own layout. The child is requested once, in onCreate, before any
 * view exists. The add is queued on the child fragment manager, and the child's view is placed
 * once the parent view holding the container has been created. Both presenter factories build a
 * new HomeQuoteTaoChePresenter bound to this fragment. The request, visibility and refresh
 * callbacks do nothing.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.HomeQuoteTaoChePresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drarono.router.Router;

public class HomeQuoteTaoCheFragment extends BaseLazyFragment implements OnRefreshListener {
    private Unbinder unbinder;
    private Fragment taoCheFragment;

    @Override
    public Object createPresenterInstance() {
        return newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public HomeQuoteTaoChePresenter newPresenter() {
        return new HomeQuoteTaoChePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.carmodel_fragment_summarize_qa, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, so recreating the view does not request a second child.
        loadTaoCheFragment();
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    // Fetches the child fragment through the router service and attaches it to the container
    private void loadTaoCheFragment() {
        try {
            // The result is cast to Fragment. Any failure here, including a wrong return type, is
            // caught below and leaves the container empty.
            taoCheFragment = (Fragment) Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                    .setMethodValue("getHomeTaoCheFragment").execute();
            // A null result from the router is tolerated by adding nothing.
            if (taoCheFragment != null) {
                // commitAllowingStateLoss does not throw if the state has already been saved, at
                // the cost that this add may not survive a restore.
                getChildFragmentManager().beginTransaction().
                        add(R.id.carmodel_qa, taoCheFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
