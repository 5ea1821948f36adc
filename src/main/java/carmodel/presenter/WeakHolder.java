/*
 * Serves as the base for holders that keep only a weak reference, so get returns null once the
 * referent is collected; subclasses define validity.
 */
package carmodel.presenter;

import java.lang.ref.WeakReference;

public abstract class WeakHolder<T> {
    protected WeakReference<T> reference;

    public WeakHolder(T t) {
        reference = new WeakReference<>(t);
    }

    public T get() {
        return reference.get();
    }


    public abstract boolean isValid();
}
