/*
 * A vertical LinearLayout that inflates the contact-us layout and passes a tap on its contact-us
 * view to a ContactUsListener set by the owner. ButterKnife.bind in initView wires that click to
 * onContactUsClicked.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;

public class InvoiceContactUsView extends LinearLayout {

    private Context context;
    private ContactUsListener listener;

    public InvoiceContactUsView(@NonNull Context context) {
        this(context,null);
    }

    public InvoiceContactUsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public InvoiceContactUsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.carmodel_view_invoice_contact_us,this);
        ButterKnife.bind(this);
    }


    @OnClick(R2.id.carmodel_tv_contact_us)
    public void onContactUsClicked() {
        // Taps before setListener is called, or after null is passed to it, do nothing.
        if (listener != null) {
            listener.onContactUs();
        }
    }

    public void setListener(ContactUsListener listener) {
        this.listener = listener;
    }

    /**
     * Callback the host implements to act on the contact-us tap.
     */
    public interface ContactUsListener {
        void onContactUs();
    }
}
