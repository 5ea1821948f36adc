package player;

// news1-shell
public interface NewsPlayerListener {

    public interface Callback {
    }
}
