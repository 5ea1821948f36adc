package common;

// news1-shell
public interface TopicDetailContract {
}
