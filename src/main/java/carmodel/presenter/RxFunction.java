package carmodel.presenter;

import io.reactivex.functions.Function;

/**
 * Maps one value of a stream to another.
 */
public interface RxFunction<T, R> extends Function<T, R> {
}
