package com.ralvadex.news.widget;

import android.animation.TypeEvaluator;

/**
 * Moves a value from start to end and a little past it before settling (an overshoot whose size
 * grows with the distance set, in px; 0 moves straight).
 */
public class TranslateEvaluator implements TypeEvaluator<Float> {

    private float distance;

    public void setDistance(float distance) {
        this.distance = distance;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float start = startValue;
        float end = endValue;
        // an overshooting ease-out: past the end by at most about a tenth of the distance
        float tension = distance <= 0 ? 0f : Math.min(3f, distance / 175f);
        float t = fraction - 1f;
        float eased = t * t * ((tension + 1f) * t + tension) + 1f;
        return start + (end - start) * eased;
    }
}
