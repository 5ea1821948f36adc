package com.ralvadex.carmodel.inc;

import com.ralvadex.carmodel.bean.kobei.KobeiDraftbean;

/** Hears how loading the saved review draft went; each step does nothing unless overridden. */
public class KobeiDraftCallback {
    public void onEmpty() {
    }

    public void onFailed() {
    }

    public void onLoadEmpty() {
    }

    public void onLoadStart() {
    }

    public void onLoaded(KobeiDraftbean kobeiDraftbean) {
    }
}
