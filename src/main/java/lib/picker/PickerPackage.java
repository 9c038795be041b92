package lib.picker;

import lib.core.BasePackage;

/**
 * The host's picker package. The app holds no module or view of this area, so it registers none.
 */
public class PickerPackage extends BasePackage {
}
