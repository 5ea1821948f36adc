/*
 * Describes one task of a welfare package as public fields read through getters. Only award and
 * pkgTurnOn have setters, so those two flags can be changed on a held task while every other field
 * keeps the value it was filled with.
 */
package com.ralvadex.personalcenter.model;

/**
 * A task of a welfare package: what it pays (prizeType, prizeCount, prizeClass), whether it is done and its reward taken, and the link that does it.
 */
public class SubTask {
    /**
     * With only the default constructor, ints start at 0, strings at null and booleans at false
     * until filled from data, so an unfilled task has taskId 0.
     */
    public int taskId;
    public int taskType;
    public String taskName;
    public int prizeType;
    public int prizeCount;
    public int prizeClass;
    public int ratio;
    public String schemaUrl;
    public boolean done;
    public boolean award;
    public boolean pkgTurnOn;
    public boolean oneTask;

    public int getTaskId() {
        return taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public int getPrizeCount() {
        return prizeCount;
    }

    public int getPrizeClass() {
        return prizeClass;
    }

    public int getRatio() {
        return ratio;
    }

    public String getSchemaUrl() {
        return schemaUrl;
    }

    public boolean isDone() {
        return done;
    }

    public boolean isAward() {
        return award;
    }

    public void setAward(boolean award) {
        this.award = award;
    }

    public boolean isPkgTurnOn() {
        return pkgTurnOn;
    }

    public void setPkgTurnOn(boolean pkgTurnOn) {
        this.pkgTurnOn = pkgTurnOn;
    }

    public boolean isOneTask() {
        return oneTask;
    }
}
