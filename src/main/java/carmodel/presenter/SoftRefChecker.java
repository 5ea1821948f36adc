/*
 * Base for validity checks on a softly held referent; get returns null once the referent is
 * cleared, and subclasses define isValid.
 */
package carmodel.presenter;

import java.lang.ref.SoftReference;

public abstract class SoftRefChecker<T> {
    private SoftReference<T> reference;
    public SoftRefChecker(T referent) {
        reference=new SoftReference<T>(referent);
    }
    public abstract boolean isValid();
    public T get(){
        return  reference.get();
    }
}
