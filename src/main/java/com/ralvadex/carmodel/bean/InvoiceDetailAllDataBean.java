/*
 * Stores the four invoice page results given to the constructor and returns each unchanged; no
 * argument is checked, so any getter may return null.
 */
package com.ralvadex.carmodel.bean;

/** The invoice detail page's four answers together. */
public class InvoiceDetailAllDataBean {
    private InvoiceDealerListBean invoiceDealerListBean;
    private InvoiceDetailBean invoiceDetailBean;
    private InvoiceEncryptListBean invoiceListBean;
    private InvoiceRecommendBean invoiceRecommendBean;

    /**
     * Parameters come in the order detail, dealer list, encrypted list, recommend, unlike the
     * field order; the four types all differ, so a swapped argument fails to compile.
     */
    public InvoiceDetailAllDataBean(InvoiceDetailBean invoiceDetailBean, InvoiceDealerListBean invoiceDealerListBean, InvoiceEncryptListBean invoiceEncryptListBean, InvoiceRecommendBean invoiceRecommendBean) {
        this.invoiceDetailBean = invoiceDetailBean;
        this.invoiceDealerListBean = invoiceDealerListBean;
        this.invoiceListBean = invoiceEncryptListBean;
        this.invoiceRecommendBean = invoiceRecommendBean;
    }

    public InvoiceDealerListBean getInvoiceDealerListBean() {
        return invoiceDealerListBean;
    }

    public InvoiceDetailBean getInvoiceDetailBean() {
        return invoiceDetailBean;
    }

    /**
     * Returns the InvoiceEncryptListBean even though the field and getter are named for a list
     * bean.
     */
    public InvoiceEncryptListBean getInvoiceListBean() {
        return invoiceListBean;
    }

    public InvoiceRecommendBean getInvoiceRecommendBean() {
        return invoiceRecommendBean;
    }
}
