package app.image;

import lib.core.BasePackage;

/**
 * The host's image package. The app holds no module or view of this area, so it registers none.
 */
public class ImagePackage extends BasePackage {
}
