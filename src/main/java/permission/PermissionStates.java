/*
 * Looks up one permission's entry in a map of PermissionContract states.
 */
package permission;

import androidx.annotation.NonNull;

import java.util.Map;

public final class PermissionStates {

    public Map<String, PermissionContract.PermissionState> states;

    public final PermissionContract.PermissionState getState(@NonNull String permission) {
        // Returns null when states is unset; Map.get also gives null for names not in the map.
        if (states != null && permission.contains(permission)) {
            return states.get(permission);
        }
        return null;
    }
}
