/*
 * Router module service interface with one accessor returning a HomeTabContainer.
 */
package com.ralvadex.libcommon.services;

import com.ralvadex.libcommon.HomeTabContainer;
import com.drarono.router.IModuleService;

public interface CommonModuleService extends IModuleService {


    HomeTabContainer getCommonModule();

}
