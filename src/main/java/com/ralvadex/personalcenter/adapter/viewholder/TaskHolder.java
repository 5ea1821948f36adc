/*
 * Binds each welfare-center task card in a list and handles its actions. bind fills the header
 * image, the status bar and an optional nested list of sub-tasks. Clicks on the rule icon, the
 * expand button and the status bar show the rules, toggle expansion or ask the TaskPresenter to
 * open the task. Presenter results arrive through the TaskView callbacks, which act on the card
 * recorded by the latest click, so every click handler stores its center and position first.
 * Expansion is kept per adapter position in this object, so it survives rebinding, and the Context
 * must be an Activity because it is cast to one for dialogs and navigation.
 */
package com.ralvadex.personalcenter.adapter.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import core.PersonCenterContract;
import common.TaskPresenter;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.BpImageDialog;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.CoinReward;
import com.ralvadex.personalcenter.model.SubTask;
import com.ralvadex.personalcenter.model.WelfareCenter;
import com.ralvadex.personalcenter.tools.ButtonStyler;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.tools.RuleDialog;
import com.ralvadex.personalcenter.view.TaskItemView;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;
import com.drarono.root.glide.CornerType;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves every card of the adapter, so its fields hold state shared across rows
 * rather than data of a single row.
 */
public class TaskHolder implements PersonCenterContract.TaskView {
    /**
     * The presenter is built with this object as its view, so its results come back through the
     * overridden TaskView methods below.
     */
    private final TaskPresenter presenter;
    private Context context;
    private SuperAdapter adapter;
    /**
     * Adapter positions that are currently open; isExpanded reads it on each bind and
     * toggleExpanded flips it.
     */
    private ArrayList<Integer> expandedPositions;
    /**
     * Positions that already got their one automatic expansion in resolveUnlocked, so later binds
     * follow the user's toggle instead of reopening them.
     */
    private ArrayList<Integer> grantedPositions;
    /**
     * Center of the last clicked card; the dialogs and presenter callbacks read and change it, and
     * it stays null until a first click.
     */
    private WelfareCenter currentCenter;
    /**
     * Adapter position of the last clicked card, used to rebind that row after a callback.
     */
    private int position;
    /**
     * taskId and taskEnabled are overwritten on every bind and copied by TaskItemAdapter when it
     * is built, so they must be set before bindSubTasks runs, as bind does.
     */
    private int taskId;
    private boolean taskEnabled;

    public TaskHolder(Context context, SuperAdapter adapter) {
        this.context = context;
        presenter = new TaskPresenter(this);
        expandedPositions = new ArrayList<>();
        grantedPositions = new ArrayList<>();
        this.adapter = adapter;
    }

    public Context getContext() {
        return context;
    }

    public void bind(SuperViewHolder holder, WelfareCenter center, int position) {
        TextView tv = (TextView) holder.getView(R.id.tv_open);
        ImageView ivLeft = (ImageView) holder.getView(R.id.iv_package);
        ImageView ivRule = (ImageView) holder.getView(R.id.iv_rule);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_tasks);
        ProgressBar pb = (ProgressBar) holder.getView(R.id.pb_progress);
        TextView successTv = (TextView) holder.getView(R.id.tv_progress);
        View rlProgress = holder.getView(R.id.rl_progress);
        List<SubTask> subTasks = center.getSubTasks();

