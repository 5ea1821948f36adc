/*
 * Hosts a forum child fragment, built by LoginUtils from the numeric serial id and a cacheControl
 * flag, inside the carmodel_other_platform container. onCreate takes the child restored by the
 * child fragment manager when there is saved state, and creates and adds a new one only if none
 * was found; onViewCreated recovers the reference after onDestroyView clears it. refreshIfNeeded
 * forwards to the child only when cacheControl is true and the child is added, and CarModel_Forum
 * events are forwarded whenever a child is held.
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
 * des:
 * 车型-论坛
 */
public class CarModelPlatFormFragment extends CarModelIntroduceBaseFragment {
    Unbinder unbinder;

    @Override
    public Object getData() {
        return getCarModelData();
    }

    private String serialId;
    private BPBaseFragment childFragment;
    private boolean cacheControl;

    public CarModelPlatFormFragment() {
    }

    public BPBaseFragment getChildFragment() {
        return childFragment;
    }

    /**
     * cacheControl is stored for both initChildFragment and refreshIfNeeded to read.
     */
    public static CarModelPlatFormFragment newInstance(String serialId, boolean cacheControl) {
        CarModelPlatFormFragment carModelPlatFormFragment = new CarModelPlatFormFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putBoolean("cacheControl", cacheControl);
        carModelPlatFormFragment.setArguments(bundle);
        return carModelPlatFormFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_other_platform;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // With saved state the manager has already restored the earlier child; the cast
            // expects a BPBaseFragment or null in that container.
            childFragment = (BPBaseFragment) getChildFragmentManager().findFragmentById(R.id.carmodel_other_platform);
        }
        // Creating only when nothing was restored keeps a second child out of the container.
        if (childFragment == null) {
            initChildFragment();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (childFragment == null) {
            childFragment = (BPBaseFragment) getChildFragmentManager().findFragmentById(R.id.carmodel_other_platform);
        }
    }

    private void initChildFragment() {
        if (null != getArguments()) {
            serialId = getArguments().getString("serialId");
            cacheControl = getArguments().getBoolean("cacheControl");
            // A missing id becomes "", which Integer.valueOf rejects with NumberFormatException;
            // the catch below prints it and no child is added. An id of "123" becomes 123.
            if (serialId == null) {
                serialId = "";
            }
        }
        try {
            childFragment = LoginUtils.createPlatformFragment(Integer.valueOf(serialId), cacheControl, 1);
            if (childFragment != null) {
                // Allowing state loss keeps the commit from throwing after state has been saved.
                getChildFragmentManager().beginTransaction().add(R.id.carmodel_other_platform, childFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshIfNeeded() {
        cacheControl = getArguments().getBoolean("cacheControl");
        // With cacheControl false, or no attached child, nothing is refreshed.
        if (!cacheControl || childFragment == null || !childFragment.isAdded()) {
            return;
        }
        LoginUtils.refreshPlatformFragment(childFragment);
    }

    @Override
    public void onEventNotified(String type) {
        super.onEventNotified(type);
        // Matches the string getPageName returns.
        if ("CarModel_Forum".equals(type)) {
            if (childFragment != null) {
                LoginUtils.notifyPlatformFragment(childFragment);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the child here turns later refresh and event calls into no-ops, and
        // getChildFragment returns null, until onViewCreated looks the child up again.
        super.onDestroyView();
        if (childFragment != null) {
            childFragment = null;
        }
    }

    @Override
    public AutoCollector getCarModelData() {
        // Returns null, so getData also yields null.
        return null;
    }
    @Override
    public String getPageName() {
        return "CarModel_Forum";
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
    @Override
    public void onTabChanged(int currentTab) {}
}
