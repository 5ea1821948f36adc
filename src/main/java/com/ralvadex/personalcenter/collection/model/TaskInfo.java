package com.ralvadex.personalcenter.collection.model;

/**
 * The coin task of the interest pages: its id, the coins it gives and whether it is done.
 */
public class TaskInfo {
    public String taskId;
    public int coins;
    public boolean done;

    public String getTaskId() {
        return taskId;
    }

    public int getCoins() {
        return coins;
    }

        public boolean isDone() {
            return done;
        }
}
