/*
 * Shows a side-by-side comparison of car models in one CompareResultFragment, and handles sharing,
 * rotation and the empty state around it. onCreate binds the views, sets up the title bar with a
 * share button and records the root container's layout params. It then merges the cached compare
 * ids with ids passed in the intent, removes duplicates, and hands them with the parsed relate
 * bean to a CompareResultPresenter wired to the fragment. The share button asks CarShareModel for
 * share data; the answer returns through onRequestSuccess under TAG_SHARE_CAR and starts a native
 * share request.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CompareCarCache;
import carmodel.presenter.CompareResultPresenter;
import carmodel.presenter.NativeFeatures;
import carmodel.presenter.RequestCallback;
import carmodel.presenter.RequestListener;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.ShareBean;
import com.ralvadex.carmodel.bean.carparam.CarCompareRelateBean;
import com.ralvadex.carmodel.model.CarShareModel;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.fragment.CompareResultFragment;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.navigation.NavigationStyle;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CompareResultActivity extends BPBaseActivity implements RequestCallback, RequestListener, Loading.OnReloadListener {
    private static final String TAG = "CompareResultActivity";

    @BindView(R2.id.id_fl_parameter)
    FrameLayout mParameterLayout;
    @BindView(R2.id.id_ll_compare_hor)
    LinearLayout mLlCompareHor;

    @BindView(R2.id.id_fl_compare_winow)
    FrameLayout mFragmentContainer;

    /**
     * Request tag passed to CarShareModel and matched in onRequestSuccess so the share result is
     * routed to the share flow.
     */
    public static final String TAG_SHARE_CAR = "S_TAG_SHARE_CAR";

    private CarShareModel shareModel;

    private NavigationStyle titleBar;    // 标题
    private CompareResultPresenter compareAdapter;
    private CompareResultFragment resultFragment;
    /**
     * Portrait layout params of the root container, saved in initViews so onConfigurationChanged
     * can restore them after landscape has replaced them with full-size params; it stays null if
     * the lookup failed.
     */
    private ViewGroup.LayoutParams rootLayoutParams;

    private boolean isLandscape;
    private int orientation;
    private ArrayList<String> carIds;
    private ShareBean shareBean;
    private CarCompareRelateBean relateBean;
    private Loading loading;

    /**
     * The JSON extra is parsed by Gson into a CarCompareRelateBean in loadData, so it has to match
     * that bean's shape.
     */
    public static Intent newIntent(Context context, String wait2InsertDaoListjson) {
        Intent intent = new Intent(context, CompareResultActivity.class);
        intent.putExtra("wait2InsertDaoListjson", wait2InsertDaoListjson);
        return intent;
    }

    /**
     * Same as newIntent, but also passes extra ids that loadData appends to the cached compare ids
     * before de-duplicating them.
     */
    public static Intent newIntentWithIds(Context context, String wait2InsertDaoListjson,ArrayList<String> relatedIds) {
        Intent intent = new Intent(context, CompareResultActivity.class);
        intent.putExtra("wait2InsertDaoListjson", wait2InsertDaoListjson);
        intent.putStringArrayListExtra("relatedIds", relatedIds);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initViews uses mParameterLayout, and
        // shareModel is only created at the end of loadData, which the share button depends on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_compare_result);
        ButterKnife.bind(this);
        initTitleBar();
        initViews();
        loadData();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        titleBar = titleStyle()
                .defaultStyle()
                .setTitle("车型对比");
        titleBar
                .setRightVisibility(0)
                .setRightIcon(R.drawable.carmodel_common_share_icon)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the ids the fragment currently holds rather than the carIds field,
                        // so the share reflects the list on screen; nothing is requested when that
                        // list is empty.
                        if(resultFragment != null){
                            List<String> carIds = resultFragment.getCarIds();
                            if(CollectionUtils.isEmpty(carIds)) return;
                            // Joins the ids with commas, and the isEmpty check keeps a comma off
                            // the front, e.g. [12, 34, 56] becomes "12,34,56".
                            String ids = "";
                            for(int i = 0;i<carIds.size();i++){
                                ids = TextUtils.isEmpty(ids) ? carIds.get(i) : ids +","+carIds.get(i);
                            }
                            // The share data arrives later in onRequestSuccess under
                            // TAG_SHARE_CAR.
                            shareModel.getCompareShare(TAG_SHARE_CAR,CompareResultActivity.this, ids);
                        }
                    }
                });
    }

    private void initViews() {
        // The Loading overlay covers mParameterLayout, and its reload action comes back to
        // reload().
        loading = Loading.create(this,mParameterLayout);
        loading.setReloadListener(this);
        //判断横屏竖屏
        orientation = getResources().getConfiguration().orientation;
        isLandscape = (orientation == Configuration.ORIENTATION_LANDSCAPE);
        mLlCompareHor.setVisibility(View.GONE);
        // If the root container cannot be found or cast, rotation handling is abandoned: portrait
        // is requested and rootLayoutParams stays null.
        try {
            ViewGroup rootView = (ViewGroup) getRootView().findViewById(com.ralvadex.libcommon.R.id.root_container);
            rootLayoutParams = rootView.getLayoutParams();
        } catch (Exception e) {
            Log.e(TAG, "横屏操作失败");
            setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
            e.printStackTrace();
        }
    }

    private void loadData() {
        // carIds starts as the list returned by the cache, and any relatedIds from the intent are
        // appended to it.
        ArrayList<String> idList = CompareCarCache.getInstance().getCompareCarIds(true);
        String wait2Insert = getIntent().getStringExtra("wait2InsertDaoListjson");
        ArrayList<String> relatedIds = getIntent().getStringArrayListExtra("relatedIds");
        // A missing extra is a null string, for which Gson returns null, so relateBean may be
        // null.
        relateBean = new Gson().fromJson(wait2Insert, CarCompareRelateBean.class);
        carIds = idList;
        if(relatedIds!=null)carIds.addAll(relatedIds);
        // Keeps the first occurrence of each id, e.g. cache [1, 2] plus related [2, 3] gives [1,
        // 2, 3].
        carIds = removeDuplicates(carIds);
        resultFragment = CompareResultFragment.newInstance();
        // The presenter holds the fragment as its view and the fragment is given the presenter
        // back, so both links exist before the fragment is added.
        compareAdapter = new CompareResultPresenter(resultFragment, carIds, relateBean);
        resultFragment.setPresenter(compareAdapter);
        replaceFragment(R.id.fragment_container, resultFragment);
        shareModel = new CarShareModel();
    }

    /**
     * Builds a new list in original order; each element is checked with contains, so the work
     * grows with the square of the list size.
     */
    private ArrayList<String> removeDuplicates(ArrayList<String> carIds) {
        ArrayList<String> lists = new ArrayList<>();
        for(int i = 0;i<carIds.size();i++){
            if(!lists.contains(carIds.get(i))){
                lists.add(carIds.get(i));
            }
        }
        return lists;
    }

    /**
     * Adds the fragment rather than replacing one, does nothing once the activity is finishing,
     * and uses commitAllowingStateLoss so a commit after state has been saved does not throw.
     */
    private void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
        if (isFinishing()) {
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .add(containerViewId, fragment)
                .commitAllowingStateLoss();
    }


    /**
     * Buttons of the horizontal bar mLlCompareHor; the left one closes the activity.
     */
    @OnClick({R2.id.left_img_btn_hor, R2.id.right_img_btn_hor})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img_btn_hor) {
            finish();
        } else if (id == R.id.right_img_btn_hor) {

        }
    }

    /**
     * 横竖屏切换时调整全屏状态、标题栏和根布局大小
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        try {
            // Portrait leaves fullscreen, re-enables the title bar navigation and puts back the
            // params saved in initViews.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                mLlCompareHor.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //可以在竖屏方向 具体的实现逻辑
                titleBar.setNavigationEnabled(true);

                View rootView = getRootView().findViewById(com.ralvadex.libcommon.R.id.root_container);
                //重要的一步，通过这样的方式就可以让Layout恢复到原来的大小。
                rootView.setLayoutParams(rootLayoutParams);
                Log.d(TAG, " -- onConfigurationChanged  可以在竖屏方向 to do something");
                resultFragment.setPortrait(true);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape goes fullscreen, disables the title bar navigation and stretches the
                // root container over the whole window.
                resultFragment.setPortrait(false);
                mLlCompareHor.setVisibility(View.GONE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //可以在横屏方向 具体的实现逻辑
                titleBar.setNavigationEnabled(false);
                //我们采用平铺的策略,layoutParams使用CoordinatorLayout.LayoutParams
                View rootView = getRootView().findViewById(com.ralvadex.libcommon.R.id.root_container);
                // Full-size CoordinatorLayout params in both directions; the saved portrait params
                // let the portrait branch undo this.
                rootView.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Log.d(TAG, " -- onConfigurationChanged  可以在横屏方向 to do something");
            }

        } catch (Exception e) {
            // Any failure in either branch, such as a missing root container, falls back to
            // requesting portrait.
            Log.e(TAG, " -- onConfigurationChanged  横屏操作失败 to do something");
            setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed on to the comparison fragment.
        if(resultFragment != null){
            resultFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * true shows the empty overlay, whose action ends up in reload(EMPTY); false shows the
     * content.
     */
    public void setEmptyState(boolean empty){
        if (empty) {
            loading.show(Loading.Status.EMPTY, "暂无对比车款", "添加对比车款");
        }else {
            loading.show(Loading.Status.SUCCESS);
        }
    }

    public void updateTitle(int carIdsSize){
        String title = "车型对比";
        if(resultFragment!=null){
            // The count comes from the fragment's current ids, e.g. three cars gives 车型对比(3); an
            // empty list keeps the plain title.
            List<String> carIds = resultFragment.getCarIds();
            if(!CollectionUtils.isEmpty(carIds)){
                title = "车型对比("+carIds.size()+")";
            }
        }
        titleBar= titleStyle().defaultStyle().setTitle(title);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case TAG_SHARE_CAR:
                // Only a ShareBean result starts a share; a null title is sent as an empty string,
                // while the other fields are passed as they are.
                if(result != null && result instanceof ShareBean){
                    shareBean = (ShareBean) result;
                    if(shareBean != null){
                        EventorUtils2.trackClick("canshufenxiang");
                        NativeFeatures.newShareRequest()
                                .title(shareBean.getTitle()==null?"":shareBean.getTitle())
                                .content(shareBean.getContent())
                                .link(shareBean.getH5Url())
                                .imgUrl(shareBean.getWhiteCoverImg())
                                .appletId(shareBean.getAppletId())
                                .setLitePath(shareBean.getAppletUrl())
                                .setLiteApp(true)
                                .excute(CompareResultActivity.this);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }

    @Override
    public boolean canReceive() {
        return true;
    }

    @Override
    public void reload(Loading.Status status) {
        // Only the EMPTY state's action is handled, by clearing the presenter's disposables; other
        // states do nothing here.
        switch (status) {
            case EMPTY:
                compareAdapter.clearDisposables();
                break;
            default:
                break;
        }
    }
}
