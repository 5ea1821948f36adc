/*
 * A banner carousel: a ViewPager with a bottom indicator that advances one page every three
 * seconds while more than one banner is shown. setBanners installs the list and starts or stops
 * the timer, and the page-change listener pauses the timer during a user drag and restarts it once
 * the pager is idle again. scrollScheduled, scrollDisposable, pageIdle and multipleBanners
 * together record whether a timer is running and whether the last scroll was a drag.
 */
package com.ralvadex.personalcenter.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtil;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.adapter.WalletPagerAdapter;
import com.ralvadex.personalcenter.model.WalletBanner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WalletView extends ConstraintLayout {

    private WalletPagerAdapter pagerAdapter;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.indicator)
    BottomIndicator mIndicator;

    /**
     * Kept from onSubscribe so stopAutoScroll can cancel the running interval.
     */
    private Disposable scrollDisposable;
    /**
     * Set while an interval subscription is live, so repeated starts do not stack timers that
     * would each advance the page.
     */
    private boolean scrollScheduled;
    /**
     * Becomes false only on a user drag, which lets the idle handler tell the end of a drag from
     * the end of an automatic page change.
     */
    private boolean pageIdle = true;
    /** True while the current banner list has two or more banners. */
    private boolean multipleBanners;

    public WalletView(Context context) {
        super(context);
        initView(context);
    }

    public WalletView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        ButterKnife.bind(ResourceUtils.inflate(context,
                R.layout.personcenter_view_wallet, this, true));
        pagerAdapter = new WalletPagerAdapter();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    pageIdle = false;
                    // Stopping here keeps the timer from moving the page while the user is holding
                    // it.
                    stopAutoScroll();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Automatic advances also end in the idle state; without this early return
                    // every tick would restart the timer.
                    if (pageIdle) {
                        return;
                    }
                    pageIdle = true;
                    // The timer is restarted only when there is something to cycle through.
                    if (multipleBanners) {
                        resumeAutoScroll();
                    }
                }
            }
        });
    }

    public void setBanners(List<WalletBanner.Banner> banners) {
        // An empty list returns before anything changes, so the previous banners, indicator and
        // timer state stay as they were.
        if (CollectionUtil.isEmpty((Collection) banners)) {
            return;
        }
        pagerAdapter.setBanners(banners);
        mViewPager.setAdapter(pagerAdapter);
        mIndicator.setVisibility(banners.size() >= 2 ? VISIBLE : GONE);
        multipleBanners = banners.size() >= 2;
        if (banners.size() >= 2) {
            // start far from the first page so the banner can be swiped both ways
            mViewPager.setCurrentItem(banners.size() * 20, false);
            mIndicator.setViewPager(mViewPager);
            startAutoScroll();
        } else {
            // A single banner has nothing to rotate to, so any timer left from an earlier
            // multi-banner list is cancelled.
            stopAutoScroll();
        }
    }

    @SuppressLint("CheckResult")
    private void startAutoScroll() {
        // Guards against a second subscription when start is called twice without a stop in
        // between.
        if (scrollScheduled) {
            return;
        }
        scrollScheduled = true;
        // The first tick fires three seconds after subscribing and then every three seconds.
        Observable
                .interval(3, 3, TimeUnit.SECONDS)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        scrollDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        advancePage(aLong);
                    }

                    // Moves one item past the current one on each tick; the tick count is not
                    // used.
                    public void advancePage(Long aLong) {
                        int current = mViewPager.getCurrentItem();
                        mViewPager.setCurrentItem(current + 1);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clearing the flag lets the next start create a fresh subscription.
     */
    public void stopAutoScroll() {
        if (scrollDisposable != null)
            scrollDisposable.dispose();
        scrollScheduled = false;
    }

    public void resumeAutoScroll() {
        startAutoScroll();
    }
}
