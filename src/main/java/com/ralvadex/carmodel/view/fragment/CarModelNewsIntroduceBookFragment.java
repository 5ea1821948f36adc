/*
 * Hosts one child fragment in the carmodel_qa container, obtained from
 * CarModuleRouter.getVideoGuideSummary for the series in the arguments, and forwards its own tab
 * selection to it. onCreate reads serialId and uses findContentFragment to reuse a child already
 * in the container, adding a new one only if none is there. onViewCreated repeats the lookup when
 * the field is null, and onDestroyView drops the reference. The request callbacks and paging hooks
 * do nothing.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarNewsIntroduceBookPresenter;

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

public class CarModelNewsIntroduceBookFragment extends CarModelIntroduceBaseFragment {
    /**
     * Both presenter hooks return a new CarNewsIntroduceBookPresenter through isUserVisible.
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
    public static CarModelNewsIntroduceBookFragment newInstance(String serialId, int fromeIntroduceOrImg) {
        CarModelNewsIntroduceBookFragment fragment = new CarModelNewsIntroduceBookFragment();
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
            // unbinder10.
            unbinder10 = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_summarize_qa;
    }


    public CarNewsIntroduceBookPresenter isUserVisible() {
        return (new CarNewsIntroduceBookPresenter(this));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the reference when onCreate left it null or onDestroyView cleared it after an
        // earlier view.
        if (contentFragment == null) {
            contentFragment = findContentFragment();
        }
    }

    /**
     * Returns the child in carmodel_qa when it is a BPBaseFragment and null otherwise, so any
     * other fragment in that slot is treated as absent.
     */
    private BPBaseFragment findContentFragment() {
        Object child = getChildFragmentManager().findFragmentById(R.id.carmodel_qa);
        return child instanceof BPBaseFragment ? (BPBaseFragment) child : null;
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
            contentFragment = findContentFragment();
            // A new summary child is created and added only when none is attached, so a child
            // restored after recreation is not added twice.
            if (contentFragment == null) {
                contentFragment = CarModuleRouter.getVideoGuideSummary(serialId);
                if (contentFragment != null) {
                    // commitAllowingStateLoss lets the add go ahead even after state has been
                    // saved, in which case the add is not part of that saved state.
                    getChildFragmentManager().beginTransaction().add(R.id.carmodel_qa, contentFragment).commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed.
            e.printStackTrace();
        }


    }

    Unbinder unbinder10;

    @Override
    public String getSelectedKey() {
        return "Video_Instruction";
    }

    @Override
    public void onPageRefresh() {

    }

    @Override
    public void setSelectedValue(String selectedKey) {
        super.setSelectedValue(selectedKey);
        // Forwards the selection only for its own key, the same string getSelectedKey returns.
        if ("Video_Instruction".equals(selectedKey)) {
            if (contentFragment != null) {
                CarModuleRouter.selectVideoGuideSummary(contentFragment);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onRequestStart(String method) {

    }

    @Override
    public void onRequestSuccess(String method, Object result) {

    }

    @Override
    public void onRequestFail(String method, Throwable ex) {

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
