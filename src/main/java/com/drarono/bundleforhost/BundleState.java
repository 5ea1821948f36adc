package com.drarono.bundleforhost;

/**
 * Where a bundle stands: not yet bound, bound, or unbound.
 */
public enum BundleState {
    UNKNOW,
    BINDED,
    UNBINDED
}
