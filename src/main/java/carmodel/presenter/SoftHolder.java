/*
 * Serves as the base for holders that keep a soft reference; the collector may clear that
 * reference under memory pressure, and then get returns null.
 */
package carmodel.presenter;

import java.lang.ref.SoftReference;

public abstract class SoftHolder<T> {
    private SoftReference<T> reference;

    public SoftHolder(T t) {
        reference = new SoftReference<>(t);
    }

    public T get() {
        return reference.get();
    }


    abstract public boolean isValid();

}
