package carmodel.presenter;

import io.reactivex.functions.Function;

/**
 * 把流中的一个值换成另一个值
 */
public interface ResultMapper<T, R> extends Function<T, R> {
}
