package core;

// news1-shell
public interface NewsListView {

    public interface Callback {
    }

    public interface ViewCallback {
    }
}
