package com.ralvadex.carmodel.inc;

import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import java.util.ArrayList;

public class TrackHistoryCallback {
    public void onEmpty() {
    }

    public void onError() {
    }

    public void onLoadEmpty() {
    }

    public void onLoadStart() {
    }

    public void onLoaded(ArrayList<CarModelTrackBeen> arrayList) {
    }

    public void onSuccess(ArrayList<CarModelTrackBeen> arrayList) {
    }

    public void onTrackEmpty() {
    }

    public void onTrackError() {
    }

    public void onTrackLoaded(ArrayList<CarModelTrackBeen> arrayList) {
    }

    public void onTracksEmpty() {
    }

    public void onTracksFailed() {
    }

    public void onTracksLoaded(ArrayList<CarModelTrackBeen> arrayList) {
    }
}
