package com.drarono.router.service;

import android.app.Application;

import com.drarono.router.IModuleService;
import com.drarono.router.util.RLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registered module services by service path. Each service class is created once, on first use,
 * and initialised with the application.
 */
public class ServiceCenter2 {

    private static final Map<String, Class<? extends IModuleService>> serviceTable = new ConcurrentHashMap<>();
    private static final Map<String, IModuleService> services = new ConcurrentHashMap<>();
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    /**
     * The map the modules' ModuleServiceTables fill and empty.
     */
    public static Map<String, Class<? extends IModuleService>> getServiceTable() {
        return serviceTable;
    }

    /**
     * Returns null when no service is registered for the path or it can't be created.
     */
    public static synchronized IModuleService getModuleService(String servicePath) {
        if (servicePath == null) {
            return null;
        }
        Class<? extends IModuleService> cls = serviceTable.get(servicePath);
        IModuleService service = services.get(servicePath);
        if (cls == null) {
            return null;
        }
        if (service == null || service.getClass() != cls) {
            try {
                service = cls.newInstance();
                service.init(application);
                services.put(servicePath, service);
            } catch (Exception e) {
                RLog.e("服务创建失败:" + servicePath + "," + e);
                return null;
            }
        }
        return service;
    }

    /**
     * Releases and drops the services whose paths are no longer registered.
     */
    public static synchronized void releaseUnregistered() {
        for (String path : services.keySet()) {
            if (!serviceTable.containsKey(path)) {
                IModuleService service = services.remove(path);
                service.release();
            }
        }
    }
}
