/*
 * Declares a one-method callback taking one value. Unlike RxJava's Consumer, its accept throws no
 * checked exception.
 */
package carmodel.presenter;

public interface RxConsumer<T> {
    void accept(T t);
}
