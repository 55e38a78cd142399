package permission;

/** Starts a permission request: {@code PermissionRequests.of(CAMERA)}, then set its listener and call request(). */
public final class PermissionRequests {

    private PermissionRequests() {
    }

    public static PermissionRequestBuilder of(String... permissions) {
        return new PermissionRequestBuilder(permissions);
    }
}
