/*
 * Fills an inquiry card in the news list from a News item and handles its four click targets.
 * bindData copies the cover image, title, series name and price-cut text into views inherited from
 * InquiryView, ticks the consent box and hands off to inherited setup for the tip and phone
 * display. onViewClicked, wired by ItemViewInquiryView_ViewBinding, dispatches by view id.
 * submitInquiry validates consent and the phone number, saves the phone and name, then either
 * submits through the item callback or routes to the item's schema, depending on whether a name
 * was entered.
 */
package com.ralvadex.news.widget.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import common.ConfigManager;

import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.CryptoUtils;
import com.ralvadex.libcommon.tools.PhoneUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.InquiryTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.RouteBuilder;
import com.ralvadex.news.widget.comm.InquiryView;

import java.util.List;

public class ItemViewInquiryView extends InquiryView implements NewsItemView<INewsData> {
    /**
     * position and inquiryCallback are kept only to pass back through onItemClick and
     * onInquirySubmit.
     */
    private int position;
    private News inquiryNews;
    private NewsItemListener inquiryCallback;

    public ItemViewInquiryView(Context context) {
        super(context);
    }

    public ItemViewInquiryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewInquiryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(int position, INewsData itemData,NewsItemListener itemCallback) {
        this.position = position;
        this.inquiryCallback = itemCallback;
        // The cast has no type check, so only News items may be bound here.
        this.inquiryNews = (News) itemData;
        List<String> coverImgs = inquiryNews.coverImgs;
        // Uses the first cover image with 8dp rounded corners, or an empty path when there are no
        // cover images.
        ImageLoader.loadRoundImage(CollectionUtils.isEmpty(coverImgs) ? "" : coverImgs.get(0),
                ResourceUtils.dp2px(8.0F), mCarImageIv);
        boolean bDspTitle = !StringUtils.isEmpty(inquiryNews.title);
        if (bDspTitle) {
            mInquiryTitleTv.setVisibility(View.VISIBLE);
            mInquiryTitleTv.setText(inquiryNews.title);
        } else {
            mInquiryTitleTv.setVisibility(View.GONE);
        }
        mCarTitleTv.setText(inquiryNews.serialName);
        String reducePrice = inquiryNews.reducePrice;
        boolean isDSP = !StringUtils.isEmpty(reducePrice);
        mReducePriceTv.setVisibility(isDSP ? View.VISIBLE : View.GONE);
        if (isDSP) {
            mReducePriceTv.setText("本地报价直降" + reducePrice);
        }
        // Every bind ticks the consent box again, whatever the user chose on an earlier bind.
        mInquiryTipCb.setChecked(true);
        setupInquiryTip();
        updatePhoneDisplay();
    }

    @OnClick({R2.id.itemInquiryCarImageLayout, R2.id.itemInquiryPhoneNumberClearIb,
            R2.id.itemInquiryPhoneNumberDisplayIb, R2.id.itemInquiryBt})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.itemInquiryCarImageLayout) {
            openCarImage();
        } else if (viewId == R.id.itemInquiryPhoneNumberClearIb) {
            resetPhoneInput();
        } else if (viewId == R.id.itemInquiryPhoneNumberDisplayIb) {
            togglePhoneVisibility();
        } else if (viewId == R.id.itemInquiryBt) {
            submitInquiry();
        }
    }

    private void openCarImage() {
        if (inquiryNews != null && inquiryCallback != null) {
            // Needs both a bound item and a callback. The click is reported first, then
            // showMessage gets the series id as a string along with its name.
            inquiryCallback.onItemClick(inquiryNews,position);
            int carId = inquiryNews.serialId;
            String carName = inquiryNews.serialName;
            showMessage(carId + "", carName);
        }
    }

    private void submitInquiry() {
        if (inquiryNews == null) return;
        // The checks run in order: consent box, non-empty number, then PhoneUtils.isMobile. The
        // first failure shows its toast and stops.
        if (!mInquiryTipCb.isChecked()) {
            ToastUtils.showRes(R.string.news_inquiry_tip_unchoose);
            return;
        }
        String mobile = mPhoneNumberEt.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.show("请填写手机号");
            return;
        }
        if (!PhoneUtils.isMobile(mobile)) {
            ToastUtils.show("请填写正确的11位手机号");
            return;
        }

        String name = getInquiryName();
        Activity activity = (Activity) getContext();
        // The phone and name are stored before the branch, so an empty name is written to the
        // config key too.
        LoginHelper.savePhoneNumber(activity, mobile);
        ConfigManager.putString("CAR_MODEL_CAR_PARAMS_NAME", name);
        // With a name, the click is tracked as lijixunjia and submitted directly; without one, it
        // is tracked as xundijia and the user is sent to the item's schema instead.
        if (!StringUtils.isEmpty(name)) {
            InquiryTracker.trackClick(inquiryNews.serialId, "lijixunjia");
            refreshParentAdapter();
            ToastUtils.show("询价成功");
            // Phone and name are encrypted with CryptoUtils before being handed to the callback,
            // with the series id as a string.
            inquiryCallback.onInquirySubmit(inquiryNews.serialId + "", CryptoUtils.encrypt(mobile, "ENCRYPT_KEY_PLACEHOLDER"), CryptoUtils.encrypt(name, "ENCRYPT_KEY_PLACEHOLDER"));
        } else {
            InquiryTracker.trackClick(inquiryNews.serialId, "xundijia");
            String schema = inquiryNews.schema;
            if (!StringUtils.isEmpty(schema)) {
                // Routes only when the item carries a schema, adding fixed source, page and
                // position parameters to the URL.
                UrlRouter.build(new RouteBuilder.Builder(schema)
                        .source("xundijia")
                        .page("shouye")
                        .position("chexixunjiakapian")
                        .build().toUrl())
                        .go(getContext());
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
