package app.upload;

import lib.core.BasePackage;

/**
 * The host's upload package. The app holds no module or view of this area, so it registers none.
 */
public class UploadPackage extends BasePackage {
}
