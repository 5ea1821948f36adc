package com.drarono.bundleforbundle.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A bundle's identity: business code, module name (the router registers the module's tables under
 * it), version, the host version it is built for, binding priority and a description.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BundleInfo {

    String code();

    String name();

    String version();

    String hostVersion();

    Priority priority() default Priority.NORMAL;

    String description() default "";

    /**
     * Bundles of a higher priority are bound first.
     */
    enum Priority {
        LOW(0), NORMAL(5), HIGH(10);

        private final int value;

        Priority(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
