/*
 * Tags a model field with its database column name and a column type, varchar unless set, kept at
 * runtime for reflection.
 */
package com.ralvadex.rongyun.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
	String columnName();
	String type() default "varchar";
}
