package exposure;

/**
 * A list row that reports when it is shown: onExpose with its position when it comes into view.
 * Before that, onPreload tells a newly attached row its position; isExposable says whether it is on
 * screen. Both have the common bookkeeping of AutoShowItemHelper.
 */
public interface Displayable {

    void onExpose(int position);

    default void onPreload(int position) {
        AutoShowItemHelper.onExpose(this, position);
    }

    default boolean isExposable() {
        return AutoShowItemHelper.isExposable(this);
    }
}
