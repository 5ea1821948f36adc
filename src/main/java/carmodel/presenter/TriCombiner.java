package carmodel.presenter;

import io.reactivex.functions.Function3;

/**
 * Combines the values of three streams into one.
 */
public interface TriCombiner<T1, T2, T3, R> extends Function3<T1, T2, T3, R> {
}
