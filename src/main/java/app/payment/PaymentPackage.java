package app.payment;

import lib.core.BasePackage;

/**
 * The host's payment package. The app holds no module or view of this area, so it registers none.
 */
public class PaymentPackage extends BasePackage {
}
