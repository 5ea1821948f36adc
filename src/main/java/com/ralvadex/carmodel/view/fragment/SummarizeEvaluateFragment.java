/*
 * Wrapper fragment that takes a serial id and a city id from its arguments and, on a lazy load
 * while it is added, places an appraisal child into the fl_content container using the host
 * activity's fragment manager. Each presenter hook builds a new SummarizeEvaluatePresenter bound
 * to this fragment, and the request callbacks are empty.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter.SummarizeEvaluatePresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.BaseCarModelFragmentPagerAdapter;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.BaseWrapperFragment;

public class SummarizeEvaluateFragment extends BaseWrapperFragment{

    Unbinder unbinder;

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private String serialId;
    private String cityId;

    private BaseCarModelFragmentPagerAdapter pagerAdapter;

    private CarAppraiseFragment appraiseFragment;

    private FragmentActivity attachedActivity;

    /**
     * The ids go into the arguments Bundle under "serialId" and "cityId", and onCreate reads them
     * back by the same keys, so the two places must stay in step.
     */
    public static SummarizeEvaluateFragment newInstance(String serialId, String cityId){
        SummarizeEvaluateFragment fragment = new SummarizeEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("cityId",cityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are read from the arguments rather than kept only in fields, because the
        // arguments Bundle survives fragment recreation and plain fields do not.
        serialId = getStringArg("serialId");
        cityId = getStringArg("cityId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_summarize_evalute;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host activity so that replaceFragment can later reach its finishing state and
        // fragment manager.
        attachedActivity = getActivity();
    }

    @Override
    public void onLazyLoad() {
        // The transaction is skipped unless the fragment is currently added to an activity.
        if (isAdded()){
            showAppraiseFragment();
        }
    }
    private void showAppraiseFragment(){
        if (appraiseFragment==null){

        }
        replaceFragment(R.id.fl_content, appraiseFragment);
        appraiseFragment.onHiddenChanged(false);
    }

    /**
     * The fragment goes into the container with add() on the activity's manager, not on this
     * fragment's child manager.
     */
    private void replaceFragment(int flContent,Fragment fragment){
        // No transaction starts once the activity is finishing, and commitAllowingStateLoss still
        // commits after state has been saved, although such a change can be lost on restore.
        if (!attachedActivity.isFinishing()){
            attachedActivity.getSupportFragmentManager().beginTransaction().add(flContent,fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {

    }

    @Override
    public void onRequestFail(String requestTag, Throwable error) {

    }

    public SummarizeEvaluatePresenter newPresenter()
    {
        return new SummarizeEvaluatePresenter(this);
    }
    @Override
    public Object getPresenter()
    {
        return newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return this.newPresenter();
    }
}
