/*
 * Single-method test on an int index that returns true to intercept it.
 */
package carmodel.presenter;

public interface IndexFilter {
    boolean intercept(int index);
}
