// Stand-in for the Nammu library's PermissionListener: what Nammu.permissionCompare reports.
package pl.tajchert.nammu;

/**
 * Told, by {@link Nammu#permissionCompare}, how each permission changed since the last comparison.
 */
public interface PermissionListener {
    void permissionsRemoved(String permission);

    void permissionsChanged(String permission);

    void permissionsGranted(String permission);
}
