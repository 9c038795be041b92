package lib.dialog;

import lib.core.BasePackage;

/**
 * The host's dialog package. The app holds no module or view of this area, so it registers none.
 */
public class DialogPackage extends BasePackage {
}
