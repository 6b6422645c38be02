/*
 * Stand-in for com.tbruyelle.rxpermissions2.RxPermissions, which no registry reachable here
 * serves. Working replacement on rxjava2, written from ScanQrcodeActivity: request(...) emits
 * once whether all the permissions are granted. When some are not, it asks the system through a
 * headless fragment (ActivityResultContracts.RequestMultiplePermissions, which ends in
 * ActivityCompat.requestPermissions) and emits when the answer comes back.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {

    static final String FRAGMENT_TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        // The observer is subscribed before the system is asked, so an answer that comes back
        // at once (e.g. a refused request) is not lost.
        return Observable.create(emitter -> {
            if (allGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                permissionsFragment().ask(permissions, emitter);
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private PermissionsFragment permissionsFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless fragment that asks the system and hands each answer to the waiting request. */
    public static class PermissionsFragment extends Fragment {

        private final Queue<ObservableEmitter<Boolean>> waiting = new ArrayDeque<>();
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onAnswer);

        void ask(String[] permissions, ObservableEmitter<Boolean> answer) {
            waiting.add(answer);
            launcher.launch(permissions);
        }

        private void onAnswer(Map<String, Boolean> results) {
            ObservableEmitter<Boolean> answer = waiting.poll();
            if (answer == null) {
                return;
            }
            // An empty map means the request was cancelled: nothing was granted.
            boolean granted = !results.isEmpty();
            for (Boolean value : results.values()) {
                granted &= Boolean.TRUE.equals(value);
            }
            answer.onNext(granted);
            answer.onComplete();
        }
    }
}
