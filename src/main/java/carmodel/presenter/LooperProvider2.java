/*
 * Supplies the Looper that a SafeHandler is built on; ThreadLooperProvider is one implementation.
 */
package carmodel.presenter;

import android.os.Looper;

public interface LooperProvider2 {

	public Looper getLooper();
}
