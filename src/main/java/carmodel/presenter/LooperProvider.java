/*
 * Single-method contract for handing out an android.os.Looper.
 */
package carmodel.presenter;

import android.os.Looper;

public interface LooperProvider {
    Looper getLooper();
}
