/*
 * Fetches the search hot words when the bundle is bound and stores them as one comma-joined string
 * under "search_hot_key", then runs SearchInitializer. bind starts the request on the io scheduler
 * and returns at once, so the store may be filled after bind has finished, and saveHotWords runs
 * only if onNext fires. onAppEvent turns event 1006, whose message is JSON for a
 * SearchResultUserBean, into a GloalBean. It posts that bean on the default EventBus.
 */
package com.ralvadex.search;

import android.app.Application;
import android.support.annotation.NonNull;

import api.ApiPaths;
import common.MainThreadScheduler;
import searchbase.SearchApi;

import com.ralvadex.libcommon.net.HttpClient;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.search.bean.GloalBean;
import com.ralvadex.search.bean.GloalBeanOne;
import com.ralvadex.search.bean.SearchHotBean;
import com.ralvadex.search.bean.SearchResultUserBean;
import carmodel.presenter.GsonProvider;
import com.ralvadex.search.utils.SearchInitializer;
import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@BundleInfo(code = "1009", name = "search", description = "搜索组件", version = "1.0", hostVersion = "1.0")
public class SearchBundle implements IBundle {

    @Override
    public void bind(final Application application, boolean isHotReload) {
        // subscribe returns at once because the transformer moves the work to Schedulers.io().
        // SearchInitializer.init() below therefore runs before the response arrives. With the
        // empty onError, a failed request leaves any stored hot words unchanged.
        HttpClient.createService(SearchApi.class)
                .request(ApiPaths.searchHotWords)
                .compose(SearchBundle.<HttpResult<SearchHotBean>>getTransformer())
                .subscribe(new Observer<HttpResult<SearchHotBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<SearchHotBean> searchHotBeanHttpResult) {
                        // Runs on the scheduler from MainThreadScheduler.get(), because of
                        // observeOn in getTransformer.
                        saveHotWords(searchHotBeanHttpResult);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        SearchInitializer.init();
    }

    private void saveHotWords(HttpResult<SearchHotBean> searchHotBeanHttpResult) {
        SearchHotBean bean = searchHotBeanHttpResult.data;
        // The length check guards the trailing-comma delete below. With an empty array the builder
        // stays empty, and delete(-1, 0) would throw.
        if (bean != null && bean.words != null && bean.words.length > 0) {
            StringBuilder sb = new StringBuilder();
            // join the hot words with commas
            for (int i = 0; i < bean.words.length; i++) {
                sb.append(bean.words[i]).append(",");
            }
            // Drops the comma added after the last word. For example, words {"a", "b"} build
            // "a,b," and become "a,b".
            sb.delete(sb.length() - 1, sb.length());
            // put only stages the value. The apply call on the next line is what commits it.
            BundleStore.getInstance().put("search_hot_key", sb.toString());
            BundleStore.getInstance().apply();
        }
    }

    /**
     * Generic so that compose keeps the element type. The call site names it explicitly as
     * HttpResult<SearchHotBean>.
     */
    private static <T> ObservableTransformer<T, T> getTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
                // runs the upstream on the io scheduler and delivers results on the shared scheduler
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.get());
            }
        };
    }

    @Override
    public void unbind() {

    }

    @Override
    public void onAppEvent(AppEvent event) {
        String data = event.getMessage();
        switch (event.getEventId()) {
            case 1006:
                try {
                    // If data is malformed, or bean comes back null and getUid() fails, the catch
                    // below prints the exception and nothing is posted.
                    SearchResultUserBean bean = GsonProvider.getGson().fromJson(data, SearchResultUserBean.class);
                    // eventCode is always 1 for this event. Receivers get the user id and follow
                    // status through the GloalBeanOne in data.
                    GloalBean mBeanOne = new GloalBean();
                    mBeanOne.eventCode = 1;
                    GloalBeanOne bean_main = new GloalBeanOne();
                    bean_main.id = bean.getUid() + "";
                    // followType 1 maps to true and 0 to false. Any other value leaves status at
                    // the default that GloalBeanOne gives it.
                    if (bean.followType == 1) {
                        bean_main.status = true;
                    } else if (bean.followType == 0) {
                        bean_main.status = false;
                    }
                    mBeanOne.data = bean_main;
                    EventBus.getDefault().post(mBeanOne);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
