package player;

// news1-shell
public class NewsListPresenter {
}
