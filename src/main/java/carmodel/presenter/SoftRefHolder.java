/*
 * Wraps an object in a SoftReference, which the collector may clear under memory pressure;
 * subclasses decide through isValid whether the referent is still usable.
 */
package carmodel.presenter;

import java.lang.ref.SoftReference;

public abstract class SoftRefHolder<T> {

	private SoftReference<T> reference;

	public SoftRefHolder(T obj) {
		this.reference = new SoftReference<T>(obj);
	}

	public T get() {
		return reference.get();
	}

	/**
	 * 判断包含的object是否还存在，或者是可用的
	 */
	public abstract boolean isValid();
}
