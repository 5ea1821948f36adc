package com.sudi.route.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that the page's X$$ActivityRouter$$ParamInjector fills from the launch extras (or
 * fragment arguments) under the given key (value, key or name; the field name when none is given).
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface IntentParam {
    String value() default "";

    String key() default "";

    String name() default "";
}
