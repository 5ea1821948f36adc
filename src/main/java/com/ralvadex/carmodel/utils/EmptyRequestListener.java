/*
 * A RequestListener whose callbacks do nothing and whose canReceive() returns false, for callers
 * that need a listener but ignore every request event.
 */
package com.ralvadex.carmodel.utils;

import carmodel.presenter.RequestListener;

public class EmptyRequestListener implements RequestListener {
    @Override
    public void onRequestStart(String action) {
    }

    @Override
    public void onRequestSuccess(String action, Object response) {
    }

    @Override
    public void onRequestFail(String action, Throwable throwable) {

    }

    @Override
    public boolean canReceive() {
        return false;
    }
}
