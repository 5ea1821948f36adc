package presenter;

import com.ralvadex.personalcenter.model.ReceiveAddressListInfo;

import java.util.List;

/**
 * The delivery address list and the address editor, and what AddressPresenter tells them.
 */
public interface AddressListView {

    interface AddressListCallback {
        /** isAdd: the list is shown after an address was added. */
        void showAddressList(List<ReceiveAddressListInfo> data, boolean isAdd);

        void showLoadFailure();

        void showNetError();
    }

    interface AddressEditView {
        /** sending: a change is being saved (rather than deleted). */
        void showLoading(boolean sending);

        void hideLoading();

        void onSaveSuccess(ReceiveAddressListInfo info);

        void onSaveFailure();

        void onEditSuccess(int position, ReceiveAddressListInfo info);

        void onEditFailure();

        void onDeleteSuccess(int position);

        void onDeleteFailure();

        void onNetworkError();

        void showToast(String error);
    }
}
