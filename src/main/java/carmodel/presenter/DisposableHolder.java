package carmodel.presenter;

/**
 * Exposes a DisposableManager for code that manages its own request subscriptions.
 */
public interface DisposableHolder {
    /**
     * @return 用于需要手动管理请求的业务
     */
    DisposableManager getDisposables();
}
