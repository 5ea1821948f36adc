/*
 * Registers CarModelService under one fixed service URI in a shared service map and removes that
 * same key, so both string literals must stay identical.
 */
package com.drarono.router;

import com.ralvadex.carmodel.CarModelService;

import java.util.Map;

/**
 * carmodel模块的服务注册表
 */
public class CarmodelModuleServiceTable implements ModuleServiceTable {

    @Override
    public void handle(Map<String, Class<? extends IModuleService>> map) {
        map.put("ralvadex://draronoApp/automodel.core", CarModelService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> map) {
        map.remove("ralvadex://draronoApp/automodel.core");
    }
}
