package com.ralvadex.carmodel.inc;

import com.ralvadex.carmodel.bean.kobei.KobeiDraftbean;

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

    public static class KobeiDraftbean {
        public Object isSave;
    }
}
