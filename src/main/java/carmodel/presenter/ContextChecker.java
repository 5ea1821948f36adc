/*
 * Weakly holds a Context and delegates validity to CarModelUtils.isContextAlive, passing the
 * current referent, which becomes null once the Context is collected.
 */
package carmodel.presenter;

import android.content.Context;

import com.ralvadex.carmodel.utils.CarModelUtils;

/**
 * 检查Context是否仍然有效
 */

public class ContextChecker extends WeakRefChecker<Context> {
    public ContextChecker(Context referent) {
        super(referent);
    }

    @Override
    public boolean isValid() {
        return CarModelUtils.isContextAlive(get());
    }
}
