package carmodel.presenter;

/**
 * 按钮点击回调
 */

public interface IndexSelectListener {
    /**
     * 主体按钮点击回调
     *
     * @param index index
     */
    void onClick(int index);
}
