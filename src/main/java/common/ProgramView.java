package common;

// news1-shell
public interface ProgramView {

    public interface Callback {
    }
}
