package lib.crash;

import lib.core.BasePackage;

/**
 * The host's crash guard package. The app holds no module or view of this area, so it registers none.
 */
public class CrashGuardPackage extends BasePackage {
}
