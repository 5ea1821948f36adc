/*
 * Receives a route result together with the routed URI and a message.
 */
package com.drarono.router;

import android.net.Uri;

public interface RouteCallback {

    void callback(RouteResult status, Uri uri, String message);

}
