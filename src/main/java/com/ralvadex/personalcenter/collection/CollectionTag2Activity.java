/*
 * Hosts one selection page of a multi-step collection flow: policy picks the content view, and
 * that view's selection state enables the coin and recommend buttons. onCreate must run initData
 * before setupContent, because setupContent reads collectInfo and later saves prepend postData.
 * Close, back, the back key and recommend first run persistSelections, which rebuilds selections
 * via saveSelections and caches them through the navigator. The coin button instead submits them
 * and then finishes to main. A GoMainEvent posted by any instance finishes every registered
 * instance, including the one that posted it.
 */
package com.ralvadex.personalcenter.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.AccountManager;
import bdp.CarSelectionView;
import bdp.CollectionContentView;
import bdp.CollectionManager;
import bdp.CollectionNavigator;
import bdp.DefaultCollectionView;
import bdp.Page2CollectionView;
import bdp.Page3CollectionView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.libcommon.services.UserAccount;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.collection.adapter.OnItemChangeListener;
import com.ralvadex.personalcenter.collection.model.CollectInfo;
import com.ralvadex.personalcenter.collection.model.CollectionData;
import com.ralvadex.personalcenter.collection.model.CollectionPostData;
import com.ralvadex.personalcenter.collection.model.GoMainEvent;
import com.ralvadex.personalcenter.collection.model.GroupItem1;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.sudi.route.annotation.IntentParam;
import com.drarono.viewmodel.carmodel.i.ICarBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionTag2Activity extends BasePersonalCenterActivity {
    /**
     * Policy values read by setupContent; any other value adds no content view.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_CAR = 1;
    public static final int TYPE_PAGE3 = 16;
    public static final int TYPE_PAGE2 = 17;

    /**
     * @see #TYPE_DEFAULT
     * @see #TYPE_CAR
     * @see #TYPE_PAGE2
     * @see #TYPE_PAGE3
     */
    @IntentParam(value = "extra_policy")
    public int policy;
    /**
     * Entries passed in through the "extra_data" extra; saveSelections inserts them ahead of the
     * page's own selections.
     */
    public ArrayList<CollectionPostData> postData;
    /**
     * Rebuilt from the content view on each saveSelections call and null until the first one.
     */
    private List<CollectionPostData> selections;

    private CollectionNavigator navigator;
    private CollectInfo collectInfo;
    /**
     * This flag and isDefaultPage are recomputed in saveSelections, which persistSelections and
     * saveAndNavigate run before they pass them on.
     */
    private boolean canSyncCollect;
    private boolean isDefaultPage;
    private CollectionContentView contentView;

    @BindView(R2.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R2.id.tv_get_coin)
    TextView mTvGetCoin;
    @BindView(R2.id.tv_get_recommend)
    TextView mTvGetRecommend;
    @BindView(R2.id.tv_back)
    TextView mTvBack;//未使用
    @BindView(R2.id.iv_close)
    ImageView mIvClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_collection_2);
        navigator = new CollectionNavigator();
        // Registered before the content is set up so that a GoMainEvent from another page closes
        // this one; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initData();
        setupContent();
    }

    private void initData() {
        collectInfo = CollectionManager.getInstance().getCollectInfo();
        // The cast expects the ArrayList that start() puts under "extra_data".
        postData = (ArrayList<CollectionPostData>) getIntent().getSerializableExtra("extra_data");
    }

    /**
     * Launches the page with a policy (one of the TYPE_ constants) and the entries carried over
     * from the previous step.
     */
    public static void start(Context context, int type, ArrayList<CollectionPostData> data) {
        Intent intent = new Intent(context, CollectionTag2Activity.class);
        intent.putExtra("extra_policy", type);
        intent.putExtra("extra_data", data);
        context.startActivity(intent);
    }

    /**
     * Delivered on the main thread; finishToMain posts this event, so the posting instance ends as
     * well as any others.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGoMainEvent(GoMainEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 设置内容
     */
    private void setupContent() {
        //初始化添加对应的view
        mTvGetCoin.setEnabled(false);
        mTvGetRecommend.setEnabled(false);
        // Both buttons start disabled, and the listeners enable them once the view reports a
        // selection. Page 2 and page 3 build their view from a copy of collectInfo's groups, and
        // only when collectInfo exists.
        if (TYPE_PAGE2 == policy) {
            AccountManager.trackPage2Show();
            if (collectInfo != null) {
                List<GroupItem1> selectWants = new ArrayList<>();
                selectWants.addAll(collectInfo.getPage2());
                contentView = new Page2CollectionView(this, selectWants, itemChangeListener);
            }
        } else if (TYPE_PAGE3 == policy) {
            AccountManager.trackPage3Show();
            if (collectInfo != null) {
                List<GroupItem1> selectWants = new ArrayList<>();
                selectWants.addAll(collectInfo.getPage3());
                CollectionContentView contentView = new Page3CollectionView(this, selectWants, itemChangeListener);
                this.contentView = contentView;
            }
        } else if (TYPE_CAR == policy) {
            AccountManager.trackCarPageShow();
            // The car page hides the recommend button and uses selectionListener, which updates
            // only the coin button.
            mTvGetRecommend.setVisibility(View.GONE);
            CollectionContentView contentView = new CarSelectionView(this, selectionListener);
            this.contentView = contentView;
        } else if (policy == TYPE_DEFAULT) {
            contentView = new DefaultCollectionView(this, itemChangeListener);
        }

        if (contentView != null) {
            mRlContent.addView(contentView.getView());
        }
        if (TYPE_PAGE3 == policy || TYPE_CAR == policy) {
            CollectionManager.getInstance().setCallback(null);
        }
    }

    @OnClick({R2.id.iv_close, R2.id.tv_back, R2.id.tv_get_coin, R2.id.tv_get_recommend})
    void onClick(View view) {
        // Close and back both persist selections first; close also posts GoMainEvent so every
        // instance of this page finishes, while back finishes only this one.
        if (view.getId() == R.id.iv_close) {
            persistSelections();
            finishToMain();
        } else if (view.getId() == R.id.tv_back) {
            persistSelections();
            finish();
        } else if (view.getId() == R.id.tv_get_coin) {
            AccountManager.trackClickCoin();
            if (TYPE_PAGE2 == this.policy) {
                AccountManager.trackClickCoinPage2();
            } else if (TYPE_PAGE3 == this.policy) {
                AccountManager.trackClickCoinPage3();
            } else if (TYPE_CAR == this.policy) {
                AccountManager.trackClickCoinCar();
            } else if (TYPE_DEFAULT == this.policy) {

            }
            // Nothing is saved or submitted without a content view. On the car page the chosen
            // model is saved only when it has a non-empty car id: to the server when logged in,
            // otherwise locally. saveAndNavigate then submits the selections before the page
            // closes.
            if (contentView != null) {
                if (policy == TYPE_CAR) {
                    CarSelectionView carSelectionView = (CarSelectionView) this.contentView;
                    ICarBean carModel = carSelectionView.getCarModel();
                    //保存车系车型调取接口保存车型
                    if (carModel != null && !StringUtils.isEmpty(carModel.getCarId())) {
                        if (LoginHelper.isLoggedIn()) {
                            CollectionManager.getInstance().saveCarModelToServer(carModel);
                        } else {
                            CollectionManager.getInstance().saveCarModelLocal(carModel);
                        }
                    }
                }
                saveAndNavigate();
                finishToMain();
            }
        } else if (view.getId() == R.id.tv_get_recommend) {
            // Scans the selected groups: a group of type 4 supplies subType from its first entry,
            // and a group of type 1000 supplies priceData. If either group has no first entry, the
            // click is aborted. A later group of the same type overwrites an earlier one.
            List<GroupItem1> selectionData = contentView.getSelectionData();
            if (CollectionUtils.isEmpty((Collection) selectionData)) return;
            int subType = -1;
            CollectionData priceData = null;
            for (GroupItem1 selection : selectionData) {
                List<CollectionData> data = selection.getContent();
                int type = selection.getType();
                if (type == 4) {
                    if (CollectionUtils.isEmpty((Collection) data) || data.get(0) == null) {
                        return;
                    }
                    subType = data.get(0).getType();
                }
                if (type == 1000) {
                    if (CollectionUtils.isEmpty((Collection) data) || data.get(0) == null) {
                        return;
                    }
                    priceData = data.get(0);
                }
            }
            int type = -1;
            int good = -1;
            int brand = -1;
            // Maps the price entry. Type -1 gives good 6. Types 82 and 81 become type 8, with
            // brand 281 or 283 respectively. Any other type passes through with good and brand -1.
            // For example, type 81 yields type 8, good -1 and brand 283; without priceData all
            // three stay -1.
            if (priceData != null) {
                type = priceData.getType();
                boolean yc = type == -1;
                good = yc ? 6 : -1;
                boolean brandExist = type == 82 || type == 81;
                brand = brandExist ? (type == 82 ? 281 : 283) : -1;
                type = brandExist ? 8 : type;
            }
            // Persisting first fills selections, isDefaultPage and canSyncCollect, which are then
            // handed to the recommendation screen.
            persistSelections();
            RecommendCarActivity.start(this, subType, type, good, brand, isDefaultPage, canSyncCollect, selections);
        }
    }

    @Override
    public void onBackPressed() {
        persistSelections();
        super.onBackPressed();
    }

    private void persistSelections() {
        saveSelections();
        navigator.cacheSelections(selections, isDefaultPage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {

            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Car page only: enables the coin button whenever the car view reports a selection change.
     */
    private CarSelectionView.SelectionListener selectionListener = new CarSelectionView.SelectionListener() {
        @Override
        public void onSelectionChanged() {
            mTvGetCoin.setEnabled(contentView.isSelected());
        }
    };
    /**
     * Used by the default, page 2 and page 3 views: on each item click, both buttons follow the
     * view's selection state.
     */
    private OnItemChangeListener itemChangeListener = new OnItemChangeListener() {
        @Override
        public void onItemClick(View view) {
            mTvGetRecommend.setEnabled(contentView.isSelected());
            mTvGetCoin.setEnabled(contentView.isSelected());
        }
    };

    /**
     * Unlike persistSelections, this hands the selections to the navigator for submission rather
     * than caching them.
     */
    private void saveAndNavigate() {
        saveSelections();
        navigator.submitSelections(this, selections, canSyncCollect, isDefaultPage);
    }

    /**
     * Takes the view's selections, or an empty list when there are none, then inserts postData at
     * the front. isDefaultPage is true for TYPE_DEFAULT and TYPE_PAGE2. canSyncCollect also needs
     * an account and a logged-in user, so page 3 while logged in gives false for both.
     */
    private void saveSelections() {
        if (contentView != null) {
            selections = contentView.getSelections();
        }
        if (CollectionUtils.isEmpty((Collection) selections)) {
            selections = new ArrayList<>();
        }
        selections.addAll(0, postData);
        isDefaultPage = policy == TYPE_DEFAULT || policy == TYPE_PAGE2;
        UserAccount account = AccountServices.getAccount();
        canSyncCollect = isDefaultPage && account != null && LoginHelper.isLoggedIn();
    }

    /**
     * Finishes this page and posts GoMainEvent, which finishes every other registered instance of
     * this activity.
     */
    private void finishToMain() {
        finish();
        EventBus.getDefault().post(new GoMainEvent());
    }
}
