package com.ralvadex.personalcenter.model;

/**
 * The answer to a daily sign-in: coins, progress of the seven-day card, the tip dialog and its button.
 */
public class SignData {
    public int score;
    public int progress;
    public boolean isSigned;
    public int signedTimes;
    public SevenDaySign sevenDaySignIn;
    public String tipTitle;
    public String tipContent;
    public Action tipAction;

    public int getScore() {
        return score;
    }

    public int getProgress() {
        return progress;
    }

    public int getSignedTimes() {
        return signedTimes;
    }

    public SevenDaySign getSevenDaySignIn() {
        return sevenDaySignIn;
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

        public boolean isSigned() {
            return isSigned;
        }

    /**
     * The seven-day card after signing: its button (action, text, status) and whether the lottery opened; actionType is an ACTION_TYPE ordinal.
     */
    public static class SevenDaySign {
        public int actionStatus;
        public boolean canLottery;
        public String action;
        public String actionText;
        public int actionType;

        public int getActionStatus() {
            return actionStatus;
        }

        public boolean isCanLottery() {
            return canLottery;
        }

        public String getAction() {
            return action;
        }

        public String getActionText() {
            return actionText;
        }

        public int getActionType() {
            return actionType;
        }
    }

    /**
     * A dialog button: its text and the link it opens.
     */
    public static class Action {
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
