/*
 * Wraps one TransactionPriceTicketBean with a getter and setter, and the ticket stays null until
 * set.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;

public class InvoiceHomeItemBean {
    private TransactionPriceTicketBean ticketBean;

    public TransactionPriceTicketBean getTicketBean() {
        return ticketBean;
    }

    public void setTicketBean(TransactionPriceTicketBean ticketBean) {
        this.ticketBean = ticketBean;
    }
}
