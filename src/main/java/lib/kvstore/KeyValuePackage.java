package lib.kvstore;

import lib.core.BasePackage;

/**
 * The host's key-value store package. The app holds no module or view of this area, so it registers none.
 */
public class KeyValuePackage extends BasePackage {
}
