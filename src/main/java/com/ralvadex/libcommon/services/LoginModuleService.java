package com.ralvadex.libcommon.services;

import com.drarono.router.IModuleService;

/**
 * The login module's service (ralvadex://draronoApp/login.core): checking the sign-in, opening the
 * login pages, binding a phone, resetting the password and signing out, called by method name.
 */
public interface LoginModuleService extends IModuleService {
}
