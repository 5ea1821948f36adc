package carmodel.presenter;

/**
 * Reports a share outcome as a single integer type.
 */
public interface ShareResultListener {
    /**
     * 分享结果回调
     *
     * @param type type
     */
    void onResult(int type);

}
