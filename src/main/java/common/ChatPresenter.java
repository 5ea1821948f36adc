package common;

// news1-shell
public class ChatPresenter {

    public static class Sender {
    }
}
