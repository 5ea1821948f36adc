package carmodel.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.drarono.autoeasy.module.login.activity.LoginActivity;

public class LoginIntents {

    /**
     * Result handlers tell these two flows apart by request code, so the codes must differ.
     */
    public static final int REQUEST_CODE_LOGIN = 1000;
    public static final int REQUEST_CODE_LOGIN_SECOND = 1001;

    /**
     * create intent for {@link LoginActivity}
     *
     * @param context used to create intent
     * @param fromPage where you are
     * @return {@link Intent} for {@link LoginActivity}
     */
    public static Intent createLoginIntent(
            @NonNull Activity context, int fromPage) {
        Intent intent = new Intent(context, LoginActivity.class);
        // The keys are plain strings, so the reading side must use the same literals. extra_is_ugc
        // is always true for intents made here.
        intent.putExtra("extra_from_page", fromPage);
        intent.putExtra("extra_is_ugc", true);
        return intent;
    }
}
