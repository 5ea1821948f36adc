package common;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.rongyun.model.AddUserToGroupModel;
import com.ralvadex.rongyun.model.RongCarTyepBean;
import com.ralvadex.rongyun.net.ChatRequests;

import java.util.List;

import io.reactivex.Observable;

/** The chat requests the dealer chat and the member picker make; answers come on the main thread. */
public class CarTypeApi {

    /** The car models (and their cars) dealer vendorId sells. */
    public Observable<HttpResult<List<RongCarTyepBean>>> getCarTypes(long vendorId) {
        return ChatRequests.onMain(ChatRequests.api().getCarTypes(vendorId));
    }

    public Observable<HttpResult<AddUserToGroupModel>> addUserToGroup(String groupId, int[] userIds) {
        return ChatRequests.onMain(ChatRequests.api().addUsers(groupId, ChatRequests.join(userIds)));
    }

    /** Makes the users managers of the group. */
    public Observable<HttpResult<Boolean>> inviteUserToGroup(String groupId, int[] userIds) {
        return ChatRequests.onMain(ChatRequests.api().addManagers(groupId, ChatRequests.join(userIds)));
    }
}
