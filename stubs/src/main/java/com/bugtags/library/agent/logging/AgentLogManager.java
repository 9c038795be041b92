// Stand-in for the Bugtags SDK agent's AgentLogManager: the one agent log, writing to logcat.
package com.bugtags.library.agent.logging;

public class AgentLogManager {
    private static final DefaultAgentLog instance = new DefaultAgentLog();

    static {
        AndroidAgentLog log = new AndroidAgentLog();
        log.setLevel(3);
        instance.setImpl(log);
    }

    public static AgentLog getAgentLog() {
        return instance;
    }
}
