package com.ralvadex.carmodel.utils;

import android.content.Context;
import android.content.Intent;
import com.ralvadex.carmodel.view.activity.InvoiceBigImageH5Activity;

public class AskPriceNavigator {
    public static Object askPriceText() {
        return null;
    }

    public static Intent buildIntent(Context context, Object arg1, Object arg2, String arg3, String arg4, String arg5, Object arg6) {
        return null;
    }

    public static Object buildIntent(Context context, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
        return null;
    }

    public static Intent createAskPriceIntent(Context context, String arg1, String arg2, String arg3, String arg4, String arg5) {
        return null;
    }

    public static Intent createAskPriceIntentWithMode(Context context, String arg1, String arg2, String arg3, String arg4, String arg5, int arg6) {
        return null;
    }

    public static Intent createIntent(Context context, String arg1, String arg2, String arg3, String arg4, String arg5) {
        return null;
    }

    public static Intent createInvoiceIntent(Context context, String arg1, String arg2, String arg3, String arg4, String arg5) {
        return null;
    }

    public static Intent createTransactionIntent(InvoiceBigImageH5Activity invoiceBigImageH5Activity, Object arg1, Object arg2, String arg3, String arg4, String arg5, Object arg6) {
        return null;
    }

    public static Object getAskPriceText() {
        return null;
    }
}
