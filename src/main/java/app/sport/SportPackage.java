package app.sport;

import lib.core.BasePackage;

/**
 * The host's sport package. The app holds no module or view of this area, so it registers none.
 */
public class SportPackage extends BasePackage {
}
