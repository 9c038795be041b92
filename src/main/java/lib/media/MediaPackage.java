package lib.media;

import lib.core.BasePackage;

/**
 * The host's media package. The app holds no module or view of this area, so it registers none.
 */
public class MediaPackage extends BasePackage {
}
