package lib.emitter;

import lib.core.BasePackage;

/**
 * The host's emitter package. The app holds no module or view of this area, so it registers none.
 */
public class EmitterPackage extends BasePackage {
}
