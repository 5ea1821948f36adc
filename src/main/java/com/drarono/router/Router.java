/*
 * Keeps process-wide route, interceptor, injector and module registries in static maps and drives
 * each navigation through them. addModules loads each module's generated tables by reflection and
 * merges them into these maps. route() matches the request's URI, runs the target's named
 * interceptors, builds the Intent with the request's extras and starts it. It reports a
 * RouteResult to the optional callback. generate() does the same matching and building but runs no
 * interceptors and starts nothing.
 */
package com.drarono.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.drarono.router.matcher.AbsExplicitMatcher;
import com.drarono.router.matcher.ImplicitMatcher;
import com.drarono.router.matcher.Matcher;
import com.drarono.router.matcher.SchemeMatcher;
import com.drarono.router.service.ServiceCall;
import com.drarono.router.service.ServiceCenter2;
import com.drarono.router.util.RLog;
import com.sudi.route.annotation.model.RouteInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The router. A module named "xxx" is registered through the classes com.drarono.router.Xxx
 * RouteInfoTable (page routes), XxxInterceptorTable (interceptors by name), XxxTargetInterceptors
 * (interceptor names per target page) and XxxModuleServiceTable (module services by path), each
 * where it exists. A page URI opens the activity whose route schema has the same scheme, host and
 * path, with the URI's query parameters as extras; a URI no table holds goes to the activity whose
 * intent filter takes it.
 */
public class Router {

    /**
     * A LinkedHashMap keeps insertion order, so explicit matching tries routes in the order the
     * modules' tables put them, and the first hit wins.
     */
    private static final Map<String, RouteInfo> routeTable = new LinkedHashMap<>();
    private static final Map<String, Class<? extends RouteInterceptor>> interceptorTable = new HashMap<>();
    private static final Map<Class<?>, String[]> targetInterceptors = new HashMap<>();
    /**
     * Interceptor instances created lazily from interceptorTable and then reused for every later
     * route.
     */
    private static final Map<String, RouteInterceptor> interceptors = new HashMap<>();
    /**
     * Caches the lookup result per class, including null for classes without an injector, so
     * reflection runs at most once per class.
     */
    private static final Map<Class<?>, ParamInjector> injectors = new HashMap<>();
    /**
     * Names of the registered modules; addModules uses it to skip duplicates, and
     * uninstallComponent uses it to ignore unknown names.
     */
    private static final Set<String> modules = new HashSet<>();
    private static final List<Matcher> matchers = new ArrayList<>();
    private static boolean debuggable;

    static {
        matchers.add(new SchemeMatcher(0x1000));
        matchers.add(new ImplicitMatcher(0x0100));
        // Collections.sort orders the matchers by Matcher's compareTo. match() tries them in that
        // order, so this ordering decides whether a route-table match or an implicit intent is
        // chosen.
        Collections.sort(matchers);
    }

    /**
     * Calling this again does not clear earlier registrations. It overwrites debuggable and adds
     * any modules not yet registered.
     */
    public static void initialize(Configuration configuration) {
        debuggable = configuration.debuggable;
        addModules(configuration.modules);
    }

    public static synchronized void addModules(String... names) {
        for (String name : names) {
            // A null name, or one already registered, is skipped, so a module's tables are never
            // merged twice.
            if (name == null || !modules.add(name)) {
                continue;
            }
            // Each of the four table kinds is optional. A module with no class of a kind simply
            // contributes nothing of that kind.
            RouteInfoTable routes = loadTable(name, "RouteInfoTable");
            if (routes != null) {
                routes.handle(routeTable);
            }
            InterceptorTable interceptorNames = loadTable(name, "InterceptorTable");
            if (interceptorNames != null) {
                interceptorNames.handle(interceptorTable);
            }
            TargetInterceptors targets = loadTable(name, "TargetInterceptors");
            if (targets != null) {
                targets.handle(targetInterceptors);
            }
            ModuleServiceTable services = loadTable(name, "ModuleServiceTable");
            if (services != null) {
                // ServiceCenter2 owns the service-path map, so service tables fill that shared map
                // rather than one held here.
                services.handle(ServiceCenter2.getServiceTable());
            }
        }
    }

