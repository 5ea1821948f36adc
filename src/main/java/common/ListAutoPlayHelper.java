package common;

// news1-shell
public interface ListAutoPlayHelper {

    public interface PlayableItem {
    }
}
