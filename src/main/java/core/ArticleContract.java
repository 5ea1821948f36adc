package core;

// news1-shell
public interface ArticleContract {

    public interface View {
    }
}
