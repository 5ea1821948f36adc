/*
 * Butter Knife binding for WelfareCenterHeader: the constructor looks up the coin count and
 * sign-in prize views in the source view by id and stores them in the target's fields, and unbind
 * nulls those fields and drops the target.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class WelfareCenterHeader_ViewBinding<T extends WelfareCenterHeader> implements Unbinder {
    protected T target;

    @UiThread
    public WelfareCenterHeader_ViewBinding(T target, View source) {
        this.target = target;
        // Fails with an exception if either id is absent or bound to a view of another type.
        target.mCoinNumView = Utils.findRequiredViewAsType(source, R.id.coin_num_view, "field 'mCoinNumView'", CoinNumView.class);
        target.mSingPrizeView = Utils.findRequiredViewAsType(source, R.id.sing_prize_view, "field 'mSingPrizeView'", SingPrizeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared on the first unbind, so calling it again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mCoinNumView = null;
        target.mSingPrizeView = null;
        this.target = null;
    }
}
