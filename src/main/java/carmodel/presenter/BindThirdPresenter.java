/*
 * Loads and changes the third-party accounts linked to the user. start fetches the linked accounts
 * and turns them into three flags for the view: WeChat, QQ and Sina. share sends one bind request,
 * and the status in the reply picks the view calls. shareWithExtras pulls the user id out of a map
 * and delegates to share. The view is the only state the presenter holds; each callback checks
 * isAttached before using it.
 */
package carmodel.presenter;

import com.drarono.autoeasy.module.login.data.BindThirdModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;

import java.util.List;
import java.util.Map;

/**
 * Presenter for binding third-party accounts
 */
public class BindThirdPresenter implements ThirdPartyContract.Presenter {

    /**
     * TYPE_WEIBO and TYPE_SINA both equal 1. A platform type of 1 therefore maps to both names.
     */
    public static final int TYPE_WEIBO = 1,
            TYPE_QQ = 2,
            TYPE_SINA = 1,
            TYPE_WECHAT = 6;

    /**
     * Reply status matched in share's switch. It leads to onShareError followed by an unchecked
     * status.
     */
    public static final int STATUS_ALREADY_BOUND = 203;

    /**
     * Map key read in shareWithExtras to find the user id.
     */
    public static final String USER_ID_KEY = "uid";

    private final LoginDataRepository dataSource;
    private ThirdPartyContract.View2 view;

    public BindThirdPresenter(ThirdPartyContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
        dataSource = LoginDataRepository.getInstance();
    }

    @Override
    public void start() {
        dataSource.getBindAccounts(new LoginDataSource.Callback<List<BindThirdModel.BindModel>>() {
            @Override
            public void onSuccess(List<BindThirdModel.BindModel> data) {
                updateBindAccounts(data);
            }

            public void updateBindAccounts(List<BindThirdModel.BindModel> bindModels) {
                // A null or empty list, or a detached view, skips the update. The platform checks
                // then stay as they were.
                if (view.isAttached() && null != bindModels && bindModels.size() != 0) {
                    boolean wechat = false, qq = false, sina = false;
                    for (BindThirdModel.BindModel bindModel : bindModels) {
                        // The literals 6, 2 and 1 equal TYPE_WECHAT, TYPE_QQ and TYPE_SINA. Other
                        // types are ignored. Repeated entries just leave a flag true, so the list
                        // [2, 6, 2] gives wechat=true, qq=true, sina=false.
                        int type = bindModel.loginType;
                        if (type == 6) {
                            wechat = true;
                        } else if (type == 2) {
                            qq = true;
                        } else if (type == 1) {
                            sina = true;
                        }
                    }
                    // The flags are passed in the order wechat, qq, sina. onShareCancel follows
                    // every update.
                    view.onPlatformChecked(wechat, qq, sina);
                    view.onShareCancel();
                }
            }

            @Override
            public void onFailure(Throwable ex) {

            }
        });
    }

    @Override
    public void share(final int type, String userId) {
        dataSource.bindThird(type, userId, new LoginDataSource.Callback<BindThirdModel.BindBackModel>() {
            @Override
            public void onSuccess(BindThirdModel.BindBackModel data) {
                onBindThirdResult(data);
            }

            public void onBindThirdResult(BindThirdModel.BindBackModel bindBackModel) {
                if (view.isAttached() && null != bindBackModel) {
                    // Status 1 marks the platform as bound and shows loading. Status 203 reports
                    // an error and leaves it unbound. Any other value is treated like a failed
                    // request.
                    switch (bindBackModel.status) {
                        case 1:
                            view.onShareStatusChanged(type, true);
                            view.showLoading();
                            break;
                        case STATUS_ALREADY_BOUND:
                            view.onShareError();
                            view.onShareStatusChanged(type, false);
                            break;
                        default:
                            view.onShareStatusChanged(type, false);
                            view.onShareSuccess();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (view.isAttached()) {
                    // A failed request gives the same view calls as the switch's default branch.
                    view.onShareStatusChanged(type, false);
                    view.onShareSuccess();
                }
            }
        });
    }

    @Override
    public void shareWithExtras(int type, Map<String, String> extras) {
        // Null extras give an empty user id. A map without the "uid" key passes null to share.
        share(type, null == extras ? "" : extras.get(USER_ID_KEY));
    }

}
