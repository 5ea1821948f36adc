/*
 * Runs an SMS code entry sheet for one phone number. Construction inflates the views, builds a
 * 60-second resend countdown and sends the first message through the shared CluesModel, with this
 * object as the RequestCallback. The countdown's event listener and the resend tap send again, and
 * each send replaces the stored Disposable, which dismiss disposes if it is still active. When the
 * code view reports complete input, the text goes to the CodeInputListener set by the caller.
 * Callers switch the resend label's states with showLoading and showSendError, and tracker events
 * record close, resend and each display.
 */
package com.ralvadex.clues.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import carmodel.presenter.RequestCallback;

import com.ralvadex.clues.R;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.utils.SendCodeCountdown;
import com.ralvadex.clues.widget.verificationview.VerificationCodeView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import io.reactivex.disposables.Disposable;

public class VerificationCodeDialog extends Dialog implements RequestCallback{

    /**
     * 发送验证码请求的标签
     */
    private static final String TAG_SEND_MESSAGE = "TAG_SEND_MESSAGE";

    private Context context;
    private String phone;
    private View contentView;
    private String sourcePage;
    private SendCodeCountdown countdown;
    private CluesModel model;
    private TextView sendCodeView;
    private View closeView;
    private Loading loadingView;
    private ProgressBar progressBar;
    private VerificationCodeView codeView;
    private CodeInputListener inputListener;
    /**
     * Holds only the handle of the most recent send, since each sendMessage overwrites it.
     */
    private Disposable disposable;

    private WebView webView;
    private String pendingCode;
    private InputMethodManager inputMethodManager;

    public VerificationCodeDialog(@NonNull Context context, String phone,
                                  String sourcePage) {
        super(context, R.style.clues_dialog_code);
        this.context = context;
        this.phone = phone;
        this.sourcePage = sourcePage;
        // initViews must run first, because bindListeners attaches to the views it finds.
        initViews();
        bindListeners();
    }

    private void initViews() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.clues_ver_code_dialog, null, false);
        setContentView(contentView);
        sendCodeView = (TextView) contentView.findViewById(R.id.clues_send_code);
        progressBar = (ProgressBar) contentView.findViewById(R.id.clues_ver_code_progress);
        closeView = contentView.findViewById(R.id.clues_iv_close);
        codeView = (VerificationCodeView) contentView.findViewById(R.id.clues_ver_code_view);

        setCanceledOnTouchOutside(true);
        model = CluesModel.getsInstance();
        // Runs last in initViews, because the countdown needs sendCodeView and sendMessage needs
        // model, both set above.
        startCountdown();
    }

    private void startCountdown() {
        // The duration is in milliseconds, so 60000L is 60 seconds; each countdown event sends
        // again to the phone it reports.
        countdown = new SendCodeCountdown(sendCodeView, phone)
                .setDuration(60000L)
                .setColors(R.color.clues_c_3377FF, R.color.clues_c_A7A7A7)
                .setListener(new SendCodeCountdown.CountdownListener() {
                    @Override
                    public void onCountdownEvent(String phone) {
                        sendMessage(TAG_SEND_MESSAGE, phone);
                    }
                });
        //首次发送短信
        sendMessage(TAG_SEND_MESSAGE, phone);
    }

    private void bindListeners() {
        closeView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ClueTracker.track("yanzhengmaguanbi", sourcePage, "car_model");
                dismiss();
            }});

        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClueTracker.track("yanzhengmachongxinfasong",sourcePage, "car_model");
                // A resend tap goes through countdown.start with the stored phone rather than
                // calling sendMessage directly.
                if(countdown != null){
                    countdown.start(phone);
                }
            }
        });

        codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                if(inputListener != null){
                    // Passes the whole content read from the code view at the moment it reports
                    // completion.
                    inputListener.onCodeEntered(codeView.getInputContent());
                }
            }

            @Override
            public void onInputIncomplete() {

            }
        });
    }

    /**
     * Hides the resend label behind the spinner; showSendError reverses this.
     */
    public void showLoading(){
        progressBar.setVisibility(View.VISIBLE);
        sendCodeView.setVisibility(View.GONE);
    }

    public void showSendError(String msg){
       // The countdown is stopped before the error hint takes over sendCodeView's text; countdown
       // is always set in the constructor.
       countdown.stop();

        progressBar.setVisibility(View.GONE);
        sendCodeView.setVisibility(View.VISIBLE);

        showSendErrorHint(msg);
    }

    private void showSendErrorHint(String msg) {
        sendCodeView.setText(msg);
        sendCodeView.setTextColor(ContextCompat.getColor(context, R.color.clues_c_FF4B3B));
        // After 1000 ms the typed code is cleared and the label returns to its normal color and
        // resend text; posting on the view runs the runnable on the UI thread.
        sendCodeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                codeView.clear();
                sendCodeView.setTextColor(ContextCompat.getColor(context, R.color.clues_c_3377FF));
                sendCodeView.setText("重新发送验证码");
            }
        }, 1000);
    }


    public void setInputListener(CodeInputListener inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    public void show() {
        // adjustWindow also logs the display event, so each call to show records one before the
        // dialog appears.
        adjustWindow();

        try {
            super.show();
        } catch (Exception e) {
        }

    }

    public void sendMessage(String tag, String msg) {
        if (model != null) {
            // A later call replaces disposable, so dismiss can dispose only the latest request.
            disposable = model.sendMessage(tag, msg, VerificationCodeDialog.this);
        }
    }

    private void adjustWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ResourceUtils.getScreenWidth();
        attributes.height = (int) getContext().getResources().getDimension(R.dimen.x220);
        window.setGravity(Gravity.BOTTOM);

        ClueTracker.trackView("xunjiayanzhengmatanchuang", sourcePage, "car_model");
    }

    @Override
    public void dismiss() {
        // Disposing stops the pending send from delivering its result to this dialog after it
        // closes.
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }

        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean canReceive() {
        // Tells the request layer that this receiver is always ready for callbacks.
        return true;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // The send tag and any other tag both leave the UI unchanged on success.
        switch (tag) {
            case TAG_SEND_MESSAGE:
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {

    }


    public void setPendingCode(String code) {
        // Input that StringUtils.isEmpty treats as empty is stored as the empty string.
        if(!StringUtils.isEmpty(code)){
            pendingCode = code;
        }else {
            pendingCode = "";
        }
    }

    /**
     * Implemented by the caller and passed to setInputListener; it receives the code string once
     * the code view reports complete input.
     */
    public interface CodeInputListener{
        void onCodeEntered(String code);
    }

}
