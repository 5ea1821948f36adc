/*
 * Hosts an evaluation child fragment, built by LoginUtils from the serial id and name arguments,
 * inside the carmodel_other_evalution container. onCreate reuses a child the child fragment
 * manager already holds or creates and adds a new one; onDestroyView drops the reference and
 * onViewCreated finds it again in the container. Refresh requests and CarModel_Appraise events are
 * forwarded to the child through LoginUtils only while a reference is held.
 */
package com.ralvadex.carmodel.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.utils.LoginUtils;
import com.ralvadex.libcommon.BPBaseFragment;

/**
 * Des:
 * 车型详情-评测
 */

public class CarModelIntroduceEvaluationFragment extends CarModelIntroduceBaseFragment {
    Unbinder unbinder;
    private String serialId;
    private String serialName;
    private BPBaseFragment childFragment;
    private boolean cacheControl;

    @Override
    public Object getData() {
        return getCarModelData();
    }

    /**
     * Only serialId and serialName are stored, so a later getBoolean("cacheControl") on these
     * arguments yields false.
     */
    public static CarModelIntroduceEvaluationFragment newInstance(String serialId, String serialName) {
        CarModelIntroduceEvaluationFragment carModelIntroduceEvaluationFragment = new CarModelIntroduceEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("serialName", serialName);
        carModelIntroduceEvaluationFragment.setArguments(bundle);
        return carModelIntroduceEvaluationFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            // Views are bound only when the base class returned a view.
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_other_evalution;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After onDestroyView nulls the field, the child is still in the child manager, so it is
        // recovered by container id; the instanceof test also rejects null.
        if (childFragment == null) {
            Object existing = getChildFragmentManager().findFragmentById(R.id.carmodel_other_evalution);
            if (existing instanceof BPBaseFragment) {
                childFragment = (BPBaseFragment) existing;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child is set up in onCreate, before any view exists; the transaction names only the
        // container id.
        initChildFragment();
    }

    public BPBaseFragment getChildFragment() {
        return childFragment;
    }

    private void initChildFragment() {
        if (null!=getArguments()) {
            serialId = getArguments().getString("serialId");
            serialName = getArguments().getString("serialName");
        }
        try {
            // After recreation the manager restores the earlier child into the container, so
            // reusing it avoids adding a second one.
            Object restored = getChildFragmentManager().findFragmentById(R.id.carmodel_other_evalution);
            if (restored instanceof BPBaseFragment) {
                childFragment = (BPBaseFragment) restored;
                return;
            }
            // A null result leaves no child added.
            childFragment = LoginUtils.createEvaluationFragment(serialId, serialName);
            if (childFragment!=null) {
                // Allowing state loss keeps the commit from throwing when state has already been
                // saved.
                getChildFragmentManager().beginTransaction().add(R.id.carmodel_other_evalution, childFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshIfNeeded() {
        // Reads the argument on each call; for an instance from newInstance it is false, so the
        // method returns early.
        cacheControl = getArguments().getBoolean("cacheControl");
        if (!cacheControl || childFragment == null || !childFragment.isAdded()) {
            return;
        }
        LoginUtils.refreshEvaluationFragment(childFragment);
    }

    @Override
    public void onTabChanged(int currentTab) {

    }

    @Override
    public void onEventNotified(String type) {
        super.onEventNotified(type);
        // The event type matched is the same string getPageName returns.
        if ("CarModel_Appraise".equals(type)) {
            if (childFragment != null) {
                LoginUtils.notifyEvaluationFragment(childFragment);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (childFragment != null) {
            childFragment = null;
        }
    }

    @Override
    public AutoCollector getCarModelData() {
        return null;
    }

    @Override
    public String getPageName() {
        return "CarModel_Appraise";
    }

    @Override
    public void onRequestStart(String Tag) {

    }

    @Override
    public void onRequestSuccess(String Tag, Object response) {

    }

    @Override
    public void onRequestFail(String Tag, Throwable error) {

    }
}
