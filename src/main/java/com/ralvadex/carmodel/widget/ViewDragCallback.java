package com.ralvadex.carmodel.widget;

import android.view.View;

public abstract class ViewDragCallback {

    /**
     * This is an optional hook, and the default does nothing.
     */
    protected void onDragStateChanged(View view, int dragState) {
    }


    /**
     * Forwards to {@link #onDragReleased(View, float, float)}, ignoring the last parameter.
     */
    protected void onDragReleasedAt(View view, float velocityX, float velocityY, int draggedPoint) {
        onDragReleased(view, velocityX, velocityY);
    }

    /**
     * This is the only method subclasses must implement.
     */
    public abstract void onDragReleased(View view, float velocityX, float velocityY);
}
