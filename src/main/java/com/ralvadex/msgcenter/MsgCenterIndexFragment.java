/*
 * Hosts a two-page message center: a tab indicator drives a pager that holds a MessageTabFragment
 * at index 0 and a CarModelGroupTabFragment at index 1, and a clear icon offers a mark-all-read
 * dialog for the first page. An AiStatusPresenter fetches status when the activity is created, on
 * resume and when the fragment becomes visible. onAiStatusLoaded then shows or hides the AI
 * container and runs scale animations that reveal the label and hide it again after five seconds.
 * A requested home tab is applied at once if the pages exist, or kept in pendingTabIndex until
 * setupTabs builds them. Parent selection changes are passed down to every child that is a
 * BPBaseDataFragment.
 */
package com.ralvadex.msgcenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import mvp.AiPresenterBase;
import core.AiStatusPresenter;
import carmodel.presenter.ResultConsumer;

import butterknife.BindView;

import com.ralvadex.funcanim.XiaoAiAnimalView;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.BPBaseDataFragment;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.HomeTabIndex;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.ralvadex.msgcenter.adapter.MsgTabAdapter;
import com.ralvadex.msgcenter.adapter.MsgViewPager;
import com.ralvadex.msgcenter.fragment.CarModelGroupTabFragment;
import com.ralvadex.msgcenter.fragment.MessageTabFragment;
import com.ralvadex.msgcenter.fragment.b.MsgBaseMainFragment;
import com.ralvadex.msgcenter.model.MsgTabSelectEvent;
import com.ralvadex.msgcenter.model.XiaoAiStatusModel;
import com.ralvadex.msgcenter.utils.CurrentUserUtils;
import carmodel.presenter.EventTracker;
import com.ralvadex.msgcenter.view.XiaoAiViewListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgCenterIndexFragment extends MsgBaseMainFragment implements OnTabSelectedListener, MessageTabFragment.UnreadChangeListener, XiaoAiViewListener {

    /**
     * These fields are assigned by MsgCenterIndexFragment_ViewBinding's constructor and set back
     * to null by its unbind, so they can be null after unbinding; the null checks further down
     * guard against that.
     */
    @BindView(com.drarono.autofast.R.layout.carmodel_fragment_car_image) BpTabIndicator mTabLayout;
    @BindView(com.drarono.autofast.R.layout.carmodel_fragment_car_vedio_detail) MsgViewPager mMsgVp;
    @BindView(com.drarono.autofast.R.layout.carmodel_car_calculator_naked_input) ViewGroup mRootContent;
    @BindView(com.drarono.autofast.R.layout.carmodel_dialog_collect_success) ImageView mClearIv;
    @BindView(com.drarono.autofast.R.layout.carmodel_fragment_car_video) XiaoAiAnimalView mAiView;
    @BindView(com.drarono.autofast.R.layout.carmodel_fragment_car_vr_detail) TextView mAiViewTv;
    @BindView(com.drarono.autofast.R.layout.carmodel_fragment_car_vr) View mAiViewRl;

    /**
     * Rebuilt by createFragments during setupTabs, with the message page at index 0 and the group
     * page at index 1; it stays null until then, which selectTab and the parent-selection loops
     * check for.
     */
    public List<Fragment> fragments;
    /**
     * Passed to the presenter's setStatusTag before each refetch in onResume and
     * setUserVisibleHint.
     */
    private static final String aiStatusTag = "xiaoAiStatusTag";
    /**
     * Tab position requested before the pages existed; setupTabs applies it only when it falls
     * inside the tab-title array. It defaults to 0.
     */
    private int pendingTabIndex;
    /**
     * Set at the end of onActivityCreated; until then onResume and setUserVisibleHint skip the
     * status refetch.
     */
    private boolean viewReady;
    /**
     * Becomes true when the hide animation starts, so later status loads leave the label gone; a
     * status other than 1 resets it.
     */
    private boolean aiTextHidden;
    /**
     * Both animators are kept in fields so onDestroy can cancel whichever one is still running.
     */
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;

    @Override
    public AiPresenterBase initPresenter() {
        // The other methods cast presenter to AiStatusPresenter, so this must keep returning that
        // type.
        return createPresenter();
    }

    public static MsgCenterIndexFragment newInstance() {Bundle args = new Bundle();MsgCenterIndexFragment fragment = new MsgCenterIndexFragment();fragment.setArguments(args);return fragment;}
    @Override protected int getLayoutId() {return R.layout.msg_fragment_index;}

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tabs and listeners are set up before viewReady is raised, so a resume or visibility
        // change cannot refetch before the views are wired.
        setupClickListeners();
        viewReady = true;
        ((AiStatusPresenter)presenter).fetchStatus();
    }

    /**
     * Inserts the parent activity's status view at child index 0 of the root, so it sits above the
     * other content; this only happens when the parent is a BPBaseActivity.
     */
    private void addStatusBarView() {
        if (mRootContent != null && getParentActivity() != null && getParentActivity() instanceof BPBaseActivity) {
            BPBaseActivity parentActivity = (BPBaseActivity)getParentActivity();
            mRootContent.addView(parentActivity.getStatusView(), 0);
        }
    }

    private void setupTabs() {
        mTabLayout.setOnTabSelectedListener(this);
        String[] homeTabs = getActivity().getResources().getStringArray(R.array.msg_home_tabs);

        // The indicator is linked to the pager and set to tab 0 before the adapter exists; the
        // pager is only populated on the next line.
        mTabLayout.setViewPager(mMsgVp);
        mTabLayout.setTabs(homeTabs);
        mTabLayout.setSelection(0);

        mMsgVp.setAdapter(new MsgTabAdapter(getChildFragmentManager(), createFragments()));

        // Example: with two tab titles and pendingTabIndex 1 saved earlier by selectTab, the pager
        // jumps straight to page 1 without a scroll animation.
        if (pendingTabIndex >= 0 && pendingTabIndex < homeTabs.length) {
            mMsgVp.setCurrentItem(pendingTabIndex, false);
        }
    }

    private List<Fragment> createFragments() {
        // Each call replaces the list. The MessageTabFragment gets this fragment as its listener
        // so that unread changes arrive in onUnreadChanged.
        fragments = new ArrayList<>();
        MessageTabFragment fragment = MessageTabFragment.newInstance();
        fragment.setListener(this);
        fragments.add(fragment);
        fragments.add(CarModelGroupTabFragment.newEmptyInstance());

        return fragments;
    }

    @SuppressLint("CheckResult")
    private void setupClickListeners() {
        // When the fragment is not attached, this returns before the tabs are built, so fragments
        // stays null.
        if (!isPageAdded()) {
            return;
        }

        setupTabs();

        // The animated view and its label both record the same tracking event, and only while a
        // parent activity is present.
        mAiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentActivity() != null) {
                    EventTracker.trackEvent("jiqirenrukou");
                }
            }
        });

        mAiViewTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (getParentActivity() != null) {
                    EventTracker.trackEvent("jiqirenrukou");
                }
            }
        });

        mClearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is only offered when the first page really is a MessageTabFragment,
                // which is the cast that the confirm button relies on.
                if (fragments != null && fragments.get(0) instanceof MessageTabFragment) {
                    showMarkAllReadDialog();
                }
            }
        });
    }

    /**
     * Builds a two-button dialog: the cancel button only dismisses, while the confirm button
     * dismisses and then clears the unread messages on the first page. Direct callers must ensure
     * fragments is non-null and holds a MessageTabFragment at index 0, or the cast fails.
     */
    public void showMarkAllReadDialog() {
        DialogBuilder.create().setMessage("全部消息标记为已读").addButtons(new DialogItem() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                };
            }

            @Override
            public String text() {
                return "取消";
            }

        }, new DialogItem() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        MessageTabFragment selectedFragment = (MessageTabFragment) fragments.get(0);
                        if (selectedFragment != null) {
                            selectedFragment.clearUnreadMessages();
                        }
                    }
                };
            }

            @Override
            public String text() {
                return "确认";
            }

        }).build(getParentActivity()).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refetches only after onActivityCreated has run, so switching pages early cannot reach a
        // presenter whose views are not wired yet.
        if(isVisibleToUser && viewReady){
            if(presenter != null){
                ((AiStatusPresenter)presenter).setStatusTag(aiStatusTag);
                ((AiStatusPresenter)presenter).fetchStatus();
            }
            if(mAiViewRl != null && mAiViewRl.getVisibility() == View.VISIBLE && !aiTextHidden){
            }
        }
    }

    /**
     * 开始隐藏文字动画
     */
    private void startHideAiTextAnimation(){
        // The flag is set before the animation starts, so a status load that arrives during the
        // 300 ms shrink does not show the label again.
        if(mAiViewTv == null){
            return;
        }
        aiTextHidden = true;
        // Shrinks the label's horizontal scale from its current value to 0 around whatever pivot
        // was last set.
        hideAnimator = ObjectAnimator.ofFloat(mAiViewTv, "scaleX", new float[]{this.mAiViewTv.getScaleX(), 0f});
        hideAnimator.setDuration(300);
        hideAnimator.start();
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The label is set to GONE both on normal end and on cancel, such as the cancel in
                // onDestroy, but only while the fragment is still attached.
                if(mAiViewTv != null && isPageAdded()) {
                    mAiViewTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if(mAiViewTv != null && isPageAdded()) {
                    mAiViewTv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Posts two tasks on the container: after 100 ms the label grows back to full width over 300
     * ms, and after 5000 ms the hide animation starts. The label is therefore fully shown from
     * about 400 ms to 5000 ms.
     */
    private void showAiTextWithDelay(){
        if(mAiViewTv == null || mAiViewRl == null){
            return;
        }
        mAiViewRl.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mAiView == null) {
                    return;
                }
                showAnimator = ObjectAnimator.ofFloat(mAiViewTv, "scaleX", new float[]{mAiViewTv.getScaleX(), 1.0f});

                // Putting the pivot at the label's bottom-right corner makes it grow from its
                // right edge; the later hide animation reuses this pivot.
                mAiViewTv.setPivotX(mAiViewTv.getWidth());
                mAiViewTv.setPivotY(mAiViewTv.getHeight());
                showAnimator.setDuration(300);
                showAnimator.start();
                showAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
            }
        }, 100);
        mAiViewRl.postDelayed(new Runnable() {
            @Override
            public void run() {
                startHideAiTextAnimation();
            }
        }, 5 * 1000);
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onResume() {
        super.onResume();
        if(viewReady){
            if(presenter != null){
                ((AiStatusPresenter)presenter).setStatusTag(aiStatusTag);
                ((AiStatusPresenter)presenter).fetchStatus();
            }

            // Same guard as in setUserVisibleHint: the status is only refetched once the views are
            // ready.
            if(mAiViewRl != null && mAiViewRl.getVisibility() == View.VISIBLE && !aiTextHidden){
            }
        }
    }

    @Override public void onTabSelected(int position) {
        // The clear icon is hidden on page 1, because mark-all-read only applies to the message
        // page at index 0; every other position shows it again.
        if (position == 1){
            EventTracker.trackEvent("qunliaoyeqian");
            mClearIv.setVisibility(View.GONE);
        }
        else {
            mClearIv.setVisibility(View.VISIBLE);
        }
        mMsgVp.setCurrentItem(position, false);
    }

    @Override public void onUnselected() {
        // Children are notified before the base class handles the change.
        onParentUnSelected();
        super.onUnselected();
    }

    @Override @SuppressLint("CheckResult") public void onSelected() {
        onParentSelected();
        super.onSelected();
        // The children are notified even when the fragment is detached; only the event post and
        // the permission request are skipped in that case.
        if (!isPageAdded()) {
            return;
        }
        if (CurrentUserUtils.isLoggedIn()){
            EventBus.getDefault().post(new MsgTabSelectEvent());
        }else {
            // The request may return null, in which case nothing is subscribed. Otherwise the
            // emitted value is cast to Intent, and an error is cast to Throwable.
            Observable<Intent> intentDisposableSource = PermissionRequester.requestPermission(getParentActivity());
            if (intentDisposableSource != null)
                intentDisposableSource.subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleIntent((Intent) o);
                    }
                    public void handleIntent(Intent data) {
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleThrowable((Throwable) o);
                    }
                    public void handleThrowable(Throwable t) {
                    }
                });
        }
    }

    public AiStatusPresenter createPresenter() {
        return new AiStatusPresenter(this);
    }

    @Override
    public boolean isPageAdded() {
        return isAdded();
    }

    @Override public void setHomeTabIndex(HomeTabIndex index) {
        super.setHomeTabIndex(index);
        selectTab(index);
    }

    private void selectTab(HomeTabIndex index) {
        // Example: a tab of carchat maps to 1; with two fragments built, 1 < 2 so the pager moves
        // now. If fragments is still null, 1 is stored in pendingTabIndex for setupTabs to apply.
        int position = getTabPosition(index);
        boolean isOk = !CollectionUtils.isEmpty((Collection) fragments) && position < fragments.size();
        if (isOk) {
            mMsgVp.setCurrentItem(position, false);
        } else {
            pendingTabIndex = position;
        }
    }

    private int getTabPosition(HomeTabIndex index) {
        // A null index, message or any unknown tab name all map to position 0.
        if (index == null) return 0;
        if (android.text.TextUtils.equals(index.tab(), "message")) return 0;
        if (android.text.TextUtils.equals(index.tab(), "carchat")) return 1;
        return 0;
    }

    @Override
    public void onAiStatusLoaded(String status, HttpResult<XiaoAiStatusModel> data) {
        // Failed, empty or unsuccessful results leave the current AI views unchanged.
        if(data == null || !data.isSuccess() || data.data == null){
            return;
        }
        // Status 1 shows the container, and shows and animates the label only if it was not
        // already hidden; any other status hides the container and resets aiTextHidden.
        if(data.data.aiStatus == 1){
            mAiViewRl.setVisibility(View.VISIBLE);
            if(!aiTextHidden) {
                mAiViewTv.setVisibility(View.VISIBLE);
                showAiTextWithDelay();
            }
        }else{
            mAiViewRl.setVisibility(View.GONE);
            aiTextHidden = false;
        }
    }

    @Override public void onParentUnSelected() {
        if (fragments != null && fragments.size() > 0) {
            for (int position = 0; position < fragments.size(); position++) {
                Fragment fragment = fragments.get(position);
                if (fragment != null && fragment instanceof BPBaseDataFragment) {
                    ((BPBaseDataFragment) fragment).onParentUnSelected();
                }
            }
        }
    }

    /**
     * Only the child at the pager's current item is marked visible, and only when the pager is
     * bound. Every BPBaseDataFragment child is flagged as having a selected parent and receives
     * onParentSelected.
     */
    @Override public void onParentSelected() {
        if (fragments != null && fragments.size() > 0) {
            for (int position = 0; position < fragments.size(); position++) {
                Fragment fragment = fragments.get(position);
                if (mMsgVp != null) {
                    if (mMsgVp.getCurrentItem() == position) {
                        if (fragment != null && fragment instanceof BPBaseDataFragment) {
                            ((BPBaseDataFragment) fragment).setVisible(true);
                        }
                    }
                }
                if (fragment != null && fragment instanceof BPBaseDataFragment) {
                    BPBaseDataFragment listFragment = (BPBaseDataFragment) fragment;
                    listFragment.setParentFragmentSelected(true);
                    listFragment.onParentSelected();
                }
            }
        }
    }

    @Override public void onPageInfoChanged(String infoId, String pageInfo) {

    }

    @Override public void onRefresh() {

    }

    @Override public void onCloseClicked() {

    }

    @Override public void onAiViewAttached(ViewGroup aiViewRl) {

    }

    @Override public void onMessageClick(String url) {

    }

    @Override public void onUnreadChanged(String fragmentName, String unreadCountAfterRead) {

    }

    @Override
    public void onDestroy() {
        // Cancelling fires onAnimationCancel, which hides the label only while the fragment is
        // still added.
        if(hideAnimator != null && hideAnimator.isRunning()){
            hideAnimator.cancel();
        }
        if(showAnimator != null && showAnimator.isRunning()){
            showAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override public void onRetry() {

    }

    @Override public void onAiTextClick() {

    }
}
