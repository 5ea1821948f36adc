/*
 * Lists the serials for one master and opens ImportCarListActivity for the serial the user taps.
 * onCreate binds the views, titles the screen with masterName and requests the list through
 * ImportSerialPresenter under serialListTag. The reply is a CacheResult wrapping an HttpResult,
 * and handleResult checks each layer in turn; only status 1 with an ArrayList payload reaches
 * showSerials. The presenter's listLoaded flag is state shared across replies: it is set on the
 * first good payload and decides whether any later failure replaces the screen with the error
 * overlay.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.ImportSerialPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.ImportSerialListAdapter;
import com.ralvadex.carmodel.bean.ImportSerialBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.List;

public class ImportSerialListActivity extends BaseCarModelActivity implements Loading.OnReloadListener {
    @BindView(R.id.carmodel_loading_content)
    FrameLayout mLoadingContent;
    @BindView(R.id.carmodel_recycler_veiw)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;

    @IntentParam("masterId")
    String masterId;
    @IntentParam("masterName")
    String masterName;

    /**
     * A compile-time constant, so it can serve as a case label. The presenter must return this
     * same tag for the reply to be handled.
     */
    private final String serialListTag = "TAG_SERIAL_LIST";
    private Loading loadingView;
    private ImportSerialListAdapter adapter;

    /**
     * Both factory methods create a new ImportSerialPresenter on every call, and the casts of the
     * inherited presenter field below depend on that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    public static Intent createIntent(Context context, String masterId, String masterName) {
        Intent intent = new Intent(context, ImportSerialListActivity.class);
        intent.putExtra("masterId", masterId);
        intent.putExtra("masterName", masterName);
        return intent;
    }

    /**
     * Views are bound before setupViews uses them, and loadingView must exist before
     * loadSerialList shows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_import_car_serial_list);
        unbinder = ButterKnife.bind(this);
        setupViews();
        loadSerialList();
    }

    private void setupViews() {
        // A null masterName gives an empty title.
        titleStyle().secondaryStyle().setTitle(masterName == null ? "" : masterName);

        loadingView = Loading.create(this, mLoadingContent);
        loadingView.setReloadListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void loadSerialList() {
        // The overlay switches to its loading state before the request is sent.
        loadingView.show(Loading.Status.START);
        ((ImportSerialPresenter) presenter).loadSerialList(serialListTag, masterId);
    }

    public ImportSerialPresenter newPresenter() {
        return new ImportSerialPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // The success state is shown for every tag before the payload is checked. For
        // serialListTag it may then be replaced by the error or empty state; any other tag keeps
        // it.
        loadingView.show(Loading.Status.SUCCESS);
        switch (tag) {
            case serialListTag:
                if (data instanceof CacheResult) {
                    handleResult((CacheResult) data);
                } else {
                    // The error state is shown only while listLoaded is false. Once a list has been
                    // shown, later failures keep it on screen.
                    if (!((ImportSerialPresenter) presenter).listLoaded) {
                        loadingView.show(Loading.Status.ERROR, "网络错误", "重试");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The payload is rejected in four cases, each handled the same way: null data, data that is
     * not an HttpResult, a status other than 1, or a payload that is not an ArrayList. For
     * example, status 0 on the first load shows the error overlay, while status 0 after a list has
     * been shown leaves that list on screen.
     */
    private void handleResult(CacheResult cacheResult) {
        Object dataItem = cacheResult.getData();
        if (dataItem == null) {
            if (!((ImportSerialPresenter) presenter).listLoaded) {
                loadingView.show(Loading.Status.ERROR, "网络错误", "重试");
            }
            return;
        }
        if (!(dataItem instanceof HttpResult)) {
            if (!((ImportSerialPresenter) presenter).listLoaded) {
                loadingView.show(Loading.Status.ERROR, "网络错误", "重试");
            }
            return;
        }
        HttpResult result = (HttpResult) dataItem;

        if (result.status != 1) {
            if (!((ImportSerialPresenter) presenter).listLoaded) {
                loadingView.show(Loading.Status.ERROR, "网络错误", "重试");
            }
            return;
        }
        // Only an ArrayList payload counts as success. It sets listLoaded before the
        // list is rendered.
        Object obj = result.data;
        if (!(obj instanceof ArrayList)) {
            if (!((ImportSerialPresenter) presenter).listLoaded) {
                loadingView.show(Loading.Status.ERROR, "网络错误", "重试");
            }
            return;
        }
        ((ImportSerialPresenter) presenter).listLoaded = true;
        // The element type is not checked here; the elements are taken to be ImportSerialBean.
        List<ImportSerialBean> list = (List<ImportSerialBean>) obj;
        showSerials(list);
    }

    private void showSerials(List<ImportSerialBean> list) {
        // An empty ArrayList shows the empty state. listLoaded is already true by then, so later
        // failures leave that empty state in place.
        if (list == null || list.size() == 0) {
            loadingView.show(Loading.Status.EMPTY, "暂无车辆", "");
            return;
        }

        // The adapter and its click listener are created once; later successful loads only replace
        // the list and redraw it.
        if (adapter == null) {
            adapter = new ImportSerialListAdapter(this, list);
            adapter.setListener(new ImportSerialListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(ImportSerialBean serialBean) {
                    if (serialBean != null) {
                        // The title passed on joins brandName and modelName with no separator, so
                        // "A" and "B" give "AB".
                        String modelId = serialBean.getModelId();
                        String modelName = serialBean.getBrandName();
                        String serialName = serialBean.getModelName();
                        startActivity(ImportCarListActivity.newIntent(ImportSerialListActivity.this, modelId, modelName + serialName));
                    }
                }
            });
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setSerials(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Failures follow the same listLoaded rule whatever their tag.
        if (!((ImportSerialPresenter) presenter).listLoaded) {
            loadingView.show(Loading.Status.ERROR, "网络错误", "重试");
        }
    }

    /**
     * Any reload status sends the same request again.
     */
    @Override
    public void reload(Loading.Status status) {
        loadSerialList();
    }

    /**
     * Releases the view references bound in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
