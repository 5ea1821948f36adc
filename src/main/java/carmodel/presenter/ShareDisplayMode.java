package carmodel.presenter;

/**
 * 展示方式
 */
public interface ShareDisplayMode {
    /**
     * 网格
     **/
    int MODE_GRID = 0;
    /**
     * 列表
     **/
    int MODE_LIST = 1;
}
