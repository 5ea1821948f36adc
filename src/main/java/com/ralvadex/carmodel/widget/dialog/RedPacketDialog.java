/*
 * Dialog that lists a red packet's coupons in a vertical RecyclerView, with a title showing the
 * pay amount, a get button and a close button. The constructor inflates and binds the views, fixes
 * the window width, and then fills the list from the packet. A click on the get button goes to the
 * GotListener if one is set. A close click dismisses the dialog and sends a click tracking event
 * tagged with sourceId.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.RedPacketAdapter;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeRedPacketBean;
import carmodel.presenter.EventTracker;
import com.ralvadex.data.Eventor;
import com.drarono.autofast.R;

import java.util.List;

public class RedPacketDialog extends Dialog implements RedPacketAdapter.OnCouponClickListener {
    @BindView(R.layout.interaction_qa_topick_type_layout_flow_tag)
    RecyclerView mRecyclerVeiw;
    @BindView(com.ralvadex.news.R.layout.news_itemivew_carview)
    TextView mTvImmediatelyGot;
    @BindView(R.layout.carmodel_ych_coupon_dialog)
    ImageView mIvClose;
    @BindView(R.layout.interaction_evaluation_item_publish_appraise_video_item)
    TextView mPayTitle;
    private final Context context;
    private final String sourceId;
    private List<MultiTypeRedPacketBean.CouponListBean> couponList;
    private View rootView;
    private MultiTypeRedPacketBean packet;
    private RedPacketAdapter adapter;
    private GotListener gotListener;

    /**
     * sourceId is used only for the close-click tracking event.
     */
    public RedPacketDialog(@NonNull Context context, String sourceId, MultiTypeRedPacketBean packet) {
        super(context, com.ralvadex.carmodel.R.style.carmodel_dialog);
        this.context = context;
        this.packet = packet;
        this.sourceId = sourceId;
        initView();
        bindCoupons();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(com.ralvadex.carmodel.R.layout.carmodel_dialog_red_packet, null, true);
        setContentView(rootView);
        ButterKnife.bind(this);
        // Width is fixed to a dimension and applied with setAttributes here in the constructor,
        // not on show.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) getContext().getResources().getDimension(com.ralvadex.carmodel.R.dimen.x295);
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        // initView runs before bindCoupons, so the list already has its vertical layout manager
        // when the adapter is attached.
        mRecyclerVeiw.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onCouponClick(int position, MultiTypeRedPacketBean.CouponListBean bean) {

    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null packet returns early, leaving the title as inflated and the list with no adapter.
     * Otherwise the pay amount fills the %s in the title template; for example, "9.9" is inserted
     * in place of %s.
     */
    private void bindCoupons() {
        if (packet == null) {
            return;
        }
        couponList = packet.getCouponList();
        mPayTitle.setText(String.format("支付%s元即可领取",packet.getPayAmount()));
        adapter = new RedPacketAdapter(context, couponList, this);
        mRecyclerVeiw.setAdapter(adapter);
    }

    /**
     * May be set at any time; while none is set, the get click does nothing.
     */
    public void setGotListener(GotListener gotListener) {
        this.gotListener = gotListener;
    }

    public interface GotListener {
        void onGot();
    }

    @OnClick(2131494065)
    public void onGotClick() {
        if (gotListener != null) {
            gotListener.onGot();
        }
    }

    @OnClick(2131493444)
    public void onCloseClick() {
        // Dismiss runs first and catches its own exceptions, so the tracking event is sent even if
        // dismissing fails.
        dismiss();
        new EventTracker.Builder().setType(Eventor.Type.CLICK)
                .setName("guanbi")
                .setPosition("hongbaotanchuang")
                .setSourceId(sourceId)
                .setPageName("car_model")
                .build()
                .send();
    }
}
