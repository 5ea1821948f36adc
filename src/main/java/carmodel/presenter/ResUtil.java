package carmodel.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.StringRes;

import com.drarono.autoeasy.module.login.LoginModule;

/**
 * Strings of the login module and showing its dialogs over a page that is still open.
 */
public class ResUtil {

    public static String getString(@StringRes int id) {
        return LoginModule.getApplication().getString(id);
    }

    public static void showDialog(Activity activity, Dialog dialog) {
        if (activity != null && !activity.isFinishing() && dialog != null) {
            dialog.show();
        }
    }
}
