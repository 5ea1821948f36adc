package core;

import bdp.ResultCallback;

/** Receives the cached and then the remote answer of a request (CacheHelper.load). */
public abstract class CacheCallback<T> extends ResultCallback<T> {
}
