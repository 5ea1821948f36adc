package com.ralvadex.carmodel.inc;

import com.ralvadex.carmodel.bean.CarModelTrackBeen;

import java.util.ArrayList;

/**
 * Result of reading the browsing history (CarModelTrackStorage). The storage calls onLoadStart,
 * onLoaded and onLoadEmpty; each hands on under the other names the pages override
 * (onTracksLoaded, onTrackLoaded, onSuccess; onTracksEmpty, onTrackEmpty, onEmpty).
 */
public abstract class TrackHistoryCallback {

    public void onLoadStart() {
    }

    public void onLoaded(ArrayList<CarModelTrackBeen> list) {
        onTracksLoaded(list);
    }

    public void onLoadEmpty() {
        onTracksEmpty();
    }

    public void onTracksLoaded(ArrayList<CarModelTrackBeen> list) {
        onTrackLoaded(list);
    }

    public void onTrackLoaded(ArrayList<CarModelTrackBeen> list) {
        onSuccess(list);
    }

    public void onSuccess(ArrayList<CarModelTrackBeen> list) {
    }

    public void onTracksEmpty() {
        onTrackEmpty();
    }

    public void onTrackEmpty() {
        onEmpty();
    }

    public void onEmpty() {
    }

    /** A failure; the storage reports read errors as empty. */
    public void onTracksFailed() {
        onTrackError();
    }

    public void onTrackError() {
        onError();
    }

    public void onError() {
    }
}
