/*
 * Shows the car trims of one model in a list and hands the trim the user taps back to the caller
 * as an activity result. onCreate binds the views, builds the loading overlay and sends one
 * request through ImportConditionsPresenter under conditionsTag. The success and fail callbacks
 * switch on that tag to show the list, an empty state or an error whose retry runs the same
 * request again. The adapter is created on the first successful load and refilled on later ones.
 * The @IntentParam fields use the same keys that the injector and both createIntent methods use.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.ImportConditionsPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.ImportConditionsCarAdapter;
import com.ralvadex.carmodel.bean.ImportCarConditions;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.IntentParam;

import java.util.List;

public class ImportConditionsCarActivity extends BaseCarModelActivity implements Loading.OnReloadListener {
    @BindView(R.id.carmodel_loading_content)
    FrameLayout mLoadingContent;
    @BindView(R.id.carmodel_refresh)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;

    private Loading loadingView;
    private ImportConditionsCarAdapter adapter;

    @IntentParam("modelId")
    String modelId;
    @IntentParam("carId")
    String carId;
    @IntentParam("allCarItem")
    boolean allCarItem;
    @IntentParam("exteriorColor")
    String exteriorColor;


    /**
     * A private final String set from a literal is a compile-time constant, so it can serve as a
     * case label below. The presenter has to pass this same string back for a reply to be handled.
     */
    private final String conditionsTag = "TAG_CONDITIONS";

    /**
     * Both factory methods build a new ImportConditionsPresenter on every call. The casts of the
     * inherited presenter field below only work if that field holds one.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * masterId goes in under the "modelId" key, and no carId or exteriorColor is added, so after
     * injection those two fields stay null.
     */
    public static Intent createIntent(Context context, String masterId, boolean allCarItem) {
        Intent intent = new Intent(context, ImportConditionsCarActivity.class);
        intent.putExtra("modelId", masterId);
        intent.putExtra("allCarItem", allCarItem);
        return intent;
    }

    public static Intent createIntent(Context context, String modelId, String carId, String exteriorColor, boolean allCarItem) {
        Intent intent = new Intent(context, ImportConditionsCarActivity.class);
        intent.putExtra("modelId", modelId);
        intent.putExtra("carId", carId);
        intent.putExtra("exteriorColor", exteriorColor);
        intent.putExtra("allCarItem", allCarItem);
        return intent;
    }

    /**
     * setContentView must come before binding, binding before setupViews because setupViews uses
     * the bound views, and setupViews before loadConditions because loadConditions needs
     * loadingView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_import_select_car);
        unbinder = ButterKnife.bind(this);
        setupViews();
        loadConditions();
    }

    private void setupViews() {
        titleStyle().primaryStyle().setTitle("车款");

        loadingView = Loading.create(this, mLoadingContent);
        loadingView.setReloadListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void loadConditions() {
        // The overlay switches to its loading state before the request is sent. The request passes
        // an empty string in the third position; carId is used only later, when the child rows are
        // built.
        loadingView.show(Loading.Status.START);
        ((ImportConditionsPresenter) presenter).loadConditions(conditionsTag, modelId, "", exteriorColor);
    }

    public ImportConditionsPresenter newPresenter() {
        return new ImportConditionsPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Only conditionsTag is handled. The data is cast to ImportCarConditions, so any other type
     * would throw ClassCastException here.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case conditionsTag:
                loadingView.show(Loading.Status.SUCCESS);
                ImportCarConditions conditions = (ImportCarConditions) data;
                showConditions(conditions);
                break;
            default:
                break;
        }
    }

    private void showConditions(ImportCarConditions conditions) {
        // A null result, a null car list or an empty car list each switch the overlay from the
        // success state already shown to the empty state, with a message and a blank button label.
        if (conditions == null || conditions.getCars() == null || conditions.getCars().size() == 0) {
            loadingView.show(Loading.Status.EMPTY, "暂无筛选条件", "");
            return;
        }
        List<ImportCarConditions.CarsBean> carsBeans = conditions.getCars();
        // The presenter builds the rows to display from the cars, using allCarItem and carId.
        List<ImportCarConditions.CarsBean.ChildBean> children =
                ((ImportConditionsPresenter) presenter).buildChildList(carsBeans, allCarItem, carId);

        // The first load creates the adapter and its click listener. Later loads, for example
        // after a retry, only swap the rows and redraw them.
        if (adapter == null) {
            adapter = new ImportConditionsCarAdapter(this, children);
            adapter.setListener(new ImportConditionsCarAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(ImportCarConditions.CarsBean.ChildBean childBean) {
                    if (childBean != null) {
                        Intent intent = new Intent();
                        // carId is always returned. carName is added only when carId is non-empty
                        // and joins the year and the name, so year "2018" and name "X" give "2018款
                        // X". The activity then sets RESULT_OK and closes.
                        intent.putExtra("carId", childBean.getCarId());
                        if (!TextUtils.isEmpty(childBean.getCarId())) {
                            intent.putExtra("carName", childBean.getYear() + "款 " + childBean.getCarName());
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setChildren(children);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * A failure shows the error overlay with a retry label, and reload below then runs
     * loadConditions again.
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case conditionsTag:
                loadingView.show(Loading.Status.ERROR, "网络错误", "重试");
                break;
            default:
                break;
        }
    }


    /**
     * Any reload status restarts the same request.
     */
    @Override
    public void reload(Loading.Status status) {
        loadConditions();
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