        boolean isSelected = false;
        // A center that needs no opening counts as enabled whatever its status; otherwise only
        // status 1 does.
        taskEnabled = center.getStatus() == 1 || !center.isNeedOpen();
        taskId = center.getTaskId();
        boolean isCompleted = center.getStatus() == 3;
        // With an empty or null sub-task list the item stays collapsed and its sub-task list is
        // hidden. The status views, icon and button text are always bound.
        boolean allUnfinish = false;
        if (!CollectionUtils.isEmpty(subTasks)) {
            allUnfinish = hasUnclaimedReward(subTasks);
            // Position 1 is always passed as enabled, so with status 0 and needOpen true it still
            // expands on its first bind.
            isSelected = resolveUnlocked(position, position == 1 || taskEnabled, isCompleted, allUnfinish);
            bindSubTasks(recyclerView, subTasks, isSelected, position, center.isNeedOpen());
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // Runs after the sub-task block so it can use the pending-reward flag, which keeps the
        // button visible on a completed card that still has rewards to collect.
        updateStatusViews(rlProgress, pb, successTv, tv, center, allUnfinish);
        ImageLoader.load(center.getImgUrl()).roundedCorners(ResourceUtils.dp2px(14.0F), CornerType.TOP).into(ivLeft);
        // The button's selected state and its label both follow the expansion result.
        tv.setSelected(isSelected);
        tv.setText(ResourceUtils.getString(isSelected ? R.string.personcenter_take_up : R.string
                .personcenter_lock_up_task_detail));

        // Each listener records this card as current before acting, because dialogs and presenter
        // callbacks later read currentCenter and position rather than the values captured here.
        ivRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentCenter = center;
                TaskHolder.this.position = position;
                showRules(center.getDescription());
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentCenter = center;
                TaskHolder.this.position = position;
                toggleExpanded();
            }
        });
        // Tapping the status bar asks the presenter to open the task for this center.
        pb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentCenter = center;
                TaskHolder.this.position = position;
                requestOpenTask();
            }
        });
    }

    /**
     * Returns true at the first sub-task that is done but whose award has not been taken; an empty
     * list gives false.
     */
    private boolean hasUnclaimedReward(List<SubTask> subTasks) {
        for (SubTask subTask : subTasks) {
            if (subTask.isDone() && !subTask.isAward()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the status bar look from the status code: 0 is a tall bar to take the task, 1 a thin
     * 16 dp bar with the percentage, 2 a tall bar to claim the reward, and any other value the
     * greyed claimed look. When no opening is needed the bar is hidden and the button shows for
     * every status except 3.
     */
    private void updateStatusViews(View rlProgress, ProgressBar pb, TextView successTv, TextView tv,
            WelfareCenter center, boolean allUnfinish) {
        int status = center.getStatus();
        int process = center.getProcess();
        boolean needOpen = center.isNeedOpen();
        ViewGroup.LayoutParams layoutParams = pb.getLayoutParams();
        if (!needOpen) {
            rlProgress.setVisibility(View.GONE);
            tv.setVisibility(status != 3 ? View.VISIBLE : View.GONE);
        } else if (status == 0) {
            successTv.setText("领取任务");
            successTv.setTextColor(ResourceUtils.getColor(R.color.personcenter_white));
            rlProgress.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            layoutParams.height = ResourceUtils.dp2px(44.0F);
            pb.setLayoutParams(layoutParams);
            pb.setProgressDrawable(ResourceUtils.getDrawable(R.drawable
                    .personcenter_shape_color_24e2ff_radius_12_bg));
        } else if (status == 1) {
            // For process 3 the label reads 3% while the bar below is drawn at 6; processes 0 and
            // 50 are drawn as given.
            successTv.setText("进行中" + center.getProcess() + "%");
            successTv.setTextColor(ResourceUtils.getColor(R.color.personcenter_white));
            rlProgress.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            layoutParams.height = ResourceUtils.dp2px(16.0F);
            pb.setLayoutParams(layoutParams);
            successTv.setTextColor(ResourceUtils.getColor(R.color.personcenter_white));

            // small positive progress is raised to 6 so the bar stays visible
            pb.setProgress(process < 6 && process > 0 ? 6 : process);
            pb.setProgressDrawable(ResourceUtils.getDrawable(R.drawable
                    .personcenter_task_progress_bg));
        } else if (status == 2) {
            successTv.setText("领取奖励");
            successTv.setTextColor(ResourceUtils.getColor(R.color.personcenter_white));
            rlProgress.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            layoutParams.height = ResourceUtils.dp2px(44.0F);
            pb.setLayoutParams(layoutParams);
            pb.setProgressDrawable(ResourceUtils.getDrawable(R.drawable
                    .personcenter_shape_color_fe4b3a_radius_12_bg));
        } else {
            successTv.setText("奖励已领取");
            successTv.setTextColor(ResourceUtils.getColor(R.color.common_c_cs_6));

            rlProgress.setVisibility(View.VISIBLE);
            // On a claimed card the expand button stays only while some sub-task still has an
            // unclaimed reward.
            tv.setVisibility(allUnfinish ? View.VISIBLE : View.GONE);
            layoutParams.height = ResourceUtils.dp2px(44.0F);
            pb.setLayoutParams(layoutParams);
            pb.setProgressDrawable(ResourceUtils.getDrawable(R.drawable
                    .personcenter_shape_color_ee_radius_12_bg));
        }
    }

    private void styleClaimButton(ProgressBar pb, TextView successTv){
        ButtonStyler.style(pb,320,44,
                R.drawable.personcenter_shape_color_fe4b3a_radius_12_bg,"button");
        successTv.setText("领取奖励");
    }

    /**
     * Marks every sub-task with the expansion state and builds a fresh adapter only when expanded;
     * a collapsed card keeps whatever adapter it had but is hidden.
     */
    private void bindSubTasks(RecyclerView recyclerView, List<SubTask> subTasks, boolean
            isSelected, int position, boolean showDivider) {
        for (SubTask subTask : subTasks) {
            subTask.setPkgTurnOn(isSelected);
        }
        recyclerView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // Caching as many row views as there are sub-tasks keeps every row built for this list.
        recyclerView.setItemViewCacheSize(subTasks.size());
        if (isSelected) {
            // Vertical scrolling is turned off here, leaving scrolling to the outer list.
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The card's position and its needOpen flag, passed as showDivider, reach every row as
            // parent info.
            recyclerView.setAdapter(new TaskItemAdapter(getContext(), subTasks,
                    com.ralvadex.personalcenter.R.layout
                            .personcenter_adapter_task_item, position, showDivider));
        }
    }

    /**
     * Reads currentCenter, so it is only valid after a click has set it.
     */
    private void requestOpenTask() {
        presenter.openTask(getContext(), currentCenter);
    }

    /**
     * The index is looked up first because remove with an int argument removes by index, not by
     * value; passing position straight in would remove the wrong entry or throw. The row is then
     * rebound, and resolveUnlocked reads the new state.
     */
    private void toggleExpanded() {
        if (!expandedPositions.contains(position)) {
            expandedPositions.add(position);
        } else {
            int index = expandedPositions.indexOf(position);
            expandedPositions.remove(index);
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showCertifyOwnerDialog() {
        // The button closes the dialog, starts owner certification, and when that returns opens
        // the package of the card recorded by the last click.
        DialogBuilder.newBuilder().setImageRes(R.drawable.personcenter_coin_task_renzheng)
                .setImageType(BpImageDialog.ImageType.RECT).setTitle("认证车主").setContent
                ("认证车主后才可参与该活动").setButton(new com.ralvadex.libcommon.widgets.dialog.DialogItem() {
            @Override
            public com.ralvadex.libcommon.widgets.dialog.DialogClickListener clickListener() {
                return new com.ralvadex.libcommon.widgets.dialog.DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        ResourceUtils.dismissDialog((Activity) getContext(), dialog);
                        LoginHelper.launch((Activity) getContext(), LoginHelper
                                .certificationTarget(), new LoginHelper.UserSessionCallback<Intent>() {
                            @Override
                            public void onResult(Intent intent) {
                                presenter.openPackage(currentCenter.getPackageId());
                            }
                        });
                    }
                };
            }

            @Override
            public String text() {
                return "立即认证";
            }
        }).build((Activity) getContext()).show();
    }

    @Override
    public void refreshPreviousItem() {
        // Rebinds the row one above the last clicked card, for example row 2 after card 3 was
        // clicked.
        adapter.refreshItem(position - 1);
    }

    @Override
    public void showUpgradeMemberDialog(WelfareCenter center) {
        // Unlike the certification dialog, the package id comes from the center passed in rather
        // than from currentCenter, and the button requires login before opening it.
        DialogBuilder.newBuilder().setImageRes(R.drawable.personcenter_coin_task_huiyuan)
                .setImageType(BpImageDialog.ImageType.RECT).setTitle("升级会员").setContent
                ("黄金会员才可参与活动").setButton(new com.ralvadex.libcommon.widgets.dialog.DialogItem() {
            @Override
            public com.ralvadex.libcommon.widgets.dialog.DialogClickListener clickListener() {
                return new com.ralvadex.libcommon.widgets.dialog.DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        LoginHelper.requireLogin((Activity) getContext(), new LoginHelper
                                .UserSessionCallback<Intent>() {
                            @Override
                            public void onResult(Intent intent) {
                                presenter.openPackage(center.getPackageId());
                            }
                        });
                    }
                };
            }

            @Override
            public String text() {
                return "升级会员";
            }
        }).build((Activity) getContext()).show();
    }

    private void showRules(List<String> descList) {
        // Shows the clicked center's description lines as the rule list.
        RuleDialog.newInstance().setTitle("活动规则").setRules(descList)
                .build((Activity) getContext()).show();
    }

    @Override
    public void onOpenTaskSuccess() {
        // Marks the current card as running and turns on all its sub-tasks locally, then rebinds
        // it, so it shows the thin progress bar without reloading data.
        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_get_task_success));
        currentCenter.setStatus(1);
        for (SubTask subTask : currentCenter.getSubTasks()) {
            subTask.setPkgTurnOn(true);
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onOpenTaskFailed() {
        ToastUtils.show("开启失败");
    }

    @Override
    public void onRewardReceived(final CoinReward finalCoinResponse) {
        // Builds the reward dialog from the response's tip title, content and action; the card is
        // marked claimed right after the dialog is shown, before the user taps its button.
        DialogBuilder.newBuilder().setImageRes(R.drawable.personcenter_coin_task_gongxi)
                .setImageType(BpImageDialog.ImageType.RECT).setTitle(finalCoinResponse.getTipTitle()).setContent
                (finalCoinResponse.getTipContent()).setButton(new com.ralvadex.libcommon.widgets.dialog
                .DialogItem() {
            @Override
            public String text() {
                return finalCoinResponse.getTipAction().getText();
            }

            @Override
            public com.ralvadex.libcommon.widgets.dialog.DialogClickListener clickListener() {
                return new com.ralvadex.libcommon.widgets.dialog.DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        ResourceUtils.dismissDialog((Activity) getContext(),
                                dialog);
                        LoginHelper.requireLogin((Activity) getContext(),
                                new LoginHelper.UserSessionCallback<Intent>() {
                                    @Override
                                    public void onResult(Intent intent) {
                                        presenter.openPackage(currentCenter
                                                .getPackageId());
                                    }
                                });
                        // Navigation to the tip action is not inside the login callback, so it is
                        // not held back until the login result arrives.
                        UrlRouter.build(finalCoinResponse.getTipAction()
                                .getAction()).go(getContext());
                    }
                };
            }
        }).build((Activity) getContext()).show();

        currentCenter.setStatus(3);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onRewardFailed() {
        ToastUtils.show("领取失败");
    }

    @Override
    public boolean isActive() {
        // Reports the view active until the hosting Activity starts finishing.
        return !((Activity) getContext()).isFinishing();
    }

    // the first bind of an eligible position expands it once; afterwards the user's toggle decides
    private boolean resolveUnlocked(int position, boolean taskEnabled, boolean isCompleted, boolean hasUnfinish) {
        // A completed card with no pending reward is always collapsed. A card that is neither
        // enabled nor holding a pending reward opens only if the user toggled it. Otherwise the
        // first bind at a position records and opens it, and later binds follow expandedPositions,
        // so a user's collapse sticks.
        if (isCompleted && !hasUnfinish) {
            return false;
        }
        boolean isSelected;
        if (!taskEnabled && !hasUnfinish) {
            isSelected = isExpanded(position);
        } else {
            if (grantedPositions.contains(position)) {
                isSelected = isExpanded(position);
            } else {
                grantedPositions.add(position);
                expandedPositions.add(position);
                isSelected = true;
            }
        }
        return isSelected;
    }

    private boolean isExpanded(int position) {
        return expandedPositions.contains(position);
    }

    /**
     * Adapter for one card's sub-task rows, each drawn by a TaskItemView.
     */
    public class TaskItemAdapter extends SuperAdapter<SubTask> {
        private final int position;
        private final boolean showDivider;
        private final int taskId = TaskHolder.this.taskId;
        private final boolean taskEnabled = TaskHolder.this.taskEnabled;

        public TaskItemAdapter(Context context, List<SubTask> items, int layoutId, int position, boolean showDivider) {
            super(context, items, layoutId);
            this.position = position;
            this.showDivider = showDivider;
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int position,
                              SubTask item) {
            TaskItemView tiv = (TaskItemView) holder.itemView;
            // taskId and taskEnabled are captured when this adapter is built. They therefore
            // carry the values of the outer item that owns these rows.
            tiv.bind(item, String.valueOf(taskId), taskEnabled, position);
            tiv.setParentInfo(this.position, this.showDivider);
        }
    }
}
