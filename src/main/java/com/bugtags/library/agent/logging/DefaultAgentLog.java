/*
 * Forwards every log call to a replaceable delegate, which starts as one that discards everything.
 * Each call and each swap locks this object, so a delegate change never lands in the middle of a
 * call. Level reads and writes go to whichever delegate is current.
 */
package com.bugtags.library.agent.logging;

public class DefaultAgentLog implements AgentLog {
    private AgentLog impl;

    public DefaultAgentLog() {
        impl = new NullAgentLog();
    }

    /**
     * Passing null makes every later call on this object throw NullPointerException.
     */
    public void setImpl(AgentLog impl) {
        synchronized (this) {
            this.impl = impl;
        }
    }

    public void debug(String message) {
        synchronized (this) {
            impl.debug(message);
        }
    }

    public void info(String message) {
        synchronized (this) {
            impl.info(message);
        }
    }

    public void verbose(String message) {
        synchronized (this) {
            impl.verbose(message);
        }
    }

    public void warning(String message) {
        synchronized (this) {
            impl.warning(message);
        }
    }

    public void error(String message) {
        synchronized (this) {
            impl.error(message);
        }
    }

    public void error(String message, Throwable cause) {
        synchronized (this) {
            impl.error(message, cause);
        }
    }
    
    public int getLevel() {
        synchronized (this) {
            return impl.getLevel();
        }
    }

    public void setLevel(int level) {
        synchronized (this) {
            impl.setLevel(level);
        }
    }
}
