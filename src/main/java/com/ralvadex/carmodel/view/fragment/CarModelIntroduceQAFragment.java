/*
 * Embeds a questions fragment for one car series as a child in the R.id.carmodel_qa container. The
 * child is made by CarModuleRouter from the numeric serialId and added in onCreate. When the state
 * is restored, the child the fragment manager already holds is looked up instead of a new one
 * being added. The "CarModel_Question" event selects that child.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarModelIntroduceQAPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.libcommon.BPBaseFragment;

public class CarModelIntroduceQAFragment extends CarModelIntroduceBaseFragment {
    Unbinder unbinder;
    private String tag;
    private BPBaseFragment qaFragment;
    private String serialId;

    public static CarModelIntroduceQAFragment newInstance(String serialId) {
        CarModelIntroduceQAFragment fragment = new CarModelIntroduceQAFragment();
        Bundle args = new Bundle();
        args.putString("serialId", serialId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * super.onCreateView may return null, so the binding happens only when there is a view.
     */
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
        return R.layout.carmodel_fragment_summarize_qa;
    }

    @Override
    public CarModelIntroduceQAPresenter createPresenter() {
        return new CarModelIntroduceQAPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looks the child up again after onDestroyView has cleared the field.
        if (qaFragment == null) {
            qaFragment = (BPBaseFragment) getChildFragmentManager().findFragmentById(R.id.carmodel_qa);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore, the child fragment manager already holds the child, and adding another
        // one would put a second copy in the container.
        if (savedInstanceState != null) {
            qaFragment = (BPBaseFragment) getChildFragmentManager().findFragmentById(R.id.carmodel_qa);
        }
        if (qaFragment == null) {
            loadQaFragment();
        }
    }

    /**
     * Integer.parseInt throws for a null or non-numeric serialId; the catch logs it and leaves the
     * container empty.
     */
    private void loadQaFragment() {
        Bundle args = getArguments();
        if (args != null) {
            serialId = args.getString("serialId");
        }
        try {
            qaFragment = CarModuleRouter.createServiceFragment(0, Integer.parseInt(serialId), 0);
            if (qaFragment != null)
                getChildFragmentManager().beginTransaction().add(R.id.carmodel_qa, qaFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPageRefresh() {
    }

    @Override
    public void onEvent(String tag) {
        super.onEvent(tag);
        // Selects the child only for this tag, which matches the key from getSelectedKey.
        if ("CarModel_Question".equals(tag)) {
            if (qaFragment != null)
                CarModuleRouter.selectQaFragment(qaFragment);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (qaFragment != null) {
            // Drops the reference once the view is gone; it is looked up again when the view is recreated.
            qaFragment = null;
        }
    }

    @Override
    public String getSelectedKey() {
        return "CarModel_Question";
    }

    @Override
    public void onRequestStart(String apiDescription) {

    }

    @Override
    public void onRequestSuccess(String apiDescription, Object responseData) {

    }

    @Override
    public void onRequestFail(String apiDescription, Throwable exception) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
