package permission;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One permission request. The listener, a fragment or an activity, is also the screen the request
 * is launched from; permissions that are all granted already are reported at once.
 */
public final class PermissionRequestBuilder {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public final String[] permissions;

    public PermissionCallback listener;

    public PermissionRequestBuilder(String[] permissions) {
        this.permissions = permissions;
    }

    @SuppressWarnings("unchecked")
    public void request() {
        ComponentActivity activity = listener instanceof Fragment
                ? ((Fragment) listener).requireActivity() : (ComponentActivity) listener;
        final ActivityResultLauncher<Object>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "permission_request#" + NEXT_KEY.getAndIncrement(), new PermissionContract(), result -> {
                    launcher[0].unregister();
                    PermissionStates states = new PermissionStates();
                    states.states = (Map<String, PermissionContract.PermissionState>) result;
                    if (listener != null) listener.onPermissionResult(states);
                });
        launcher[0].launch(permissions);
    }
}
