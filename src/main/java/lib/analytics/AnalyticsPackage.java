package lib.analytics;

import lib.core.BasePackage;

/**
 * The host's analytics package. The app holds no module or view of this area, so it registers none.
 */
public class AnalyticsPackage extends BasePackage {
}
