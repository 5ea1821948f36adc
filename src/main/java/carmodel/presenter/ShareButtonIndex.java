/*
 * Integer indices of share-panel buttons, running from 0 to 11 with no gaps. ShareButtonResources
 * compares them with ExtraBtnType.getIndex() to choose icons and labels.
 */
package carmodel.presenter;

/**
 * 按钮索引
 */

public interface ShareButtonIndex {
    int INDEX_WECHAT_COMMENT = 0;
    int INDEX_WECHAT = 1;
    int INDEX_WEIBO = 2;
    int INDEX_QQ = 3;
    int INDEX_QZONE = 4;
    /** 聊天 */
    int INDEX_YC_CHAT = 5;
    /** 转动态 */
    int INDEX_DYNAMIC = 6;
    /** 删除 */
    int INDEX_DELETE = 7;
    /** 举报 */
    int INDEX_REPORT = 8;
    /** 收藏 */
    int INDEX_FAVORITE = 9;
    /** 保存到手机 */
    int INDEX_DOWNLOAD = 10;
    int INDEX_YC_DISLIKE = 11;


}
