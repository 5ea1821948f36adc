package mvp;

/** The car picker's second page: its list comes with the intent, so it loads nothing. */
public class PaymentPresenter extends DisposableHolder {
}
