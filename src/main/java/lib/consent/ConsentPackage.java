package lib.consent;

import lib.core.BasePackage;

/**
 * The host's consent package, built with whether the user has accepted the privacy agreement. The app holds no
 * module of this area, so it registers none.
 */
public class ConsentPackage extends BasePackage {
    public final boolean protocolAccepted;

    public ConsentPackage(boolean protocolAccepted) {
        this.protocolAccepted = protocolAccepted;
    }
}
