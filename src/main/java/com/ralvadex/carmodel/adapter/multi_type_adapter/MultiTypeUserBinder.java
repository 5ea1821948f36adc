/*
 * Groups two static bind entry points: one for an image view with an untyped user object, and one
 * for an invoice row that takes a string, an int, a context, the nested InvoiceListViewHolder and
 * a ticket bean.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.widget.ImageView;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;

public class MultiTypeUserBinder {
    public static void bind(ImageView imageView, Object user) {
    }

    public static void bind(String arg0, int arg1, Context context, InvoiceListViewHolder invoiceListViewHolder, TransactionPriceTicketBean transactionPriceTicketBean) {
    }

    public static class InvoiceListViewHolder {
    }
}
