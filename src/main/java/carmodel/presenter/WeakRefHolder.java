/*
 * Wraps an object in a WeakReference, cleared once nothing else strongly holds it; subclasses
 * define isValid, and get returns null after clearing.
 */
package carmodel.presenter;

import java.lang.ref.WeakReference;

public abstract class WeakRefHolder<T> {

	protected WeakReference<T> reference;

	public WeakRefHolder(T obj) {
		this.reference = new WeakReference<T>(obj);
	}

	public T get() {
		return reference.get();
	}

	public abstract boolean isValid();
}
