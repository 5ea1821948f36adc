package display;

/**
 * A row that lets go of what it holds (players, images) when it leaves the list.
 */
public interface Releasable {

    void release();
}
