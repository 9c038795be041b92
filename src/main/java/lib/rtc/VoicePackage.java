package lib.rtc;

import lib.core.BasePackage;

/**
 * The host's voice package. The app holds no module or view of this area, so it registers none.
 */
public class VoicePackage extends BasePackage {
}
