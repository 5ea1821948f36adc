/*
 * Immutable record of one service-method parameter: its position in the method's arguments, the
 * key its value is looked up by, and its raw and generic types, all fixed at construction.
 */
package com.drarono.router.service;

import java.lang.reflect.Type;

/**
 * One {@code @Parameter} of a service method: its position, name and type.
 */
class ParameterBean {

    private final int parameterIndex;
    private final String query;
    private final Class<?> clazz;
    private final Type genericType;

    ParameterBean(int parameterIndex, String query, Class<?> clazz, Type genericType) {
        this.parameterIndex = parameterIndex;
        this.query = query;
        this.clazz = clazz;
        this.genericType = genericType;
    }

    int getParameterIndex() {
        return parameterIndex;
    }

    String getQuery() {
        return query;
    }

    Class<?> getClazz() {
        return clazz;
    }
}
