/*
 * Weak reference to a Context whose validity is decided by CommonUtils.isContextValid on the
 * referent, which is null once collected.
 */
package carmodel.presenter;

import android.content.Context;

import com.ralvadex.taoche.utils.CommonUtils;

public class ContextRef extends WeakRefHolder<Context> {
	
	public ContextRef(Context context) {
		super(context);
	}

	@Override
	public boolean isValid() {
		return CommonUtils.isContextValid(get());
	}
}
