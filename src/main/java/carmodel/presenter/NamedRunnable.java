/*
 * Formats the name once at construction, so ("load-%d", 3) gives "load-3", and runs execute under
 * that thread name.
 */
package carmodel.presenter;

/**
 * 执行期间把线程名改为任务名
 */
public abstract class NamedRunnable implements Runnable {
    protected final String name;

    public NamedRunnable(String format, Object... args) {
        this.name = String.format(format, args);
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.name);

        try {
            this.execute();
        } finally {
            // Runs even when execute throws, so pooled threads do not keep a task's name.
            Thread.currentThread().setName(oldName);
        }

    }

    protected abstract void execute();
}
