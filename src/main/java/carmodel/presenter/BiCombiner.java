package carmodel.presenter;

import io.reactivex.functions.BiFunction;

/**
 * Combines the values of two streams into one (zip / zipWith).
 */
public interface BiCombiner<T1, T2, R> extends BiFunction<T1, T2, R> {
}
