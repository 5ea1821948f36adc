package com.drarono.router;

/**
 * Fills a page's @IntentParam fields from its extras or arguments; one class per page, named
 * X$$ActivityRouter$$ParamInjector, found by Router.injectParams.
 */
public interface ParamInjector {

    void inject(Object target);
}
