package com.ralvadex.clues.utils;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The "get code" button of the SMS verification rows: starting it reports the phone to the
 * listener (which sends the message) and counts down, showing the seconds left in the wait
 * colour with the button disabled; at the end the button reads "重新发送" and is enabled again.
 * Built with the phone field, a tap on the button starts it with the field's text.
 */
public class SendCodeCountdown {
    private final TextView codeView;
    private EditText phoneInput;
    private String phone;
    private long duration = 60000L;
    private int activeColor;
    private int waitColor;
    private CountdownListener listener;
    private CountDownTimer timer;

    public SendCodeCountdown(TextView codeView, String phone) {
        this.codeView = codeView;
        this.phone = phone;
    }

    public SendCodeCountdown(TextView codeView, EditText phoneInput) {
        this.codeView = codeView;
        this.phoneInput = phoneInput;
        codeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(SendCodeCountdown.this.phoneInput.getText().toString().trim());
            }
        });
    }

    public SendCodeCountdown setDuration(long millis) {
        duration = millis;
        return this;
    }

    /** Colour resources of the enabled button and of the running countdown. */
    public SendCodeCountdown setColors(int activeColorRes, int waitColorRes) {
        activeColor = activeColorRes;
        waitColor = waitColorRes;
        return this;
    }

    public SendCodeCountdown setTextColors(int activeColorRes, int waitColorRes) {
        return setColors(activeColorRes, waitColorRes);
    }

    public SendCodeCountdown setListener(CountdownListener listener) {
        this.listener = listener;
        return this;
    }

    public SendCodeCountdown setOnSendCodeListener(CountdownListener listener) {
        return setListener(listener);
    }

    /** Reports the phone and (re)starts the countdown. */
    public void start(String phone) {
        this.phone = phone;
        if (listener != null) {
            listener.onCountdownEvent(phone);
        }
        cancelTimer();
        codeView.setEnabled(false);
        setColor(waitColor);
        codeView.setText(duration / 1000 + "s");
        timer = new CountDownTimer(duration, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                stop();
            }
        };
        timer.start();
    }

    /** Ends a running countdown and enables the button again. */
    public void stop() {
        cancelTimer();
        codeView.setEnabled(true);
        setColor(activeColor);
        codeView.setText("重新发送");
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void setColor(int colorRes) {
        if (colorRes != 0) {
            codeView.setTextColor(ContextCompat.getColor(codeView.getContext(), colorRes));
        }
    }

    public interface CountdownListener {
        void onCountdownEvent(String phone);
    }
}
