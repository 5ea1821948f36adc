/*
 * Registers the short video module service class under a URI key spelled shortVideo.core with a
 * capital V. String keys match case-sensitively, so lookups must use that exact spelling.
 */
package com.drarono.router;

import com.ralvadex.shortvideo.ShortVideoModuleService;

import java.util.Map;

public class ShortvideoModuleServiceTable implements ModuleServiceTable {
    @Override
    public void handle(Map<String, Class<? extends IModuleService>> map) {
        map.put("ralvadex://draronoApp/shortVideo.core", ShortVideoModuleService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> map) {
        map.remove("ralvadex://draronoApp/shortVideo.core");
    }
}
