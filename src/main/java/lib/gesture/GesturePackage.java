package lib.gesture;

import lib.core.BasePackage;

/**
 * The host's gesture package. The app holds no module or view of this area, so it registers none.
 */
public class GesturePackage extends BasePackage {
}
