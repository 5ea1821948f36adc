/*
 * Has no layout of its own. onCreate starts the scanner and subscribes; onNext passes the scanned
 * text from the result intent to LinkOpener; completion or an error finishes the activity.
 */
package com.ralvadex.libcommon.qr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import carmodel.presenter.NativeFeatures;

import com.ralvadex.libcommon.tools.LinkOpener;
import com.ralvadex.libzxing.QrCodeActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 扫一扫 (y://drarono.app/user.qrcode): scans a QR code and opens its link (a web page or an app
 * route), then closes.
 */
public class QrEntryActivity extends Activity {

    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeFeatures.scanQrCode(this).subscribe(new Observer<Intent>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroy can dispose the subscription, so no result reaches a
                // destroyed activity.
                disposable = d;
            }

            @Override
            public void onNext(Intent intent) {
                // Opening the link does not finish the activity; that waits for onComplete or
                // onError.
                LinkOpener.openLink(QrEntryActivity.this, intent.getStringExtra(QrCodeActivity.EXTRA_RESULT));
            }

            @Override
            public void onError(Throwable e) {
                finish();
            }

            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
