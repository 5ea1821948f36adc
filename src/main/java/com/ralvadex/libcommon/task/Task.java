package com.ralvadex.libcommon.task;

/**
 * A task reward carried in a server response (data.tasks) or returned by takeCoinReward.
 */
public class Task {
    /** 任务id */
    public int taskId;
    /** 是否弹窗 */
    public boolean needPopup;
    /** 任务是否已完成 */
    public boolean done;
    /** 弹窗内容 */
    public String popupMsg;
    /** 金币数 */
    public int coin;
    /** 领取结果 */
    public String awardMsg;
}
