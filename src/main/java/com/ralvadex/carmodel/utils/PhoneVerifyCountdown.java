/*
 * Drives a resend-code button. A click on the TextView checks the phone number in the EditText,
 * restarts the countdown and hands the number to the listener. The Handler lowers remainingTime by
 * tickInterval on each message and reschedules itself while the TextView is still reachable.
 * updateView switches the button between a disabled ticking label and a clickable retry label.
 * Both views are held weakly, and clicks do nothing until setPhoneListener has been called.
 */
package com.ralvadex.carmodel.utils;

import carmodel.presenter.PhoneValidator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorRes;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.lang.ref.WeakReference;

public class PhoneVerifyCountdown {
    private final int countdownMessageWhat = 10010;
    private WeakReference<TextView> textViewRef;
    private WeakReference<EditText> editTextRef;
    /**
     * Milliseconds per countdown. It is read only by start(), so changing it affects only the next
     * run.
     */
    private long totalDuration = 60000;
    private long remainingTime;
    private String retryText = "重新获取";
    /**
     * Milliseconds between ticks; each tick also subtracts this amount from remainingTime.
     */
    private long tickInterval = 1000;
    /**
     * Colour resource ids, resolved through the view's resources whenever the button changes
     * state.
     */
    private int enabledColor = android.R.color.holo_blue_light;
    private int disabledColor = android.R.color.darker_gray;

    private OnPhoneSubmitListener phoneListener;

    public interface OnPhoneSubmitListener {
        void onPhoneSubmit(String phone);
    }

    public PhoneVerifyCountdown(TextView textView, EditText editText) {
        textViewRef = new WeakReference<>(textView);
        editTextRef = new WeakReference<>(editText);
        textViewRef.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (phoneListener != null) {
                    if (editTextRef != null) {
                        String phone = editTextRef.get().getText().toString().trim();
                        if (StringUtils.isEmpty(phone)) {
                            ToastUtils.show("请填写手机号");
                        } else if (!PhoneValidator.isValid(phone)) {
                            ToastUtils.show("请输入正确的手机号");
                        } else {
                            // Pending ticks are removed first, so only one chain of delayed
                            // messages drives the countdown.
                            countdownHandler.removeMessages(countdownMessageWhat);
                            start();
                            phoneListener.onPhoneSubmit(phone);
                        }
                    }
                }
            }
        });
    }

    public PhoneVerifyCountdown(TextView textView, EditText editText, long totalDuration) {
        textViewRef = new WeakReference<>(textView);
        editTextRef = new WeakReference<>(editText);
        textViewRef.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (phoneListener != null) {
                    if (editTextRef != null) {
                        String phone = editTextRef.get().getText().toString().trim();
                        if (StringUtils.isEmpty(phone)) {
                            ToastUtils.show("请填写手机号");
                        } else if (!PhoneValidator.isValid(phone)) {
                            ToastUtils.show("请输入正确的手机号");
                        } else {
                            countdownHandler.removeMessages(countdownMessageWhat);
                            start();
                            phoneListener.onPhoneSubmit(phone);
                        }
                    }
                }

            }
        });
        // This runs after the click listener is installed. That is harmless, because totalDuration
        // is read only when start() runs at click time.
        this.totalDuration = totalDuration;
    }

    public PhoneVerifyCountdown setDuration(long totalDuration) {
        this.totalDuration = totalDuration;
        return this;
    }

    /**
     * With true, the clickable retry label is restored, but only if the view is not already
     * clickable. With false, the view is disabled and shows whole seconds left, so 59500 ms reads
     * "59s后重新获取".
     */
    private void updateView(boolean reset) {
        TextView textView = textViewRef.get();
        if (textView == null) return;
        if (reset) {
            if (!textView.isClickable()) {
                textView.setClickable(reset);
                textView.setTextColor(textView.getResources().getColor(enabledColor));
                textView.setText(retryText);
            }
        } else {
            if (textView.isClickable()) {
                textView.setClickable(reset);
                textView.setTextColor(textView.getResources().getColor(disabledColor));
            }
            textView.setText(remainingTime / 1000 + "s后" + retryText);
        }
    }

    public PhoneVerifyCountdown setTextColors(@ColorRes int enabled, @ColorRes int disabled) {
        this.enabledColor = enabled;
        this.disabledColor = disabled;
        return this;
    }

    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each tick shows the current time before subtracting. With 1500 ms the labels are
                // 1s, then 0s for the remaining 500, and the next tick (at -500) restores the
                // button. Rescheduling stops once the TextView has been collected.
                case countdownMessageWhat:
                    if (remainingTime > 0) {
                        updateView(false);
                        remainingTime = (remainingTime - tickInterval);
                        if (textViewRef.get() != null) {
                            countdownHandler.sendEmptyMessageDelayed(countdownMessageWhat, tickInterval);
                        }
                    } else {
                        updateView(true);
                    }
                    break;
            }
        }
    };


    public PhoneVerifyCountdown start() {
        remainingTime = totalDuration;
        countdownHandler.sendEmptyMessage(countdownMessageWhat);
        return this;
    }

    public PhoneVerifyCountdown setPhoneListener(OnPhoneSubmitListener listener) {
        this.phoneListener = listener;
        return this;
    }

    /**
     * Setting the time to zero makes the next tick restore the retry label at once. Any delayed
     * ticks still queued also see zero and leave the already clickable view unchanged.
     */
    public PhoneVerifyCountdown reset() {
        remainingTime = 0;
        countdownHandler.sendEmptyMessage(countdownMessageWhat);
        return this;
    }
}
