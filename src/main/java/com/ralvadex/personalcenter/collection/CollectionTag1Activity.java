/*
 * First page of a tag questionnaire. It shows two titled groups of choices from
 * CollectInfoManager's page-1 data in two-column grids, and enables Next only when both groups
 * have a selection. It then maps the pair of choices to a step code passed to
 * CollectionTag2Activity. Choices made so far are saved through CollectionSaver on close, on back,
 * or on moving on. A GoMainEvent finishes the activity; EventBus registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.ralvadex.personalcenter.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.AccountManager;
import common.CollectInfoManager;
import common.CollectionSaver;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.collection.adapter.CarAdapter;
import com.ralvadex.personalcenter.collection.adapter.CollectionItemLayout;
import com.ralvadex.personalcenter.collection.adapter.ContentAdapter;
import com.ralvadex.personalcenter.collection.adapter.OnItemChangeListener;
import com.ralvadex.personalcenter.collection.model.CollectInfo;
import com.ralvadex.personalcenter.collection.model.CollectionData;
import com.ralvadex.personalcenter.collection.model.CollectionPostData;
import com.ralvadex.personalcenter.collection.model.GoMainEvent;
import com.ralvadex.personalcenter.collection.model.GroupItem1;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.widgets.ItemDecoration;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRouter(host = "guide", path = "collectiontag", name = "用户标签")
public class CollectionTag1Activity extends BasePersonalCenterActivity implements OnItemChangeListener {

    public static final String ACTIVITY_NAME = "CollectionTag1Activity";
    private static final int DEFAULT_INDEX = 1;

    @IntentParam(name = "origin")
    public int origin;

    @BindView(R2.id.rv_group1)
    RecyclerView mRlGroup1;
    @BindView(R2.id.rv_group2)
    RecyclerView mRlGroup2;
    @BindView(R2.id.rl_next)
    RelativeLayout mRlNext;
    @BindView(R2.id.tv_title1)
    TextView mTvTitle1;
    @BindView(R2.id.tv_title2)
    TextView mTvTitle2;

    private CollectInfo collectInfo;
    private List<GroupItem1> groupItems;
    private CarAdapter carAdapter;
    private ContentAdapter contentAdapter;
    /**
     * A value of -1 means no step has been chosen yet. onClick sets it to 17, 0, 16 or 1, and
     * saveCollectionData reads it to pick the save mode.
     */
    private int nextStep = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_personcenter_activity_collect_1);

        EventBus.getDefault().register(this);
        // This is null when nothing is cached, which sends initViews down the load path.
        collectInfo = CollectInfoManager.getInstance().getCollectInfo();
        if (collectInfo != null) {
            groupItems = collectInfo.getPage1();
        }
        initViews();
    }

    private void initViews() {
        // Next stays disabled until onItemClick sees a selection in both groups.
        mRlNext.setEnabled(false);
        if (LoginHelper.isLoggedIn()) {
            CollectInfoManager.getInstance().refresh();
        }
        // A single decoration instance is shared by both lists.
        ItemDecoration itemDecoration = new ItemDecoration(ResourceUtils.dp(20.0F));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        mRlGroup1.setLayoutManager(layoutManager);
        mRlGroup1.addItemDecoration(itemDecoration);

        mRlGroup2.setLayoutManager(layoutManager2);
        mRlGroup2.addItemDecoration(itemDecoration);

        if (groupItems != null) {
            bindGroupItems();
        } else {
            CollectInfoManager.getInstance().load(new CollectInfoManager.CollectInfoListener() {
                // After loading, the listener re-reads the manager's data and binds it;
                // bindGroupItems returns early if the data is still null.
                @Override
                public void onCollectInfoLoaded() {
                    CollectInfo collectInfo = CollectInfoManager.getInstance().getCollectInfo();
                    if (collectInfo != null) {
                        groupItems = collectInfo.getPage1();
                    }
                    bindGroupItems();
                }
            });
            CollectInfoManager.getInstance().load((CollectInfoManager.LoadCallback) null);
        }
    }

    /**
     * groupItems must hold at least two entries: index 0 feeds the car grid and index 1 the text
     * grid.
     */
    private void bindGroupItems() {
        if (null == groupItems) {
            return;
        }
        GroupItem1 groupItem1;
        groupItem1 = groupItems.get(0);
        if (null != groupItem1) {
            mTvTitle1.setText(groupItem1.getTitle());
            if (CollectionUtils.isEmpty(groupItem1.getContent())) {
                // An empty first group returns before the second group is touched, so the second
                // title and contentAdapter stay unset.
                return;
            }
            carAdapter = new CarAdapter(this, groupItem1.getContent(),
                    new CollectionItemLayout<>(R.layout.personcenter_adapter_collection_car));
            mRlGroup1.setAdapter(carAdapter);
            // The activity is the listener, so every item click re-checks whether Next can be
            // enabled.
            carAdapter.setOnItemClickListener(this);
        }

        groupItem1 = groupItems.get(1);
        if (null != groupItem1) {
            mTvTitle2.setText(groupItem1.getTitle());
            if (CollectionUtils.isEmpty(groupItem1.getContent())) {
                return;
            }
            contentAdapter = new ContentAdapter(this, groupItem1.getContent(),
                    new CollectionItemLayout<>(R.layout.personcenter_adapter_collect_text));
            mRlGroup2.setAdapter(contentAdapter);
            contentAdapter.setOnItemClickListener(this);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CollectionTag1Activity.class));
    }

    /**
     * 两组都有选中项时才可点击下一步
     */
    @Override
    public void onItemClick(View v) {
        // A null contentAdapter, meaning group two had no content, keeps Next disabled.
        mRlNext.setEnabled(carAdapter.hasSelection()
                && null != contentAdapter && contentAdapter.hasSelection());
    }

    @OnClick({R2.id.iv_close, R2.id.rl_next})
    void onClick(View v) {
        if (v.getId() == R.id.iv_close) {//关闭按钮
            saveCollectionData();
            finish();
        } else if (v.getId() == R.id.rl_next) {//跳转下一页，保存数据
            // index1 is a position in the car grid and index2 a type from the content grid. Only
            // whether the type equals 2 matters.
            int index1 = carAdapter.getSelectedPosition();
            int index2 = contentAdapter.getSelectedType();

            // Position 0 gives 17, or 0 when the type is 2. Position 1 gives 16, or 1 when the
            // type is 2. Any other position keeps the previous value, which is -1 on a first click
            // and returns below.
            if (index1 == 0 && index2 != 2) {
                nextStep = 17;
            } else if (index1 == 0 && index2 == 2) {
                nextStep = 0;
            } else if (index1 == 1 && index2 != 2) {
                nextStep = 16;
            } else if (index1 == 1 && index2 == 2) {
                nextStep = 1;
                AccountManager.resetState();
            }

            if (nextStep == -1) {
                return;
            }
            ArrayList<CollectionPostData> postDatas = collectPostData();
            // For step 1 with a pending collect, the choices are saved directly and the flow ends
            // here instead of opening the second page.
            if (nextStep == 1 && CollectInfoManager.getInstance().hasPendingCollect()) {
                new CollectionSaver().save(this, postDatas, false, false);
                closeActivity();
            } else {
                // nextStep is already set at this point, so the save mode chosen in
                // saveCollectionData reflects the step being opened.
                saveCollectionData();
                CollectionTag2Activity.start(this, nextStep, postDatas);
            }
        }
    }

    @Override
    public void onBackPressed() {
        saveCollectionData();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBackPressed so it also saves the choices; returning
        // true stops the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void saveCollectionData() {
        ArrayList<CollectionPostData> postDatas = collectPostData();
        if (CollectionUtils.isEmpty(postDatas)) {
            return;
        }
        // Steps 0 and 17 both come from car position 0, so the flag is true exactly when the first
        // car option led to a step. It is false when nextStep is still -1.
        boolean appAndDealerCodes = nextStep == 0 || nextStep == 17;
        new CollectionSaver().save(postDatas, appAndDealerCodes);
    }

    @NonNull
    private ArrayList<CollectionPostData> collectPostData() {
        if (null == carAdapter) {
            return null;
        }

        ArrayList<CollectionPostData> postDatas = new ArrayList<>();

        List<String> titles1 = carAdapter.getSelectedTexts();
        if (!CollectionUtils.isEmpty(titles1)) {
            postDatas.add(buildPostData(mTvTitle1, carAdapter.getSelectedTexts()));
        }

        // A missing content adapter counts as no selection.
        List<CollectionData> sData2 = null == contentAdapter
                ? new ArrayList<CollectionData>() : contentAdapter.getSelectedItems();
        List<String> lists2 = new ArrayList<>(sData2.size());
        for (CollectionData data : sData2) {
            lists2.add(data.getText());
        }
        // Each group is added only when it has selections, so the result holds zero, one or two
        // entries in group order.
        if (!CollectionUtils.isEmpty(lists2)) {
            postDatas.add(buildPostData(mTvTitle2, lists2));
        }
        return postDatas;
    }

    /**
     * The event is delivered on the main thread, so finish runs where UI calls are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGoMainEvent(GoMainEvent event) {
        finish();
    }

    private void closeActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Joins the list with commas and pairs it with the text currently shown in the title view. For
     * example, ["A", "B"] under title "T" becomes title "T" with content "A,B".
     */
    private CollectionPostData buildPostData(TextView tv, List<String> list) {
        CollectionPostData postData = new CollectionPostData();
        StringBuilder sb = new StringBuilder();

        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(list.get(i));
            }
        }
        postData.setTitle(tv.getText().toString())
                .setContent(sb.toString());
        return postData;
    }
}
