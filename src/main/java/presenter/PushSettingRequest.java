package presenter;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.tools.LoginHelper;

import carmodel.presenter.RetrofitProvider;
import io.reactivex.Observable;

/** Sends this device's push switches (new messages, quiet at night) to the server. */
public class PushSettingRequest {

    public Observable<HttpResult<String>> createRequest(String deviceId, boolean push, boolean nightUndisturb) {
        return RetrofitProvider.createService(PersonalCenterApi.class)
                .savePushSettings(LoginHelper.getUserId(), deviceId, push ? 1 : 0, nightUndisturb ? 1 : 0);
    }
}
