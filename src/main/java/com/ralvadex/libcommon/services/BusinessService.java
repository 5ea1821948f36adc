package com.ralvadex.libcommon.services;

import com.ralvadex.libcommon.HomeTabContainer;
import com.drarono.router.IModuleService;

/**
 * A module service that gives the home screen one of its bottom tabs.
 */
public interface BusinessService extends IModuleService {

    HomeTabContainer getHomeTabContainer();
}
