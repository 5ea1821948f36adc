package com.ralvadex.libcommon.services;

import android.app.Application;

import com.drarono.router.service.ServiceCenter2;

/**
 * Starts the module services: each registered service is created on first use and initialised
 * with this application.
 */
public class ServiceInitializer {

    public static void init(Application application) {
        ServiceCenter2.setApplication(application);
    }
}
