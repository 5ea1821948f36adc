/*
 * Displays one used-car list entry. Each constructor inflates the item layout into this view and
 * binds the annotated child fields to it. setData then fills those children from a
 * TaoCheUsedCarListBean: badge icons, rounded image, name, one of two price blocks, the age,
 * mileage and city line, an optional loan line and up to three coloured tags. It also installs a
 * click listener that passes the same bean to the OnUsedCarClickListener. That listener is read at
 * click time, so it may be set before or after setData.
 */
package com.ralvadex.taoche.widget;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.R2;
import com.ralvadex.taoche.adapter.ListUtils;
import com.ralvadex.taoche.adapter.OnUsedCarClickListener;
import com.ralvadex.taoche.bean.TaoCheUsedCarListBean;
import com.ralvadex.taoche.utils.NumberUtils;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class TaoCheCarItemView extends FrameLayout {
    @BindView(R2.id.iv_car_fidelity_icon)
    ImageView ivCarFidelityIcon;
    @BindView(R2.id.iv_car_play_icon)
    ImageView ivCarVideoIcon;
    @BindView(R2.id.iv_car_image)
    ImageView ivCarImage;
    @BindView(R2.id.tv_tag_go_public_serial_latest)
    TextView tvTagGoPublicSerialLatest;
    @BindView(R2.id.iv_car_image_wrapper)
    RelativeLayout ivCarImageWrapper;
    @BindView(R2.id.tv_car_name)
    TextView tvCarName;
    @BindView(R2.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R2.id.tv_car_price_zhidao)
    TextView tvCarPriceZhidao;
    @BindView(R2.id.tv_car_age)
    TextView tvCarAge;
    @BindView(R2.id.tv_car_loan_info)
    TextView tvCarLoanInfo;
    @BindView(R2.id.taoche_market_newcar_modeltag)
    TagFlowLayout carmodelMarketNewcarModeltag;
    @BindView(R2.id.divider)
    View divider;
    @BindView(R2.id.taoche_rl_parent)
    ViewLinearLayout carmodelRlParent;
    @BindView(R2.id.ll_car_price_layout)
    LinearLayout llCarPriceLayout;
    @BindView(R2.id.tv_finance_price)
    TextView tvFinancePrice;
    @BindView(R2.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R2.id.ll_finance_price_layout)
    LinearLayout llFinancePriceLayout;

    /**
     * May be null. The click handler installed by setData checks it on every click.
     */
    private OnUsedCarClickListener itemClickListener;
    /**
     * Created once from the constructor's context and reused by the tag adapter for each tag view.
     */
    private LayoutInflater inflater;
    public void setOnItemClickListener(OnUsedCarClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * All three constructors end in the three-argument one, so inflation and binding happen
     * exactly once.
     */
    public TaoCheCarItemView(@NonNull Context context) {
        this(context,null);
    }

    private Context context;
    public TaoCheCarItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaoCheCarItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        inflater=LayoutInflater.from(context);
        initView();
    }

    /**
     * Binding must follow inflation because the annotated fields point at children of the inflated
     * layout. With this as root, inflate returns this view.
     */
    private void initView(){
        View view=inflate(getContext(), R.layout.taoche_view_taoche_usedcar, this);
        ButterKnife.bind(this,view);
    }

    public void setData(final TaoCheUsedCarListBean bean){
        // A null bean leaves the previous content and the previous click listener in place.
        if(bean==null){
            return;
        }
        // Only the value 1 shows a badge; any other value hides it. Both branches set visibility
        // so that a reused view does not keep an old badge.
        if(bean.isBaoZhen==1){
            ivCarFidelityIcon.setVisibility(View.VISIBLE);
        }else{
            ivCarFidelityIcon.setVisibility(View.GONE);
        }
        if(bean.isVideo==1){
            ivCarVideoIcon.setVisibility(View.VISIBLE);
        }else{
            ivCarVideoIcon.setVisibility(View.GONE);
        }
        // The 8 dp corner radius is converted to pixels before it is passed to the loader.
        ImageLoader3.load(bean.imageURL).cornerRadius(CommonUtils.dpToPx(8f))
                .into(ivCarImage);
        tvCarName.setText(bean.carFullName);
        // A non-empty financialPrice selects the finance block and hides the plain price block.
        // For example, financialPrice "5.2" and disPlayPrice "8.8" show "5.2万" and "全款8.8万".
        // Otherwise the plain block shows disPlayPrice with 万 and the new-car price.
        if(!StringUtils.isEmpty(bean.financialPrice)) {
            llFinancePriceLayout.setVisibility(VISIBLE);
            llCarPriceLayout.setVisibility(GONE);
            tvFinancePrice.setText(bean.financialPrice+ "万");
            tvAllPrice.setText("全款" + bean.disPlayPrice + "万");
        }else {
            llCarPriceLayout.setVisibility(VISIBLE);
            llFinancePriceLayout.setVisibility(GONE);
            tvCarPrice.setText(bean.disPlayPrice + "万");
            tvCarPriceZhidao.setText("新车价: "+bean.newCarPrice);
        }

        // Joins the purchase date, the mileage passed through formatToWan with a 万公里 suffix, and
        // the city name, separated by slashes.
        tvCarAge.setText(bean.buyCarDate_New+"/"+ NumberUtils.formatToWan(bean.drivingMileage)+"万公里/"+bean.cityName);
        // The line is hidden only when both values are empty. If only one is set, the other part
        // becomes "". For example, downPayment "3" with no monthly payment gives "首付3" followed by
        // two spaces.
        if(StringUtils.isEmpty(bean.downPayment) && StringUtils.isEmpty(bean.monthlyPayments)){
            tvCarLoanInfo.setVisibility(GONE);
        }else{
            tvCarLoanInfo.setVisibility(VISIBLE);
            tvCarLoanInfo.setText(formatLoanItem("首付", bean.downPayment) +"  "+formatLoanItem("月供",bean.monthlyPayments));
        }
        List<TaoCheUsedCarListBean.TaoCheCarLstLable> lstLable=bean.lstLable;
        // Shows at most three tags. subList returns a view over the bean's own list, not a copy,
        // and the list reaches the adapter unchanged when it has three or fewer entries.
        if(!ListUtils.isEmpty(lstLable)&&lstLable.size()>3){
            lstLable=lstLable.subList(0,3);
        }

        carmodelMarketNewcarModeltag.setAdapter(new TagAdapter<TaoCheUsedCarListBean.TaoCheCarLstLable>(lstLable) {
            @Override
            public View getView(FlowLayout parent, int position, TaoCheUsedCarListBean.TaoCheCarLstLable label) {
                // Each tag is inflated without a parent. Type 0 gets the red background and text
                // colour; every other type gets blue.
                TextView textView =(TextView) inflater.inflate(R.layout.taoche_layout_taoche_caritem_flag,null,false);
                textView.setText(label.labelText);
                if(label.type==0){
                    textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.taoche_rectangle_market_flowlayout_tag_red_bg));
                    textView.setTextColor(context.getResources().getColor(R.color.taoche_c_FF5D4E));
                }else{
                    textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.taoche_rectangle_market_flowlayout_tag_blue_bg));
                    textView.setTextColor(context.getResources().getColor(R.color.taoche_c_3377FF));
                }
                return textView;
            }
        });
        // Replaced on every setData call, so a click always reports the bean most recently shown
        // in this view.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onUsedCarClick(v,bean);
                }
            }
        });

    }

    /**
     * Returns the label followed by the value, or "" when the value is empty, so the result is
     * never null. For example, ("月供", "2000") gives "月供2000".
     */
    @NonNull
    private String formatLoanItem(String text, String item) {
        String temp = "";
        if (!StringUtils.isEmpty(item)) {
            temp = text + item;
        }
        return temp;
    }
}
