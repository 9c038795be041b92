package lib.update;

import lib.core.BasePackage;

/**
 * The host's update package. The app holds no module or view of this area, so it registers none.
 */
public class UpdatePackage extends BasePackage {
}
