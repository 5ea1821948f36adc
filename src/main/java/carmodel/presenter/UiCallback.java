/*
 * Runnable that passes a stored result to onResult, or calls onCancel instead when cancelled
 * before it runs. It records running and finished flags, and its name doubles as toString.
 */
package carmodel.presenter;

public abstract class UiCallback<T> implements Runnable {
    public abstract void onResult(T result);

    protected T result;
    private boolean cancelled = false;
    private boolean finished = false;
    private boolean running = false;
    protected String name;

    public UiCallback(String name) {
        this.name = name;
    }

    /**
     * 已取消时不调用onResult，只回调onCancel
     */
    @Override
    public void run() {

        // running is set before onResult and never cleared; finished is set only if onResult
        // returns normally.
        if (!cancelled) {
            running = true;
            onResult(result);
            finished = true;
        } else {
            onCancel();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isRunning() {
        return running;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    protected void onCancel() {

    }

    /**
     * A null name prints as empty, and that is what toString and PausableThreadPoolExecutor's task
     * dump show.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public UiCallback setResult(T result) {
        this.result = result;
        return this;
    }

    @Override
    public String toString() {
        return getName();
    }
}
