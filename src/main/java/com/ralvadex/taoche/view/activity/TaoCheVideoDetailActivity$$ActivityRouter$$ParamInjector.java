/*
 * Copies the "key_cover_img" and "key_data" extras from the launching Intent into
 * TaoCheVideoDetailActivity's coverImg and tradeData fields. Each read has its own try block, so a
 * missing bundle or a wrong type only prints a stack trace and leaves that field unset.
 */
package com.ralvadex.taoche.view.activity;

import android.os.Bundle;

import com.ralvadex.taoche.bean.TaoCheTradeDetailHeaderBean;
import com.drarono.router.ParamInjector;

public class TaoCheVideoDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object o) {
        TaoCheVideoDetailActivity target = (TaoCheVideoDetailActivity) o;
        Bundle bundle = target.getIntent().getExtras();
        try {
            target.coverImg = (String) bundle.get("key_cover_img");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            target.tradeData = (TaoCheTradeDetailHeaderBean) bundle.get("key_data");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
