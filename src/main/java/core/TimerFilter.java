package core;

import io.reactivex.functions.Predicate;

/** Decides whether a timer's tick still goes on (the page may have moved on meanwhile). */
public abstract class TimerFilter<T> implements Predicate<T> {
}
