package common;

// news1-shell
public class HotTopicApi {
}
