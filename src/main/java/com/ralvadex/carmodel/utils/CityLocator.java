package com.ralvadex.carmodel.utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The dealer lists' call-button label for the current city, handed to each subscriber now (when
 * one is known) and whenever it changes. Until one is known the lists keep their own label.
 */
public class CityLocator {
    private static final CityLocator INSTANCE = new CityLocator();
    private final BehaviorSubject<String> label = BehaviorSubject.create();

    public static CityLocator getInstance() {
        return INSTANCE;
    }

    public Disposable subscribe(Consumer<String> consumer) {
        return label.subscribe(consumer);
    }

    public Disposable observe(Consumer<String> consumer) {
        return subscribe(consumer);
    }

    public Disposable observeCity(Consumer<String> consumer) {
        return subscribe(consumer);
    }
}
