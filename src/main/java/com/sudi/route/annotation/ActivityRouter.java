package com.sudi.route.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a page (activity or fragment) that the router opens by URI. The route tables in
 * com.drarono.router (*RouteInfoTable) hold what the router reads at run time; these attributes
 * describe the page: path (or value) below the host (module/host/scheme/group/app/appName), its
 * display name (desc/description/name/title) and the interceptors it runs behind.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ActivityRouter {
    String[] value() default {};

    String path() default "";

    String host() default "";

    String scheme() default "";

    String module() default "";

    String group() default "";

    String app() default "";

    String appName() default "";

    String desc() default "";

    String description() default "";

    String name() default "";

    String title() default "";

    String alias() default "";

    String startUrl() default "";

    String caseNeedNotifiy() default "";

    String[] interceptor() default {};

    String[] interceptors() default {};
}
