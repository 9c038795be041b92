package app.camera;

import lib.core.BasePackage;

/**
 * The host's camera package. The app holds no module or view of this area, so it registers none.
 */
public class CameraPackage extends BasePackage {
}
