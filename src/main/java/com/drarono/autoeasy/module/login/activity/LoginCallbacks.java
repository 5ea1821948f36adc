/*
 * Holds the success and cancel Runnables in static fields shared module-wide, so each
 * withCallbacks call overwrites the previous pair.
 */
package com.drarono.autoeasy.module.login.activity;

/**
 * Static callbacks set via LoginLauncher.Builder.withCallbacks().
 */
public class LoginCallbacks {

    public static Runnable successTask;
    public static Runnable cancelTask;

    public static void notifySuccess() {
    }

    public static void notifyCancel() {
    }
}
