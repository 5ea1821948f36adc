/*
 * Models the welfare centre's sign-in card as plain data objects: top-level coins, sign-in days,
 * rules and tip dialog, a nested seven-day strip with one reward per day, a list of prizes and a
 * dialog button. Most fields are public with getters. Only the score, sign-in days, signed flag,
 * fromNet and the strip's progress, lottery and action fields also have setters, so those can be
 * updated in place on held data.
 */
package com.ralvadex.personalcenter.model;

import java.util.List;

/**
 * The welfare centre's sign-in card: coins, sign-in days, rules, the seven-day strip and the prizes; fromNet marks data just fetched (not the cached copy).
 */
public class SignTaskData {
    public int score;
    public int signedTimes;
    public List<String> rules;
    public boolean scoreExpired;
    public String token;
    public boolean isSigned;
    public SevenDaySign sevenDaySignIn;
    public List<Reward> rewards;
    public String tipTitle;
    public String tipContent;
    public Action tipAction;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSignedTimes() {
        return signedTimes;
    }

    public void setSignedTimes(int signedTimes) {
        this.signedTimes = signedTimes;
    }

    public List<String> getRules() {
        return rules;
    }

    public boolean isScoreExpired() {
        return scoreExpired;
    }

    public String getToken() {
        return token;
    }

    public boolean isIsSigned() {
        return isSigned;
    }

    public void setIsSigned(boolean isSigned) {
        this.isSigned = isSigned;
    }

    public SevenDaySign getSevenDaySignIn() {
        return sevenDaySignIn;
    }

    public List<Reward> getRewards() {
        return rewards;
    }

    public String getTipTitle() {
        return tipTitle;
    }

    public String getTipContent() {
        return tipContent;
    }

    public Action getTipAction() {
        return tipAction;
    }

    /**
     * Marked transient, so both Java serialization and Gson skip it. A copy rebuilt from JSON or a
     * stream comes back with false, and the flag is true only after setFromNet(true) on that
     * object.
     */
    public transient boolean fromNet;
    public boolean isFromNet() {
        return fromNet;
    }

    public void setFromNet(boolean fromNet) {
        this.fromNet = fromNet;
    }

    /**
     * The seven-day sign-in strip: days signed, the day rewards and the day-seven lottery.
     */
    public static class SevenDaySign {
        /**
         * This SevenDaySign is its own type, apart from SignData.SevenDaySign with the same name
         * and similar fields, so a value of one cannot be assigned to the other.
         */
        public int progress;
        public List<ListBean> list;
        public boolean canLottery;
        public String action;
        public String actionText;
        public int actionStatus;
        /**
         * Unlike the other action fields it has no setter, so it keeps the value it was filled
         * with.
         */
        public int actionType;

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public List<ListBean> getList() {
            return list;
        }

        public boolean isCanLottery() {
            return canLottery;
        }

        public void setCanLottery(boolean canLottery) {
            this.canLottery = canLottery;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getActionText() {
            return actionText;
        }

        public void setActionText(String actionText) {
            this.actionText = actionText;
        }

        public int getActionStatus() {
            return actionStatus;
        }

        public void setActionStatus(int actionStatus) {
            this.actionStatus = actionStatus;
        }

        public int getActionType() {
            return actionType;
        }

        /**
         * The reward of one sign-in day.
         */
        public static class ListBean {
            public int amount;
            public String unit;

            public int getAmount() {
                return amount;
            }

            public String getUnit() {
                return unit;
            }
        }
    }

    /**
     * A prize of the sign-in card; awardStatus 0 means not yet claimed.
     */
    public static class Reward {
        public String prizeImage;
        public String prizeName;
        public String awardName;
        public String action;
        public String actionText;
        public boolean isDone;
        public int awardStatus;

        public String getPrizeImage() {
            return prizeImage;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public String getAwardName() {
            return awardName;
        }

        public String getAction() {
            return action;
        }

        public String getActionText() {
            return actionText;
        }

        /**
         * Reports isDone as it is. Whether the prize can still be claimed is decided by canAward
         * from awardStatus, not by this flag.
         */
        public boolean isIsDone() {
            return isDone;
        }

        public int getAwardStatus() {
            return awardStatus;
        }

        /**
         * True only for awardStatus 0, so a prize with awardStatus 1 gives false whatever isDone
         * says.
         */
        public boolean canAward() {
            return awardStatus == 0;
        }
    }

    /**
     * A dialog button: its text and the link it opens.
     */
    public static class Action {
        /**
         * Separate from SignData.Action though it has the same two fields, so a button of one
         * class is not an instance of the other.
         */
        public String text;
        public String action;

        public String getText() {
            return text;
        }

        public String getAction() {
            return action;
        }
    }
}
