package carmodel.presenter;

import com.ralvadex.libshare.model.ExtraBtnType;

/**
 * 分享按钮监听器
 */

public interface ShareButtonListener {
    /**
     * 按钮选中回调
     *
     * @param type       按钮
     * @param newChecked 选中true, 未选中false
     */
    void onShareResult(ExtraBtnType type, boolean success);

}
