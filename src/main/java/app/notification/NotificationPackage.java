package app.notification;

import lib.core.BasePackage;

/**
 * The host's notification package. The app holds no module or view of this area, so it registers none.
 */
public class NotificationPackage extends BasePackage {
}
