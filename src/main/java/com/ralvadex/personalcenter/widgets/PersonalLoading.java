/*
 * Wraps a Loading created on the given container and forwards each Status as its matching
 * Loading.Status. The last status set is kept, so the retry listener gets the state the user
 * retried from. create and wrap build the same kind of object.
 */
package com.ralvadex.personalcenter.widgets;

import android.content.Context;
import android.view.ViewGroup;

import com.ralvadex.libcommon.widgets.loading.Loading;

/**
 * The loading, empty, error and failure states over a page's content, with a retry.
 */
public class PersonalLoading {

    public enum Status {
        START(Loading.Status.START), SUCCESS(Loading.Status.SUCCESS), FAILURE(Loading.Status.FAILURE),
        ERROR(Loading.Status.ERROR), EMPTY(Loading.Status.EMPTY);

        final Loading.Status status;

        Status(Loading.Status status) {
            this.status = status;
        }
    }

    public interface OnRetryListener {
        void onRetry(Status status);
    }

    private final Loading loading;
    private Status current;

    private PersonalLoading(Context context, ViewGroup container) {
        loading = Loading.create(context, container);
    }

    public static PersonalLoading create(Context context, ViewGroup container) {
        return new PersonalLoading(context, container);
    }

    public static PersonalLoading wrap(Context context, ViewGroup container) {
        return create(context, container);
    }

    public void setOnRetryListener(final OnRetryListener listener) {
        // The status Loading passes back is ignored in favour of current, which is null until
        // setStatus has run once.
        loading.setReloadListener(status -> listener.onRetry(current));
    }

    public void setStatus(Status status) {
        // Recorded before showing, so a retry from this state reports it.
        current = status;
        loading.show(status.status);
    }

    /** The state with its own texts: a tip and the retry button's label (empty: the state's own). */
    public void setStatus(Status status, String title, String tip, String buttonText) {
        current = status;
        // A null tip or button text reaches Loading as an empty string.
        loading.show(status.status, tip == null ? "" : tip, buttonText == null ? "" : buttonText);
    }
}
