package com.ralvadex.libcommon.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs small jobs (database writes) off the main thread, one after another. */
public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
