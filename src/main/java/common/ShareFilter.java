package common;

import carmodel.presenter.IndexFilter;

/**
 * 分享面板的按钮过滤:accept 返回 true 的按钮由调用方处理,不走默认分享
 */
public interface ShareFilter extends IndexFilter {
}
