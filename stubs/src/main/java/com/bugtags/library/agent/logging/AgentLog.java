// Stand-in for the Bugtags SDK agent's AgentLog: the log of the network agent, with levels 1
// (errors) to 5 (everything).
package com.bugtags.library.agent.logging;

public interface AgentLog {
    void debug(String message);

    void verbose(String message);

    void info(String message);

    void warning(String message);

    void error(String message);

    void error(String message, Throwable cause);

    int getLevel();

    void setLevel(int level);
}
