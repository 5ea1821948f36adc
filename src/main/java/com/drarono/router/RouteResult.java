package com.drarono.router;

/**
 * Outcome of a route: opened, stopped by an interceptor, or no target found.
 */
public enum RouteResult {
    SUCCEED,
    INTERCEPTED,
    FAILED
}
