/*
 * Runtime-visible field annotation that names the database column a field maps to and its SQL
 * type, which defaults to varchar.
 */
package com.ralvadex.news.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String columnName();
    String dataType() default "varchar";
}
