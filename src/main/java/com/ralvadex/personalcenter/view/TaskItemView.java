/*
 * A welfare-task row that shows a sub-task in one of three states: claimed, prize ready to claim,
 * or progress still to make. The state is chosen in bind from the task's done and award flags.
 * Tapping the coin label claims a reward, either through TaskPresenter for prize class 1 or by
 * opening TakePrizeActivity for classes 3 and 4. Tapping the row logs an event and opens the
 * task's schema URL, asking the user to log in first if needed. A successful claim marks the task
 * as awarded and posts a RewardParams on the default EventBus, using the rewardSource from
 * setRewardParams and the position from bind. The view's context must be an Activity, because the
 * login path and isAlive cast it to one.
 */
package com.ralvadex.personalcenter.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import common.AccountManager;
import core.PersonCenterContract;
import common.TaskPresenter;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.activity.TakePrizeActivity;
import com.ralvadex.personalcenter.model.CoinReward;
import com.ralvadex.personalcenter.model.SubTask;
import com.ralvadex.personalcenter.tools.LoginHelper;

import org.greenrobot.eventbus.EventBus;

public class TaskItemView extends FrameLayout implements View.OnClickListener, PersonCenterContract.RewardView {
    private TextView nameText;
    private TextView coinNumText;
    private TextView addProgressText;
    private TextView getCoinText;
    private TextView doneText;
    private TextView typeText;
    private ImageView arrowView;

    private SubTask task;
    /**
     * Set in bind; when false, the row hides its arrow and jumpToSchema does nothing.
     */
    private boolean clickable;
    private TaskPresenter presenter;

    /**
     * A copy of the task's prize count taken in bind, used by the progress and non-coin prize
     * displays and sent in RewardParams.
     */
    private int prizeCount;
    private int rewardSource;
    /**
     * Set by setRewardParams; while true, a logged-in tap opens the schema only if the task
     * reports its package as turned on.
     */
    private boolean pkgCheckPending;
    private int position;
    private String trackPage;


    public TaskItemView(Context context) {
        super(context);
        initView(context, null);
    }

    public TaskItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TaskItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflates the row layout into this FrameLayout, so the child lookups below search inside
        // it.
        View view = ResourceUtils.inflate(context, R.layout.personcenter_task_item_view, this, true);
        nameText = (TextView) view.findViewById(R.id.tv_name);
        coinNumText = (TextView) view.findViewById(R.id.tv_coin_num);
        addProgressText = (TextView) view.findViewById(R.id.tv_add_progress);
        getCoinText = (TextView) view.findViewById(R.id.tv_get_coin);
        arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
        doneText = (TextView) view.findViewById(R.id.tv_done);
        typeText = (TextView) view.findViewById(R.id.tv_type);
        // Gives the row itself the rl_content id that onClick uses to tell a row tap from a coin
        // tap.
        setId(R.id.rl_content);

