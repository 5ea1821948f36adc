package com.ralvadex.carmodel.widget.introduce;

/**
 * 综述页筛选数据回调
 */
public interface SearchFilterCallback {

    /**
     * 是否有选择过筛选项
     *
     * @return true-有
     */
    boolean hasSelection();

    /**
     * 获取筛选项key
     */
    String getSelectedKey();

    /**
     * 设置筛选项value
     */
    void setSelectedValue(String value);

    /**
     * 设置筛选项key
     */
    void setSelectedKey(String key);
}
