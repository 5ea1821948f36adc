package com.selnotec.framework.starbucks.easysqlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The primary key field. Without it a field named "_id" is the key. An auto-increment key is a
 * number the database gives (0 means "not stored yet").
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
    String value() default "";

    boolean autoIncrement() default true;
}
