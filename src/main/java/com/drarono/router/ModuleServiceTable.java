package com.drarono.router;

import java.util.Map;

/**
 * A module's service paths and the classes serving them (com.drarono.router.XxxModuleServiceTable).
 */
public interface ModuleServiceTable {

    void handle(Map<String, Class<? extends IModuleService>> map);

    void remove(Map<String, Class<? extends IModuleService>> map);
}
