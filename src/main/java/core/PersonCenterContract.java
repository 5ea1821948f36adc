/*
 * Declares three callback interfaces and no logic: one for the welfare page, one for a task row's
 * open and reward actions, and one for the outcome of a reward request. Each interface starts with
 * its own liveness query, named isViewActive, isActive or isAlive, for a caller to check before
 * delivering results.
 */
package core;

import com.ralvadex.personalcenter.model.CoinReward;
import com.ralvadex.personalcenter.model.SignData;
import com.ralvadex.personalcenter.model.SignTaskData;
import com.ralvadex.personalcenter.model.WelfareCenter;
import com.ralvadex.personalcenter.model.WelfareCover;
import com.ralvadex.personalcenter.model.WelfareItem;

import java.util.List;

/**
 * The welfare centre: its page (sign-in card and task packages), a task package row and a task row,
 * and what their presenters tell them.
 */
public interface PersonCenterContract {

    interface PersonCenterView {
        boolean isViewActive();

        void setSignTaskData(SignTaskData data);

        void showCover(WelfareCover welfareCover);

        void showWelfareItems(List<WelfareItem> welfareItems);

        void showWelfareCenters(List<WelfareCenter> data);

        void onWelfareLoaded(List<WelfareCenter> data);

        void showEmpty();

        void showLoadError();

        void finishLoading(boolean success);

        void onDataChanged();

        void setSignEnabled(boolean enabled);

        void markSigned();

        void onSignResult(SignData data);

        void showTipDialog(SignData data);

        /**
         * Receives the sign result together with the seven-day sign-in progress from SignTaskData.
         */
        void showSignDialogWithProgress(SignData data, SignTaskData.SevenDaySign sevenDaySignIn);
    }

    interface TaskView {
        boolean isActive();

        void onOpenTaskSuccess();

        void onOpenTaskFailed();

        /** Opening needs a certified car owner. */
        void showCertifyOwnerDialog();

        /** Opening needs a membership. */
        void showUpgradeMemberDialog(WelfareCenter center);

        void refreshPreviousItem();

        /**
         * TaskView has its own reward outcome callbacks, separate from RewardView's.
         */
        void onRewardReceived(CoinReward reward);

        void onRewardFailed();
    }

    interface RewardView {
        boolean isAlive();

        void onRewardSuccess(CoinReward response);

        void onRewardFailed();
    }
}
