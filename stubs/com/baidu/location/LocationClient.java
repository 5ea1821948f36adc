// Stand-in for Baidu Location SDK: reports the device's last known location (from Android's LocationManager, with its address from the Geocoder), or null when there is no fix.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts the client and reports a first location. */
    public void start() {
        if (!started) {
            started = true;
            requestLocation();
        }
    }

    public void stop() {
        started = false;
    }

    /** Reports a location to the listeners on the main thread; does nothing while stopped. */
    public void requestLocation() {
        if (!started) {
            return;
        }
        final Location fix = lastKnownLocation();
        if (fix == null || !option.needAddress) {
            deliver(fix == null ? null : new BDLocation(fix.getLatitude(), fix.getLongitude(), null));
            return;
        }
        // the Geocoder may ask a server: not on the caller's thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                deliver(new BDLocation(fix.getLatitude(), fix.getLongitude(), address(fix)));
            }
        }, "LocationClient").start();
    }

    private void deliver(final BDLocation location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /** The newest last known fix of the device's providers, or null. */
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for this provider
            }
        }
        return best;
    }

    private Address address(Location fix) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<android.location.Address> found = new Geocoder(context)
                    .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return null;
            }
            android.location.Address a = found.get(0);
            String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
            return new Address(line, a.getLocality());
        } catch (Exception e) {
            return null;
        }
    }
}
