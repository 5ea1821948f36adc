package carmodel.presenter;

import android.text.TextUtils;

import com.tbruyelle.rxpermissions.Permission;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the answers of a permission request and reports once at the end: all granted, some
 * denied (the names, comma-separated), or denied with "never ask again" (no prompt would show).
 */
public abstract class PermissionSubscriber extends DisposableObserver<Permission> {

    private final List<String> denied = new ArrayList<>();
    private final List<String> neverAskAgain = new ArrayList<>();

    public abstract void onGranted();

    public abstract void onDenied(String msg);

    public abstract void onNeverAskAgain();

    @Override
    public void onNext(Permission permission) {
        if (!permission.granted) {
            if (permission.shouldShowRequestPermissionRationale) {
                denied.add(permission.name);
            } else {
                neverAskAgain.add(permission.name);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        onDenied(e.getMessage());
    }

    @Override
    public void onComplete() {
        if (!denied.isEmpty()) {
            onDenied(TextUtils.join(",", denied));
        } else if (!neverAskAgain.isEmpty()) {
            onNeverAskAgain();
        } else {
            onGranted();
        }
    }
}
