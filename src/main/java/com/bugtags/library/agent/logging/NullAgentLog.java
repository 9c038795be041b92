/*
 * Discards every message. It always reports level 5 and ignores level changes, so getLevel stays
 * 5.
 */
package com.bugtags.library.agent.logging;

/**
 * An agent log implementation that ignores all log messages.
 *
 */
public class NullAgentLog implements AgentLog {

    public void debug(String message) {
    }

    public void info(String message) {
    }

    public void verbose(String message) {
    }

    public void error(String message) {
    }

    public void error(String message, Throwable cause) {
    }

    public void warning(String message) {
    }

	@Override
	public int getLevel() {
		return 5;
	}

	@Override
	public void setLevel(int level) {
		
	}

}
