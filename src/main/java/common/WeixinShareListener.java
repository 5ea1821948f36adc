package common;

import carmodel.presenter.ShareSelectListener;

/** The WeChat friends button of a share sheet, handled by the page (position: the button's index). */
public abstract class WeixinShareListener implements ShareSelectListener {

    public abstract void onWeixinClick(int position);

    @Override
    public void onSelect(int index) {
        onWeixinClick(index);
    }
}
