/*
 * Runs a resend countdown on a text view next to a phone input, holding both views weakly. A click
 * validates the phone from the edit text, restarts the countdown and passes the phone to the
 * registered listener. Ticks are messages to an inner Handler. Each tick subtracts one interval
 * and reschedules itself while the text view is alive, keeping the view disabled and showing the
 * seconds left. Once the time reaches zero, the view is re-enabled with the resend label.
 */
package carmodel.presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorRes;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.EmptyUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.lang.ref.WeakReference;

public class VerifyCodeCountdown {

    private WeakReference<TextView> textViewRef;
    private WeakReference<EditText> editTextRef;
    private long totalMillis = 60 * 1000;
    private long remainingMillis;
    private String resendLabel = "重新获取";
    private long intervalMillis = 1000;
    private static final int MSG_TICK = 10010;
    @ColorRes
    private int enabledColor = android.R.color.holo_blue_light;
    @ColorRes
    private int disabledColor = android.R.color.darker_gray;
    private PhoneSubmitListener callback;

    public VerifyCodeCountdown(TextView textViewRef, EditText editTextRef) {
        this.textViewRef = new WeakReference<>(textViewRef);
        this.editTextRef = new WeakReference<>(editTextRef);
        // Clicks do nothing until setCallback has been called; an empty or invalid phone shows a
        // toast and returns before any countdown starts.
        this.textViewRef.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (callback != null && VerifyCodeCountdown.this.editTextRef != null) {
                    String phone = VerifyCodeCountdown.this.editTextRef.get().getText().toString().trim();
                    if (EmptyUtils.isEmpty(phone)) {
                        ToastUtils.show("请填写手机号");
                        return;
                    }
                    if (!PhoneValidator.isValid(phone)) {
                        ToastUtils.show("请输入正确的手机号");
                        return;
                    }
                    // Clears any queued tick first so only one tick chain runs; otherwise a
                    // pending tick and the new one would each subtract an interval every second.
                    handler.removeMessages(MSG_TICK);
                    start();

                    // The countdown starts before the listener runs, whatever the listener then
                    // does with the phone.
                    callback.onSubmit(phone);
                }
            }
        });
    }

    public VerifyCodeCountdown(TextView textView, EditText editText, long totalMillis) {
        this(textView, editText);
        this.totalMillis = totalMillis;
    }

    /**
     * Only affects the next start, since start copies totalMillis into remainingMillis.
     */
    public VerifyCodeCountdown setTotalMillis(long millis) {
        totalMillis = millis;
        return this;
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TICK:
                    // Each tick shows the current value, then subtracts: with 2500 ms total the
                    // view shows 2s, 1s and 0s, and the tick after that, at -500, re-enables it.
                    if (remainingMillis > 0) {
                        updateView(false);
                        remainingMillis -= intervalMillis;
                        // Stops rescheduling once the text view has been collected, which ends the
                        // chain.
                        if (textViewRef.get() != null) {
                            handler.sendEmptyMessageDelayed(MSG_TICK, intervalMillis);
                        }
                    } else {
                        updateView(true);
                    }
                    break;
            }
        }
    };

    private void updateView(boolean isClickable) {
        TextView textView = textViewRef.get();
        if (textView == null) {
            return;
        }
        // Clickability and colour change only when the state actually flips, while the seconds
        // text is rewritten on every disabled tick.
        if (isClickable) {
            if (!textView.isClickable()) {
                textView.setClickable(isClickable);
                textView.setTextColor(textView.getResources().getColor(enabledColor));
                textView.setText(resendLabel);
            }
        } else {
            if (textView.isClickable()) {
                textView.setClickable(isClickable);
                textView.setTextColor(textView.getResources().getColor(disabledColor));
            }
            textView.setText((remainingMillis / 1000) + "s" + "后" + resendLabel);
        }
    }

    public VerifyCodeCountdown setColors(@ColorRes int enableColorRes, @ColorRes int disableColorRes) {
        enabledColor = enableColorRes;
        disabledColor = disableColorRes;
        return this;
    }

    public VerifyCodeCountdown start() {
        remainingMillis = totalMillis;
        handler.sendEmptyMessage(MSG_TICK);
        return this;
    }

    public VerifyCodeCountdown setCallback(PhoneSubmitListener callback) {
        this.callback = callback;
        return this;
    }

    public VerifyCodeCountdown resetCountdown() {
        // Zeroing the time makes this tick, and any tick already queued, re-enable the view
        // instead of rescheduling.
        remainingMillis = 0;
        handler.sendEmptyMessage(MSG_TICK);
        return this;
    }

    public interface PhoneSubmitListener {
        void onSubmit(String phone);
    }
}
