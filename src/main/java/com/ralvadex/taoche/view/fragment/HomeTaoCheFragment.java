/*
 * Builds the used-car home list: a RecyclerView of header blocks and alphabetised brands, a letter
 * index bar for jumping between brand groups, pull-to-refresh and a loading view. When its view is
 * created it adds the host's status view and wires the views. If no cached brand response exists,
 * it first shows brands from a bundled JSON asset, then sends the brand and header requests
 * through HomeTaoChePresenter. Responses come back to onRequestSuccess, where they are routed by
 * brandTag or headerTag, unwrapped from CacheResult and HttpResult, and handed to the presenter.
 * The adapter is given the presenter's own items list, so the list the presenter fills is the one
 * that is drawn.
 */
package com.ralvadex.taoche.view.fragment;

import carmodel.presenter.ApiUrls3;
import carmodel.presenter.HomeTaoChePresenter;
import carmodel.presenter.ResultConsumer;
import carmodel.presenter.ResultMapper;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libcommon.filecache.rxcache.RxCacheManager;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.HomeHeaderBrandAdapter;
import com.ralvadex.taoche.adapter.HomeHeaderFilterAdapter;
import com.ralvadex.taoche.adapter.HomeHeaderTangDouAdapter;
import com.ralvadex.taoche.adapter.ItemActionListener;
import com.ralvadex.taoche.adapter.LetterAdapter;
import com.ralvadex.taoche.adapter.TaoCheBrandAdapter;
import com.ralvadex.taoche.bean.TaoCheAdvertisementBean;
import com.ralvadex.taoche.bean.TaoCheBrandBean;
import com.ralvadex.taoche.bean.TaoCheBrandListResponseBean;
import com.ralvadex.taoche.bean.TaoCheDividerBean;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderBrandBean;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderFilterBean;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderGuessLikeBean;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderResponseBean;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderTangDouBean;
import com.ralvadex.taoche.bean.TaoCheLetterBean;
import com.ralvadex.taoche.common.BaseLazyFragment;
import com.ralvadex.taoche.common.BasePresenter;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.GsonFactory;
import com.ralvadex.taoche.utils.TaoCheNavigator;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.taoche.widget.AdvertisementAdapter;
import com.ralvadex.taoche.widget.DividerAdapter;
import com.ralvadex.taoche.widget.GuessLikeAdapter;
import com.ralvadex.taoche.widget.QuickIndexBar;
import com.ralvadex.taoche.widget.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class HomeTaoCheFragment extends BaseLazyFragment implements OnRefreshListener {

    /**
     * Created lazily by getAdapter; use that method, because the field stays null until it runs.
     */
    public MultiTypeAdapter adapter;
    private Unbinder unbinder;
    private Activity attachedActivity;
    /**
     * Subscription for the bundled-asset brand load, disposed in onDestroyView.
     */
    private Disposable brandDisposable;
    /**
     * Created in setupViews. It is passed to the presenter along with brand data, and its reload
     * callback retries the requests.
     */
    private Loading loading;
    /**
     * Each request carries one of these two tags so onRequestSuccess can tell the brand response
     * from the header response; the comparison ignores case.
     */
    public String brandTag = "S_TAG_BRAND_INIT_DATA";
    public String headerTag = "S_TAG_Header_INIT_DATA";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.quickIndexBar)
    QuickIndexBar mQuickIndexBar;
    @BindView(R.id.floatText)
    TextView mFloatText;
    @BindView(R.id.loadingParent)
    LinearLayout mLoadingParent;
    @BindView(R.id.refreshLayout)
    BPRefreshLayout mRefreshLayout;
    /**
     * Opens the used-car list filtered by the tapped brand's id and name, then logs a click. Only
     * action id 1043 with a TaoCheBrandBean payload is handled; any other id does nothing.
     */
    ItemActionListener brandClickListener = new ItemActionListener() {
        @Override
        public void onItemAction(int clickId, Object data, View view, int position) {
            if (clickId == 1043) {
                if (data != null && data instanceof TaoCheBrandBean) {
                    String bsId = (((TaoCheBrandBean) data).getBs_Id());
                    String bsName = (((TaoCheBrandBean) data).getBs_Name());
                    // The context is cast to Activity, so this relies on the fragment being
                    // attached to one.
                    TaoCheNavigator.openUsedCarScreen((Activity) getContext(), "mbid", bsId, bsName);
                    EventorUtils2.trackClick("pinpai");
                }
            }
        }
    };

    /**
     * Both presenter factories return a fresh HomeTaoChePresenter bound to this fragment; the code
     * here reaches it through the inherited presenter field, cast to that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    public HomeTaoCheFragment() {
        setPtitle("ershoucheshouye");
    }

    public HomeTaoChePresenter newPresenter() {
        return new HomeTaoChePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds the annotated views here; the unbinder is released in onDestroyView.
        View view = inflater.inflate(R.layout.taoche_fragment_home_tao_che, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for initStatusView, which runs later in onViewCreated.
        this.attachedActivity = activity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // setupViews must run before both loads, because it creates the adapter and the loading
        // view that the brand load and the responses feed.
        super.onViewCreated(view, savedInstanceState);
        initStatusView();
        setupViews();
        loadBrandData();
        loadData(true);
    }

    private void initStatusView() {
        // Only a BPBaseActivity host supplies a status view, and it is inserted first in the
        // loading container.
        if (mLoadingParent != null && attachedActivity != null && attachedActivity instanceof BPBaseActivity) {
            BPBaseActivity activity = (BPBaseActivity) attachedActivity;
            mLoadingParent.addView(activity.getStatusView(), 0);
        }
    }


    private void loadBrandData() {

        // Without cached brand data, show the bundled brand list first
        if (!RxCacheManager.getInstance().isCached(ApiUrls3.BRAND_MASTER_URL)) {
            // The asset is read, parsed with Gson into a brand master list, passed through the
            // shared thread-pool transformer and applied through the presenter. Failures reach an
            // empty handler, so the list stays as it is until the network response arrives.
            brandDisposable = Observable.just("taoche_home.json")
                    .map(new ResultMapper<String, String>() {
                        @Override
                        public String apply(String fileName) throws Exception {
                            return readAsset(fileName);
                        }

                        private String readAsset(String fileName) throws Exception {
                            return readAssetFile(getContext(), fileName);
                        }
                    })
                    .map(new ResultMapper<String, TaoCheBrandListResponseBean.MasterListBean>() {
                        @Override
                        public TaoCheBrandListResponseBean.MasterListBean apply(String json) throws Exception {
                            return parseBrandList(json);
                        }

                        private TaoCheBrandListResponseBean.MasterListBean parseBrandList(String data) throws Exception {
                            return GsonFactory.createGson().fromJson(data, TaoCheBrandListResponseBean.MasterListBean.class);
                        }
                    })
                    .compose(SchedulerUtils.threadPoolTransformer())
                    .subscribe(new ResultConsumer<TaoCheBrandListResponseBean.MasterListBean>() {
                        @Override
                        public void accept(TaoCheBrandListResponseBean.MasterListBean s) throws Exception {
                            // Makes the same two presenter calls as showBrandList, but with the
                            // parsed asset instead of the response body.
                            applyBrandList(s);
                        }

                        private void applyBrandList(TaoCheBrandListResponseBean.MasterListBean bean) throws Exception {
                            ((HomeTaoChePresenter) presenter).showBrandIndex(loading, mQuickIndexBar, bean);
                            ((HomeTaoChePresenter) presenter).refreshList();
                        }
                    }, new ResultConsumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onLoadError(throwable);
                        }

                        private void onLoadError(Throwable throwable) throws Exception {

                        }
                    });

        }
    }


    /**
     * Reads an asset as text by joining its lines with the line breaks dropped. On an IOException
     * the stack trace is printed and whatever was read so far is returned, which may be an empty
     * string.
     */
    public static String readAssetFile(Context context, String filename) {
        StringBuilder returnString = new StringBuilder();
        BufferedReader bufferedReader;
        try {

            AssetManager assetManager = context.getAssets();
            bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(filename)));
            String line;
            while ((line = bufferedReader.readLine()) != null)
                returnString.append(line);
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return returnString.toString();
    }

    @Override
    public void showed() {
        // Runs when the fragment is shown and sets the title bar to the white colour resource.
        setTitleBack(getResources().getColor(R.color.taoche_c_FFFFFF),true);
    }

    @Override
    public void onPrepared() {

    }

    private void setupViews() {
        // Pulling down triggers onRefresh; load-more is disabled.
        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(this);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        ((HomeTaoChePresenter) presenter).getItems().clear();
        // The presenter's list is cleared and then given to the adapter as its backing list, so
        // both work on one list.
        getAdapter().setItems(((HomeTaoChePresenter) presenter).getItems());
        mRecyclerView.setAdapter(getAdapter());

        // The same colour is used for idle and pressed letters, so the bar shows no press
        // highlight.
        mQuickIndexBar.setColorDefault(getResources().getColor(R.color.taoche_c_646464));
        mQuickIndexBar.setColorPressed(getResources().getColor(R.color.taoche_c_646464));
        mQuickIndexBar.setOnLetterChangeListener(new QuickIndexBar.LetterChangeListener() {
            @Override
            public void onLetterSelected(String letter) {
                mFloatText.setText(letter);
                mFloatText.setVisibility(View.VISIBLE);
                // The 热 entry scrolls to the very top, and only when the adapter has items.
                if ("热".equalsIgnoreCase(letter)) {
                    if (mRecyclerView != null
                            && mRecyclerView.getLayoutManager() != null
                            && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager
                            && getAdapter() != null && getAdapter().getItemCount() > 0) {
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    }
                } else {
                    // Any other letter asks the presenter for the position of that letter's group,
                    // with -1 meaning no match. Example: a group found at 40 in a 120-item list
                    // scrolls there flush with the top, while a position of 130 is ignored.
                    int position = ((HomeTaoChePresenter) (presenter)).findLetterIndex(letter);
                    if (position != -1 && getAdapter().getItemCount() > position) {
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    }
                }
            }

            @Override
            public void onLetterTouchUp() {
                // The floating letter shows only while the finger is on the bar.
                mFloatText.setVisibility(View.GONE);
            }
        });
        loading = Loading.create(getContext(), mLoadingParent);
        // Only the ERROR state retries, and it uses the same flag value as startup.
        loading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (status == Loading.Status.ERROR) {
                    loadData(true);
                }
            }
        });
    }

    /**
     * Sends the brand and header requests together, each under its tag. frist is true on startup
     * and on retry and false on pull-to-refresh; the presenter decides what that changes.
     */
    private void loadData(boolean frist) {
        ((HomeTaoChePresenter) (presenter)).loadBrandList(brandTag, this, frist);
        ((HomeTaoChePresenter) (presenter)).loadHomeData(headerTag, this, frist);
    }

    @Override
    public void loadVisibleData() {
    }

    @Override
    public void initData() {

    }

    /**
     * Registers one item binder per bean class, so each object in the presenter's list is drawn by
     * the binder for its class.
     */
    public MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(TaoCheHomeHeaderBrandBean.class, new HomeHeaderBrandAdapter(getContext()));
            adapter.register(TaoCheHomeHeaderFilterBean.class, new HomeHeaderFilterAdapter(getContext()));
            adapter.register(TaoCheHomeHeaderTangDouBean.class, new HomeHeaderTangDouAdapter(getContext()));
            adapter.register(TaoCheLetterBean.class, new LetterAdapter(getContext()));
            adapter.register(TaoCheBrandBean.class, new TaoCheBrandAdapter(getContext(), brandClickListener));
            adapter.register(TaoCheHomeHeaderGuessLikeBean.class, new GuessLikeAdapter(getContext()));
            adapter.register(TaoCheAdvertisementBean.class, new AdvertisementAdapter(getContext()));
            adapter.register(TaoCheDividerBean.class, new DividerAdapter(getContext()));
        }
        return adapter;
    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {

        // Either response ends the refresh spinner, so a pull-to-refresh stops when the first
        // response returns.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (requestTag.equalsIgnoreCase(headerTag)) {
            if (data instanceof CacheResult) {
                handleHeaderResult((CacheResult) data);
            }
        } else if (requestTag.equalsIgnoreCase(brandTag)) {
            if (data instanceof CacheResult) {
                handleBrandResult((CacheResult) data);
            }
        }
    }

    private void handleBrandResult(CacheResult data) {
        Object body = data.getData();
        // The list is shown only when the body is an HttpResult with status 1 carrying brand-list
        // data; anything else leaves the current list unchanged.
        if (body != null && body instanceof HttpResult) {
            HttpResult httpResult = (HttpResult) body;
            if (httpResult.status == 1) {
                if (httpResult.data != null && httpResult.data instanceof TaoCheBrandListResponseBean) {
                    showBrandList((TaoCheBrandListResponseBean) httpResult.data);
                }
            }
        }
    }

    /**
     * Follows the same checks as the brand result, but expects header data.
     */
    private void handleHeaderResult(CacheResult data) {
        Object body = data.getData();
        if (body != null && body instanceof HttpResult) {
            HttpResult httpResult = (HttpResult) body;
            if (httpResult.status == 1) {
                if (httpResult.data != null && httpResult.data instanceof TaoCheHomeHeaderResponseBean) {
                    showHeader((TaoCheHomeHeaderResponseBean) httpResult.data);
                }
            }
        }
    }

    /**
     * The presenter builds header items into the shared list, then refreshList redraws it.
     */
    private void showHeader(TaoCheHomeHeaderResponseBean data) {
        ((HomeTaoChePresenter) (presenter)).buildHeaderItems(data);
        ((HomeTaoChePresenter) (presenter)).refreshList();
    }

    /**
     * Rebuilds the letter index bar and the brand items from the master list; loading is passed in
     * so the presenter can update the loading view.
     */
    private void showBrandList(TaoCheBrandListResponseBean data) {
        ((HomeTaoChePresenter) (presenter)).showBrandIndex(loading, mQuickIndexBar, data.getMsterList());
        ((HomeTaoChePresenter) (presenter)).refreshList();
    }

    @Override
    public void onRequestFail(String requestTag, Throwable throwable) {
        // A failure only stops the refresh spinner; the list keeps what it already shows.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing first stops the asset callback from reaching the presenter after the views are
        // released; unbind then clears the ButterKnife-bound views.
        super.onDestroyView();
        if (brandDisposable != null) {
            if (!brandDisposable.isDisposed()) {
                brandDisposable.dispose();
            }
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Pull-to-refresh sends both requests again with frist set to false.
        loadData(false);
    }
}
