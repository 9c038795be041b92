package app.image;

import lib.core.BasePackage;

/**
 * The host's image tools package. The app holds no module or view of this area, so it registers none.
 */
public class ImageToolsPackage extends BasePackage {
}
