/*
 * Requests runtime permissions and calls Callback.onGranted once all of them are granted. If they
 * already are, the callback runs at once. Otherwise a lifecycle listener on the application waits
 * for the requesting activity to resume with every permission granted, fires the callback and
 * removes itself. The listener also removes itself when that activity is destroyed.
 * MANAGE_EXTERNAL_STORAGE is requested by opening its settings page; any other permission goes
 * through the system permission dialog.
 */
package phone.each.detail.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import d.c.a.j0;

/**
 * Asks for permissions and calls back once they all hold: at once when they already do, else when
 * the asking activity comes back to the front with them granted.
 */
public class PermissionHelper {

    public interface Callback {
        void onGranted();
    }

    public static void requestPermission(Activity activity, Callback callback, String... permissions) {
        // Already granted: no listener is registered and no request is made.
        if (granted(activity, permissions)) {
            callback.onGranted();
            return;
        }
        // Grant results are never read. The activity resumes when the dialog or settings page
        // closes, and this listener rechecks the permissions then.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity resumed) {
                if (resumed == activity && granted(activity, permissions)) {
                    // Removed before calling back, so the callback fires at most once per request.
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    callback.onGranted();
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity destroyed) {
                // Without this, a request that is never granted would keep the listener
                // registered, and the activity reachable through it.
                if (destroyed == activity) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            public void onActivityCreated(@NonNull Activity a, Bundle state) {
            }

            public void onActivityStarted(@NonNull Activity a) {
            }

            public void onActivityPaused(@NonNull Activity a) {
            }

            public void onActivityStopped(@NonNull Activity a) {
            }

            public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle state) {
            }
        });
        for (String permission : permissions) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                // All-files access is granted on a system page of its own, not in a dialog.
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())));
                // Any other permissions in the list are not requested in this call, yet the
                // callback still waits for all of them to be granted.
                return;
            }
        }
        // The request code 1 is fixed; the listener above, not a result handler, decides when to
        // call back.
        ActivityCompat.requestPermissions(activity, permissions, 1);
    }

    private static boolean granted(Activity activity, String... permissions) {
        // Returns false at the first permission for which j0.f returns false; an empty list counts
        // as granted.
        for (String permission : permissions) {
            if (!j0.f(activity, permission)) {
                return false;
            }
        }
        return true;
    }
}
