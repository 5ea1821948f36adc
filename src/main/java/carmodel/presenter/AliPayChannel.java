/*
 * Runs an Alipay payment for an activity. pay takes a non-empty order string from the payload and
 * starts a background thread that blocks in PayTask.pay. The start and finish notifications are
 * posted to the activity's UI thread. isAvailable marks the channel as pay type 1 and always
 * reports ready. detachActivity drops the held task after the base class's own detach.
 */
package carmodel.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.drarono.paylibrary.BasePay;

public class AliPayChannel extends BasePay {

    public AliPayChannel(Activity activity) {
        super(activity);
        tag = "AliPay";
    }

    @Override
    public boolean isAvailable() {
        this.payType = 1;
        //简易支付无需初始化，始终返回true
        Log.d(tag, "支付宝用的简易支付，不要处理初始化");
        return true;
    }

    @Override
    public void pay(final PayPayload payload) {
        if (payload == null) {
            return;
        }
        // The payload object must be a String order string; any other type fails this cast with a
        // ClassCastException.
        final String orderInfo = (String) payload.payload;
        if (TextUtils.isEmpty(orderInfo)) {
            return;
        }
        //万一用户在支付的时候拿活动给关闭了？
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each UI post is skipped when the activity is gone or finishing, so a closed
                // screen gets neither notification while the payment call itself still runs.
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            postPayStart();
                        }
                    });
                }
                //接受返回值处理-----------------------------------------------
                final PayTask task = new PayTask(activity);
                payTask = task;
                // PayTask.pay blocks this worker thread until the Alipay flow ends, which is why
                // the whole call runs off the UI thread.
                final String result = task.pay(orderInfo, true);
                //回调到UI线程 处理
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            postPayFinish(result);
                        }
                    });
                }
            }
        }).start();
    }

    private PayTask payTask;

    @Override
    public void detachActivity() {
        super.detachActivity();
        payTask = null;
    }
}
