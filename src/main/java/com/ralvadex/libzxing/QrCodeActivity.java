/*
 * A scanning screen that opens the camera on the preview surface once the surface exists and hands
 * frames to a CaptureActivityHandler. The first non-empty decoded text goes back as the "result"
 * extra with RESULT_OK. The camera opens in onResume, or in surfaceCreated if no surface exists
 * yet, and closes in onPause after the handler is dropped, so every resume reopens it.
 */
package com.ralvadex.libzxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import carmodel.presenter.CameraManager;

import com.google.zxing.Result;
import com.ralvadex.libzxing.decode.CaptureActivityHandler;
import com.ralvadex.libzxing.decode.DialogHelper;

/**
 * 扫二维码: the camera preview under the finder frame; the first code read is returned to the
 * caller as the extra "result" (RESULT_OK).
 */
public class QrCodeActivity extends Activity implements ResultListener, SurfaceHolder.Callback {

    public static final String EXTRA_RESULT = "result";

    private CaptureActivityHandler captureHandler;
    private SurfaceView previewView;
    /**
     * The camera can open only on a ready surface; when this flag is false, onResume waits for
     * surfaceCreated.
     */
    private boolean hasSurface;
    private final DialogHelper dialogHelper = new DialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxing_activity_qr_code);
        previewView = (SurfaceView) findViewById(R.id.qr_code_preview_view);
        findViewById(R.id.qr_code_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = previewView.getHolder();
        if (hasSurface) {
            initCamera(holder);
        } else {
            // surfaceCreated will open the camera once the surface is ready.
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
            // The handler is dropped before the camera closes, so the next resume builds a fresh
            // one in initCamera.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.getInstance().closeDriver();
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            CameraManager.getInstance().openDriver(holder);
        } catch (Exception e) {
            dialogHelper.showCameraErrorDialog(this);
            return;
        }
        if (captureHandler == null) {
            // getHandler returns null until this runs after a successful open.
            captureHandler = new CaptureActivityHandler(this);
        }
    }

    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    @Override
    public void handleResult(Result result) {
        String text = result == null ? null : result.getText();
        // A null result or empty text counts as a failed scan; decoding resumes once the error
        // dialog is dismissed.
        if (text == null || text.length() == 0) {
            dialogHelper.showScanErrorDialog(this, new DialogHelper.DismissCallback() {
                @Override
                public void onDismissed() {
                    if (captureHandler != null) {
                        captureHandler.restartPreviewAndDecode();
                    }
                }
            });
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, text);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag keeps a repeated surfaceCreated from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for a new surface instead of using a
        // destroyed one.
        hasSurface = false;
    }
}
