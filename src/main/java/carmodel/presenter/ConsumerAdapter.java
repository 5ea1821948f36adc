/*
 * Lets subclasses implement only onValue, which receives every value that accept is given.
 */
package carmodel.presenter;

import io.reactivex.annotations.NonNull;

public abstract class ConsumerAdapter<T> implements RxConsumer<T> {

    @Override
    public void accept(@NonNull T value) {
        onValue(value);
    }

    protected abstract void onValue(T value) ;
}
