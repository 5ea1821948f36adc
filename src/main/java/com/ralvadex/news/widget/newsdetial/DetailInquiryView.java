/*
 * Adapts the shared InquiryView form into a news detail card for one car series. setDataToView
 * fills the card from an InquiryPriceModel and keeps the model, row position and callback in
 * fields that the click handlers read later. Clicks reach onViewClicked through the matching
 * binding class, which routes them to car image, phone clear, phone reveal or submit handling.
 * Submit checks the consent box and phone number, then either hands encrypted values to the
 * callback or opens the model's schema link, depending on whether any inquiry names are selected.
 */
package com.ralvadex.news.widget.newsdetial;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import common.ConfigManager;

import butterknife.OnClick;

import com.ralvadex.libcommon.tools.PhoneUtils;
import com.ralvadex.libcommon.tools.CryptoUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.InquiryPriceModel;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.RouteBuilder;
import com.ralvadex.news.widget.comm.InquiryView;

public class DetailInquiryView extends InquiryView implements INewsDetailView {
    private InquiryPriceModel priceModel;
    private int position;
    private NewsDetailCallback listener;

    public DetailInquiryView(Context context) {
        super(context);
    }

    public DetailInquiryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public DetailInquiryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // The base setup runs first; the split line is then hidden and the background replaced for
        // the detail page.
        super.initView();
        mSplitLine.setVisibility(GONE);
        //noinspection deprecation
        setBackground (getResources().getDrawable(R.drawable.news_detail_inquiry_bg));
    }

    @Override
    public void setDataToView(int position, INewDetailData bean, NewsDetailCallback callback) {
        // A null or non-matching item leaves the previous model, position and callback in place.
        if (bean != null && bean instanceof InquiryPriceModel) {
            this.position = position;
            this.listener = callback;
            priceModel = (InquiryPriceModel) bean;
            String carImageUrl = priceModel.imageUrl;
            if (!StringUtils.isEmpty(carImageUrl)) {
                // Rounded with an 8 dp corner radius; with an empty URL no load starts.
                ImageLoader.loadRounded(carImageUrl, ResourceUtils.dpToPx(8), mCarImageIv);
            }
            mInquiryTitleTv.setVisibility(GONE);
            // The consent box is checked again on every bind, even if the user unchecked it before
            // the row was rebound.
            mInquiryTipCb.setChecked(true);
            mCarTitleTv.setText(priceModel.serialName);
            final String reducePriceText = priceModel.reducePrice;
            // The reduction line shows only when the model carries text, as a fixed prefix
            // followed by that text.
            int showReducePrice = StringUtils.isEmpty(reducePriceText) ? GONE : VISIBLE;
            mReducePriceTv.setVisibility(showReducePrice);
            if (showReducePrice == VISIBLE) {
                mReducePriceTv.setText("本地报价直降" + reducePriceText);
            }
            setupInquiryTip();
            updatePhoneDisplay();
        }

    }

    @OnClick({R2.id.itemInquiryPhoneNumberClearIb, R2.id.itemInquiryPhoneNumberDisplayIb, R2.id.itemInquiryBt, R2.id.itemInquiryCarImageLayout})
    public void onViewClicked(View view) {
        // The annotation names R2 ids for binding, while this runtime comparison uses the matching
        // R ids.
        int id = view.getId();
        if (id == R.id.itemInquiryCarImageLayout) {
            onCarImageClick();
        } else if (id == R.id.itemInquiryPhoneNumberClearIb) {
            resetPhoneInput();
        } else if (id == R.id.itemInquiryPhoneNumberDisplayIb) {
            togglePhoneVisibility();
        } else if (id == R.id.itemInquiryBt) {
            submitInquiry();
        }
    }

    private void onCarImageClick() {
        // Both fields are set only by a successful setDataToView; serialId is an int, turned into
        // a string by the empty-string concatenation.
        if (priceModel != null && listener != null) {
            listener.onCarModelClick(priceModel, position);
            showMessage(priceModel.serialId + "", priceModel.serialName);
        }

    }

    private void submitInquiry() {
        if (priceModel == null) {
            return;
        }
        // Guards run in order (consent box, empty phone, phone format), and each failure shows one
        // toast and stops.
        if (!mInquiryTipCb.isChecked()) {
            ToastUtils.showToast(R.string.news_inquiry_tip_unchoose);
            return;
        }
        String phoneNumberText = mPhoneNumberEt.getText().toString();
        if (StringUtils.isEmpty(phoneNumberText)) {
            ToastUtils.showToast("请填写手机号");
            return;
        }
        if (!PhoneUtils.isPhoneNumber(phoneNumberText)) {
            ToastUtils.showToast("请填写正确的11位手机号");
            return;
        }
        String selectedInquiryNames = getInquiryName();
        // The phone and the selected names are saved before branching, so both paths record them,
        // even when no name is selected.
        LoginHelper.savePhone((Activity) getContext(), phoneNumberText);
        ConfigManager.put("CAR_MODEL_CAR_PARAMS_NAME", selectedInquiryNames);
        // A non-empty selection goes straight to the callback with phone and names encrypted; an
        // empty one falls through to the schema link.
        if (!StringUtils.isEmpty(selectedInquiryNames)) {//已选经销商，直接提交询价
            trackInquiryClick(priceModel.serialId, "lijixunjia");
            refreshParentAdapter();
            ToastUtils.showToast("询价成功");
            listener.onInquirySubmit(priceModel.serialId + "", CryptoUtils.encrypt(phoneNumberText, "<encrypt-key>"), CryptoUtils.encrypt(selectedInquiryNames, "<encrypt-key>"));
        } else {//未选经销商，按 schema 跳转
            trackInquiryClick(priceModel.serialId, "xundijia");
            String destLink = priceModel.schema;
            // With no schema the tap is still tracked but nothing opens.
            if (!StringUtils.isEmpty(destLink)) {
                UrlRouter.open(new RouteBuilder.Builder(destLink)
                        .setType("xundijia") // 跳转类型
                        .setSource("yichehuobanwenzhangxiangqingye")// 来源字段
                        .setPosition("chexixunjiakapian")  //位置字段 chexixunjiakapian
                        .setFromPage(listener.getPageId()) //来源页面的 pageid
                        .setChannel("partner_news")// 来源频道 partner_news
                        .build().toUrl()).go(getContext());

            }
        }
    }

    private void trackInquiryClick(int id, String action) {
        // Without a callback, page id and name fall back to empty strings.
        String pageId = listener == null ? "" : listener.getPageId();
        String pageName = listener == null ? "" : listener.getPageName();
        AnalyticsTracker.create().setAction(action).setPosition("chexixunjiakapian").setId(id).setPageId(pageId).setPageName(pageName).setTarget("car_model").send();
    }

    @Override
    public void setViewTheme(int mode) {
    }

    @Override
    public View getView() {
        return this;
    }
}
