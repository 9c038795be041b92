package app.events;

import lib.core.BasePackage;

/**
 * The host's events package. The app holds no module or view of this area, so it registers none.
 */
public class EventsPackage extends BasePackage {
}
