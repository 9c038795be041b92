/*
 * Defines one hook that takes no arguments and returns nothing; each implementer supplies the code
 * that run executes.
 */
package com.bugtags.library;

public interface BugtagsCallback {
    void run();
}
