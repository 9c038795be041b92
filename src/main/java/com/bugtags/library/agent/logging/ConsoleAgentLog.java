/*
 * Prints agent messages to standard output as "[LEVEL] message", using the same 1 to 5 thresholds.
 * Since the level starts at 3, only info, warnings and errors show by default.
 */
package com.bugtags.library.agent.logging;

public class ConsoleAgentLog implements AgentLog {
	private int level = 3;
	
    public void debug(String message) {
        if (level == 5) {
            print("DEBUG", message);
        }
    }

    public void verbose(String message) {
        if (level >= 4) {
            print("VERBOSE", message);
        }
    }

    public void info(String message) {
       if (level >= 3) {
            print("INFO", message);
        }
    }

    public void warning(String message) {
        if (level >= 2) {
            print("WARN", message);
        }
    }

    /**
     * cause must be non-null. Only its message, not its stack trace, is appended after a space.
     */
    public void error(String message, Throwable cause) {
        if (level >= 1) {
            print("ERROR", message + " " + cause.getMessage());
        }
    }

    public void error(String message) {
        if (level >= 1) {
            print("ERROR", message);
        }
    }
    
    public int getLevel() {
		return level;
	}

	/**
	 * Any int is accepted. 0 or less silences everything, and a value above 5 keeps verbose but
	 * drops debug, which needs exactly 5.
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	private static void print(String level, String message) {
        System.out.println("[" + level + "] " + message);
    }	
}
