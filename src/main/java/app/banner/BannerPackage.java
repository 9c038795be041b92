package app.banner;

import lib.core.BasePackage;

/**
 * The host's banner package. The app holds no module or view of this area, so it registers none.
 */
public class BannerPackage extends BasePackage {
}
