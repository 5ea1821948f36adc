package com.ralvadex.taoche.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvadex.taoche.R;

/**
 * Asks a visitor who stayed on a listing whether to ask its price or call the seller; both buttons
 * report to the page's click listener.
 */
public class TaoCheInterestDialog extends Dialog {

    public TaoCheInterestDialog(@NonNull Activity activity, View.OnClickListener clickListener) {
        super(activity, R.style.libadapter_bottom_dialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.taoche_dialog_taoche_interest, null, false);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        contentView.findViewById(R.id.taoche_interest_ask_price).setOnClickListener(clickListener);
        contentView.findViewById(R.id.taoche_interest_call_phone).setOnClickListener(clickListener);
    }
}
