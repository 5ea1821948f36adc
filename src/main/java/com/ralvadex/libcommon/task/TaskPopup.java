/*
 * Displays a coin-reward popup as a custom view inside a transparent, top-anchored Snackbar, built
 * either from a Task or from an explicit message and coin value. In the Task-based popup, the
 * button claims the reward through a network call whose success message is toasted, or routes to
 * the login guide when the task is not yet done. The message-based popup only offers the login
 * route and hides its button for a finished task. Both methods swallow any exception, so a failure
 * while building or showing the popup only prints a stack trace and shows nothing.
 */
package com.ralvadex.libcommon.task;

import carmodel.presenter.RetrofitProvider;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.ActivityLifecycleHelper;
import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.router.Router;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TaskPopup {
    /**
     * Does nothing for a null argument or for a task whose needPopup is false.
     */
    public static void showTaskPopup(final Context context, final Task task) {
        try {
            if (context == null || task == null) return;
            if (task.needPopup) {
                //领奖励弹窗
                boolean hasReceiveRewardHandle = task.done;//任务是否已完成
                String otherContent = task.popupMsg;//内容
                // Shown as the amount; for example, a coin of 20 is shown as +20.
                String content = "+" + task.coin;//领取内容
                View view = LayoutInflater.from(context).inflate(R.layout.common_task, null);
                ImageView common_task_img = view.findViewById(R.id.common_task_img);
                //img
                if (hasReceiveRewardHandle) {
                    common_task_img.setImageResource(R.drawable.common_task_img1);
                } else {
                    common_task_img.setImageResource(R.drawable.common_task_img2);
                }
                //内容
                TextView common_task_content_msg = view.findViewById(R.id.common_task_content_msg);
                common_task_content_msg.setText(otherContent);
                //数量
                TextView common_task_content_count = view.findViewById(R.id.common_task_content_count);
                common_task_content_count.setText(content);
                //金币
                ImageView common_task_content_img = view.findViewById(R.id.common_task_content_img);
                common_task_content_img.setImageResource(R.drawable.common_task_content_img);
                //操作
                TextView common_task_oper = view.findViewById(R.id.common_task_oper);
                if (hasReceiveRewardHandle) {
                    common_task_oper.setText("领取");
                } else {
                    common_task_oper.setText("登陆领取");
                }
                common_task_oper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleTaskOper(context, task);
                    }
                });
                // The Snackbar attaches to the root of ActivityLifecycleHelper's rootView rather
                // than to a view from the passed context; the empty text keeps the built-in
                // message blank.
                final Snackbar snackbar = Snackbar.make(ActivityLifecycleHelper.getInstance().rootView.getRootView(),
                        "", Snackbar.LENGTH_LONG);
                View viewSnackbar = snackbar.getView();
                // A transparent background lets only the inflated task view show.
                viewSnackbar.setBackgroundColor(Color.TRANSPARENT);
                // The cast assumes the Snackbar's view is a SnackbarLayout; if it is not, the
                // exception is caught below and nothing is shown.
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) viewSnackbar;
                // New CoordinatorLayout params copy the current width and height but set top
                // gravity with a 60 dp margin, placing the bar near the top.
                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(viewSnackbar.getLayoutParams().width, snackbar.getView().getLayoutParams().height);
                params.gravity = Gravity.TOP;
                params.topMargin = CommonUtils.dpToPx(60);
                snackbar.getView().setLayoutParams(params);
                // Index 1 places the task view after the Snackbar's first child.
                snackbarLayout.addView(view, 1);
                snackbar.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Unlike showTaskPopup, this needs no Task. It returns early if either string is empty, and it
     * cannot claim a reward, because the button is hidden when hasReceiveRewardHandle is true.
     */
    public static void showTaskPopupWithMsg(final Context context, final boolean hasReceiveRewardHandle,final String otherContent, final String coin) {
        try {
            if (context == null || StringUtils.isEmpty(otherContent) || StringUtils.isEmpty(coin)) return;
                //领奖励弹窗
                String content = "+" + coin;//领取内容
                View view = LayoutInflater.from(context).inflate(R.layout.common_task, null);
                ImageView common_task_img = view.findViewById(R.id.common_task_img);
                //img
                if (hasReceiveRewardHandle) {
                    common_task_img.setImageResource(R.drawable.common_task_img1);
                } else {
                    common_task_img.setImageResource(R.drawable.common_task_img2);
                }
                //内容
                TextView common_task_content_msg = view.findViewById(R.id.common_task_content_msg);
                common_task_content_msg.setText(otherContent);
                //数量
                TextView common_task_content_count = view.findViewById(R.id.common_task_content_count);
                common_task_content_count.setText(content);
                //金币
                ImageView common_task_content_img = view.findViewById(R.id.common_task_content_img);
                common_task_content_img.setImageResource(R.drawable.common_task_content_img);
                //操作
                TextView common_task_oper = view.findViewById(R.id.common_task_oper);
                if (hasReceiveRewardHandle) {
                    common_task_oper.setVisibility(View.GONE);
                } else {
                    common_task_oper.setVisibility(View.VISIBLE);
                    common_task_oper.setText("登陆领取");
                    common_task_oper.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Routes to the login guide with the popup's context, the same as the
                            // not-done branch of handleTaskOper.
                            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                                    .setMethodValue("goLoginGuide")
                                    .addMethodParams("context", context).execute();
                        }
                    });
                }
                final Snackbar snackbar = Snackbar.make(ActivityLifecycleHelper.getInstance().rootView.getRootView(),
                        "", Snackbar.LENGTH_LONG);
                View viewSnackbar = snackbar.getView();
                viewSnackbar.setBackgroundColor(Color.TRANSPARENT);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) viewSnackbar;
                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(viewSnackbar.getLayoutParams().width, snackbar.getView().getLayoutParams().height);
                params.gravity = Gravity.TOP;
                params.topMargin = CommonUtils.dpToPx(60);
                snackbar.getView().setLayoutParams(params);
                snackbarLayout.addView(view, 1);
                snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * 操作任务
     */
    private static void handleTaskOper(final Context context, Task task) {
        // Only a done task triggers the claim call; otherwise the user is sent to the login guide,
        // matching the button label chosen when the popup was built.
        if (task.done) {
            takeCoinReward(task.taskId);
            //领取
        } else {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuide")
                    .addMethodParams("context", context).execute();
            //去登陆
        }
    }

    /**
     * 上报领取任务
     */

    private static void takeCoinReward(int taskId) {
        // The request posts the task id to a fixed URL and delivers the result to handleResult;
        // errors are only printed, so a failed claim shows no message.
        RetrofitProvider.createService(TaskApi.class)
                .takeCoinReward("http://api-gw.example/task-svc/prize/takeCoinReward", taskId)
                .compose(SchedulerUtils.<HttpResult<Task>>threadPoolTransformer())
                .subscribe(new Observer<HttpResult<Task>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<Task> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the award message only for a non-null, successful result; anything else is ignored
     * silently.
     */
    private static void handleResult(HttpResult<Task> result) {
        if (result == null || !result.isSuccess()) return;
        //显示领取结果
        ToastUtils.show(result.data.awardMsg);
    }
}
