package com.selnotec.framework.starbucks.easysqlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Column settings of a stored field (by default every non-static, non-transient field is a column named as the field). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String value() default "";

    boolean unique() default false;

    boolean notNull() default false;
}
