/*
 * Activity result contract for runtime permissions. getSynchronousResult builds a PermissionState
 * map for the requested names and returns it at once when all are granted. parseResult later
 * updates the same map from the grant results, so it returns an empty map unless a non-empty
 * getSynchronousResult call came first.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import java.util.Collections;

public final class PermissionContract extends ActivityResultContract<Object, Object> {

    /**
     * Rebuilt on every non-empty getSynchronousResult call and then updated in place by
     * parseResult.
     */
    public ArrayMap<String, PermissionState> pendingResults;

    @NonNull
    @Override
    public final Intent createIntent(@NonNull Context context, @NonNull Object input) {
        String[] permissions = (String[]) input;
        // Uses the AndroidX request-permissions action and extra names, which parseResult reads
        // back from the result intent.
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    }

    @Override
    public final ActivityResultContract.SynchronousResult<Object> getSynchronousResult(@NonNull Context context, Object input) {
        String[] permissions = (String[]) input;
        // A null or empty request resolves immediately with an empty map and leaves pendingResults
        // unchanged.
        if (permissions == null || permissions.length == 0) {
            return new ActivityResultContract.SynchronousResult<>(Collections.emptyMap());
        }

        boolean needRequest = true;
        pendingResults = new ArrayMap<>();
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED;
            PermissionState state = new PermissionState();
            state.permission = permission;
            state.granted = granted;
            pendingResults.put(permission, state);
            // One denied permission is enough to force the system request: with CAMERA granted and
            // RECORD_AUDIO denied, null is returned.
            if (!granted) {
                needRequest = false;
            }
        }

        if (needRequest) {
            return new ActivityResultContract.SynchronousResult<>(pendingResults);
        }

        // Return null to launch the input
        return null;
    }

    @NonNull
    @Override
    public final Object parseResult(int resultCode, Intent result) {
        // Cancellation, a missing intent or no prior request yields an empty map.
        if (result == null || pendingResults == null || resultCode != Activity.RESULT_OK) {
            return Collections.emptyMap();
        }

        String[] permissions = result.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = result.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");

        if (grantResults == null || permissions == null) {
            return Collections.emptyMap();
        }

        int size = permissions.length;
        // Pairs names and results by index. Names absent from pendingResults are skipped, and
        // entries the result does not mention keep their earlier state; CAMERA granted earlier
        // plus RECORD_AUDIO granted in the result gives both true.
        for (int i = 0; i < size; i++) {
            PermissionState permissionState = pendingResults.get(permissions[i]);
            if (permissionState != null) {
                permissionState.granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return pendingResults;
    }

    /**
     * One entry of the result map: the permission name and whether it is granted.
     */
    public static final class PermissionState {

        public String permission;
        public boolean granted;
    }
}
