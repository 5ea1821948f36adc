package bind;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * The social accounts page (WeChat 6, QQ 2, Weibo 1) and what its presenter tells it.
 */
public interface BindContract {

    interface BindView2 {
        boolean isAlive();

        /** Asks the platform to authorize this app, to bind it next. */
        void authorize(SHARE_MEDIA shareMedia);

        /** The bound platforms' ids, as text. */
        void restoreBindings(List<String> bindKeys);

        void onBindSuccess(int bindId);

        void onUnbindSuccess(int bindId);

        /** The platform account is bound to another user. */
        void onAlreadyBound(String msg);

        void showMessage(String msg);

        void showErrorMessage(String msg);

        void showNetError();
    }
}
