package com.ralvadex.news.widget;

import android.content.res.TypedArray;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Floats a small view (a heart) up its parent along a random curve from a start point: the
 * parent's praise animation. The curve's start, height and spread come from a Config.
 */
public abstract class AbstractPathAnimator {

    private final Random random = new Random();
    protected final Config config;

    public AbstractPathAnimator(Config config) {
        this.config = config;
    }

    public float randomRotation() {
        return random.nextFloat() * 28.6f - 14.3f;
    }

    /** A curve from the start point up to the top of its run; factor spreads the curves of hearts in flight. */
    public Path createPath(AtomicInteger counter, View view, int factor) {
        Random r = random;
        int x = r.nextInt(config.xRand);
        int x2 = r.nextInt(config.xRand);
        int y = view.getHeight() - config.initY;
        int y2 = counter.intValue() * 15 + config.animLength * factor + r.nextInt(config.animLengthRand);
        factor = y2 / config.bezierFactor;
        x = config.xPointFactor + x;
        x2 = config.xPointFactor + x2;
        int y3 = y - y2;
        y2 = y - y2 / 2;
        Path path = new Path();
        path.moveTo(config.initX, y);
        path.cubicTo(config.initX, y - factor, x, y2 + factor, x, y2);
        path.moveTo(x, y2);
        path.cubicTo(x, y2 - factor, x2, y3 + factor, x2, y3);
        return path;
    }

    /** Adds child to parent and floats it up; it is removed at the end. */
    public abstract void start(View child, ViewGroup parent);

    /** Where and how far the hearts float (px), and for how long (ms). */
    public static class Config {
        public int initX;
        public int initY;
        public int xRand = 1;
        public int animLengthRand = 1;
        public int bezierFactor = 1;
        public int xPointFactor;
        public int animLength;
        public int heartWidth;
        public int heartHeight;
        public int animDuration = 2500;

        /**
         * The config of a heart layout: x the start's x, y the run's height, pointX the curves'
         * middle x, the heart's size.
         */
        public static Config fromTypeArray(TypedArray typedArray, int x, int y, int pointX, int heartWidth,
                                           int heartHeight) {
            Config config = new Config();
            config.initX = x;
            config.initY = heartHeight;
            config.xRand = Math.max(1, Math.abs(pointX) + heartWidth / 2);
            config.xPointFactor = Math.max(0, x - Math.abs(pointX));
            config.animLength = Math.max(1, y / 3);
            config.animLengthRand = Math.max(1, y / 4);
            config.bezierFactor = 6;
            config.heartWidth = heartWidth;
            config.heartHeight = heartHeight;
            return config;
        }
    }
}
