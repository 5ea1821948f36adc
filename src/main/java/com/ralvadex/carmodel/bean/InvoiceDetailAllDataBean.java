package com.ralvadex.carmodel.bean;

public class InvoiceDetailAllDataBean {
    private InvoiceDealerListBean invoiceDealerListBean;
    private InvoiceDetailBean invoiceDetailBean;
    private Object invoiceListBean;
    private InvoiceRecommendBean invoiceRecommendBean;

    public InvoiceDetailAllDataBean(InvoiceDetailBean invoiceDetailBean, InvoiceDealerListBean invoiceDealerListBean, InvoiceEncryptListBean invoiceEncryptListBean, InvoiceRecommendBean invoiceRecommendBean) {
    }

    public InvoiceDealerListBean getInvoiceDealerListBean() {
        return invoiceDealerListBean;
    }

    public InvoiceDetailBean getInvoiceDetailBean() {
        return invoiceDetailBean;
    }

    public Object getInvoiceListBean() {
        return invoiceListBean;
    }

    public InvoiceRecommendBean getInvoiceRecommendBean() {
        return invoiceRecommendBean;
    }
}
