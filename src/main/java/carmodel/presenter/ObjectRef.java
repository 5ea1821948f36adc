/*
 * Soft reference to any object, valid exactly while the referent has not been collected.
 */
package carmodel.presenter;

public class ObjectRef extends SoftRefHolder<Object> {

	public ObjectRef(Object obj) {
		super(obj);
	}

	@Override
	public boolean isValid() {
		return get() != null;
	}

}
