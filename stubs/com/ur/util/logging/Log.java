// Stand-in for the host program: com.ur.util.logging.Log, plain: logs to the console.
package com.ur.util.logging;

public class Log {

	public enum Level {
		TRACE, DEBUG, INFO, WARNING, ERROR
	}

	private static volatile Level level = Level.valueOf(System.getProperty("log.level", "INFO").toUpperCase());

	public static boolean canLog(Level messageLevel) {
		return messageLevel.compareTo(level) >= 0;
	}

	public static void trace(String message) {
		log(Level.TRACE, message, null);
	}

	public static void debug(String message) {
		log(Level.DEBUG, message, null);
	}

	public static void info(String message) {
		log(Level.INFO, message, null);
	}

	public static void warning(String message) {
		log(Level.WARNING, message, null);
	}

	public static void warning(String message, Throwable t) {
		log(Level.WARNING, message, t);
	}

	public static void error(String message) {
		log(Level.ERROR, message, null);
	}

	public static void error(String message, Throwable t) {
		log(Level.ERROR, message, t);
	}

	private static void log(Level messageLevel, String message, Throwable t) {
		if (canLog(messageLevel)) {
			System.err.println(messageLevel + ": " + message);
			if (t != null) {
				t.printStackTrace();
			}
		}
	}
}
