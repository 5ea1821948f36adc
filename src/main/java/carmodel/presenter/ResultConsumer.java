package carmodel.presenter;

import io.reactivex.functions.Consumer;

/**
 * Receives one value or error of a stream.
 */
public interface ResultConsumer<T> extends Consumer<T> {
}
