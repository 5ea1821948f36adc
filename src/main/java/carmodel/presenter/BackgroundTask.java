/*
 * Runs work at background priority on whichever thread calls run, then posts the result through
 * MainThreadPoster to onPostExecute. publishProgress forwards progress values to onProgressUpdate
 * the same way. doInBackground is package-private, so subclasses must live in this package.
 */
package carmodel.presenter;

import android.os.Process;

/**
 * 异步任务的基类
 */
public abstract class BackgroundTask<Params, Progress, Result> implements Runnable {
    private String taskName;
    private Params[] params;

    public BackgroundTask(String taskName, Params... params) {
        this.taskName = taskName;
        this.params = params;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        final Result taskResult = doInBackground(params);
        // The callback ignores its own result argument, which stays unset; the captured taskResult
        // is what reaches onPostExecute.
        MainThreadPoster.post(new UiCallback<String>(taskName + "run()") {
            @Override
            public void onResult(String s) {
                onPostExecute(taskResult);
            }
        });
    }

    /**
     * 后台任务
     */
    abstract Result doInBackground(Params... params);

    public void publishProgress(final Progress... value) {
        MainThreadPoster.post(new UiCallback<Void>(taskName + "publishProgress(Progress... value)") {
            @Override
            public void onResult(Void aVoid) {
                onProgressUpdate(value);
            }
        });
    }

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }
}
