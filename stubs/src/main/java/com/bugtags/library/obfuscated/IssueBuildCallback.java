// Stand-in for the Bugtags SDK's IssueBuildCallback: told when IssueReporter.buildIssueAsync has
// built an issue.
package com.bugtags.library.obfuscated;

public interface IssueBuildCallback {
    void onIssueBuilt(IssueReporter reporter, Issue issue);
}
