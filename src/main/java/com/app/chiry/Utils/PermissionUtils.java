package com.app.chiry.Utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;

/**
 * Asks for the permissions behind a request code and reports the answer to the listener:
 * 2 = take a photo (camera), 4 = pick from the gallery (storage; none needed from Android 13).
 * Permissions already held are reported as granted at once.
 */
public class PermissionUtils {

    public interface PermissionSettingsListener {
        void onPermissionGranted(int permissionCode);

        void onPermissionDenied(int permissionCode);
    }

    private final ComponentActivity activity;
    private PermissionSettingsListener listener;
    private ActivityResultLauncher<String[]> launcher;

    public PermissionUtils(ComponentActivity activity) {
        this.activity = activity;
    }

    public void setListener(PermissionSettingsListener listener) {
        this.listener = listener;
    }

    public void requestPermission(int permissionCode) {
        String[] permissions = permissionsFor(permissionCode);
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            if (listener != null) {
                listener.onPermissionGranted(permissionCode);
            }
            return;
        }
        // Registered only for this request, and removed again when the answer comes.
        launcher = activity.getActivityResultRegistry().register("PermissionUtils" + permissionCode,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.unregister();
                    if (listener == null) {
                        return;
                    }
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        listener.onPermissionGranted(permissionCode);
                    } else {
                        listener.onPermissionDenied(permissionCode);
                    }
                });
        launcher.launch(permissions);
    }

    private static String[] permissionsFor(int permissionCode) {
        if (permissionCode == 2) {
            return new String[]{Manifest.permission.CAMERA};
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[0];
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }
}
