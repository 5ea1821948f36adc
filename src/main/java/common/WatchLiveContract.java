package common;

// news1-shell
public interface WatchLiveContract {

    public static class Presenter {
    }

    public interface View {
    }
}
