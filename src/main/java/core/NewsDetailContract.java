package core;

// news1-shell
public interface NewsDetailContract {

    public interface NewsDetailView {
    }

    public interface NewsView {
    }
}
