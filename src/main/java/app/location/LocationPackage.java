package app.location;

import lib.core.BasePackage;

/**
 * The host's location package. The app holds no module or view of this area, so it registers none.
 */
public class LocationPackage extends BasePackage {
}
