/*
 * A singleton model for the invoice detail page. One method fires four requests (detail, dealer
 * list, encrypted list, recommendations), each with its own parameter map, and merges them into
 * one HttpResult that holds an InvoiceDetailAllDataBean. The other method fetches only the dealer
 * list from the same endpoint.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestCallback;

import com.ralvadex.carmodel.bean.InvoiceDealerListBean;
import com.ralvadex.carmodel.bean.InvoiceDetailAllDataBean;
import com.ralvadex.carmodel.bean.InvoiceDetailBean;
import com.ralvadex.carmodel.bean.InvoiceEncryptListBean;
import com.ralvadex.carmodel.bean.InvoiceRecommendBean;
import carmodel.presenter.RequestManager;
import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.Map;

public class InvoiceDetailModel extends BaseCarModel<CarModelApi> {
    private static InvoiceDetailModel sInstance;

    private InvoiceDetailModel() {
        initialize();
    }

    public static synchronized InvoiceDetailModel getsInstance() {
        if (sInstance == null) {
            sInstance = new InvoiceDetailModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable getInvoiceDetailAllData(String tag, Map<String, String> params, Map<String, String> dealerListParams,
                                              Map<String, String> encryptListParams, Map<String, String> recommendParams,
                                              carmodel.presenter.RequestListener callback) {

        // Observable.zip calls the combiner only after each of the four sources has emitted. If
        // any source errors, the zipped stream errors and RequestManager gets that error instead
        // of merged data.
        return RequestManager.request(tag,
                Observable.zip(apiService.getInvoiceDetail(ApiParams.INVOICE_DETAIL, params),
                        apiService.getInvoiceDealerList(ApiParams.INVOICE_DEALER_LIST, dealerListParams),
                        apiService.getInvoiceEncryptList(ApiParams.INVOICE_ENCRYPT_LIST, encryptListParams),
                        apiService.getInvoiceRecommend(ApiParams.INVOICE_RECOMMEND, recommendParams),
                        (invoiceDetail, invoiceDealerList, invoiceEncrypt, invoiceRecommend) -> {
                            HttpResult<InvoiceDetailAllDataBean> httpResult = new HttpResult<>();
                            // Status and message come only from the detail response; the other
                            // three responses add only their data.
                            httpResult.status = invoiceDetail.status;
                            httpResult.message = invoiceDetail.message;
                            // Each data field is cast to its concrete bean. An exception thrown
                            // inside the combiner reaches the stream as an error.
                            InvoiceDetailAllDataBean detailAllDataBean = new InvoiceDetailAllDataBean((InvoiceDetailBean) invoiceDetail.data, (InvoiceDealerListBean) invoiceDealerList.data, (InvoiceEncryptListBean) invoiceEncrypt.data, (InvoiceRecommendBean) invoiceRecommend.data);
                            httpResult.data = detailAllDataBean;
                            return httpResult;
                        }), callback);
    }

    /**
     * Requests the dealer list alone, with the same endpoint as the second zipped request but a
     * separate parameter map.
     */
    public Disposable getInvoiceVendorList(String tag, Map<String, String> params, carmodel.presenter.RequestListener callback) {
        return RequestManager.request(tag,
                apiService.getInvoiceDealerList(ApiParams.INVOICE_DEALER_LIST, params), callback);
    }
}
