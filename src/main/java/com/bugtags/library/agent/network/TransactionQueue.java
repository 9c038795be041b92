/*
 * Keeps recently recorded transactions in one static list shared by the whole process, with no
 * locking. Transactions whose URL fails the filters are dropped, and the oldest entry is evicted
 * once the agent's limit is reached.
 */
package com.bugtags.library.agent.network;

import com.bugtags.library.agent.Agent;
import com.bugtags.library.obfuscated.DebugLogger;

import java.util.LinkedList;

public class TransactionQueue {
    static LinkedList transactions = new LinkedList();

    static String trackingNetworkURLFilter;

    public static void enqueue(Transaction t) {

        String url = t.getUrl();
        DebugLogger.debug("url:", url);

        // the agent's own traffic is not tracked
        if ((url != null) && url.matches("(.*)sdk-vendor.example")){
            return;
        }

        // matches requires the whole URL to fit the pattern. A null URL passes both checks and is
        // kept.
        if ((url != null) && (trackingNetworkURLFilter != null)) {
            if (!url.matches(trackingNetworkURLFilter)) {
                return;
            }
        }

        // With a limit of 3 and three entries queued, the first is removed before the add, so the
        // size stays 3.
        if (transactions.size() > 0) {
            if (transactions.size() >= Agent.transactionLimit()) {
                transactions.remove(0);
            }
        }
        transactions.add(t);
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect the queue.
     */
    public static LinkedList list() {
        return transactions;
    }

    public static void clear() {
        transactions.clear();
    }

    public static void setTrackingNetworkURLFilter(String networkURLFilter) {
        trackingNetworkURLFilter = networkURLFilter;
    }
}