    /**
     * Drops the module's page routes and module services.
     */
    public static synchronized void uninstallComponent(String name) {
        // Only a name that was added is removed; an unknown or null name returns without touching
        // any map.
        if (name == null || !modules.remove(name)) {
            return;
        }
        RouteInfoTable routes = loadTable(name, "RouteInfoTable");
        if (routes != null) {
            routes.remove(routeTable);
        }
        ModuleServiceTable services = loadTable(name, "ModuleServiceTable");
        if (services != null) {
            services.remove(ServiceCenter2.getServiceTable());
            // Runs after the paths are removed, so cached service instances whose paths are gone
            // get release() and are dropped.
            ServiceCenter2.releaseUnregistered();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T loadTable(String module, String suffix) {
        // The name must be non-empty. For example, "rongyun" with the suffix "RouteInfoTable"
        // becomes com.drarono.router.RongyunRouteInfoTable.
        String className = "com.drarono.router." + Character.toUpperCase(module.charAt(0))
                + module.substring(1) + suffix;
        try {
            // A missing class means the module has no table of that kind and yields null silently.
            // Any other failure while creating it is logged and also yields null.
            return (T) Class.forName(className).newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (Exception e) {
            RLog.e("路由表加载失败:" + className + "," + e);
            return null;
        }
    }

    public static RouteRequest buildWithUri(String uri) {
        // A null string is parsed as an empty URI, so the request never holds a null Uri from this
        // overload.
        return new RouteRequest(Uri.parse(uri == null ? "" : uri));
    }

    public static RouteRequest buildWithUri(Uri uri) {
        return new RouteRequest(uri);
    }

    public static ServiceCall callMethod() {
        return new ServiceCall();
    }

    /**
     * Runs the ParamInjector of the target's class and of each superclass that has one, the
     * superclass's first.
     */
    public static void injectParams(Object target) {
        List<ParamInjector> found = new ArrayList<>();
        // Walks from the object's class up through its superclasses, stopping at the first class
        // in the "android." package, since framework classes have no injectors.
        for (Class<?> cls = target.getClass(); cls != null && !cls.getName().startsWith("android."); cls = cls.getSuperclass()) {
            ParamInjector injector = findInjector(cls);
            if (injector != null) {
                // Prepending leaves the list superclass-first. For B extends A extends Activity,
                // the walk visits B then A, giving [A, B], so A's fields are injected before B's.
                found.add(0, injector);
            }
        }
        for (ParamInjector injector : found) {
            injector.inject(target);
        }
    }

    private static synchronized ParamInjector findInjector(Class<?> cls) {
        // Uses containsKey rather than a null check, so a cached null for a class without an
        // injector also returns early and skips Class.forName.
        if (injectors.containsKey(cls)) {
            return injectors.get(cls);
        }
        ParamInjector injector = null;
        try {
            injector = (ParamInjector) Class.forName(cls.getName() + "$$ActivityRouter$$ParamInjector").newInstance();
        } catch (ClassNotFoundException e) {
            // the class has no @IntentParam fields
        } catch (Exception e) {
            RLog.e("参数注入类创建失败:" + cls.getName() + "," + e);
        }
        // Stores null as well, so classes with no injector are not searched again.
        injectors.put(cls, injector);
        return injector;
    }

    private static class Match {
        Matcher matcher;
        RouteInfo routeInfo;
    }

    /**
     * Returns the first success in matcher order. An explicit matcher is offered each route-table
     * entry in insertion order, while any other matcher is asked once with no RouteInfo. This
     * method is synchronized because addModules and uninstallComponent change routeTable under the
     * same lock.
     */
    private static synchronized Match match(Context context, RouteRequest request) {
        Uri uri = request.getUri();
        for (Matcher matcher : matchers) {
            if (matcher instanceof AbsExplicitMatcher) {
                for (RouteInfo info : routeTable.values()) {
                    if (matcher.match(context, uri, info, request)) {
                        Match match = new Match();
                        match.matcher = matcher;
                        match.routeInfo = info;
                        return match;
                    }
                }
            } else if (matcher.match(context, uri, null, request)) {
                Match match = new Match();
                match.matcher = matcher;
                return match;
            }
        }
        return null;
    }

    private static Object generate(Context context, RouteRequest request, Match match) {
        // Matches without a RouteInfo, the non-explicit ones, hand the matcher a null target
        // class.
        Class<?> target = match.routeInfo == null ? null : match.routeInfo.mTarget;
        Object result = match.matcher.generate(context, request.getUri(), target);
        Bundle extras = request.getExtras();
        // Extras are merged into an Intent only when present. Support and framework fragments get
        // the extras as their arguments, even when the extras are null.
        if (result instanceof Intent) {
            if (extras != null) {
                ((Intent) result).putExtras(extras);
            }
        } else if (result instanceof Fragment) {
            ((Fragment) result).setArguments(extras);
        } else if (result instanceof android.app.Fragment) {
            ((android.app.Fragment) result).setArguments(extras);
        }
        return result;
    }

    static Object generate(Context context, RouteRequest request) {
        Match match = match(context, request);
        return match == null ? null : generate(context, request, match);
    }

    static void route(Context context, RouteRequest request, RouteCallback callback) {
        Uri uri = request.getUri();
        if (debuggable) {
            // debuggable gates only this trace; errors are logged regardless.
            RLog.i("路由:" + uri);
        }
        Match match = match(context, request);
        if (match == null) {
            RLog.e("没有找到路由:" + uri);
            callback(callback, RouteResult.FAILED, uri, "no route");
            return;
        }
        Class<?> target = match.routeInfo == null ? null : match.routeInfo.mTarget;
        // Set before the interceptors run so they can read isRouteToActivity. It is true for a
        // match with no target class, or for a target that is an Activity subclass.
        request.routeToActivity = target == null || Activity.class.isAssignableFrom(target);
        // Interceptors are keyed by target class, so only matches that carry a RouteInfo can be
        // intercepted.
        if (target != null && intercepted(context, request, target)) {
            callback(callback, RouteResult.INTERCEPTED, uri, "intercepted");
            return;
        }
        Object result = generate(context, request, match);
        // A match that builds a fragment or nothing ends here as FAILED, because go() can only
        // start activities.
        if (!(result instanceof Intent)) {
            callback(callback, RouteResult.FAILED, uri, "the route's target is not an activity");
            return;
        }
        Intent intent = (Intent) result;
        if (!(context instanceof Activity)) {
            // startActivity from a context that is not an Activity, such as the Application, needs
            // a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            callback(callback, RouteResult.SUCCEED, uri, "");
        } catch (ActivityNotFoundException e) {
            RLog.e("路由打开失败:" + uri + "," + e);
            callback(callback, RouteResult.FAILED, uri, e.getMessage());
        }
    }

    private static boolean intercepted(Context context, RouteRequest request, Class<?> target) {
        String[] names;
        // The lock covers only the lookup. The interceptors then run outside it, so a slow
        // interceptor does not block other threads' registration or matching.
        synchronized (Router.class) {
            names = targetInterceptors.get(target);
        }
        if (names == null) {
            return false;
        }
        for (String name : names) {
            // Names in the request's skip set are passed over. A name with no registered class
            // yields a null interceptor and is ignored. The first interceptor that returns true
            // stops the route.
            if (request.getSkippedInterceptors().contains(name)) {
                continue;
            }
            RouteInterceptor interceptor = getInterceptor(name);
            if (interceptor != null && interceptor.intercept(context, request)) {
                return true;
            }
        }
        return false;
    }

    private static synchronized RouteInterceptor getInterceptor(String name) {
        RouteInterceptor interceptor = interceptors.get(name);
        Class<? extends RouteInterceptor> cls = interceptorTable.get(name);
        // Creates the instance on first use and caches it. If creation fails, the error is logged
        // and nothing is cached, so the next route tries again.
        if (interceptor == null && cls != null) {
            try {
                interceptor = cls.newInstance();
                interceptors.put(name, interceptor);
            } catch (Exception e) {
                RLog.e("拦截器创建失败:" + name + "," + e);
            }
        }
        return interceptor;
    }

    private static void callback(RouteCallback callback, RouteResult result, Uri uri, String msg) {
        // The callback is optional, and every RouteResult report goes through this null check.
        if (callback != null) {
            callback.callback(result, uri, msg);
        }
    }
}
