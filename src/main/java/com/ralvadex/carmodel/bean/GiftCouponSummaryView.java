/*
 * A 56 dp row that lists coupon chips from groups of gift coupons and, when tapped, routes
 * according to which group types were present. setData resets two flags, rebuilds the chips from
 * each group's couponList, and marks whether type 1 or type 2 groups occur. onViewClicked, wired
 * to the container and the more icon by the generated binding, reads those flags. When both types
 * are present it opens a bottom dialog with the list as JSON. When only one is present it ensures
 * login and then opens the commit activity with activeType 1 or 2. Any click with stored groups
 * also sends a click event.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.clues.bean.GiftCouponBean;
import com.ralvadex.clues.bean.GiftCouponBigBean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import carmodel.presenter.ResultObserver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.utils.GsonProvider;
import carmodel.presenter.StringUtils;
import com.ralvadex.carmodel.utils.LoginUtils;
import carmodel.presenter.EventTracker;
import com.ralvadex.data.Eventor;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.autofast.R;
import com.drarono.router.Router;

import io.reactivex.Observable;

import java.util.List;

/**
 * 礼金箱文案展示
 */

public class GiftCouponSummaryView extends RelativeLayout {
    @BindView(R.id.clues_ll_container)
    LinearLayout mCluesLlContainer;
    private Context mContext;
    private List<GiftCouponBigBean> mList;
    private String mSerialId;

    /**
     * onViewClicked compares these two fields to exact values: 0 means the type is absent, 1 means
     * type 1 groups are present, and 2 means type 2 groups are present.
     */
    int yipai = 0;// 含类型1的活动时为1
    int yichehui = 0;// 含类型2的活动时为2

    public GiftCouponSummaryView(Context context) {
        super(context);
        initView(context);
    }

