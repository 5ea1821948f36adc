// Stand-in for RxPermissions (RxJava 1 line, not served): asks through the activity's own permission request, emits one Permission per name.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(Activity activity) {
        // A non-FragmentActivity throws ClassCastException here; the library accepts any Activity.
        this.activity = (FragmentActivity) activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits a Permission for each name, then completes. Names already granted are not asked for.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                List<String> ask = new ArrayList<>();
                for (String permission : permissions) {
                    if (isGranted(permission)) {
                        emitter.onNext(new Permission(permission, true, false));
                    } else {
                        ask.add(permission);
                    }
                }
                if (ask.isEmpty()) {
                    emitter.onComplete();
                } else {
                    requestFragment().request(ask.toArray(new String[0]), emitter);
                }
            }
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Headless fragment that receives the answer of the activity's permission request.
     */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;
        /**
         * Holds one pending request: a second request replaces this emitter, so the first
         * Observable never completes, unlike the library, which keeps a subject per permission.
         */
        private ObservableEmitter<Permission> emitter;

        void request(String[] permissions, ObservableEmitter<Permission> emitter) {
            this.emitter = emitter;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || emitter == null) {
                return;
            }
            ObservableEmitter<Permission> answer = emitter;
            emitter = null;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i]);
                answer.onNext(new Permission(permissions[i], granted, rationale));
            }
            answer.onComplete();
        }
    }
}
