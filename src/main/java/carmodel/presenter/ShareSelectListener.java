package carmodel.presenter;

/**
 * 分享按钮选中
 */

public interface ShareSelectListener {
    /**
     * 分享回调
     *
     * @param index index
     */
    void onSelect(int index);
}
