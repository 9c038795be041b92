// Stand-in for the Nammu library's PermissionCallback: the outcome of Nammu.askForPermission.
package pl.tajchert.nammu;

/**
 * Told the outcome of one {@link Nammu#askForPermission}.
 */
public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
