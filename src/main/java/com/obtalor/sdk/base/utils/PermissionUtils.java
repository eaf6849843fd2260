/*
 * Checks the phone-state and external-storage-write permissions and requests only those not yet
 * granted, under request code 100.
 */
package com.obtalor.sdk.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions that are not granted yet; the activity gets the answer in
 * onRequestPermissionsResult.
 */
public class PermissionUtils {
    public static final int CODE_MULTI_PERMISSION = 100;
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    public static void requestMultiPermissions(Activity activity, PermissionGrant grant) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // When every permission is already granted, the callback fires at once. Otherwise it
            // does not fire here, and the activity's onRequestPermissionsResult must handle code
            // CODE_MULTI_PERMISSION.
            grant.onPermissionGranted(CODE_MULTI_PERMISSION);
        } else {
            // For example, if only the storage permission is missing, a one-element array is
            // requested.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), CODE_MULTI_PERMISSION);
        }
    }
}
