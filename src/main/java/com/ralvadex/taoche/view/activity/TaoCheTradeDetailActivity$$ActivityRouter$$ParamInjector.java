/*
 * Copies the "tradeId" and "initBean" extras from the launching Intent into the matching public
 * fields of TaoCheTradeDetailActivity. Each field is read inside its own try block, so a missing
 * bundle or a wrong type only prints a stack trace and leaves that field unset, while the other
 * field is still attempted.
 */
package com.ralvadex.taoche.view.activity;

import android.os.Bundle;

import com.ralvadex.taoche.bean.TaoCheTradeDetailHeaderBean;
import com.drarono.router.ParamInjector;

public class TaoCheTradeDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object o) {
        TaoCheTradeDetailActivity target = (TaoCheTradeDetailActivity) o;
        Bundle bundle = target.getIntent().getExtras();
        try {
            target.tradeId = (String) bundle.get("tradeId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            target.initBean = (TaoCheTradeDetailHeaderBean) bundle.get("initBean");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
