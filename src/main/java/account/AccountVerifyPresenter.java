/*
 * Drives SMS verification for the signed-in user. Each request takes the user id from LoginHelper,
 * builds the API through RetrofitProvider, runs on the SchedulerUtils schedulers and reports to
 * the single view given to the constructor. Code requests only hide loading and call
 * onCountdownStart. The ticking timer is the separate startCountdown, which nothing in this class
 * calls. Phone-change methods cast the view to ChangeView and cancel methods cast it to
 * CancelView, so each must run on a presenter built with the matching constructor. After release
 * no callback reaches the view.
 */
package account;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.ApiException;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.model.AllowCancel;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.tools.LoginHelper;

import java.util.concurrent.TimeUnit;

import carmodel.presenter.RetrofitProvider;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * SMS verification of the signed-in account: proving the old phone and binding a new one, or
 * confirming the account's cancellation; and the 60-second wait before another code.
 */
public class AccountVerifyPresenter {

    private static final int COUNTDOWN_SECONDS = 60;

    /**
     * Typed as the shared CodeView so both constructors can store it; page-specific calls cast it,
     * and a mismatched call throws ClassCastException inside the subscriber.
     */
    private AccountContract.CodeView view;
    /**
     * Holds the network requests so release can cancel them; the countdown is kept apart so a
     * restart can dispose only the timer.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Disposable countdown;

    public AccountVerifyPresenter(AccountContract.ChangeView view) {
        this.view = view;
    }

    public AccountVerifyPresenter(AccountContract.CancelView view) {
        this.view = view;
    }

    private static PersonalCenterApi api() {
        return RetrofitProvider.createService(PersonalCenterApi.class);
    }

    /**
     * False after release (view null) or once the page reports itself detached; every callback
     * checks it before touching the view.
     */
    private boolean attached() {
        return view != null && view.isViewAttached();
    }

    /**
     * An ApiException carries a server message to show, while any other throwable is reported as a
     * network error; loading is hidden first either way.
     */
    private void onError(Throwable error) {
        if (!attached()) {
            return;
        }
        view.hideLoading();
        if (error instanceof ApiException) {
            view.showError(error.getMessage());
        } else {
            view.onNetError();
        }
    }

    /**
     * Shared by all three code requests: the response body is ignored, and success only hides
     * loading and signals the countdown state.
     */
    private void codeSent(Observable<HttpResult<Object>> request) {
        disposables.add(request.compose(SchedulerUtils.<HttpResult<Object>>applySchedulers())
                .subscribe(result -> {
                    if (attached()) {
                        view.hideLoading();
                        view.onCountdownStart();
                    }
                }, this::onError));
    }

    public void requestOldPhoneCode() {
        codeSent(api().sendOldPhoneCode(LoginHelper.getUserId()));
    }

    /**
     * result.data is the token the page later passes to bindNewPhone together with the new phone
     * and its code.
     */
    public void verifyOldPhone(String code) {
        disposables.add(api().verifyOldPhone(LoginHelper.getUserId(), code)
                .compose(SchedulerUtils.<HttpResult<String>>applySchedulers())
                .subscribe(result -> {
                    if (attached()) {
                        view.hideLoading();
                        ((AccountContract.ChangeView) view).onOldPhoneVerified(result.data);
                    }
                }, this::onError));
    }

    public void requestNewPhoneCode(String phone) {
        codeSent(api().sendNewPhoneCode(LoginHelper.getUserId(), phone));
    }

    public void bindNewPhone(final String phone, String token, String code) {
        disposables.add(api().bindNewPhone(LoginHelper.getUserId(), phone, token, code)
                .compose(SchedulerUtils.<HttpResult<Object>>applySchedulers())
                .subscribe(result -> {
                    if (attached()) {
                        view.hideLoading();
                        ((AccountContract.ChangeView) view).onChangeSuccess(phone);
                    }
                }, error -> {
                    // A server rejection of the binding is shown as a dialog rather than a plain
                    // error; a detached view or a non-API failure falls through to onError, which
                    // checks attachment again.
                    if (attached() && error instanceof ApiException) {
                        view.hideLoading();
                        ((AccountContract.ChangeView) view).showErrorDialog(error.getMessage());
                    } else {
                        onError(error);
                    }
                }));
    }

    /** The code that confirms the cancellation the token (from the terms page) asks for. */
    public void requestCancelCode(String token) {
        codeSent(api().sendCancelCode(LoginHelper.getUserId(), token));
    }

    public void verifyCancelCode(String code) {
        disposables.add(api().verifyCancel(LoginHelper.getUserId(), code)
                .compose(SchedulerUtils.<HttpResult<AllowCancel>>applySchedulers())
                .subscribe(result -> {
                    if (attached()) {
                        view.hideLoading();
                        ((AccountContract.CancelView) view).onAllowCancel(result.data);
                    }
                }, this::onError));
    }

    /** The account is gone: the page closes. */
    public void onCancelSuccess() {
        if (attached()) {
            ((AccountContract.CancelView) view).onCloseView();
        }
    }

    /**
     * Stops any running timer first so a second call never leaves two timers ticking. Example:
     * interval emits 0..59, one per second, and take ends it after 60; the map turns tick 0 into
     * 59 and tick 59 into 0, so the view sees 59 after one second and 0 after sixty.
     */
    public void startCountdown() {
        stopCountdown();
        countdown = Observable.interval(1, TimeUnit.SECONDS)
                .take(COUNTDOWN_SECONDS)
                .map(tick -> COUNTDOWN_SECONDS - 1 - tick)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(left -> {
                    if (attached()) {
                        view.onCountdownTick(left);
                    }
                });
    }

    public void stopCountdown() {
        if (countdown != null) {
            countdown.dispose();
            countdown = null;
        }
    }

    /**
     * Timer, then requests, then the view, so any emission already queued finds attached() false.
     */
    public void release() {
        stopCountdown();
        disposables.clear();
        view = null;
    }
}
