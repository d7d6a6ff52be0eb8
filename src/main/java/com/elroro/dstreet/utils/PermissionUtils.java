/*
 * Asks for image-reading permission and reports the outcome to a listener, passing back the
 * caller's code. It uses READ_MEDIA_IMAGES from API 33 and READ_EXTERNAL_STORAGE below that. If
 * the permission is already held, the listener is called at once. Otherwise a headless
 * RequestFragment is committed synchronously; it asks in onCreate, relays the answer to its
 * owner's listener and then removes itself. setListener has to be called before requestPermission,
 * because the already-granted path calls the listener without a null check.
 */
package com.elroro.dstreet.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for a runtime permission by code and tells the listener the outcome. Code 4 is reading the
 * user's images (gallery). The system's answer comes back to a small fragment added for the
 * request, so the screen needs no onRequestPermissionsResult of its own.
 */
public class PermissionUtils {
    private final Activity activity;
    private PermissionSettingsListener listener;

    public interface PermissionSettingsListener {
        void onPermissionGranted(int permission);

        void onPermissionDenied(int permission);
    }

    public PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public void setListener(PermissionSettingsListener listener) {
        this.listener = listener;
    }

    public void requestPermission(int code) {
        // The code argument does not choose the permission; only the API level does.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted(code);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        Bundle args = new Bundle();
        args.putString("permission", permission);
        args.putInt("code", code);
        fragment.setArguments(args);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
    }

    public static class RequestFragment extends Fragment {
        /**
         * This is set on the object directly and is not part of the arguments Bundle; when it is
         * null, the result is still consumed but reaches no listener.
         */
        PermissionUtils owner;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The caller's code is used as the system request code, so it comes back unchanged as
            // requestCode in onRequestPermissionsResult.
            requestPermissions(new String[]{getArguments().getString("permission")}, getArguments().getInt("code"));
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (owner != null && owner.listener != null) {
                // An empty grantResults, which is what an interrupted request returns, counts as
                // denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    owner.listener.onPermissionGranted(requestCode);
                } else {
                    owner.listener.onPermissionDenied(requestCode);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
