/*
 * Hosts one child fragment in the carmodel_qa container, obtained from
 * CarModuleRouter.getVideoGuideAtlas for the series in the arguments, and forwards tab selection
 * to it. onCreate reads serialId and either reuses the child already in that container or adds a
 * new one. onViewCreated looks the child up again if the field is still null, and onDestroyView
 * drops the reference. The request callbacks and paging hooks do nothing.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarModelNewsImgBookPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.libcommon.BPBaseFragment;

public class CarModelNewsImgBookFragment extends CarModelIntroduceBaseFragment {
    /**
     * Both presenter hooks return a new CarModelNewsImgBookPresenter through isUserVisible.
     */
    @Override
    public Object getPresenter() {
        return isUserVisible();
    }

    @Override
    public BasePresenter createPresenter() {
        return isUserVisible();
    }

    private String serialId;
    private BPBaseFragment contentFragment;

    /**
     * fromeIntroduceOrImg is stored in the arguments, but this class reads back only serialId.
     */
    public static CarModelNewsImgBookFragment newInstance(String serialId, int fromeIntroduceOrImg) {
        CarModelNewsImgBookFragment fragment = new CarModelNewsImgBookFragment();
        Bundle args = new Bundle();
        args.putString("serialId", serialId);
        args.putInt("fromeIntroduceOrImg", fromeIntroduceOrImg);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            // Binding happens only when the base class returned a view; the Unbinder is kept in
            // unbinder9.
            unbinder9 = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_summarize_qa;
    }


    public CarModelNewsImgBookPresenter isUserVisible() {
        return (new CarModelNewsImgBookPresenter(this));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the reference when onCreate left it null or onDestroyView cleared it, e.g.
        // after the view is rebuilt.
        if (contentFragment == null) {
            Object existing = getChildFragmentManager().findFragmentById(R.id.carmodel_qa);
            if (existing instanceof BPBaseFragment) {
                contentFragment = (BPBaseFragment) existing;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPendingIndexes();
    }

    //获取一些传递的参数
    private void getPendingIndexes() {
        if (getArguments() != null) {
            serialId = getArguments().getString("serialId");
            // A missing serialId becomes an empty string before it reaches the router.
            if (serialId == null) {
                serialId = "";
            }
        }
        try {
            // Reusing a child already in the container, e.g. one restored by the child fragment
            // manager after recreation, avoids adding a second one there.
            Object existing = getChildFragmentManager().findFragmentById(R.id.carmodel_qa);
            if (existing instanceof BPBaseFragment) {
                contentFragment = (BPBaseFragment) existing;
                return;
            }
            contentFragment = CarModuleRouter.getVideoGuideAtlas(serialId);
            if (contentFragment != null) {
                // commitAllowingStateLoss lets the add go ahead even after state has been saved,
                // in which case the add is not part of that saved state.
                getChildFragmentManager().beginTransaction().add(R.id.carmodel_qa, contentFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed.
            e.printStackTrace();
        }


    }

    Unbinder unbinder9;

    @Override
    public String getSelectedKey() {
        return "ImageVideo_Instruction";
    }

    @Override
    public void onPageRefresh() {

    }

    /**
     * Every selected key is forwarded, with no check that it matches getSelectedKey.
     */
    @Override
    public void setSelectedValue(String selectedKey) {
        super.setSelectedValue(selectedKey);
        if (contentFragment != null) {
            CarModuleRouter.selectVideoGuideAtlas(contentFragment);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }


    @Override
    public void onRequestStart(String method) {

    }

    @Override
    public void onRequestSuccess(String method, Object o) {

    }

    @Override
    public void onRequestFail(String method, Throwable error) {

    }


    /**
     * Only the reference is dropped; the child stays with the child fragment manager, so
     * onViewCreated can find it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (contentFragment != null) {
            contentFragment = null;
        }
    }
}
