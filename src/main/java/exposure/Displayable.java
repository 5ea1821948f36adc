package exposure;

/**
 * A list row that reports when it is shown: onExpose with its position when it comes into view,
 * as far as isExposable allows.
 */
public interface Displayable {

    void onExpose(int position);

    boolean isExposable();
}
