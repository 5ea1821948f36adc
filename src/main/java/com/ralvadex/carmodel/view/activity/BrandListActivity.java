/*
 * Shows the brand list requested from BrandListPresenter, grouped under initial headers, with a
 * quick-index letter bar that scrolls the list. Request results come back through onRequestSuccess
 * and onRequestFail, keyed by LOAD_DATA_TAG. These callbacks switch the Loading view between
 * start, empty, success and error states. Tapping a brand either returns it as an activity result
 * in pick mode, or opens the serial list for that brand.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.BrandListPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.BrandListAdapter;
import com.ralvadex.carmodel.bean.BrandListBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.widget.BrandListComparator;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.TitleItemDecoration;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.IntentParam;

import java.util.Collections;
import java.util.List;

/**
 * 品牌列表的页面
 * <p>
 * 使用类型gb/ne
 */
public class BrandListActivity extends BaseCarModelActivity
        implements BrandListAdapter.OnBrandClickListener, QuickIndexBar.OnLetterChangeListener,
        Loading.OnReloadListener {

    /**
     * The tag identifies this request in the callbacks; reload uses the same tag, so retries go
     * through the same branches.
     */
    private static final String LOAD_DATA_TAG = "S_TAG_LOAD_DATA";

    /**
     * Filled from the "type" extra by the generated param injector; it is sent to the presenter
     * and picks the entrance value in onBrandClick.
     */
    @IntentParam(value = "type")
    String listType;

    @BindView(R2.id.rv_brand_list)
    RecyclerView mRecyclerView;

    @BindView(R2.id.qi_brand_list)
    QuickIndexBar mQuickIndex;

    @BindView(R2.id.tv_toast_brand_list)
    TextView mFloatText;

    @BindView(R2.id.rl_content)
    RelativeLayout mRlContent;

    private LinearLayoutManager layoutManager;
    private BrandListAdapter adapter;

    private Loading loadingView;

    @Override
    public BasePresenter createPresenter() {
        // Both presenter accessors build a new BrandListPresenter through newPresenter.
        return this.newPresenter();
    }

    @Override
    public Object getPresenter() {
        return this.newPresenter();
    }

    public static Intent createIntent(Context context, Type type) {
        // GB maps to "gb" and NE to "ne"; NO or a null type leaves the extra as "".
        String strType = "";
        if (type == Type.GB){
            strType = "gb";
        } else if (type == Type.NE){
            strType = "ne";
        }

        Intent intent = new Intent(context, BrandListActivity.class);
        intent.putExtra("type", strType);
        return intent;
    }

    /** Picks a brand (pick true): the tapped brand's masterId and masterName come back as result 12129. */
    public static void launch(Activity activity, boolean pick) {
        // With a null type the "type" extra is "", and onBrandClick reads the "pick" flag back.
        activity.startActivityForResult(createIntent(activity, null).putExtra("pick", pick), 12129);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_brand_list);
        // Views must be bound before initViews touches them, and initViews must create loadingView
        // before loadData, whose callbacks use it.
        ButterKnife.bind(this);
        initViews();
        loadData();
    }

    private void initViews() {
        titleStyle().showLeftIcon().setLeftIcon(R.drawable.common_ic_back_cross)//设置左侧关闭按钮的图标
                .setTitle("品牌");//设置标题的文字
        //设置创建loading的参数
        loadingView = Loading.create(this, mRlContent);
        // START stays visible until a success, empty or error callback replaces it.
        loadingView.show(Loading.Status.START);
        loadingView.setReloadListener(this);

        //初始化RecyclerView
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        //初始化QuickIndexBar
        mQuickIndex.setColorPressed(getResources().getColor(R.color.carmodel_c_646464));
        mQuickIndex.setColorDefault(getResources().getColor(R.color.carmodel_c_646464));
        mQuickIndex.setTextSize((int) getResources().getDimension(R.dimen.s13));
        mQuickIndex.setOnLetterChangeListener(this);
    }

    /**
     * The result arrives in onRequestSuccess or onRequestFail under LOAD_DATA_TAG.
     */
    private void loadData() {
        ((BrandListPresenter)presenter).loadBrandList(LOAD_DATA_TAG, false, listType);
    }

    public BrandListPresenter newPresenter() {
        return new BrandListPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case LOAD_DATA_TAG:
                List<BrandListBean> list = (List<BrandListBean>) result;
                // A null or empty result shows the EMPTY state and leaves the list and index bar
                // untouched.
                if (list == null || list.size() == 0) {
                    loadingView.show(Loading.Status.EMPTY);
                    return;
                }

                loadingView.show(Loading.Status.SUCCESS);
                showBrands(list);
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable t) {
        switch (tag) {
            case LOAD_DATA_TAG:
                loadingView.show(Loading.Status.ERROR);
                break;
        }
    }

    private void showBrands(List<BrandListBean> list) {
        //数据和分组头部绑定
        TitleItemDecoration decoration = new TitleItemDecoration(this, list);
        decoration.updateDensity(this, getResources().getDimension(R.dimen.carmodel_10dp));
        mRecyclerView.addItemDecoration(decoration);

        //排序
        Collections.sort(list, new BrandListComparator());

        //更新索引条上的字母
        mQuickIndex.setVisibility(View.VISIBLE);
        // The index letters are built by the presenter from the sorted list.
        mQuickIndex.setLetterArr(((BrandListPresenter)presenter).toInitialArray(list));

        // The first successful load creates the adapter; a later reload keeps it and swaps in the
        // new list.
        if (adapter == null) {
            adapter = new BrandListAdapter(this, list);
            adapter.setBrandClickListener(this);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setBrands(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLetterChanged(String letter) {
        mFloatText.setVisibility(View.VISIBLE);
        mFloatText.setText(letter);

        //如果为#直接让其定位到开头,否则按照首字母查询
        if ("#".equals(letter)) {
            // "#" always jumps to the first row.
            if (layoutManager != null)
                layoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            // Only the first character is used; -1 means no brand has that initial, so the list
            // stays where it is.
            int position = adapter.getPositionByInitial(String.valueOf(letter.charAt(0)));
            if (position != -1 && layoutManager != null)
                layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onTouchReleased() {
        // The floating letter is shown only while the index bar is being touched.
        mFloatText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void reload(Loading.Status status) {
        ((BrandListPresenter)presenter).loadBrandList(LOAD_DATA_TAG, false,listType);
    }

    @Override
    public void onBrandClick(BrandListBean item) {
        if (item != null) {
            int masterId = item.masterId;
            String name = item.name;

            // Only "ne" gives entrance 2; "gb", "" and anything else give 1.
            int entrance = "ne".equals(listType) ? 2 : 1;
            //品牌点击统计
            EventorUtils2.trackCarClick(""+masterId, "brand");
            if (getIntent().getBooleanExtra("pick", false)) {
                // masterId is returned as a String, matching the form passed to SerialListActivity
                // below.
                setResult(RESULT_OK, new Intent().putExtra("masterId", String.valueOf(masterId)).putExtra("masterName", name));
                finish();
                return;
            }
            // A null name is passed on as "".
            startActivity(SerialListActivity.newIntent(this, String.valueOf(masterId),
                    name == null ? "" : name, entrance));
        }
    }

    public enum Type{
        GB, NE, NO
    }

}
