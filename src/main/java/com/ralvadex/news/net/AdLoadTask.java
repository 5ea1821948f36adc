/*
 * Wraps the callback-based ad SDK in a blocking Callable: call() maps each slot's pid to a
 * position, starts one load and waits on a latch for the answer.
 */
package com.ralvadex.news.net;

import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.AdInfo;
import com.drarono.ssp.ad.bean.AdRequestBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * Asks the ad SDK for the ads of the given slots and answers them (an empty list when it serves
 * none or fails).
 */
public class AdLoadTask implements Callable<List<AdBean>> {

    private final List<AdRequestBean> slots;

    public AdLoadTask(List<AdRequestBean> slots) {
        this.slots = slots;
    }

    @Override
    public List<AdBean> call() {
        final List<AdBean> ads = new ArrayList<>();
        // Null or empty slots return at once, without calling the SDK.
        if (slots == null || slots.isEmpty()) {
            return ads;
        }
        List<AdInfo> positions = new ArrayList<>();
        for (AdRequestBean slot : slots) {
            AdInfo info = new AdInfo();
            info.positionId = slot.pid;
            positions.add(info);
        }
        // One count: the first callback releases the wait; a second countDown at zero does
        // nothing.
        final CountDownLatch done = new CountDownLatch(1);
        AdManager.getInstance().load(positions, 0, new AdCallback() {
            @Override
            public void onResponse(int code, List<AdBean> loaded) {
                if (loaded != null) {
                    // Written before countDown, so the latch makes these adds visible after await
                    // returns.
                    ads.addAll(loaded);
                }
                done.countDown();
            }

            @Override
            public void onError(int code, String message) {
                done.countDown();
            }
        });
        try {
            // No time limit: returns only once a callback fires or the thread is interrupted.
            done.await();
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set and returns a new empty list, not the partial one.
            Thread.currentThread().interrupt();
            return new ArrayList<>();
        }
        return ads;
    }
}
