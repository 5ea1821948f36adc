/*
 * Hosts a two-page pager: page 0 is the answer list fragment and page 1 the question list
 * fragment, switched by a radio group. The starting page comes from the "item" argument and is
 * tracked in currentTab. Visibility flows down to the children: setUserVisibleHint forwards to the
 * child for currentTab, and onSelected/onUnselected fan out to each child that is a
 * BPBaseDataFragment. Two pending flags put off reloads until the user switches pages: a child
 * callback or setUserId raises a flag, and the radio listener consumes it by reloading the target
 * page and clearing the flag. setupViewPager needs the bound pager and radio buttons, so it runs
 * from onViewCreated.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.ralvadex.interactionbase.fragment.BaseInteractionFragment;
import com.ralvadex.libcommon.BPBaseDataFragment;
import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.view.UnScrollViewPaper;

import java.util.ArrayList;
import java.util.List;

public class InteraciontQustionFragment extends BaseInteractionFragment implements InteraciontQustionAskFragment.RefreshListener, InteraciontQustionRepleyFragment.TabListener {
    @BindView(R2.id.rb_reply)
    RadioButton rbReply;
    @BindView(R2.id.rb_qustion)
    RadioButton rbQustion;
    @BindView(R2.id.rg_ask)
    RadioGroup rgAsk;
    @BindView(R2.id.vp_repley_ask)
    UnScrollViewPaper vpRepleyAsk;
    /* ***********变量定义区域*************** */
    private int userId;
    /**
     * 0 selects the answer page and 1 the question page; the same values serve as pager indexes
     * because setupViewPager adds the answer fragment first.
     */
    private int currentTab;


    private InteraciontQustionRepleyFragment replyFragment;
    private InteraciontQustionAskFragment askFragment;
    /* ***********变量定义区域*************** */

    private static final String ARG_USER_ID = "userid";
    private static final String ARG_ITEM = "item";
    private List<Fragment> fragments;

    /**
     * When true, the next switch to the question page makes the question fragment load for userId.
     * It is set when starting on page 0, by setUserId on page 0 and by onTabSelected(0), and the
     * radio listener clears it.
     */
    private boolean replyLoadPending = false;
    /**
     * Mirror flag: when true, the next switch to the answer page reloads the answer fragment
     * through setUserIdAndLoad. It is set when starting on page 1, by setUserId on page 1 and by
     * onRefreshRequested(1).
     */
    private boolean askLoadPending = false;
    /**
     * Last visibility hint, kept so that children built later in setupViewPager, or re-shown by
     * the radio listener, get the current value.
     */
    private boolean visibleToUser = false;

    /**
     * Both values go into the arguments bundle so onCreate reads them back, also after the system
     * recreates the fragment.
     */
    public static InteraciontQustionFragment newInstance(int userId, int item) {
        InteraciontQustionFragment fragment = new InteraciontQustionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_USER_ID, userId);
        args.putInt(ARG_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Only the child on the current page is told; for example, when currentTab is 1 the answer
        // fragment keeps its previous exposure and visibility state.
        if (currentTab == 0) {//回复
            if (replyFragment != null) {
                // Exposure is set before the hint because the child's setUserVisibleHint reports
                // visible rows only when both values are true.
                replyFragment.setExposureEnabled(isVisibleToUser);
                replyFragment.setUserVisibleHint(isVisibleToUser);
            }
        } else if (currentTab == 1) {//提问
            if (askFragment != null) {
                askFragment.setNeedLoad(isVisibleToUser);
                askFragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, userId and currentTab stay 0, so the answer page is shown and neither
        // pending flag is set.
        if (getArguments() != null) {
            userId = getArguments().getInt(ARG_USER_ID, 0);
            currentTab = getArguments().getInt(ARG_ITEM, 0);
            if (currentTab == 0) {//默认显示回复，切换到提问时再加载
                replyLoadPending = true;
                askLoadPending = false;
            } else {//默认显示提问，切换到回复时再加载
                replyLoadPending = false;
                askLoadPending = true;
            }
        }
    }

    /**
     * The child on the current page gets the new id at once, and the pending flag tied to the
     * current page is raised so the other page loads with it on the next switch. Before the view
     * exists the null checks skip the child and pager updates, and setupViewPager later creates
     * any missing children with the stored userId.
     */
    public void setUserId(int userId) {
        this.userId = userId;
        if (currentTab == 0) {
            if (replyFragment != null) {
                replyFragment.updateUserAndItem(userId, currentTab);
            }
            replyLoadPending = true;
        } else {
            if (askFragment != null) {
                askFragment.setUserAndItem(userId, currentTab);
            }
            askLoadPending = true;
        }
        // The page is re-applied without animation; the radio selection is not touched here.
        if (vpRepleyAsk != null) {
            if (currentTab == 0) {
                vpRepleyAsk.setCurrentItem(0, false);
            } else {
                vpRepleyAsk.setCurrentItem(1, false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_qustion_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewPager();
        LogUtil.d("test", "onViewCreated");
    }

    @Override
    public void onUnselected() {
        onParentUnSelected();
        super.onUnselected();
    }

    @SuppressLint("CheckResult")
    @Override
    public void  onSelected() {
        onParentSelected();
        super.onSelected();
    }

    /**
     * Each BPBaseDataFragment child is marked parent-selected, but only the one on the pager's
     * current page is also made visible.
     */
    @Override
    public void onParentSelected() {
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (vpRepleyAsk != null && vpRepleyAsk.getCurrentItem() == i && fragment != null && fragment instanceof BPBaseDataFragment) {
                    ((BPBaseDataFragment) fragment).setVisible(true);
                }
                if (fragment != null && fragment instanceof BPBaseDataFragment) {
                    BPBaseDataFragment dataFragment = ((BPBaseDataFragment) fragment);
                    dataFragment.setParentFragmentSelected(true);
                    dataFragment.onParentSelected();
                }
            }
        }
    }

    /**
     * Unlike onParentSelected, no visible or parent-selected flag is changed here; only the child
     * callback runs.
     */
    @Override
    public void onParentUnSelected() {
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment != null && fragment instanceof BPBaseDataFragment) {
                    ((BPBaseDataFragment) fragment).onParentUnSelected();
                }
            }
        }
    }

    /**
     * The page list is rebuilt each time the view is created, but the two children are created
     * only once, so a recreated view reuses the same instances and their state.
     */
    private void setupViewPager() {
        fragments = new ArrayList<>();
        if (askFragment == null) {
            askFragment = InteraciontQustionAskFragment.newInstance(userId, currentTab);
            askFragment.setListener(this);
            replyFragment = InteraciontQustionRepleyFragment.newInstance(userId, currentTab);
            replyFragment.setListener(this);
        }
        // Insertion order fixes the indexes: answers at 0 and questions at 1, matching currentTab.
        fragments.add(replyFragment);
        fragments.add(askFragment);
        FragmentManager fragmentManager = getChildFragmentManager();
        InteractonAskFragmentPagerAdapter pagerAdapter = new InteractonAskFragmentPagerAdapter(fragmentManager, fragments);
        vpRepleyAsk.setAdapter(pagerAdapter);
        //设置当前显示的tab上面
        if (currentTab == 0) {
            replyFragment.setExposureEnabled(visibleToUser);
            vpRepleyAsk.setCurrentItem(0);
            rbReply.setChecked(true);
        } else {
            rbQustion.setChecked(true);
            askFragment.setNeedLoad(visibleToUser);
            vpRepleyAsk.setCurrentItem(1);
        }
        // A switch passes the stored visibility to the target child, moves the pager, then
        // consumes the flag for that page. For example, when starting on page 0, the first tap on
        // the question button finds replyLoadPending true, loads questions for userId once and
        // clears it, so later taps only switch pages.
        rgAsk.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Returns early when the pager field is null, for example after the bindings are
                // cleared.
                if (vpRepleyAsk == null) {
                    return;
                }
                if (checkedId == R.id.rb_reply) {//回复
                    if (replyFragment != null) {
                        replyFragment.setExposureEnabled(visibleToUser);
                    }
                    vpRepleyAsk.setCurrentItem(0, false);
                    //检测是否需要重新发起请求
                    if (askLoadPending) {
                        if (replyFragment != null) {
                            replyFragment.setUserIdAndLoad(userId);
                        }
                        askLoadPending = false;
                    }
                    // currentTab changes last, so setUserVisibleHint and setUserId target this
                    // page from now on.
                    currentTab = 0;
                } else if (checkedId == R.id.rb_qustion) {//提问
                    if (askFragment != null) {
                        askFragment.setNeedLoad(visibleToUser);
                    }
                    vpRepleyAsk.setCurrentItem(1, false);
                    if (replyLoadPending) {
                        if (askFragment != null) {
                            askFragment.loadUserQuestions(userId);
                        }
                        replyLoadPending = false;
                    }
                    currentTab = 1;
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d("test", "onAttach");
    }

    @Override
    public void onDetach() {
        LogUtil.d("test", "onDetach");
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        LogUtil.d("test", "onDestroyView");
        super.onDestroyView();
    }

    /**
     * Called by the answer fragment's loadUserAnswers with 0 after it reloads, so the question
     * page reloads on the next switch; other indexes are ignored.
     */
    @Override
    public void onTabSelected(int index) {
        if (index == 0) {
            replyLoadPending = true;
        }
    }

    /**
     * Reached from the question fragment through RefreshListener; only index 1 marks the answer
     * page for reload on the next switch.
     */
    @Override
    public void onRefreshRequested(int index) {
        if (index == 1) {
            askLoadPending = true;
        }
    }
}