        // The presenter calls back onRewardSuccess and onRewardFailed on this view.
        presenter = new TaskPresenter(this);
    }

    /** The welfare row this sub-task belongs to (its position) and whether a line follows it. */
    private int parentPosition;
    private boolean parentShowsDivider;

    public void setParentInfo(int parentPosition, boolean showDivider) {
        this.parentPosition = parentPosition;
        this.parentShowsDivider = showDivider;
    }

    /**
     * Must be called before any tap, since onClick and the state methods read task without a null
     * check.
     */
    public void bind(SubTask task, String trackPage, boolean clickable, int position) {
        this.task = task;
        this.trackPage = trackPage;
        this.clickable = clickable;
        this.position = position;
        // Task type 1 is labelled as a one-time task; every other value is labelled as daily.
        if (task.getTaskType() == 1) {
            typeText.setText("单次");
            typeText.setBackgroundResource(R.drawable.personcenter_welfare_task_type_1);
        } else {
            typeText.setText("每日");
            typeText.setBackgroundResource(R.drawable.personcenter_welfare_task_type_2);
        }
        prizeCount = task.getPrizeCount();
        getCoinText.setOnClickListener(this);
        setOnClickListener(this);

        nameText.setText(task.getTaskName());
        // A task that is done and awarded is shown as claimed, one that is done but not awarded
        // shows its prize, and one that is not done shows its progress.
        if (task.isDone()) {
            if (task.isAward()) {
                showDoneState();
            } else {
                showPrizeState(task.getPrizeType());
            }
        } else {
            arrowView.setVisibility(clickable ? VISIBLE : GONE);
            showProgressState(task.getPrizeClass());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_get_coin) {
            // Taps on the coin label are ignored unless the task is done; if it was already
            // awarded, the view is only re-rendered as claimed.
            if (task.isDone()) {
                if (!task.isAward()) {
                    int prizeClass = task.getPrizeClass();
                    if (prizeClass == 1) {
                        presenter.takeReward(task.getTaskId());
                    } else if (prizeClass == 3 || prizeClass == 4) {
                        int taskId = task.getTaskId();
                        TakePrizeActivity.start(getContext(), prizeClass, taskId, 1);
                    }
                } else {
                    showDoneState();
                }
            }
        } else if (id == R.id.rl_content) {
            AccountManager.onEvent("renwu", trackPage, task.getTaskId() + "");
            // When a package check is pending and the user is not logged in, a row tap only logs
            // the event.
            if (!pkgCheckPending && LoginHelper.isLogin()) {
                jumpToSchema();
            } else if (!pkgCheckPending && !LoginHelper.isLogin()) {
                // After the login screen returns, jumpToSchema runs whatever Intent result comes
                // back, and it still applies its own checks.
                LoginHelper.loginForResult((Activity) getContext(), new LoginHelper.UserSessionCallback<Intent>() {
                    @Override
                    public void onResult(Intent o) {
                        jumpToSchema();
                    }
                });
            } else if (pkgCheckPending && LoginHelper.isLogin()) {
                if (task.isPkgTurnOn()) {
                    jumpToSchema();
                }
            }
        }
    }

    private void jumpToSchema() {
        // Opens nothing for rows bound as not clickable, for tasks that are already done, or for
        // tasks with an empty schema URL.
        if (clickable && !task.isDone() && !StringUtils.isEmpty(task.getSchemaUrl())) {
            UrlRouter.build(task.getSchemaUrl()).go(getContext());
        }
    }

    @Override
    public void onRewardSuccess(CoinReward response) {
        // Marks the cached task so that a later coin tap shows the claimed state instead of
        // claiming again.
        task.setAward(true);
        EventBus.getDefault().post(new RewardParams(rewardSource, position, task.getRatio(), prizeCount));
    }

    @Override
    public void onRewardFailed() {
        ToastUtils.show("领取失败");
    }

    /**
     * 已领取状态
     */
    public void showDoneState() {
        // One-time tasks read as finished, and daily tasks read as finished for today.
        doneText.setText(task.isOneTask() ? "完成" : "今日完成");
        nameText.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_a7));
        doneText.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_a7));
        doneText.setVisibility(View.VISIBLE);
        coinNumText.setVisibility(View.GONE);
        addProgressText.setVisibility(View.GONE);
        getCoinText.setVisibility(View.GONE);
        arrowView.setVisibility(View.GONE);
    }

    /**
     * 展示有奖品状态
     */
    public void showPrizeState(int prizeType) {
        arrowView.setVisibility(View.GONE);
        if (prizeType == 0) {
            showDoneState();
        } else if (prizeType == 1) {
            if (task.getPrizeCount() == 0) {
                coinNumText.setVisibility(View.GONE);
            } else {
                coinNumText.setVisibility(View.VISIBLE);
            }
            coinNumText.setText(String.valueOf(task.getPrizeCount()));
            getCoinText.setVisibility(View.VISIBLE);
        } else {
            if (prizeCount == 0) {
                coinNumText.setVisibility(View.GONE);
            } else {
                coinNumText.setVisibility(View.VISIBLE);
            }
            getCoinText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示进度条
     */
    public void showProgressState(int prizeType) {
        getCoinText.setVisibility(View.GONE);
        doneText.setVisibility(View.GONE);
        // For example, a ratio of 20 shows "+20%", while a ratio of 0 or less hides the label even
        // though its text is still set.
        addProgressText.setVisibility(task.getRatio() <= 0 ? GONE : View.VISIBLE);
        addProgressText.setText("+" + task.getRatio() + "%");
        if (prizeCount == 0) {
            coinNumText.setVisibility(View.GONE);
        } else {
            coinNumText.setVisibility(View.VISIBLE);
            coinNumText.setText(String.valueOf(prizeCount));
        }
    }

    @Override
    public boolean isAlive() {
        // Lets the presenter skip its callbacks once the hosting Activity is finishing.
        return !((Activity) getContext()).isFinishing();
    }

    /**
     * Call this before the user can tap, because pkgCheckPending changes the row-tap routing and
     * rewardSource is sent out on success.
     */
    public void setRewardParams(int rewardSource, boolean pkgCheckPending) {
        this.rewardSource = rewardSource;
        this.pkgCheckPending = pkgCheckPending;
    }

    /**
     * The event posted after a successful claim. It is an inner class, so each instance also holds
     * a reference to the posting view.
     */
    public class RewardParams {
        public int rewardSource;
        public int position;
        public int ratio;
        public int prizeCount;

        public RewardParams(int rewardSource, int position, int ratio, int prizeCount) {
            this.rewardSource = rewardSource;
            this.position = position;
            this.ratio = ratio;
            this.prizeCount = prizeCount;
        }
    }
}
