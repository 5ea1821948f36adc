package common;

import carmodel.presenter.IndexSelectListener;

/**
 * 分享面板上点了第几个按钮
 */
public interface ShareDialogClickListener extends IndexSelectListener {
}
