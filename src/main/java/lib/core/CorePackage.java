package lib.core;

import lib.core.BasePackage;

/**
 * The host's core package. The app holds no module or view of this area, so it registers none.
 */
public class CorePackage extends BasePackage {
}
