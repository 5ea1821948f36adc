/*
 * Requests runtime permissions through a headless YCPermissionsFragment and reports the outcome to
 * a PermissionCallback. The fragment is found by TAG in the activity's or parent fragment's
 * FragmentManager, added if absent, and cached by the provider. All requesters on one manager
 * therefore share it and its single callback slot. For apps targeting below API 23, each
 * permission is probed with PermissionChecker and the callback runs before request returns.
 * Otherwise the answer arrives later through the fragment.
 */
package com.ralvadex.libcommon.tools.permission;

import android.Manifest;
import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

public class PermissionRequester {
    static final String TAG = PermissionRequester.class.getSimpleName();

    @VisibleForTesting
    FragmentProvider<YCPermissionsFragment> fragmentProvider;

    public interface PermissionCallback {
        void onResult(boolean allGranted, PermissionResult... results) throws Exception;
    }

    public PermissionRequester(@NonNull FragmentActivity activity) {
        fragmentProvider = createProvider(activity.getSupportFragmentManager());
    }

    public PermissionRequester(@NonNull Fragment fragment) {
        fragmentProvider = createProvider(fragment.getChildFragmentManager());
    }

    @NonNull private FragmentProvider<YCPermissionsFragment> createProvider(@NonNull final FragmentManager fragmentManager) {
        return new FragmentProvider<YCPermissionsFragment>() {

            private YCPermissionsFragment fragment;

            @Override public YCPermissionsFragment get() {
                return getFragment();
            }

            // Synchronized so concurrent first calls cannot both add a fragment; afterwards the
            // cached instance is returned without asking the manager.
            public synchronized YCPermissionsFragment getFragment() {
                if (fragment == null) {
                    fragment = findOrAddFragment(fragmentManager);
                }
                return fragment;
            }
        };
    }

    private YCPermissionsFragment findOrAddFragment(@NonNull FragmentManager fragmentManager) {
        YCPermissionsFragment fragment = findFragment(fragmentManager);
        boolean isNewInstance = fragment == null;
        if (isNewInstance) {
            fragment = new YCPermissionsFragment();
            // commitNow attaches the fragment before returning, so getActivity and
            // requestPermissions work on it at once. Like any commitNow, it throws once the host's
            // state has been saved, and request then reports all permissions denied.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    private YCPermissionsFragment findFragment(@NonNull FragmentManager fragmentManager) {
        return (YCPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
    }

    public void request(@NonNull PermissionCallback callback, @NonNull String... permissions) {
        boolean delivered = false;
        try {
            YCPermissionsFragment permissionsFragment = fragmentProvider.get();
            // Example: with a target of 22 and CAMERA plus READ_CONTACTS, onResult(true, ...)
            // follows when the camera opens, because check treats READ_CONTACTS as granted.
            // Rationale flags are always false on this path.
            if (permissionsFragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
                PermissionResult[] resultSet = new PermissionResult[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    resultSet[i] = new PermissionResult(permissions[i], checkPermission(permissions[i]), false);
                }
                boolean allGranted = true;
                for (PermissionResult result : resultSet) {
                    if (!result.granted) {
                        allGranted = false;
                        break;
                    }
                }
                // Set before the callback runs, so an exception thrown by the callback does not
                // cause a second, all-denied call.
                delivered = true;
                if (allGranted) {
                    callback.onResult(true, resultSet);
                } else {
                    callback.onResult(false, resultSet);
                }
                return;
            }
            // Replaces whatever callback the shared fragment held, so with overlapping requests
            // only the latest callback gets the answer.
            permissionsFragment.setCallback(callback);
            requestFromFragment(permissions);
        } catch (Exception e) {
            // Exceptions, including those thrown by the callback, are printed. If the callback
            // has not run yet, it then gets every permission as denied.
            e.printStackTrace();
            if (!delivered) {
                PermissionResult[] denied = new PermissionResult[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    denied[i] = new PermissionResult(permissions[i], false, false);
                }
                try {
                    callback.onResult(false, denied);
                } catch (Exception callbackError) {
                    callbackError.printStackTrace();
                }
            }
        }
    }

    public void setLogging(boolean enabled) {
        fragmentProvider.get().setLogEnabled(enabled);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestFromFragment(String[] permissions) {
        fragmentProvider.get().logDebug("requestPermissionsFromFragment " + TextUtils.join(", ", permissions));
        fragmentProvider.get().askPermissions(permissions);
    }

    private boolean checkPermission(String permission) {
        return PermissionChecker.check(fragmentProvider.get().getActivity(), permission);
    }

    /**
     * Uses checkSelfPermission through the fragment, which throws if the fragment is detached; no
     * probe is run.
     */
    public boolean isLocationGranted() {
        return fragmentProvider.get().isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @FunctionalInterface public interface FragmentProvider<V> {
        V get();
    }
}
