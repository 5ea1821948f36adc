package com.ralvadex.news.net;

import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

import io.reactivex.Observable;

/** An ad request as a stream: the task's ads, once, when subscribed. */
public final class AdRequestStream {

    private AdRequestStream() {
    }

    public static Observable<List<AdBean>> create(AdLoadTask task) {
        return Observable.fromCallable(task);
    }
}
