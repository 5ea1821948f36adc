package com.ralvadex.carmodel.widget.introduce;

import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean.ViewInfoBean;
import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeHeaderBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarCardEntranceBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarStyleFilterBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean;
import java.util.List;

public interface Bindable<T> {
    void bind(String arg0, CarStyleDetailHeadBean carStyleDetailHeadBean);

    void bind(String arg0, CarStyleDetailHeadBean.CardsBean cardsBean);

    void bind(String arg0, InvoiceHomeHeaderBean invoiceHomeHeaderBean);

    void bind(String arg0, List<CarStyleDetailHeadBean.CardsBean> list);

    void bind(String arg0, SummarizeCarCardEntranceBean summarizeCarCardEntranceBean);

    void bind(String arg0, SummarizeHeadSerialInfoBean summarizeHeadSerialInfoBean);

    void bind(String arg0, ViewInfoBean viewInfoBean);

    void bindData(String arg0, CarModelIntroduceHeadBean carModelIntroduceHeadBean);

    void bindData(String arg0, CarModelIntroduceHeadBean.ViewInfoBean.VideoBean videoBean);

    void bindHeadData(String arg0, CarModelIntroduceHeadBean carModelIntroduceHeadBean);

    boolean canReceive();

    void onDataReceived(String arg0, List<SummarizeCarStyleFilterBean> list);

    void onRequestFail(String arg0, Throwable throwable);

    void onRequestStart(String text);

    void onRequestSuccess(String arg0, Object arg1);

    void setInfo(String arg0, CarModelIntroduceHeadBean.ViewInfoBean viewInfoBean);
}
