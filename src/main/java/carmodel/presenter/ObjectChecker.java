/*
 * Softly holds any object, which counts as valid until the garbage collector clears it.
 */
package carmodel.presenter;

public class ObjectChecker extends SoftRefChecker<Object> {

    public ObjectChecker(Object referent) {
        super(referent);
    }

    @Override
    public boolean isValid() {
        return get() != null;
    }
}
