/*
 * Checks how PermissionRequester reports the system's answer. ask() requests CAMERA and
 * RECORD_AUDIO through a PermissionRequester on a FragmentActivity and returns the
 * YCPermissionsFragment added under PermissionRequester.TAG. Robolectric shows no system dialog,
 * so each test grants in the shadow application what the user would allow and calls
 * onRequestPermissionsResult on that fragment by hand. The callback writes each answer into
 * answers as one string: the overall flag followed by each permission's result.
 */
package com.ralvadex.libcommon.tools.permission;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Permissions job: a page asks for runtime permissions through PermissionRequester; the system's
 * answer comes back to the caller, all granted or each permission's result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PermissionRequesterJobTest {

    /**
     * One entry per callback, so two entries would mean the caller was answered twice.
     */
    private final List<String> answers = new ArrayList<>();

    private YCPermissionsFragment ask(FragmentActivity page) {
        new PermissionRequester(page).request(new PermissionRequester.PermissionCallback() {
            @Override
            public void onResult(boolean allGranted, PermissionResult... results) {
                // Formats one answer, e.g. allGranted false with results true and false gives
                // "false true false".
                StringBuilder answer = new StringBuilder(String.valueOf(allGranted));
                for (PermissionResult result : results) {
                    answer.append(' ').append(result.granted);
                }
                answers.add(answer.toString());
            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Comes back null if the request added no fragment under TAG, and throws
        // ClassCastException if another fragment holds that tag.
        return (YCPermissionsFragment) page.getSupportFragmentManager().findFragmentByTag(PermissionRequester.TAG);
    }

    @Test
    public void theSystemsAnswerReachesTheCaller() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YCPermissionsFragment fragment = ask(page);
        // The shadow records what reached the activity's requestPermissions, so a length of 2
        // shows both permissions were asked for in one request.
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);

        // the user allows both in the system's dialog
        shadowOf(page.getApplication()).grantPermissions(asked);
        fragment.onRequestPermissionsResult(42, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertEquals("[true true true]", answers.toString());
    }

    @Test
    public void oneDeniedPermissionFailsTheRequest() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YCPermissionsFragment fragment = ask(page);
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;

        // the user allows the camera only
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        fragment.onRequestPermissionsResult(42, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        // A single answer is expected: overall false, CAMERA true, RECORD_AUDIO false.
        assertEquals("[false true false]", answers.toString());
    }
}
