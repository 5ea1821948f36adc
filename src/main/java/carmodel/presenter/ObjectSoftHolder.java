/*
 * Holds any object softly; it is valid exactly while the collector has not cleared it.
 */
package carmodel.presenter;

public class ObjectSoftHolder extends SoftHolder<Object> {

    public ObjectSoftHolder(Object object) {
        super(object);
    }

    @Override
    public boolean isValid() {
        return get() != null;
    }
}
