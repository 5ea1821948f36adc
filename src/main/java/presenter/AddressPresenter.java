/*
 * Sends the user's address requests through the service that RetrofitProvider builds and hands
 * each answer to the view the presenter was made with. Every request goes into one
 * CompositeDisposable. detach() disposes the pending requests and drops the views, and the result
 * callbacks check for a null view before using it. Failures are split two ways: an ApiException
 * shows the server's message or a failure callback, and any other error is reported as a network
 * problem. The three editing requests share onEditError, which also hides the loading state first.
 */
package presenter;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.ApiException;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.model.PersonInfo;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.model.ReceiveAddressListInfo;
import com.ralvadex.personalcenter.tools.LoginHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import carmodel.presenter.LoginUrls;
import carmodel.presenter.RetrofitProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The user's addresses: the delivery addresses prizes go to (list, add, edit, delete) and the
 * contact address of the account.
 */
public class AddressPresenter {

    /**
     * Only one of these three views is set, by whichever constructor was used. Each method drives
     * its own view, so one presenter serves one page.
     */
    private AddressListView.AddressListCallback listView;
    private AddressListView.AddressEditView editView;
    private ContactAddressContract.View contactView;
    /**
     * Holds every pending request so that detach() can dispose of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AddressPresenter(AddressListView.AddressListCallback view) {
        this.listView = view;
    }

    public AddressPresenter(AddressListView.AddressEditView view) {
        this.editView = view;
    }

    public AddressPresenter(ContactAddressContract.View view) {
        this.contactView = view;
    }

    private static PersonalCenterApi api() {
        return RetrofitProvider.createService(PersonalCenterApi.class);
    }

    /**
     * Copies the caller's map before adding userId, so the map passed in is left unchanged. A
     * userId key already in it is replaced by the signed-in user's id.
     */
    private static Map<String, Object> withUser(Map<String, Object> params) {
        Map<String, Object> fields = new HashMap<>(params);
        fields.put("userId", LoginHelper.getUserId());
        return fields;
    }

    /**
     * isAdd is passed through to the view, which learns whether this list follows an addition.
     */
    public void loadAddresses(final boolean isAdd) {
        disposables.add(api().getAddresses(LoginHelper.getUserId())
                .compose(SchedulerUtils.<HttpResult<List<ReceiveAddressListInfo>>>applySchedulers())
                .subscribe(result -> {
                    if (listView != null) {
                        listView.showAddressList(result.data, isAdd);
                    }
                }, error -> {
                    if (listView == null) {
                        return;
                    }
                    if (error instanceof ApiException) {
                        listView.showLoadFailure();
                    } else {
                        listView.showNetError();
                    }
                }));
    }

    /**
     * failure runs only for an ApiException, after the server's message is shown as a toast. Any
     * other error calls onNetworkError instead and skips failure.
     */
    private void onEditError(Throwable error, Runnable failure) {
        if (editView == null) {
            return;
        }
        editView.hideLoading();
        if (error instanceof ApiException) {
            editView.showToast(error.getMessage());
            failure.run();
        } else {
            editView.onNetworkError();
        }
    }

    public void addAddress(Map<String, Object> params, ReceiveAddressListInfo info) {
        editView.showLoading(true);
        disposables.add(api().addAddress(withUser(params))
                .compose(SchedulerUtils.<HttpResult<ReceiveAddressListInfo>>applySchedulers())
                .subscribe(result -> {
                    if (editView != null) {
                        editView.hideLoading();
                        // When the answer carries no data, the address the caller built is
                        // reported as the saved one.
                        editView.onSaveSuccess(result.data != null ? result.data : info);
                    }
                }, error -> onEditError(error, () -> editView.onSaveFailure())));
    }

    public void editAddress(Map<String, Object> params, final int position, final ReceiveAddressListInfo info) {
        editView.showLoading(true);
        Map<String, Object> fields = withUser(params);
        // The address to change is identified by the id of the info passed in, added after userId.
        fields.put("id", info.getId());
        disposables.add(api().editAddress(fields)
                .compose(SchedulerUtils.<HttpResult<ReceiveAddressListInfo>>applySchedulers())
                .subscribe(result -> {
                    if (editView != null) {
                        editView.hideLoading();
                        editView.onEditSuccess(position, result.data != null ? result.data : info);
                    }
                }, error -> onEditError(error, () -> editView.onEditFailure())));
    }

    public void deleteAddress(Map<String, Object> params, final int position, int addressId) {
        // false marks a delete in progress, as opposed to the save that add and edit show.
        editView.showLoading(false);
        Map<String, Object> fields = withUser(params);
        fields.put("id", addressId);
        disposables.add(api().deleteAddress(fields)
                .compose(SchedulerUtils.<HttpResult<Object>>applySchedulers())
                .subscribe(result -> {
                    if (editView != null) {
                        editView.hideLoading();
                        editView.onDeleteSuccess(position);
                    }
                }, error -> onEditError(error, () -> editView.onDeleteFailure())));
    }

    /** The contact address of the account: city, street address and post code. */
    public void save(final String cityId, final String detailAddress, final String postCode, final String cityName) {
        contactView.showLoading();
        disposables.add(api().setContact(LoginUrls.setContactUrl, LoginHelper.getUserId(), cityId, cityName, detailAddress, postCode)
                .compose(SchedulerUtils.<HttpResult<Object>>applySchedulers())
                .subscribe(result -> {
                    // The account's cached contact address is updated before the view check, so it
                    // changes even when the page has gone away or the presenter was detached.
                    PersonInfo.getInstance().setContactAddress(cityId, cityName, detailAddress, postCode);
                    if (contactView != null && contactView.isAlive()) {
                        contactView.hideLoading();
                        contactView.onSaveSuccess();
                    }
                }, error -> {
                    // Like a null view, a page that reports itself no longer alive gets no
                    // callbacks at all.
                    if (contactView == null || !contactView.isAlive()) {
                        return;
                    }
                    contactView.hideLoading();
                    if (error instanceof ApiException) {
                        contactView.showMessage(error.getMessage());
                        contactView.onSaveFailed();
                    } else {
                        contactView.onNetworkError();
                    }
                }));
    }

    /**
     * clear() disposes the pending requests while leaving the container usable for later ones.
     */
    public void detach() {
        disposables.clear();
        listView = null;
        editView = null;
        contactView = null;
    }
}
