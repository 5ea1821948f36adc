/*
 * Registers the message center module service class under the msgcenter.core URI key in a
 * caller-supplied map; remove deletes that same key.
 */
package com.drarono.router;

import com.ralvadex.msgcenter.MsgCenterModuleService;

import java.util.Map;

public class MsgModuleServiceTable implements ModuleServiceTable {
    @Override
    public void handle(Map<String, Class<? extends IModuleService>> map) {
        map.put("ralvadex://draronoApp/msgcenter.core", MsgCenterModuleService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> map) {
        map.remove("ralvadex://draronoApp/msgcenter.core");
    }
}
