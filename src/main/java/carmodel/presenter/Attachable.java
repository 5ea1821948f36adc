/*
 * Lets an object bind a Refreshable presenter and report whether it is bound.
 */
package carmodel.presenter;

public interface Attachable<T extends Refreshable> {
    void attach(T presenter);

    boolean isAttached();
}
