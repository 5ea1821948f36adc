package com.ralvadex.personalcenter.model;

import java.util.List;

/**
 * A task package of the welfare centre: its sub-tasks, whether it must be opened first (status 1: opened), the progress and rules.
 */
public class WelfareCenter {
    public int taskId;
    public int packageId;
    public int status;
    public boolean needOpen;
    public String imgUrl;
    public List<String> description;
    public int process;
    public List<SubTask> subTasks;

    public int getTaskId() {
        return taskId;
    }

    public int getPackageId() {
        return packageId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isNeedOpen() {
        return needOpen;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getDescription() {
        return description;
    }

    public int getProcess() {
        return process;
    }

    public List<SubTask> getSubTasks() {
        return subTasks;
    }
}
