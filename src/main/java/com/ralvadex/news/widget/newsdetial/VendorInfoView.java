/*
 * Renders one dealer card in a news detail list from a VendorModel and opens that dealer's page on
 * tap. Construction inflates the layout into the view itself, binds its children with ButterKnife,
 * then fixes the card's size, padding and click handler. setDataToView later stores the model and
 * fills the children. The click handler reads that stored model, so a tap before any bind only
 * sends the analytics event.
 */
package com.ralvadex.news.widget.newsdetial;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.cardmodel.VendorModel;
import com.ralvadex.news.untils.LoginHelper;

public class VendorInfoView extends LinearLayout implements INewsDetailView {

    @BindView(R2.id.vendor_name)
    TextView mVendorName;
    @BindView(R2.id.vendor_local)
    TextView mVendorLocal;
    @BindView(R2.id.order_count)
    TextView mOrderCount;
    @BindView(R2.id.order_percent)
    ProgressBar mProgressbar;
    @BindView(R2.id.answer_percent)
    TextView mAnswerPercent;
    @BindView(R2.id.vendor_distance)
    TextView mVendorDistance;
    @BindView(R2.id.vendor_adress)
    TextView mVendorAdress;
    @BindView(R2.id.order_distance_line)
    View mDistanceLine;

    /**
     * Kept so the click handler can cast it to an Activity when opening the dealer page.
     */
    private Context context;
    /**
     * Set by setDataToView and read by the click handler; it is null until the first VendorModel
     * is bound, and a tap in that state only reports analytics with empty ids.
     */
    VendorModel vendorModel;

    public VendorInfoView(Context context) {
        super(context);
        initView(context);
    }

    public VendorInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VendorInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        // Inflating with this view as root attaches the layout's children here, which has to
        // happen before ButterKnife.bind looks them up by id.
        inflate(this.getContext(), R.layout.news_detail_vendor_item, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        // RecyclerView layout params make the card fill the list width and wrap its content
        // height; padding is 20dp on the sides and bottom and none on top.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(ResourceUtils.dp2px(20.0F), 0, ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(20.0F));
        //点击时以第一个车系名和经销商id跳转，并上报点击
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vendorModel != null && !TextUtils.isEmpty(vendorModel.vendorSerialNames) && !TextUtils.isEmpty(vendorModel.vendorId)) {
                    try {
                        // Only the first comma-separated name is used, so "A,B" opens the page for
                        // "A"; a failed Activity cast or navigation error is caught and logged
                        // rather than thrown.
                        String[] serialiName = vendorModel.vendorSerialNames.split(",");
                        if(serialiName!=null&&serialiName.length>0){
                            LoginHelper.openSerialVendorPage((Activity) context,serialiName[0],vendorModel.vendorId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The click is reported whether or not navigation happened, with empty strings for
                // both ids when no model is bound.
                AnalyticsTracker.create()
                        .setItemId(vendorModel == null ? "" : vendorModel.vendorId)
                        .setPageType("partner_news")
                        .setNewsId(vendorModel == null ? "" : vendorModel.newsId)
                        .setItemType("dealer")
                        .send();
            }
        });
    }

    @Override
    public void setDataToView(int pos, INewDetailData data, NewsDetailCallback mCallback) {
        // Any other data type leaves the view showing whatever it last displayed.
        if (data != null && data instanceof VendorModel) {
            vendorModel = (VendorModel) data;
            // A non-empty vendorBizModeStr is joined in front of the name with a dash, e.g. "X"
            // and "Shop" give "X-Shop".
            if (TextUtils.isEmpty(vendorModel.vendorBizModeStr)) {
                mVendorName.setText(vendorModel.vendorName);
            } else {
                mVendorName.setText(vendorModel.vendorBizModeStr + "-" + vendorModel.vendorName);
            }
            String saleRegionType = vendorModel.saleRegionType;
            if (TextUtils.isEmpty(saleRegionType)) {
                mVendorLocal.setVisibility(View.GONE);
            } else {
                mVendorLocal.setVisibility(View.VISIBLE);
                mVendorLocal.setText(saleRegionType);
            }
            // Zero or negative values show an empty bar; any fractional part is dropped by the int
            // cast.
            if (vendorModel.sellR > 0) {
                mProgressbar.setProgress((int) vendorModel.sellR);
            } else {
                mProgressbar.setProgress(0);
            }
            String answerStr = "接听率" + vendorModel.jtl + "%";
            mAnswerPercent.setText(answerStr);
            // The divider appears only when both distance and address are non-empty, e.g. a
            // distance with an empty address hides it.
            if (!TextUtils.isEmpty(vendorModel.distance) && !TextUtils.isEmpty(vendorModel.vendorSaleAddr)) {
                mDistanceLine.setVisibility(View.VISIBLE);
            } else {
                mDistanceLine.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(vendorModel.distance)) {
                mVendorDistance.setVisibility(View.VISIBLE);
                // The distance gets a km suffix, e.g. "3.2" shows as "3.2km".
                mVendorDistance.setText(vendorModel.distance + "km");
            } else {
                mVendorDistance.setVisibility(View.GONE);
            }
            // The address is set even when empty, and its visibility is never changed here.
            mVendorAdress.setText(vendorModel.vendorSaleAddr);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setViewTheme(int nightTheme) {

    }
}
