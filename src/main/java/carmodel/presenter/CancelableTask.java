/*
 * A Runnable that hands a preset result to onResult unless it was cancelled first, in which case
 * onCancel runs instead. Callers store the value with setResult before posting or executing it.
 * The started and done flags record how far the onResult call got.
 */
package carmodel.presenter;

/**
 * 一个可取消的任务
 */
public abstract class CancelableTask<T> implements Runnable {
    protected T result;
    private boolean cancelled = false;
    private boolean done = false;
    private boolean started = false;
    protected String name;


    public CancelableTask(String name) {
        this.name = name;
    }

    public abstract void onResult(T t);

    @Override
    public void run() {
        // Cancellation is checked only when run starts, so setCancelled(true) after onResult has
        // begun does not stop it.
        if (!cancelled) {
            started = true;
            onResult(result);
            // If onResult throws, done stays false while started is already true.
            done = true;
        } else {
            onCancel();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isDone() {
        return done;
    }

    public boolean isStarted() {
        return started;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * 设置结果，并返回自身
     */
    @SuppressWarnings("unchecked")
    public CancelableTask setResult(T t) {
        this.result = t;
        return this;
    }

    /**
     * 取消时候执行的方法
     */
    protected void onCancel() {

    }

    @Override
    public String toString() {
        return getName();
    }

}
