// Stand-in for DKVideoPlayer's ControlLayer: a control component that also shows volume, brightness and fades.
package com.dueeeke.videoplayer.controller;

public interface ControlLayer extends IControlComponent {
    void setVolume(int volume);

    void setBrightness(int brightness);

    void onStartFadeIn();

    void onStopFadeIn();

    void onPlayProgressUpdate(int duration, int position, int buffered);
}
