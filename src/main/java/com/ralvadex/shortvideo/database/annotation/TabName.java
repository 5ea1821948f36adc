/*
 * Runtime-visible type annotation whose single required element is a table name.
 */
package com.ralvadex.shortvideo.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface TabName {
    String name();
}
