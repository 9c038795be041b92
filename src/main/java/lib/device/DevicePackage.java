package lib.device;

import lib.core.BasePackage;

/**
 * The host's device package. The app holds no module or view of this area, so it registers none.
 */
public class DevicePackage extends BasePackage {
}
