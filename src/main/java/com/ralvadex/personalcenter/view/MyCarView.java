/*
 * Shows the user's cars as pages in a ViewPager with a row of dot indicators, or an empty state
 * when there are none. bindCars copies the given list and, below the cap, appends a placeholder
 * car with owner id -1 as the last page. addCar, removeCarByOwnerId and setDefaultCar then edit
 * that same list and hand it to the adapter. Delete events arrive on the main thread through
 * EventBus.
 */
package com.ralvadex.personalcenter.view;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import carmodel.presenter.EventTracker;
import common.CarEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.adapter.MyCarsPagerAdapter;
import com.ralvadex.personalcenter.database.model.OwnCar;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class MyCarView extends ConstraintLayout {

    /**
     * Upper bound on the pager list, placeholder included. This allows nine real cars plus the
     * placeholder, or ten real cars with none.
     */
    public static final int MAX_CAR_COUNT = 10;

    @BindView(R2.id.group_empty)
    Group groupEmpty;
    @BindView(R2.id.group_car)
    Group groupHasCar;
    @BindView(R2.id.viewpager)
    ViewPager mViewPager;
    @BindView(R2.id.layout_indicator)
    LinearLayout mLayoutIndicator;
    @BindView(R2.id.tv_mo_card_flag)
    TextView tvMoCardFlag;

    private List<OwnCar> cars;
    private MyCarsPagerAdapter pagerAdapter;
    /**
     * Stored so that showEmptyState can reapply it whenever the list becomes empty.
     */
    private boolean moCardFlag;

    public MyCarView(Context context) {
        super(context);
        initView(context);
    }

    public MyCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        EventBus.getDefault().register(this);
        View rootView = ResourceUtils.inflate(context, R.layout.personcenter_view_my_car, this, true);
        ButterKnife.bind(rootView);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ResourceUtils.dp2px(184)));

        pagerAdapter = new MyCarsPagerAdapter();
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPageMargin(ResourceUtils.dp2px(20));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                EventTracker.trackPageSelected();
                setIndicotorIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initView has already registered this view, and EventBus throws when the same subscriber
        // registers twice. So re-registering happens only after a detach has unregistered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelCarSuccess(CarEvent.DelCarEvent event) {
        removeCarByOwnerId(event.getOwnerId());
        // The current page is clamped to pagerCount - 2. For example, with 3 pages and page 2
        // shown, the dots are rebuilt with page 1 selected. With one page or none, the row is left
        // without dots.
        int pagerCount = pagerAdapter.getCount();
        int lastPageIndex = pagerCount - 2;
        if (pagerCount > 1) {
            refreshIndicator(pagerCount, Math.min(mViewPager.getCurrentItem(), lastPageIndex));
        } else {
            mLayoutIndicator.removeAllViews();
        }
    }

    @OnClick({R2.id.view_add, R2.id.tv_authentication, R2.id.tv_violation_num_free})
    public void onClick(View view) {
        int id = view.getId();
        // Each branch logs its click, then sends a logged-out user to login and a logged-in one to
        // LoginHelper.goToPage with that branch's own arguments. The context must be an Activity,
        // or the cast fails.
        if (id == R.id.view_add) {
            // 新增车辆
            EventTracker.trackAddCarClick();
            if (!LoginHelper.isLogin()) {
                LoginHelper.login((Activity) getContext());
            } else {
                LoginHelper.goToPage(((Activity) getContext()), 0, 1);
            }
        } else if (id == R.id.tv_violation_num_free) {
            // 违章免挂号费
            EventTracker.trackViolationClick();
            if (!LoginHelper.isLogin()) {
                LoginHelper.login((Activity) getContext());
            } else {
                LoginHelper.goToPage(((Activity) getContext()), 0, 3);
            }
        } else if (id == R.id.tv_authentication) {
            // 车主认证
            EventTracker.trackAuthenticationClick();
            if (!LoginHelper.isLogin()) {
                LoginHelper.login((Activity) getContext());
            } else {
                LoginHelper.goToPage(((Activity) getContext()), 0, 2);
            }
        }
    }

    /**
     * cars must already have been set by bindCars, since the loop reads it without a null check.
     * When several cars share the id, the last match is removed; an unknown id changes nothing.
     */
    public void removeCarByOwnerId(int id) {
        OwnCar delCar = null;
        for (OwnCar car : cars) {
            if (car.getOwnerId() == id) {
                delCar = car;
            }
        }
        if (delCar == null) {
            return;
        }
        cars.remove(delCar);
        // If only the placeholder is left, the list is emptied so that the empty state shows
        // instead of a lone placeholder page.
        if (cars.size() == 1 && hasPlaceholderCar(cars)) {
            // 空车要清空车辆数据
            cars.clear();
        }
        // A size of MAX_CAR_COUNT - 1 without a placeholder means the list was full of real cars.
        // For example, ten real cars minus one leaves nine, and the placeholder brings it back to
        // ten pages.
        if (cars.size() == MAX_CAR_COUNT-1 && !hasPlaceholderCar(cars)) {
            // 非空车且车数达到上限要添加空车
            cars.add(OwnCar.getEmptyCar());
        }
        updateEmptyState(cars);
        pagerAdapter.setCars(cars);
    }

    private boolean hasPlaceholderCar(List<OwnCar> cars) {
        return !CollectionUtils.isEmpty(cars) && cars.get(cars.size() - 1).getOwnerId() == -1;
    }

    private void updateEmptyState(List<OwnCar> cars) {
        if (CollectionUtils.isEmpty(cars)) {
            showEmptyState();
        } else {
            showHasCarState();
        }
    }

    /**
     * Ignored while the list is null or empty, so it takes effect only after bindCars. At the cap
     * the last entry is dropped first: with nine cars plus the placeholder, the placeholder goes
     * and the new car makes ten real cars. The new car always becomes page 0, and the indicator
     * restarts there.
     */
    public void addCar(OwnCar ownCar) {
        if (CollectionUtils.isEmpty(this.cars)) {
            return;
        }
        if (cars.size() == MAX_CAR_COUNT) {
            cars.remove(MAX_CAR_COUNT-1);
        }
        cars.add(0, ownCar);
        pagerAdapter.setCars(cars);
        updateEmptyState(cars);
        if (cars.size() > 1) {
            refreshIndicator(cars.size(), 0);
        } else {
            mLayoutIndicator.removeAllViews();
        }
    }

    /**
     * The empty state is judged on the incoming list before the placeholder is added. An empty
     * list therefore shows the empty state while the pager holds one placeholder page. For
     * example, three cars give four pages and four dots, with the first dot selected.
     */
    public void bindCars(List<OwnCar> cars) {
        updateEmptyState(cars);
        this.cars = new ArrayList<>();
        this.cars.addAll(cars);
        if (cars.size() < MAX_CAR_COUNT) {
            this.cars.add(OwnCar.getEmptyCar());
        }
        pagerAdapter.setCars(this.cars);
        if (this.cars.size() > 1) {
            refreshIndicator(this.cars.size(), 0);
        } else {
            mLayoutIndicator.removeAllViews();
        }
    }

    /**
     * Empties the list in place without updating the pager or the empty-state views. After this,
     * addCar does nothing until bindCars runs again.
     */
    public void clearCars() {
        if (cars != null) {
            cars.clear();
        }
    }

    private void showEmptyState() {
        // The flag shows only in the empty state, following the stored moCardFlag; showHasCarState
        // always hides it.
        showMoCardFlag(moCardFlag);
        groupEmpty.setVisibility(VISIBLE);
        groupHasCar.setVisibility(GONE);
    }

    public void showMoCardFlag(boolean show) {
        tvMoCardFlag.setVisibility(show ? VISIBLE : GONE);
    }

    private void showHasCarState() {
        showMoCardFlag(false);
        groupEmpty.setVisibility(GONE);
        groupHasCar.setVisibility(VISIBLE);
    }

    private void setCars(List<OwnCar> cars) {
        this.cars = cars;
        pagerAdapter.setCars(this.cars);
        mViewPager.setCurrentItem(0);
    }

    public void refreshIndicator(int size, int curIndex) {
        if (mLayoutIndicator == null) {
            return;
        }
        // The dots are rebuilt from scratch: one per page, 4dp apart, with only the dot at
        // curIndex enabled.
        mLayoutIndicator.removeAllViews();
        mViewPager.setCurrentItem(curIndex);
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = i == 0 ? 0 : ResourceUtils.dp2px(4);
            iv.setLayoutParams(lp);
            iv.setEnabled(i == curIndex);
            iv.setBackgroundResource(R.drawable.personcenter_indicator_point_bg);
            mLayoutIndicator.addView(iv);
        }
    }

    /**
     * Called from onPageSelected. It assumes every child was added by refreshIndicator with
     * LinearLayout params, and it widens the selected dot to 10dp while setting the others to 4dp.
     */
    public void setIndicotorIndex(int position) {
        int childCount = mLayoutIndicator.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = mLayoutIndicator.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
            layoutParams.width = ResourceUtils.dipToPx(i == position ? 10 : 4);
            childAt.setLayoutParams(layoutParams);
            childAt.setEnabled(i == position);
        }
    }

    /**
     * 将指定车辆设为默认车并移到首位
     * @param id
     */
    public void setDefaultCar(int id) {
        // cpyCars refers to the same list as cars, so the flag changes and the reordering act on
        // cars directly. Every other car, the placeholder included, is marked non-default. If no
        // id matches, the flags still change, but the order and the pager stay as they were.
        List<OwnCar> cpyCars = cars;
        if (CollectionUtils.isEmpty(cpyCars)) {
            return;
        }
        OwnCar target = null;
        for (int i = 0; i < cpyCars.size(); i++) {
            OwnCar ownCar = cpyCars.get(i);
            if (ownCar.getOwnerId() == id) {
                target = ownCar;
                ownCar.setDefault();
            } else {
                ownCar.setUnDefault();
            }
        }
        if (target != null) {
            cpyCars.remove(target);
            cpyCars.add(0, target);
            setCars(cpyCars);
        }
    }

    /**
     * 刷新违章展示
     */
    public void refreshViolation() {
        if (pagerAdapter == null || pagerAdapter.getCurrentView() == null) {
            return;
        }
        pagerAdapter.getCurrentView().getCarViolation();
    }

    public void setMoCardFlag(boolean moCardFlag) {
        this.moCardFlag = moCardFlag;
        // The flag shows only when no real car is present, so a list holding only the placeholder
        // still counts as having none.
        showMoCardFlag(!hasOwnedCar() && this.moCardFlag);
    }

    private boolean hasOwnedCar() {
        if (CollectionUtils.isEmpty(cars)) {
            return false;
        }
        boolean hasOwnedChild = false;
        for (OwnCar car : cars) {
            // Only positive owner ids count as real cars, which excludes the placeholder's -1.
            if (car.getOwnerId() > 0) {
                hasOwnedChild = true;
            }
        }
        return hasOwnedChild;
    }

}
