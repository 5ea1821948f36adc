/*
 * Shows a toast when the model's UserId is zero or negative; nothing is thrown or returned, so
 * callers cannot branch on the result.
 */
package carmodel.presenter;

import android.support.annotation.NonNull;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.autoeasy.module.login.data.UserModel;

public class UserValidator {

    public static void validateUserId(@NonNull UserModel model) {
        if (model.UserId <= 0) {
            ToastUtils.showToast("userId 不能为空");
        }
    }
}
