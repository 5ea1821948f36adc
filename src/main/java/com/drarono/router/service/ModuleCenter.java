/*
 * Calls a method on a module service chosen by a path. callMethod asks ServiceCenter2 for the
 * service, then resolves the named method through a cache of ServiceMethod objects keyed by
 * servicePath/methodName. It invokes that method with values taken from a name-to-value map. One
 * shared instance comes from getsInstance.
 */
package com.drarono.router.service;

import static com.drarono.router.service.ServiceUtil.checkEmpty;
import static com.drarono.router.service.ServiceUtil.getAbsolutePath;

import com.drarono.router.IModuleService;
import com.drarono.router.util.RLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按服务路径调用模块服务中的方法
 */
public class ModuleCenter {

    private volatile static ModuleCenter sInstance = null;

    // 方法缓存集合
    private final Map<String, ServiceMethod<?, ?>> serviceMethodCache = new ConcurrentHashMap<>();

    private ModuleCenter() {
    }

    /**
     * The whole-method lock means the instance is created once across threads.
     */
    public synchronized static ModuleCenter getsInstance() {
        if (sInstance == null) {
            sInstance = new ModuleCenter();
        }
        return sInstance;
    }

    // 应该在service的对应方法上加注解@ServiceMethod进行标注，注解的值即methodName
    @SuppressWarnings("unchecked")
    public <T> T callMethod(String servicePath, String methodName, Map<String, Object> paramtersMap) {
        T result = null;
        IModuleService moduleService = createService(servicePath);

        if (moduleService == null) {
            RLog.e("未成功获取到服务,路径为:" + checkEmpty(servicePath));
        } else {
            // Create service method.
            ServiceMethod<?, ?> serviceMethod = loadServiceMethod(moduleService, servicePath, methodName);
            result = (T) serviceMethod.call(paramtersMap);
        }

        return result;
    }

    /**
     * 进行缓存加载
     *
     * @param moduleService moduleService
     * @param servicePath   servicePath
     * @param methodName    methodValue
     * @return ServiceMethod
     */
    private ServiceMethod<?, ?> loadServiceMethod(IModuleService moduleService, String servicePath, String methodName) {
        String targetServiceMethodPath = getAbsolutePath(servicePath, methodName);
        // Double-checked lookup: the lock is taken only on a miss, and the map is read again
        // inside it, so concurrent first calls build one ServiceMethod per key. The cached object
        // keeps the service instance from the first miss, and later calls reuse it.
        ServiceMethod<?, ?> result = serviceMethodCache.get(targetServiceMethodPath);
        if (result == null) {
            synchronized (serviceMethodCache) {
                result = serviceMethodCache.get(targetServiceMethodPath);
                if (result == null) {
                    result = new ServiceMethod.Builder<>()
                            .setIModuleService(moduleService)
                            .setServicePath(servicePath)
                            .setMethodValue(methodName)
                            .setMethodPath(targetServiceMethodPath)
                            .build();
                    serviceMethodCache.put(targetServiceMethodPath, result);
                }
            }
        }
        return result;
    }

    /**
     * 检索出对应的 IModuleService
     *
     * @param servicePath servicePath
     * @return IModuleService
     */
    private IModuleService createService(String servicePath) {
        return ServiceCenter2.getModuleService(servicePath);
    }

}
