package lib.webview;

import lib.core.BasePackage;

/**
 * The host's web view package. The app holds no module or view of this area, so it registers none.
 */
public class WebViewPackage extends BasePackage {
}
