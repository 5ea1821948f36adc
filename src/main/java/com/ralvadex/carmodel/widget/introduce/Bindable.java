package com.ralvadex.carmodel.widget.introduce;

import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean.ViewInfoBean;
import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeHeaderBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarCardEntranceBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarStyleFilterBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean;

import java.util.List;

/**
 * A part of the series and car-style pages' heads that takes its piece of the page's data (T). Each
 * part overrides the binding it takes, under the name it has (bind, bindData, bindHeadData,
 * setInfo, onDataReceived); the others do nothing.
 *
 * @param <T> the data the part shows
 */
public interface Bindable<T> {
    default void bind(String tag, CarStyleDetailHeadBean data) {
    }

    default void bind(String tag, CarStyleDetailHeadBean.CardsBean data) {
    }

    default void bind(String tag, InvoiceHomeHeaderBean data) {
    }

    default void bind(String tag, List<CarStyleDetailHeadBean.CardsBean> data) {
    }

    default void bind(String tag, SummarizeCarCardEntranceBean data) {
    }

    default void bind(String tag, SummarizeHeadSerialInfoBean data) {
    }

    default void bind(String tag, ViewInfoBean data) {
    }

    default void bindData(String tag, CarModelIntroduceHeadBean data) {
    }

    default void bindData(String tag, CarModelIntroduceHeadBean.ViewInfoBean.VideoBean data) {
    }

    default void bindHeadData(String tag, CarModelIntroduceHeadBean data) {
    }

    default void onDataReceived(String tag, List<SummarizeCarStyleFilterBean> data) {
    }

    default void setInfo(String tag, CarModelIntroduceHeadBean.ViewInfoBean data) {
    }
}
