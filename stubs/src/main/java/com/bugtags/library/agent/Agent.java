// Stand-in for the Bugtags SDK's network agent settings: which response types are captured and
// how many transactions are kept.
package com.bugtags.library.agent;

public class Agent {

    /** Response bodies whose MIME type matches this (anywhere in the type) are captured. */
    public static String responseMimeRegx() {
        return "json|xml|text|javascript";
    }

    /** The network log keeps at most this many transactions, dropping the oldest. */
    public static int transactionLimit() {
        return 50;
    }
}
