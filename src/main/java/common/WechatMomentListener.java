package common;

import carmodel.presenter.ShareResultListener;

/** The WeChat moments button of a share sheet, handled by the page (position: the button's index). */
public abstract class WechatMomentListener implements ShareResultListener {

    public abstract void onWechatMomentClick(int position);

    @Override
    public void onResult(int type) {
        onWechatMomentClick(type);
    }
}
