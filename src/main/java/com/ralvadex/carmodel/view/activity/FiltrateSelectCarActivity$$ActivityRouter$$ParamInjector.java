/*
 * Copies the launch intent's extras into FiltrateSelectCarActivity's where, title and params
 * fields. Each field is read in its own try block, so a missing or mistyped extra only prints a
 * stack trace and leaves that field unchanged while the others are still filled.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class FiltrateSelectCarActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object param) {
        FiltrateSelectCarActivity instance = (FiltrateSelectCarActivity) param;
        Bundle extras = instance.getIntent().getExtras();
        try {
            // 选车类型
            Object object = extras.get("S_KEY_WHERE");
            // Where may arrive as text, so "3" is parsed to 3; any other value is unboxed as an
            // Integer.
            if (object instanceof String) {
                instance.where = Integer.parseInt((String) object);
            } else {
                instance.where = (int) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // 标题
            instance.title = (String) extras.get("title");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // 选车引导页的条件
            instance.params = (String) extras.get("params");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
