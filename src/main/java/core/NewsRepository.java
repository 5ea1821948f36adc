package core;

// news1-shell
public class NewsRepository {
}
