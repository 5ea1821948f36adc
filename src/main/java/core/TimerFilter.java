package core;

// news1-shell
public class TimerFilter<T> {
}
