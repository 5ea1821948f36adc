/*
 * Manages a single shared android.hardware.Camera through static state: an open method picks a
 * device, fixes a frame rate, sets preview and picture sizes near 1280x960 and applies the stored
 * display orientation, then startPreview attaches a SurfaceHolder. Every open method throws if a
 * camera is already held, so releaseCamera must run before reopening. switchCameraFacing performs
 * release, open and preview in that order. calculateDisplayOrientation computes and stores the
 * orientation that later opens apply. The pause, resume, picture and size getters do nothing or
 * return null while no camera is open.
 */
package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.drarono.library.ylog.YLog;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraHelper {
    public static final int PREVIEW_WIDTH = 1280;
    public static final int PREVIEW_HEIGHT = 960;
    public static final int DEFAULT_FPS = 20;
    /**
     * The one camera used by every method; non-null means open, and each open method refuses to
     * run while it is set.
     */
    private static Camera camera;
    /**
     * Facing recorded at open time; switchCameraFacing compares against it to skip a switch to the
     * same side, and calculateDisplayOrientation passes it to Camera.getCameraInfo as the index.
     */
    private static int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Degrees stored by calculateDisplayOrientation and applied by each open method, so a new
     * value takes effect only on cameras opened afterwards.
     */
    private static int displayOrientation = 0;

    /**
     * Frame rate chosen at open, in the platform's fps×1000 units, e.g. 20000 for 20 fps.
     */
    private static int previewFps;

    public static void openBackCamera(final int preferFps) {
        // The outer catch prints and swallows every failure, including the two RuntimeExceptions
        // below, so callers only see camera still null.
        try {
            if (camera != null) {
                throw new RuntimeException("camera already initialized!");
            }

            Camera.CameraInfo info = new Camera.CameraInfo();
            int numCameras = Camera.getNumberOfCameras();
            // Only the first back-facing camera is tried; if opening it fails the loop still stops
            // and the no-argument open below is the fallback.
            for (int i = 0; i < numCameras; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    try {
                        camera = Camera.open(i);
                        cameraFacing = info.facing;
                    } catch (Exception e) {
                        YLog.error("jdoe", e.getMessage());
                    }
                    break;
                }
            }
            if (camera == null) {
                try {
                    camera = Camera.open();
                    // Camera.open() returns the first back-facing camera, so back facing is
                    // recorded.
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                } catch (Exception e) {
                    YLog.error("jdoe", e.getMessage());
                }
            }

            if (camera == null) {
                throw new RuntimeException("Unable to openActivity camera");
            }

            Camera.Parameters p = camera.getParameters();

            // preferFps is scaled by 1000 to match the range units; chooseFpsRange writes any
            // matching range into p, which reaches the device only through setParameters below.
            previewFps = chooseFpsRange(p, preferFps * 1000);

            p.setRecordingHint(true);

            // p is applied before the size helpers because each reads fresh parameters from the
            // camera; applying p after them would reset the sizes they set.
            camera.setParameters(p);
            applyPreviewSize(camera, PREVIEW_WIDTH, PREVIEW_HEIGHT);
            applyPictureSize(camera, PREVIEW_WIDTH, PREVIEW_HEIGHT);
            camera.setDisplayOrientation(displayOrientation);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike openBackCamera there is no outer catch, so the already-initialized and open-failure
     * exceptions, and any failure while setting parameters, reach the caller.
     */
    public static void openFrontCamera(final int preferFps) {
        if (camera != null) {
            throw new RuntimeException("camera already initialized!");
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    camera = Camera.open(i);
                    cameraFacing = info.facing;
                } catch (Exception e) {
                    YLog.error("jdoe", e.getMessage());
                }
                break;
            }
        }
        // When no front camera exists or it failed to open, the default camera is opened and
        // facing is recorded as back.
        if (camera == null) {
            try {
                camera = Camera.open();
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
            } catch (Exception e) {
                YLog.error("jdoe", e.getMessage());
            }
        }

        if (camera == null) {
            throw new RuntimeException("Unable to openActivity camera");
        }

        Camera.Parameters p = camera.getParameters();

        previewFps = chooseFpsRange(p, preferFps * 1000);

        p.setRecordingHint(true);

        camera.setParameters(p);
        applyPreviewSize(camera, PREVIEW_WIDTH, PREVIEW_HEIGHT);
        applyPictureSize(camera, PREVIEW_WIDTH, PREVIEW_HEIGHT);
        camera.setDisplayOrientation(displayOrientation);
    }

    /**
     * cameraId is stored as the facing value, and switchCameraFacing stores the facing again after
     * this call.
     */
    public static void openCamera(final int cameraId, final int preferFps) {
        // Failures are caught and printed, leaving camera null.
        try {
            if (camera != null) {
                throw new RuntimeException("camera already initialized!");
            }

            camera = Camera.open(cameraId);

            if (camera == null) {
                throw new RuntimeException("Unable to openActivity camera");
            }

            // The index passed in is stored as the facing value.
            cameraFacing = cameraId;

            Camera.Parameters p = camera.getParameters();

            previewFps = chooseFpsRange(p, preferFps * 1000);

            p.setRecordingHint(true);

            camera.setParameters(p);
            applyPreviewSize(camera, PREVIEW_WIDTH, PREVIEW_HEIGHT);
            applyPictureSize(camera, PREVIEW_WIDTH, PREVIEW_HEIGHT);
            camera.setDisplayOrientation(displayOrientation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The holder is attached before starting; an IOException while attaching is printed and the
     * preview is not started.
     */
    public static void startPreview(SurfaceHolder surfaceHolder) {

        try {
            if (camera != null) {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void switchCameraFacing(int cameraFacing, SurfaceHolder surfaceHolder) {
        // Requesting the current facing returns without reopening anything.
        if (CameraHelper.cameraFacing == cameraFacing) return;
        CameraHelper.cameraFacing = cameraFacing;

        // Release comes first because openCamera refuses to run while a camera is held.
        releaseCamera();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Starts from the facing value, which stays the index when no camera reports that facing;
        // otherwise the first matching index wins.
        int cameraId = cameraFacing;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                cameraId = i;
                break;
            }
        }
        openCamera(cameraId, 20);
        // openCamera stored the index as the facing, so the requested facing is written back here.
        CameraHelper.cameraFacing = cameraFacing;
        // If openCamera failed, camera is null and this does nothing.
        startPreview(surfaceHolder);
    }

    /**
     * Preview is stopped before release, and clearing the field lets an open method run again.
     */
    public static void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public static void resumePreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public static void pausePreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * Forwards the three callbacks unchanged; nothing happens when no camera is open.
     */
    public static void takePicture(Camera.ShutterCallback handler, Camera.PictureCallback rawHandler,
                                   Camera.PictureCallback jpegHandler) {
        if (camera != null) {
            camera.takePicture(handler, rawHandler, jpegHandler);
        }
    }

    /**
     * Picks the supported preview size nearest the preferred one via chooseBestSize, which sorts
     * the list it is given in place.
     */
    public static void applyPreviewSize(Camera camera, int preferWidth, int preferHeight) {
        Camera.Parameters p = camera.getParameters();
        Camera.Size previewSize = chooseBestSize(p.getSupportedPreviewSizes(), preferWidth, preferHeight);
        p.setPreviewSize(previewSize.width, previewSize.height);
        camera.setParameters(p);
    }

    public static Camera.Size getPreviewSize() {
        if (camera != null) {
            return camera.getParameters().getPreviewSize();
        }
        return null;
    }

    public static void applyPictureSize(Camera camera, int preferWidth, int preferHeight) {
        Camera.Parameters p = camera.getParameters();
        Camera.Size previewSize = chooseBestSize(p.getSupportedPictureSizes(), preferWidth, preferHeight);
        p.setPictureSize(previewSize.width, previewSize.height);
        camera.setParameters(p);
    }

    public static Camera.Size getPictureSize() {
        if (camera != null) {
            return camera.getParameters().getPictureSize();
        }
        return null;
    }

    /**
     * Exact match wins at once; otherwise sizes sharing one dimension compete on the other.
     * Example for 1280x960 with 640x480, 1280x720 and 1920x1080: 640x480 starts as best, 1280x720
     * matches width and is 240 off in height versus 480, so it wins; 1920x1080 matches neither and
     * is skipped.
     */
    public static Camera.Size chooseBestSize(List<Camera.Size> supportedPreviewSizes, int preferWidth, int preferHeight) {
        sortSizesByWidth(supportedPreviewSizes);
        // An empty list throws here; the narrowest size is the starting candidate.
        Camera.Size bestSize = supportedPreviewSizes.get(0);
        // Turns true after any one-dimension match, after which sizes matching neither dimension
        // can no longer replace the best.
        boolean diff = false;
        for (Camera.Size optionSize : supportedPreviewSizes) {
            if (optionSize.width == preferWidth && optionSize.height == preferHeight) {
                bestSize = optionSize;
                return bestSize;
            }
            if (optionSize.width == preferWidth) {
                if (Math.abs(bestSize.height - preferHeight) > Math.abs(optionSize.height - preferHeight)) {
                    bestSize = optionSize;
                }
                diff = true;
                continue;
            }

            if (optionSize.height == preferHeight) {
                if (Math.abs(bestSize.width - preferWidth) > Math.abs(optionSize.width - preferWidth)) {
                    bestSize = optionSize;
                }
                diff = true;
                continue;
            }

            // Before any partial match, a size replaces the best only if it is closer in both
            // width and height.
            if (!diff && Math.abs(bestSize.width - preferWidth) > Math.abs(optionSize.width - preferWidth)
                    && Math.abs(bestSize.height - preferHeight) > Math.abs(optionSize.height - preferHeight)) {
                bestSize = optionSize;
            }
        }
        return bestSize;
    }

    /**
     * Sorts supported camera sizes from small to large
     */
    private static void sortSizesByWidth(List<Camera.Size> sizes) {
        // Sorts ascending by width; Collections.sort is stable, so equal widths keep their
        // original order.
        Collections.sort(sizes, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareWidths((Camera.Size) lhs, (Camera.Size) rhs);
            }

            public int compareWidths(Camera.Size size1, Camera.Size size2) {
                return (size1.width > size2.width) ? 1 : (size1.width < size2.width) ? -1 : 0;
            }
        });
    }

    /**
     * Returns the fps (×1000) that the preview will use, setting it on parameters only when a
     * fixed range equals the desired rate; e.g. desired 20000 with ranges [15000,30000] and
     * [20000,20000] selects the second.
     */
    public static int chooseFpsRange(Camera.Parameters parameters, int desiredPreviewFps) {
        for (int[] supportPreviewFpsRange : parameters.getSupportedPreviewFpsRange()) {
            // Variable ranges are skipped; only a fixed rate can be selected.
            if (supportPreviewFpsRange[0] != supportPreviewFpsRange[1]) {
                continue;
            }

            if (supportPreviewFpsRange[0] == desiredPreviewFps) {
                parameters.setPreviewFpsRange(supportPreviewFpsRange[0], supportPreviewFpsRange[1]);
                return supportPreviewFpsRange[0];
            }
        }

        // no fixed range matches the desired fps: derive it from the current range
        int[] minimumFpsRange = new int[2];
        parameters.getPreviewFpsRange(minimumFpsRange);
        // Parameters are left unchanged on this path; a current range [15000,30000] yields 15000,
        // a fixed one its single value.
        return minimumFpsRange[0] == minimumFpsRange[1] ? minimumFpsRange[0] : minimumFpsRange[1] / 2;
    }


    /**
     * Combines the sensor's mounting angle with the screen rotation, stores the result for the
     * next open and returns it; an already-open camera is not updated here.
     */
    public static int calculateDisplayOrientation(Activity activity) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraFacing, info);

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        // Front: the sum is negated to compensate for the mirrored preview, e.g. orientation 270
        // at rotation 90 gives 360%360=0, then 0. Back: orientation 90 at rotation 0 gives 90, at
        // rotation 90 gives 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayOrientation = (info.orientation + degrees) % 360;
            displayOrientation = (360 - displayOrientation) % 360;
        } else {
            displayOrientation = (info.orientation - degrees + 360) % 360;
        }

        return displayOrientation;
    }

    public static int getCameraFacing() {
        return cameraFacing;
    }

    public static int getDisplayOrientation() {
        return displayOrientation;
    }

    public static int getPreviewFps() {
        return previewFps;
    }
}
