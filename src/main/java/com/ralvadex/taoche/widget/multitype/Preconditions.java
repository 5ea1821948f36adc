/*
 * Throws a message-less NullPointerException for a null argument and otherwise returns it, so
 * checks can be written inline.
 */
package com.ralvadex.taoche.widget.multitype;

import android.support.annotation.NonNull;

public final class Preconditions {

    @NonNull
    public static <T> T checkNotNull(@NonNull T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    private Preconditions() {
    }
}
