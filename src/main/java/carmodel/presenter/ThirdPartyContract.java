/*
 * Splits platform binding into a presenter, which the view receives through setPresenter, and a
 * view that the presenter reports back to. The view's callbacks cover the bound-platform check, a
 * per-platform status change, loading, and share start, success, error and cancel, with the
 * platform given as a Umeng SHARE_MEDIA value.
 */
package carmodel.presenter;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Binding WeChat, QQ or Weibo to the signed-in account.
 */
public interface ThirdPartyContract {

    interface Presenter {

        /**
         * Reads which platforms are bound.
         */
        void start();

        void share(int type, String userId);

        void shareWithExtras(int type, Map<String, String> extras);
    }

    interface View2 {

        boolean isAttached();

        void setPresenter(Presenter presenter);

        void onPlatformChecked(boolean isCheckWX, boolean isCheckQQ, boolean isCheckSina);

        void onShareStatusChanged(int platform, boolean status);

        void showLoading();

        void onShareSuccess();

        void onShareError();

        void onShareStart(SHARE_MEDIA shareMedia);

        void onShareCancel();
    }
}
