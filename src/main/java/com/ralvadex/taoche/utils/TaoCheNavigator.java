/*
 * Opens taoche screens and dialogs from an Activity: the ask-price and ask-success dialogs, the
 * phone-call prompt through PhoneCallHelper, the used-car filter screen and the trade detail
 * screen. Activities are started through each target's createIntent factory, so the extras are
 * packed in one place. Each method builds its target fresh and returns at once, and nothing is
 * kept between calls.
 */
package com.ralvadex.taoche.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.ralvadex.taoche.bean.TaoCheRecommendTradeSourceBean;
import com.ralvadex.taoche.bean.TaoCheTradeDetailHeaderBean;
import com.ralvadex.taoche.view.activity.TaoCheScreenUsedCarActivity;
import com.ralvadex.taoche.view.activity.TaoCheTradeDetailActivity;
import com.ralvadex.taoche.widget.dialog.TaoCheAskPriceDialog;
import com.ralvadex.taoche.widget.dialog.TaoCheAskSuccessDialog;

import java.util.List;

public class TaoCheNavigator {

    /**
     * 询价弹框
     */
    public static void showAskPriceDialog(@NonNull Activity activity, String tradeId, String disPrice, String sourceFrom, String sourceCity, String uCarImgPath, String carName, String carFullName, String cardTime, String mileAge) {
        TaoCheAskPriceDialog dialog = new TaoCheAskPriceDialog(activity, tradeId, disPrice, sourceFrom, sourceCity, uCarImgPath, carName, carFullName, cardTime, mileAge);
        dialog.show();
    }

    /**
     * 询价成功弹框
     */
    public static void showAskSuccessDialog(@NonNull Activity activity, List<TaoCheRecommendTradeSourceBean> beans, String masterId) {
        TaoCheAskSuccessDialog successDialog = new TaoCheAskSuccessDialog(activity);
        // Both setters run before show(), so the dialog has its series id and recommendation list
        // when it first appears.
        successDialog.setSerialId(masterId);
        successDialog.setRecommendList(beans);
        successDialog.show();
    }

    /**
     * 电话拨打弹框
     */
    public static void showTipDialog(@NonNull Activity activity, String phoneNum, String origin) {
        PhoneCallHelper helper = new PhoneCallHelper();
        // A new helper is created for each call, and the number and origin are handed to it as
        // given.
        helper.requestPhoneNumber(activity, phoneNum, origin);
    }

    /**
     * 二手车筛选
     */
    public static void openUsedCarScreen(Activity activity, String serialId, String parentSiteCityCode, String siteCityCode) {
        Intent intent = TaoCheScreenUsedCarActivity.createIntent(activity, serialId, parentSiteCityCode, siteCityCode);
        activity.startActivity(intent);
    }

    /**
     * 二手车详情
     */
    public static void openTradeDetail(Activity activity, String tradeId, String uCarImgPath, String carName, String disPrice) {
        // The detail screen gets the trade id twice: as its own argument and inside this header
        // bean with the image path, price and name. carName is stored as the full name.
        TaoCheTradeDetailHeaderBean bean = new TaoCheTradeDetailHeaderBean();
        bean.setUcarID(tradeId);
        bean.setImgsPath(uCarImgPath);
        bean.setCarFullName(carName);
        bean.setDisplayPrice(disPrice);
        Intent intent = TaoCheTradeDetailActivity.createIntent(activity, tradeId, bean);
        activity.startActivity(intent);
    }


}
