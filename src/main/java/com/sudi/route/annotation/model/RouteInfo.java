package com.sudi.route.annotation.model;

/**
 * One page route: the target class, its class name, the URI it answers and its display name.
 */
public class RouteInfo {

    public Class<?> mTarget;
    public String mClassName;
    public String mSchema;
    public String mName;

    public static RouteInfo build(Class<?> target, String className, String schema, String name) {
        RouteInfo info = new RouteInfo();
        info.mTarget = target;
        info.mClassName = className;
        info.mSchema = schema;
        info.mName = name;
        return info;
    }
}
