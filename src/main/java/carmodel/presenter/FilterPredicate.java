package carmodel.presenter;

import io.reactivex.functions.Predicate;

/**
 * Tells which values of a stream pass on.
 */
public interface FilterPredicate<T> extends Predicate<T> {
}
