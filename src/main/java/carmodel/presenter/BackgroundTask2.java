/*
 * Runs doInBackground on whatever thread calls run, after lowering that thread's priority to
 * background. It then posts onPostExecute with the result through MainThreadPoster2, whose shared
 * handler runs on the main looper. publishProgress posts onProgressUpdate the same way, so both
 * callbacks reach the main thread in the order they were posted.
 */
package carmodel.presenter;

/**
 * 在当前线程执行doInBackground，结果和进度交给主线程回调
 */
public abstract class BackgroundTask2<Params, Progress, Result> implements
		Runnable {
	private Params[] params;
	private String taskName;

	public BackgroundTask2(String name, Params... params) {
		this.taskName = name;
		this.params = params;
	}

	abstract Result doInBackground(Params... params);

	@Override
	public void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		final Result taskResult = doInBackground(params);
		// The posted task's own result field is never set here; onResult ignores its argument and
		// forwards the captured taskResult instead.
		MainThreadPoster2.post(new CancelableTask<String>(taskName + "run()") {
			@Override
			public void onResult(String t) {
				onPostExecute(taskResult);
			}
		});
	}

	protected void onPostExecute(Result result) {

	}

	public void publishProgress(final Progress... values) {
		MainThreadPoster2.post(new CancelableTask<Void>(taskName + "publishProgress(Progress... value)") {
			@Override
			public void onResult(Void t) {
				onProgressUpdate(values);
			}
		});
	}

	protected void onProgressUpdate(Progress... values) {
	}

}
