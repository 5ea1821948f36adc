package bdp;

import io.reactivex.functions.Function;

/**
 * A mapping step of an Rx chain (flatMap/map): takes T and gives R.
 */
public interface FlatMapFunction<T, R> extends Function<T, R> {
}
