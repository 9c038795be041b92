package permission;

/**
 * Told the outcome of one {@link PermissionHelper#request}.
 */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied();
}
