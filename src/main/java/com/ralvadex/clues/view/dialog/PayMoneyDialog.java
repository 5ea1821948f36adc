/*
 * A bottom-anchored payment sheet lets the user pick one of two payment methods and reports the
 * choice to a PayListener as a number. It then switches to a success or failure panel with a
 * three-second countdown. The constructor inflates the layout and wires the click handlers.
 * onCreate runs on the first show and logs a view event carrying orderId, so setOrderId must come
 * before show for the event to carry it. The show methods hide the form sections, reveal the
 * status panel and start an Rx timer; that timer finishing, or a tap on the order button, calls
 * PayListener.onCountdownEnd at most once, and dismiss disposes the timer.
 */
package com.ralvadex.clues.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import reactive.Mapper;
import reactive.ObserveSchedulers;
import reactive.SubscribeSchedulers;

import com.ralvadex.clues.R;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class PayMoneyDialog extends Dialog {
    /**
     * Only this mode string makes showSuccessForMode and showFailureForMode do anything; any other
     * value, null included, leaves the dialog unchanged because equals is called on the constant.
     */
    public static final String DETAIL_MODE = "DETAIL";
    /**
     * The click handlers keep at most one of alipaySelected and wechatSelected true, but both can
     * be false after a second tap deselects the current choice.
     */
    private boolean alipaySelected;
    private FrameLayout alipayLayout;
    private Context context;
    private CloseListener closeListener;
    private TextView confirmButton;
    private TextView countdownLabel;
    /**
     * Handle of the running countdown, kept so dismiss can stop it; each startCountdown call
     * replaces it.
     */
    private Disposable countdownDisposable;
    private String extraInfo;
    private TextView countdownText;
    private PayListener payListener;
    private ImageView statusIcon;
    private ImageView alipayIcon;
    /**
     * Starts true and is cleared the first time onCountdownEnd reaches a listener, so the timer
     * finishing and an order-button tap never both notify.
     */
    private boolean callbackPending = true;
    private TextView moneyText;
    private boolean orderButtonHidden;
    private String orderId;
    private ImageView wechatIcon;
    private boolean wechatSelected = true;
    private FrameLayout weixinPayLayout;
    private TextView orderButton;
    private View payLine;
    private TextView statusText;
    private Long countdownSeconds;
    private String payDetail;
    private String payExtra;
    private View statusLayout;
    private View rootView;

    /**
     * Inflating and binding happen here rather than in onCreate, so setters such as setMoneyText
     * work before the dialog is first shown.
     */
    public PayMoneyDialog(@NonNull Context context, String payDetail) {
        super(context, R.style.clues_bottom_dialog_pay);
        this.context = context;
        this.payDetail = payDetail;
        initContent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // orderId is read at creation time, which happens on the first show; if setOrderId has not
        // run by then, the event carries null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("refid", orderId);
        map.put("reftype", "car_model");
        map.put("ptitle", "goucheyouhuiquanzhifuye");
        Eventor.onEvent(Eventor.Type.VIEW, map);
    }

    // ========== Initialization ==========

    private void initContent() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.clues_dialog_pay, null, false);
        setContentView(rootView);
        bindViews();
    }

    private void bindViews() {
        // Status panel views
        statusLayout = rootView.findViewById(R.id.clues_rl_pay_status);
        statusIcon = (ImageView) rootView.findViewById(R.id.clues_iv_pay_status);
        statusText = (TextView) rootView.findViewById(R.id.clues_tv_pay_status);
        countdownText = (TextView) rootView.findViewById(R.id.clues_tv_countdown);
        orderButton = (TextView) rootView.findViewById(R.id.clues_order_button);

        // Payment divider and Alipay option, shown by default
        payLine = rootView.findViewById(R.id.clues_pay_line);
        alipayLayout = (FrameLayout) rootView.findViewById(R.id.clues_fl_pay_alipay);
        payLine.setVisibility(View.VISIBLE);
        alipayLayout.setVisibility(View.VISIBLE);

        // Payment panel views
        moneyText = (TextView) rootView.findViewById(R.id.clues_tv_money);
        countdownLabel = (TextView) rootView.findViewById(R.id.clues_tv_countdown_text);
        weixinPayLayout = (FrameLayout) rootView.findViewById(R.id.clues_fl_pay_weixin);
        wechatIcon = (ImageView) rootView.findViewById(R.id.clues_iv_wechat);
        alipayIcon = (ImageView) rootView.findViewById(R.id.clues_iv_zfb);

        // setup click listeners
        rootView.findViewById(R.id.clues_iamgeview_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });

        confirmButton = (TextView) rootView.findViewById(R.id.clues_textview_confrim);

        wechatSelected = true;
        alipaySelected = false;

        weixinPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping toggles the choice: selecting this option clears alipaySelected and
                // swaps both icons, while deselecting only resets its own icon and leaves no
                // method chosen.
                wechatSelected = !wechatSelected;
                if (wechatSelected) {
                    alipaySelected = false;
                    wechatIcon.setImageResource(R.drawable.clues_xuanche_ico_xuanzhong);
                    alipayIcon.setImageResource(R.drawable.clues_ic_favorite_unchecked);
                } else {
                    wechatIcon.setImageResource(R.drawable.clues_ic_favorite_unchecked);
                }
            }
        });

        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the other option with the roles swapped, so the two flags are
                // never both true.
                alipaySelected = !alipaySelected;
                if (alipaySelected) {
                    wechatSelected = false;
                    wechatIcon.setImageResource(R.drawable.clues_ic_favorite_unchecked);
                    alipayIcon.setImageResource(R.drawable.clues_xuanche_ico_xuanzhong);
                } else {
                    alipayIcon.setImageResource(R.drawable.clues_ic_favorite_unchecked);
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is tracked before validation, so taps with no method chosen still count;
                // with nothing selected a toast is shown and the listener is not called.
                ClueTracker.track("zhifu", orderId, "car_model");
                if (!alipaySelected && !wechatSelected) {
                    ToastUtils.show("请选择支付方式");
                    return;
                }
                if (payListener != null) {
                    // Codes passed on are 1 for wechatSelected and 2 for alipaySelected; the
                    // else-if never has to break a tie because the toggles never leave both set.
                    if (wechatSelected) {
                        payListener.onPaymentSelected(1);
                    } else if (alipaySelected) {
                        payListener.onPaymentSelected(2);
                    }
                }
            }
        });
    }

    // ========== Public API - State Display ==========

    public void showSuccess() {
        // Swaps the form for the status panel and keeps the order button visible so the user can
        // skip the wait.
        statusIcon.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.VISIBLE);
        orderButton.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.VISIBLE);

        findViewById(R.id.clues_tv_title).setVisibility(View.GONE);
        findViewById(R.id.clues_ll_tips).setVisibility(View.GONE);
        findViewById(R.id.clues_ll_tags).setVisibility(View.GONE);
        findViewById(R.id.clues_ll_pays).setVisibility(View.GONE);
        countdownLabel.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);

        statusIcon.setImageResource(R.drawable.clues_icon_succeed);
        statusText.setText("支付成功");
        // Mode 0 picks the second wording branch in updateCountdownText, and the one-argument
        // overload fixes the length at three seconds.
        startCountdown(0);
        // A tap ends the wait early through the same once-only onCountdownEnd that the timer uses.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCountdownEnd();
            }
        });
    }

    /**
     * Same panel as showSuccess, but the order button is hidden so only the timer finishes the
     * wait, and mode 2 picks the refresh wording.
     */
    public void showSuccessForMode(String mode) {
        if (DETAIL_MODE.equals(mode)) {
            statusIcon.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            countdownText.setVisibility(View.VISIBLE);
            orderButton.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);

            findViewById(R.id.clues_tv_title).setVisibility(View.GONE);
            findViewById(R.id.clues_ll_tips).setVisibility(View.GONE);
            findViewById(R.id.clues_ll_tags).setVisibility(View.GONE);
            findViewById(R.id.clues_ll_pays).setVisibility(View.GONE);
            countdownLabel.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);

            statusIcon.setImageResource(R.drawable.clues_icon_succeed);
            statusText.setText("支付成功");
            startCountdown(2);
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCountdownEnd();
                }
            });
        }
    }

    // Notifies the listener only once
    private void onCountdownEnd() {
        // If no listener is set yet, the flag stays true, so a later call made after
        // setPayListener can still notify.
        if (payListener != null && callbackPending) {
            callbackPending = false;
            payListener.onCountdownEnd();
        }
    }

    /**
     * Mirrors showSuccess with the failure icon and text; both share callbackPending, so once
     * either has notified, no later countdown on this dialog notifies again.
     */
    public void showFailure() {
        statusIcon.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.VISIBLE);
        orderButton.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.VISIBLE);

        findViewById(R.id.clues_tv_title).setVisibility(View.GONE);
        findViewById(R.id.clues_ll_tips).setVisibility(View.GONE);
        findViewById(R.id.clues_ll_tags).setVisibility(View.GONE);
        findViewById(R.id.clues_ll_pays).setVisibility(View.GONE);
        countdownLabel.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);

        statusIcon.setImageResource(R.drawable.clues_icon_fail);
        statusText.setText("支付失败");
        startCountdown(0);
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCountdownEnd();
            }
        });
    }

    /**
     * Mirrors showSuccessForMode with the failure icon and text, and likewise does nothing unless
     * mode equals DETAIL_MODE.
     */
    public void showFailureForMode(String mode) {
        if (DETAIL_MODE.equals(mode)) {
            statusIcon.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            countdownText.setVisibility(View.VISIBLE);
            orderButton.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);

            findViewById(R.id.clues_tv_title).setVisibility(View.GONE);
            findViewById(R.id.clues_ll_tips).setVisibility(View.GONE);
            findViewById(R.id.clues_ll_tags).setVisibility(View.GONE);
            findViewById(R.id.clues_ll_pays).setVisibility(View.GONE);
            countdownLabel.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);

            statusIcon.setImageResource(R.drawable.clues_icon_fail);
            statusText.setText("支付失败");
            startCountdown(2);
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCountdownEnd();
                }
            });
        }
    }

    // ========== Countdown Timer ==========

    private void startCountdown(final int mode) {
        // Every status panel counts down from 3.
        startCountdown(3L, mode);
    }

    // Emits startSeconds down to 0, one value per second
    private void startCountdown(final long startSeconds, final int mode) {
        // For startSeconds 3, interval emits 0,1,2,3 at 0s,1s,2s,3s, take(4) stops after the
        // fourth, and map turns them into 3,2,1,0. The zero initial delay fills in the text at
        // once.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take((int) (startSeconds + 1L))
                .map(new Mapper<Long, Long>() {
                    @Override
                    public Long apply(Long elapsed) throws Exception {
                        return startSeconds - elapsed;
                    }
                })
                .subscribeOn(SubscribeSchedulers.get())
                .observeOn(ObserveSchedulers.get())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so dismiss can dispose the subscription.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long remaining) {
                        updateCountdownText(remaining, mode);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Completion arrives right after the 0 value has been displayed; disposal
                        // in dismiss stops it from arriving.
                        onCountdownEnd();
                    }
                });
    }

    /**
     * Mode 2 uses the refresh wording and any other mode the jump wording; at 0 or below the
     * seconds prefix is dropped, so 2 gives "2s后刷新订单详情" while 0 gives "刷新订单详情".
     */
    public void updateCountdownText(Long remaining, int mode) {
        if (2 == mode) {
            if (remaining <= 0) {
                countdownText.setText("刷新订单详情");
            } else {
                countdownText.setText(remaining + "s后刷新订单详情");
            }
        } else {
            if (remaining <= 0) {
                countdownText.setText("跳转订单详情");
            } else {
                countdownText.setText(remaining + "s后跳转订单详情");
            }
        }
    }

    // ========== Setters ==========

    public void setMoneyText(String text) {
        // The text goes through ClueTextUtils.format before display, as in setCountdownLabel.
        moneyText.setText(ClueTextUtils.format(text));
    }

    public void setCountdownLabel(String text) {
        countdownLabel.setText(ClueTextUtils.format(text));
    }

    public void setPayExtra(String extra) {
        this.payExtra = extra;
    }

    public void setPayDetail(String detail) {
        this.payDetail = detail;
    }

    /**
     * This only sets the current visibility: showSuccess and showFailure later make the button
     * visible and the ForMode variants hide it, so whichever runs last wins.
     */
    public void setOrderButtonHidden(boolean hidden) {
        this.orderButtonHidden = hidden;
        if (orderButtonHidden) {
            orderButton.setVisibility(View.GONE);
        } else {
            orderButton.setVisibility(View.VISIBLE);
        }
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    // ========== Listener Interfaces ==========

    public interface PayListener {
        /**
         * paymentMethod is 1 or 2, as chosen in the confirm handler.
         */
        void onPaymentSelected(int paymentMethod);

        /**
         * Called at most once per dialog, from the countdown completing or from the order button.
         */
        void onCountdownEnd();
    }

    public interface CloseListener {
        void onClose();
    }

    public void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    public void setPayListener(PayListener listener) {
        this.payListener = listener;
    }

    // ========== Dialog Lifecycle ==========

    @Override
    public void show() {
        // Window sizing runs before super.show; any exception thrown by super.show is caught and
        // dropped.
        setupWindow();
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    private void setupWindow() {
        Window window = getWindow();
        // Full screen width and a height taken from a dimension resource, anchored to the bottom
        // edge; params is the object returned by getAttributes and is changed in place.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ResourceUtils.getScreenWidth();
        params.height = (int) (getContext().getResources().getDimension(R.dimen.x434));
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            // Disposal stops further ticks and the completion callback, so a dismissed dialog
            // never calls onCountdownEnd from the timer; a null check covers a dialog that never
            // started one.
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
                countdownDisposable = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
