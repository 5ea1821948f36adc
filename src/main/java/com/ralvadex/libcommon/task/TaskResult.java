package com.ralvadex.libcommon.task;

import java.util.List;

/**
 * The data of a response that carries tasks.
 */
public class TaskResult {
    public List<Task> tasks;
}
