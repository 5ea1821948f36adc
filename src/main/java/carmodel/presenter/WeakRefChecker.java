/*
 * Base for validity checks on a weakly held referent, which get returns as null once it is
 * collected; reference is protected so subclasses can reach it directly.
 */
package carmodel.presenter;

import java.lang.ref.WeakReference;

public abstract class WeakRefChecker<T> {
    protected WeakReference<T> reference;
    public WeakRefChecker(T referent) {
        reference=new WeakReference<T>(referent);
    }
    public abstract boolean isValid();
    public T get(){
        return  reference.get();
    }
}
