package common;

import carmodel.presenter.ShareButtonListener;

/**
 * 分享结束时回调:哪个按钮,是否成功
 */
public interface ShareResultListener extends ShareButtonListener {
}
