package com.prisavan.android.teacher.utils;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.prisavan.android.teacher.listener.OnPermissionResultListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Checks runtime permissions for one feature and asks the system for the missing ones.
 * <p>
 * The request goes through the activity's result registry (which calls
 * ActivityCompat.requestPermissions and routes the activity's onRequestPermissionsResult back
 * here), so callers need not forward any callback.
 */
public class PermissionManager {

    /**
     * Static, so keys stay unique across all managers and activities in the process.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final ComponentActivity activity;
    private final OnPermissionResultListener listener;
    /** The feature that needs the permissions, named in the denial message. */
    private final String featureName;

    public PermissionManager(ComponentActivity activity, OnPermissionResultListener listener, String featureName) {
        this.activity = activity;
        this.listener = listener;
        this.featureName = featureName;
    }

    /**
     * Calls hasPermission() at once when all are granted; otherwise asks for the missing ones and
     * reports hasPermission() or deniedPermission() when the user has answered.
     */
    @SuppressWarnings("unchecked")
    public void checkPermission(String[] permissions) {
        // Only missing permissions are requested, so granted ones never appear in the result map.
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // An empty permissions array also lands here: hasPermission with no prompt.
            listener.hasPermission();
            return;
        }
        // One key per request, released once the answer has arrived.
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        // Registering with a key needs no lifecycle owner, so this may run after onStart, where
        // registerForActivityResult would throw.
        holder[0] = activity.getActivityResultRegistry().register(
                "PermissionManager#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // Unregister first, so the key is released even if the listener throws.
                    holder[0].unregister();
                    onResult(missing, result);
                });
        holder[0].launch(missing.toArray(new String[0]));
    }

    private void onResult(List<String> requested, Map<String, Boolean> result) {
        // A dismissed request gives an empty map: everything counts as denied.
        Set<String> deniedNames = new LinkedHashSet<>();
        boolean allGranted = true;
        for (String permission : requested) {
            // A missing entry counts as denied, just as FALSE does.
            if (!Boolean.TRUE.equals(result.get(permission))) {
                allGranted = false;
                String name = PermissonMsgCreator.handlePermission(permission);
                // A permission with no display name is left out of the toast but still counts as
                // denied.
                if (!name.isEmpty()) {
                    deniedNames.add(name);
                }
            }
        }
        if (allGranted) {
            listener.hasPermission();
            return;
        }
        // Names are joined in request order, and the set keeps each once: two permissions with the
        // same name show it once.
        ToastUtils.showShort(TextUtils.join("、", deniedNames) + "权限被拒绝，" + featureName + "不可用");
        listener.deniedPermission();
    }
}
