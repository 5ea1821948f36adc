/*
 * Runtime-kept field annotation naming a field's database column and its type, which defaults to
 * "varchar" when omitted.
 */
package com.ralvadex.libcommon.dao.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段对应的列:列名与列的类型(默认 varchar),建表时由反射读取
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();

    String type() default "varchar";
}
