package support;

import android.app.Service;

/** Keeps the running cast service for the code of its process. */
public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();
    private Service service;

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public void init(Service service) {
        this.service = service;
    }

    public Service getService() {
        return service;
    }
}
