/*
 * Base class for search-result fragments that ties a presenter to the fragment lifecycle and turns
 * load callbacks into screen states. Subclasses supply createPresenter, loadData and loadPage.
 * onCreate builds the presenter, onResume asks it to load, and onPause and onDestroyView pause and
 * then release it. Each onLoad* callback branches on a load type: first loads drive the full-page
 * Loading view, list loads drive the host activity's progress overlay, and next-page loads only
 * show toasts. The class also registers the binders for information beans and reports exposure of
 * ExposureItem rows.
 */
package com.ralvadex.search.fast;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.net.retrofit2.NoDataException;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.ExposureItem;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.finals.SrhTypeEnum;
import com.ralvadex.search.multitype.ItemTypeSelector;
import com.ralvadex.search.multitype.MultiTypeAdapter;
import com.ralvadex.search.multitypeview.SpecialItemBinder;
import com.ralvadex.search.multitypeview.SmallImagesItemBinder;
import com.ralvadex.search.multitypeview.ThreeImagesItemBinder;
import com.ralvadex.search.multitypeview.PlainItemBinder;
import com.ralvadex.search.multitypeview.TextItemBinder;
import com.ralvadex.search.utils.FastLoadView;
import com.ralvadex.search.utils.EventRegistry;
import com.drarono.router.Router;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseSearchFastFragment<P extends SearchFastPresenter> extends BPBaseFragment
        implements Loading.OnReloadListener, FastPageView, FastLoadView {
    /**
     * Load types passed to the onLoad* callbacks. LOAD_TYPE_FIRST has the value 1, so subclasses
     * also pass it where page number 1 is meant.
     */
    public static final int LOAD_TYPE_FIRST = 0x01;
    public static final int LOAD_TYPE_LIST = 0x02;
    public static final int LOAD_TYPE_NEXT = 0x03;
    /**
     * Full-page status view, created once by initLoading. Every status call checks it for null, so
     * status changes made before initLoading are ignored.
     */
    private Loading loading;
    private Unbinder unbinder;
    protected P presenter;
    /**
     * Host activity, cast in onAttach and cleared in onDetach. showError, showMessage and
     * hideProgress use it without a null check, so they need the fragment to be attached.
     */
    protected BaseSearchFastActivity activity;
    /**
     * True from onActivityCreated until onDestroyView.
     */
    public boolean viewReady;
    protected MultiTypeAdapter adapter;
    /**
     * Result position stored by startSearch for subclasses to use.
     */
    protected int searchIndex;

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    public abstract P createPresenter();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the parent activity is not a
        // BaseSearchFastActivity.
        this.activity = (BaseSearchFastActivity) getParentActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
        // Built here, before onActivityCreated and onResume, because onResume and onPause
        // dereference presenter without a null check.
        this.presenter = createPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        viewReady = true;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Marks the fragment visible before the super call. The presenter then loads again on
        // every resume, not only the first one.
        setVisible(true);
        super.onResume();
        this.presenter.loadData();

    }


    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        // The presenter is released while the bound views still exist. unbind runs afterwards and
        // nulls those view fields.
        if (presenter != null) {
            presenter.release();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    protected View inflateAndBind(LayoutInflater inflater, int resId, @Nullable ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(resId, parent, attachToRoot);
        // Only the most recent binding is kept, so onDestroyView undoes only the last call's
        // bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected void finishParentActivity() {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public boolean isFragmentAlive() {
        // True only while the fragment is added to an activity that is not finishing.
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void showError() {
        activity.showLoading();
    }


    @Override
    public void showMessage(String message) {
        activity.showLoadingWithText(message);
    }

    @Override
    public void hideProgress() {
        activity.hideLoading();
    }

    @Override
    public void initLoading(ViewGroup container) {
        // The guard keeps the first Loading and its container, so later calls with another
        // container have no effect.
        if (loading == null) {
            loading = Loading.create(getParentActivity(), container);
            loading.setReloadListener(this);
        }
    }

    @Override
    public void onLoadStart(@LoadType int type) {
        // For LOAD_TYPE_FIRST the Loading view shows START, and for LOAD_TYPE_LIST the activity
        // overlay is shown. LOAD_TYPE_NEXT does nothing here.
        if (LOAD_TYPE_FIRST == type) {
            if (loading != null) {
                loading.setStatus(Loading.Status.START);
            }
        } else if (LOAD_TYPE_LIST == type) {
            showError();
        }
    }

    @Override
    public void onLoadError(@LoadType int type, String message) {
        if (LOAD_TYPE_FIRST == type) {
            if (loading != null) {
                loading.setStatus(Loading.Status.ERROR, message, "");
            }
        } else if (LOAD_TYPE_LIST == type) {
            // An empty or null message shows the plain overlay. Any other message is shown as
            // overlay text.
            if (TextUtils.isEmpty(message)) {
                showError();
            } else {
                showMessage(message);
            }
        }
    }

    @Override
    public void onLoadSuccess(@LoadType int type) {
        // Next-page success needs no UI change, so only the first and list types are handled.
        if (LOAD_TYPE_FIRST == type) {
            showLoadSuccess();
        } else if (LOAD_TYPE_LIST == type) {
            hideProgress();
        }
    }

    private void showLoadSuccess() {
        if (loading != null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
    }

    @Override
    public void onLoadException(int type, Throwable e) {
        if (LOAD_TYPE_FIRST == type) {
            // First loads show a full-page status. List loads close the overlay and then toast.
            // Every other type, including next-page loads, toasts only.
            showNetworkError(e);
        } else if (LOAD_TYPE_LIST == type) {
            hideProgress();
            ToastUtils.showToast(ResourceUtils.getString(R.string.search_net_error));
        } else {
            ToastUtils.showToast(ResourceUtils.getString(R.string.search_net_error));
        }
    }

    private void showNetworkError(Throwable e) {
        if (loading != null) {
            // Connectivity is checked first, so with no network the ERROR status wins even for a
            // NoDataException. With a network, NoDataException shows a fixed FAILURE text and any
            // other throwable shows its own message.
            if (!NetworkUtils.isNetworkAvailable()) {
                loading.setStatus(Loading.Status.ERROR, ResourceUtils.getString(R.string.search_net_error), "");
            } else {
                if (e instanceof NoDataException) {
                    loading.setStatus(Loading.Status.FAILURE, "未搜到相关内容！", "");
                } else {
                    loading.setStatus(Loading.Status.FAILURE, e.getMessage(), "");
                }
            }
        }
    }

    @Override
    public void onLoadFailed(@LoadType int type, String message, Throwable throwable) {
        if (LOAD_TYPE_FIRST == type) {
            showNetworkError(throwable);
        } else if (LOAD_TYPE_LIST == type) {
            hideProgress();
            // An empty message falls back to the shared network-error string, the same as in the
            // branch below.
            ToastUtils.showToast(TextUtils.isEmpty(message) ? ResourceUtils.getString(R.string.search_net_error) : message);
        } else {
            ToastUtils.showToast(TextUtils.isEmpty(message) ? ResourceUtils.getString(R.string.search_net_error) : message);
        }
    }

    @Override
    public void showEmpty(String message, String desc) {
        if (loading != null) {
            loading.setStatus(Loading.Status.EMPTY, message, desc);
        }
    }

    @Override
    public void showFailure(String message) {
        if (loading != null) {
            loading.setStatus(Loading.Status.FAILURE, message, null);
        }
    }

    public void startSearch(String key, int index, String fromSource, boolean retry) {
        // Stores the keyword in the shared SearchKeyword singleton, with the search type looked up
        // from fromSource. Subclasses read the keyword back from there, for example for the
        // empty-result text.
        com.ralvadex.search.finals.SearchKeyword.getInstance().setKeyword(key, SrhTypeEnum.getValueByKey(fromSource));
        this.searchIndex = index;
        // retry reloads from page 1, because LOAD_TYPE_FIRST is 1. Otherwise only loadData runs.
        if (retry) {//重新加载
            loadPage(LOAD_TYPE_FIRST);
        } else {//加载数据
            loadData();
        }
    }

    protected abstract void loadData();

    protected abstract void loadPage(int pager);

    @IntDef(value = {LOAD_TYPE_FIRST, LOAD_TYPE_LIST, LOAD_TYPE_NEXT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadType {
    }


    protected void initExposure(RecyclerView recyclerView){
        // Hands the list and this fragment to the shared EventRegistry. Positions are reported
        // through onItemExposed.
        EventRegistry.getInstance().register(this,recyclerView,this);
    }
    protected void registerItemTypes(MultiTypeAdapter adapter){
        // Every SearchInformationBean maps to one of five binders. The linker below picks one per
        // item from its type field and cover images.
        adapter
                .registerOneToMany(SearchInformationBean.class)
                .to(
                        new SpecialItemBinder(getParentActivity()),
                        new SmallImagesItemBinder(getParentActivity()),
                        new ThreeImagesItemBinder(getParentActivity()),
                        new PlainItemBinder(getParentActivity()),
                        new TextItemBinder(getParentActivity())
                )
                .withLinker((ItemTypeSelector<SearchInformationBean>) (position, bean) -> {
                    // Types 2 and 4 are checked before the switch and always use the plain layout.
                    if(bean.type == 2 || bean.type == 4){
                        return PlainItemBinder.class;
                    }
                    switch (bean.type){
                        case 40:
                            return SpecialItemBinder.class;
                        case 20:
                        case 21:
                            // Types 20 and 21 fall back to the plain layout when there are no
                            // cover images.
                            if(CollectionUtils.isEmptyArray(bean.coverImgs)){
                                return PlainItemBinder.class;
                            }else{
                               // One or two covers select the small-images layout, and three or
                               // more select the three-images layout. For example, type 20 with 3
                               // covers uses ThreeImagesItemBinder.
                               return bean.coverImgs.length >= 1 && bean.coverImgs.length < 3 ?
                                        SmallImagesItemBinder.class : ThreeImagesItemBinder.class;
                            }
                        default:
                            // Any other type, 40 excepted, renders as text only.
                            return TextItemBinder.class;
                    }
                });
    }

    @Override
    public void onItemExposed(int itemPosition) {
        // Nothing is reported before the adapter exists or while it has no items.
        if (adapter == null || CollectionUtils.isEmpty(adapter.getItems())){
            return;
        }
        // Positions outside the current item list are ignored instead of throwing
        // IndexOutOfBoundsException. Only items implementing ExposureItem are reported.
        if (adapter.getItems().size() > itemPosition && itemPosition >= 0){
            Object item = adapter.getItems().get(itemPosition);
            if ((item instanceof ExposureItem)){
                com.ralvadex.search.utils.SearchStatistics.reportExposure(((ExposureItem)item), itemPosition);
            }
        }

    }
}
