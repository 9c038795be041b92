package permission;

/**
 * Told, by {@link PermissionHelper#comparePermissions}, how each permission changed since the last comparison.
 */
public interface PermissionCallback {
    void onPermissionRemoved(String permission);

    void onPermissionChanged(String permission);

    void onPermissionAccepted(String permission);
}
