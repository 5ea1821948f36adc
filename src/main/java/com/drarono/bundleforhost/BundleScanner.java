/*
 * Finds bundle classes listed in the application's manifest meta-data and instantiates them
 * reflectively. It returns them in a priority queue that orders them by the BundleInfo priority
 * value, highest first. Each entry whose value equals the META_KEY string names a class. That
 * class needs an accessible no-argument constructor, must implement IBundle, and must carry a
 * BundleInfo annotation. Any failure throws and aborts the whole scan. A null context returns
 * null.
 */
package com.drarono.bundleforhost;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;

import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * 通过反射 获取meta-data属性里的所有Bundle
 */

public final class BundleScanner {

    /**
     * A meta-data entry counts as a bundle when its value equals this string, and its key is used
     * as the class name.
     */
    private static final String META_KEY = "IBundle";

    public static PriorityQueue<BundleInstance> scanBundles(Context context) {
        if (context == null) {
            return null;
        }
        // higher priority value comes out of the queue first
        Comparator<BundleInstance> cmp = new Comparator<BundleInstance>() {
            @Override
            public int compare(BundleInstance bundleInstance, BundleInstance t1) {
                // For priority values 3 and 1, compare(a3, b1) is 1 - 3 = -2, so a3 sorts ahead
                // and is polled first.
                return t1.getConfig().p.value() - bundleInstance.getConfig().p.value();
            }
        };

        // 11 is PriorityQueue's default initial capacity, and it is given here only because this
        // constructor also takes the comparator.
        PriorityQueue<BundleInstance> queue = new PriorityQueue<>(11, cmp);
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null) {
                for (String k : ai.metaData.keySet()) {
                    if (META_KEY.equals(ai.metaData.get(k))) {
                        queue.add(createBundle(k));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up, so this wraps the checked exception as
            // unchecked.
            throw new RuntimeException("Unable to find metadata to parse IBundle", e);
        }

        return queue;
    }


    private static BundleInstance createBundle(String className) {
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("Unable to parse IBundle Meta-Data");
        }

        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find IBundle implementation", e);
        }

        Object instance;
        try {
            // Class.newInstance calls the no-argument constructor, so a bundle class without an
            // accessible one fails here.
            instance = cls.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Unable to instantiate IBundle implementation for " + cls, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to instantiate IBundle implementation for " + cls, e);
        }


        if (!(instance instanceof IBundle)) {
            throw new RuntimeException("Expected instanceof IBundle, but found: " + instance);
        }

        // The annotation supplies every config value, so a bundle class without it cannot be
        // registered.
        BundleInfo annotation = cls.getAnnotation(BundleInfo.class);
        if (annotation == null) {
            throw new RuntimeException("Unable to find BundleInfo for: " + cls);
        }

        return new BundleInstance.Builder()
                .withBundle((IBundle) instance)
                .fromInfo(annotation)
                .build();
    }

}