    public GiftCouponSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // The layout is attached to this view itself, so its children become children of this
        // RelativeLayout.
        inflate(context, com.ralvadex.carmodel.R.layout.carmodel_gift_coupon_summary_item_view, this);
        // The width matches the parent; the height is fixed at 56 dp.
        ViewGroup.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(56));
        setLayoutParams(layoutParams);

        // Binding must follow inflate, because the bound views only exist after inflation.
        ButterKnife.bind(this);
    }

    public void setData(List<GiftCouponBigBean> data, String serialId) {
        // A null or empty list returns early and leaves the earlier chips, flags, mList and
        // mSerialId unchanged.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        // Resetting the flags stops a type from an earlier call from steering the next click.
        yichehui = 0;
        yipai = 0;
        mList = data;
        mSerialId = serialId;
        // Old chips are removed first, so repeated calls do not stack duplicates.
        mCluesLlContainer.removeAllViews();
        for (GiftCouponBigBean giftCouponBigBean : data) {
            List<GiftCouponBean> giftCouponBeen = giftCouponBigBean.couponList;
            int type = giftCouponBigBean.type;
            if (1 == type) {
                yipai = 1;
            } else if (2 == type) {
                yichehui = 2;
            }
            // The flag is set before this skip, so a type 2 group with no coupons still sends a
            // later click to the type 2 flow.
            if (CollectionUtils.isEmpty(giftCouponBeen)) {
                continue;
            }
            for (GiftCouponBean giftCouponBean : giftCouponBeen) {
                TextView tvSubItem = (TextView) ResourceUtils.inflateLayout(com.ralvadex.carmodel.R.layout.carmodel_gift_coupon_summary_sub_item_view);
                // couponType 1 shows the tip text. Any other type joins amount, "元" and name, so
                // an amount of 500 and a name "Gift" give "500元Gift".
                if (1 == giftCouponBean.couponType) {
                    tvSubItem.setText(giftCouponBean.getCouponTip());
                } else {
                    tvSubItem.setText(giftCouponBean.getCouponAmount() + "元" + giftCouponBean.getCouponName());
                }
                // The 8 dp right margin spaces the chips apart.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = ResourceUtils.dp2px(8);
                mCluesLlContainer.addView(tvSubItem,layoutParams);
            }
        }

    }

    @OnClick({R.id.clues_ll_container,R.id.clues_iv_more})
    public void onViewClicked(View view) {
        // If neither flag is set, for example when only type 3 groups exist, no page opens, but
        // the click event below is still sent.
        if (1 == yipai && 2 == yichehui) {
            if (!CollectionUtils.isEmpty(mList)) {
                // The whole group list is serialized with Gson and passed on as one string.
                String result = GsonProvider.getGson().toJson(mList);
                Router.callMethod()
                        .setServicePath("ralvadex://draronoApp/clues.core")
                        .setMethodValue("openGiftCouponBottomDialog")
                        .addMethodParams("key_activity", mContext)
                        .addMethodParams("key_list", result)
                        .execute();
            }
        } else if (1 == yipai && 0 == yichehui) {
            if (!LoginUtils.isLogin()) {
                // mContext is cast to Activity here, so this branch needs the view to live in an
                // Activity. If login returns null, or the login fails, nothing further happens.
                Observable<Intent> disposableSource = LoginUtils.login((Activity) mContext);
                if (disposableSource != null) {
                    disposableSource
                            .subscribe(new ResultObserver<Intent>() {
                                @Override
                                public void handleSuccess(Intent data) {
                                    gotoYiPai();
                                }

                                @Override
                                public void handleError(Throwable t) {

                                }
                            });
                }
            } else {
                gotoYiPai();
            }
        } else if (0 == yipai && 2 == yichehui) {
            if (!LoginUtils.isLogin()) {
                Observable<Intent> disposableSource = LoginUtils.login((Activity) mContext);
                if (disposableSource != null) {
                    disposableSource
                            .subscribe(new ResultObserver<Intent>() {
                                @Override
                                public void handleSuccess(Intent data) {
                                    gotoDraroNoHui();
                                }

                                @Override
                                public void handleError(Throwable t) {

                                }
                            });
                }
            } else {
                gotoDraroNoHui();
            }
        }
        // This runs after every branch, including when no page opened, and it uses the serialId of
        // the first group.
        if (!CollectionUtils.isEmpty(mList)) {
            GiftCouponBigBean bigBean = mList.get(0);
            new EventTracker.Builder()
                    .setType(Eventor.Type.CLICK)
                    .setName("lingxianjin")
                    .setSerialId(bigBean.serialId)
                    .setPage("car_model")
                    .build()
                    .send();
        }
    }

    /**
     * Uses the id and pId of the first group, whatever its type. Both stay empty when the list is
     * empty or the first group is null. Router's result is cast to an Intent and started.
     */
    private void gotoDraroNoHui() {
        String id = "";
        String pId = "";
        if (!CollectionUtils.isEmpty(mList)) {
            GiftCouponBigBean bigBean = mList.get(0);
            if (bigBean != null) {
                id = bigBean.id;
                pId = bigBean.pId;
            }
        }
        Intent intent = (Intent) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openCommitRedPacketActivity")
                .addMethodParams("key_activity", mContext)
                .addMethodParams("key_serialId", StringUtils.safeString(mSerialId))
                .addMethodParams("key_activeId", StringUtils.safeString(id))
                .addMethodParams("key_activeType", "2")
                .addMethodParams("key_pId", StringUtils.safeString(pId))
                .execute();
        mContext.startActivity(intent);
    }

    /**
     * Same as gotoDraroNoHui, but with activeType "1" and an empty pId.
     */
    private void gotoYiPai() {
        // Only the first group's id is sent, even when that group is not type 1.
        String id = "";
        if (!CollectionUtils.isEmpty(mList)) {
            GiftCouponBigBean bigBean = mList.get(0);
            if (bigBean != null) {
                id = bigBean.id;
            }
        }
        Intent intent = (Intent) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openCommitRedPacketActivity")
                .addMethodParams("key_activity", mContext)
                .addMethodParams("key_serialId", StringUtils.safeString(mSerialId))
                .addMethodParams("key_activeId", StringUtils.safeString(id))
                .addMethodParams("key_activeType", "1")
                .addMethodParams("key_pId", StringUtils.safeString(""))
                .execute();
        // The Intent comes straight from Router and is passed to startActivity without a null
        // check.
        mContext.startActivity(intent);
    }

}
