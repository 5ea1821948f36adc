/*
 * Single-method contract for the types Attachable binds as presenters.
 */
package carmodel.presenter;

public interface Refreshable {
    void refresh();
}
